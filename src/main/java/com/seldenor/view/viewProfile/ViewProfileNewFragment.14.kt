package com.seldenor.view.viewProfile

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.fragment.app.l
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.seldenor.AppState
import com.seldenor.BmAppstate
import com.seldenor.R
import com.seldenor.common.Config
import com.seldenor.common.Constants
import com.seldenor.databinding.FragmentViewprofileBinding
import com.seldenor.editprof.BulkEiPromo
import com.seldenor.home.HomeScreen
import com.seldenor.model.api.entity.TRUSTBADGEITEM
import com.seldenor.newviewprofile.FragmentCommunicator
import com.seldenor.newviewprofile.VPRequestListener
import com.seldenor.newviewprofile.ViewProfileActivity
import com.seldenor.newviewprofile.ViewProfileDialogActivity
import com.seldenor.newviewprofile.ViewProfilePagerActivity
import com.seldenor.ui.listeners.AdapterOnclickListener
import com.seldenor.viewmodel.VpCommonDetNew
import com.seldenor.viewmodel.viewProfile.ViewProfileViewModel
import storage.PreferenceStore
import java.util.ArrayList
import java.util.Observer
import parser.A1

class ViewProfileNewFragment : l(), Observer, VPRequestListener,
    FragmentCommunicator, ViewProfileActivity.moveVoiceInterface, LifecycleOwner,
    TrustBadgeAdapter.OnItemClickListener {

    companion object {

        /**
         * move to next profile in view profile page
         */
        fun moveToNextProfile(fragment: ViewProfileNewFragment) {
            // The last profile is reached when the position is the final index of the search
            // count, of the post-interest suggestions list, or of Basiclist once it holds more
            // entries than the search count. A zero search count also counts as the end.
            if (fragment.vpViewModel.getSearchlist_position() == AppState.getInstance().SEARCH_TOTAL_CNT - 1
                || AppState.getInstance().SEARCH_TOTAL_CNT == 0
                || (AppState.getInstance().POST_EI_VP && fragment.vpViewModel.getSearchlist_position() == AppState.getInstance().POST_EI_SUGGESTIONS_LIST.size-1)
                || (AppState.getInstance().Basiclist.size > AppState.getInstance().SEARCH_TOTAL_CNT && fragment.vpViewModel.getSearchlist_position() == AppState.getInstance().Basiclist.size-1)
            ) {
                Toast.makeText(fragment.activity?.applicationContext, "Moving to Matches Section", Toast.LENGTH_SHORT).show()
                // The POST_EI_VP path goes straight back to home, and only when hosted in
                // ViewProfilePagerActivity. Otherwise the jump is delayed so the toast shows
                // first.
                if (!AppState.getInstance().POST_EI_VP) {
                    android.os.Handler().postDelayed({
                        fragment.goHomeAfterLastProfile()
                    }, 2000) // waiting for 2 seconds to show toast at first then move to matches section
                } else {
                    if (fragment.activity is ViewProfilePagerActivity) {
                        (fragment.activity as ViewProfilePagerActivity).backToHome()
                    }
                }
            } else {
                // The 50 ms post runs the page change after the current call returns. The toast
                // uses the app-wide context rather than the fragment's activity.
                Handler().postDelayed({
                    if (fragment.activity is ViewProfilePagerActivity) {
                        (fragment.activity as ViewProfilePagerActivity).next()
                    } else if (fragment.activity is ViewProfileDialogActivity) {
                        (fragment.activity as ViewProfileDialogActivity).next()
                    }
                    val context: Context = BmAppstate.getInstance().getContext()
                    val resources: Resources? = BmAppstate.getInstance().getContext().resources
                    Toast.makeText(context, resources?.getString(R.string.viewprofile_moved_to_next), Toast.LENGTH_SHORT).show()
                }, 50)
            }

        }

        fun loadSimilarProfile(vpNewFragObject: ViewProfileNewFragment, a1: A1) { vpNewFragObject.callSimilarProfile(a1) }

    } // Companion Ending

    var horopercentage = 0
    var currentScreen = ""
    
    lateinit var vpbinding: FragmentViewprofileBinding
    lateinit var vpViewModel: ViewProfileViewModel
    var next_fragment: l? = null

    val trustBadgeList = ArrayList<TRUSTBADGEITEM>()

    val mListener: AdapterOnclickListener = object : AdapterOnclickListener {
        override fun onClick(position: Int) {
            // A position of -1 means no photo, so nothing is enlarged.
            if (position != -1) {
                vpViewModel.callEnlargePhoto(vpbinding, position)
            }
        }
    }


    /** Opens the home screen after the last profile has been viewed. */
    private fun goHomeAfterLastProfile() {
        if (activity is ViewProfilePagerActivity) {
            (activity as ViewProfilePagerActivity).removeNonBasiclistElement()
        }

        if (activity != null) {
            val intent = Intent(activity, HomeScreen::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("FromDailySwipe",true)
            activity?.startActivity(intent)
            HomeScreen.tab_selected = 0
            activity?.finish()
        }
    }

    private fun finishViewProfile() {
        // The flag is set only when this page was opened with FROMPAGE "BULKEI", before the
        // activity closes.
        if (requireArguments().getString("FROMPAGE") != null && requireArguments().getString("FROMPAGE") == "BULKEI") {
            BulkEiPromo.ViewProfileActionTaken = 2
        }
        activity?.finish()
    }

    private fun onSendInterestMenuClick(item: MenuItem): Boolean {
        vpViewModel.sendinterestOrsendmail(vpbinding, requireActivity(), this)
        return true
    }

    private fun onDialogCloseClick(dialog: Dialog, view: View) {
        dialog.dismiss()
        activity?.finish()
    }

    private fun onDialogCancel(dialog: Dialog, dialogInterface: DialogInterface) {
        dialog.dismiss()
        activity?.finish()
    }

    private fun onGoToMatchesClick(view: View) {
        if (Config.getInstance().isNetworkAvailable()) {
            Bundle().putInt("page_type", 1017)
            // When opened with the prev/next argument, result 1030 goes back to the caller.
            // HomeScreen is also started only when the current request type is 1162. Nothing
            // happens without a network.
            if (requireArguments().getString("viewprofile_prev_next") != null) {
                AppState.getInstance().VIEWPROFILE_TAB_TO_MATCHINGPROFILE = true
                vpViewModel.setReturntype(1030)
                activity?.setResult(vpViewModel.getReturntype(), vpViewModel.getReturnIntent())
                activity?.finish()
                if (Constants.CurrentReqType == 1162) {
                    val intent = Intent(BmAppstate.getInstance().getContext(), HomeScreen::class.java)
                    activity?.startActivity(intent)
                }
            } else {
                val intent = Intent(BmAppstate.getInstance().getContext(), HomeScreen::class.java)
                activity?.startActivity(intent)
                activity?.finish()
            }
        }
    }

    private fun callSimilarProfile(httpResponse: A1) {
        vpViewModel.callSimilarProfile(activity,httpResponse,vpbinding,this)

    }

    private fun updateSharedPref(type: Int) {

        // The whole store is cleared before each write, so at most one of these flags remains. Any
        // other type leaves the store untouched.
        when(type) {

        2 -> {  PreferenceStore.clear(); PreferenceStore.put("Drinking", "1") }
        3 -> {  PreferenceStore.clear(); PreferenceStore.put("Eating", "1") }
        1 -> {  PreferenceStore.clear(); PreferenceStore.put("Smoking", "1") }
        6 -> {  PreferenceStore.clear(); PreferenceStore.put("AncestralOrigin", "Y") }

        }

    }

    override fun InvokeRequestDialog(toastMsg: String?, reqType: String?, promoView: View?) {

        // A profile the user has blocked cannot receive requests, so this stops before any request
        // or undo state changes.
        if(vpViewModel.getVpParser()?.getPROFILEDET()?.getOTHERINFO()?.getBLOCKED() != null && vpViewModel.getVpParser()?.getPROFILEDET()?.getOTHERINFO()?.getBLOCKED()=="Y") {
            Toast.makeText(activity,Constants.fromAppHtml(resources.getString(R.string.unblock_send_request)),Toast.LENGTH_SHORT).show()
            return
        }

        // This comparison ignores case and is false for a null reqType, which falls through to the
        // deferred-request path.
        if(reqType.equals("19",true)) {

            vpViewModel.callViewHoroscope(requireActivity(),vpViewModel.getVpParser(),vpbinding)
            VpCommonDetNew.instanceOf().changeContent(requireActivity(), 1, promoView,vpViewModel.getVpParser(), reqType)

        } else {

            // A non-null tag means an earlier request is still waiting in its undo window. It is
            // sent now, before the new one replaces it, so it is not lost. If the tag holds the
            // profile's matri id, reqType is sent instead of the tag.
            if(vpbinding.vpToastLayout.eiAcceptUndo.getTag()!=null) {

                if(vpbinding.vpToastLayout.eiAcceptUndo.getTag().toString() ==  vpViewModel.getProfileMatriId()) {

                    if (reqType != null) {
                        vpViewModel.call_Request_Info(reqType, vpbinding)
                    }
                } else {
                    vpViewModel.call_Request_Info(vpbinding.vpToastLayout.eiAcceptUndo.getTag().toString(), vpbinding)
                }

                vpViewModel.setRequest_callback_undo(0)

                // The pending runnable is cancelled because its request has just been sent
                // directly.
                if(vpViewModel.getRequestunRunnable() != null) {
                    if (vpViewModel.getRequestunHandler() != null) {
                        vpViewModel.getRequestunHandler()!!.removeCallbacks(vpViewModel.getRequestunRunnable()!!)
                    }
                }
            }

            vpViewModel.setRequestType(reqType)

            VpCommonDetNew.instanceOf().changeContent(activity, 1, promoView, vpViewModel.getVpParser(),vpViewModel.getRequestType())

            vpbinding.vpToastLayout.eiAcceptUndo.visibility = View.VISIBLE
            // The tag keeps the pending request type, which the next call reads to flush it.
            vpbinding.vpToastLayout.eiAcceptUndo.tag = reqType
            vpbinding.vpToastLayout.myEiResult.text = toastMsg
            vpbinding.vpToastLayout.myEiResult.tag = promoView
            vpViewModel.setRequest_callback_undo(3)

            // The request goes out only after the 4000 ms undo window. If there is no handler,
            // nothing is posted.
            vpViewModel.setRequestunRunnable(ViewProfileDeferredRunnable(1,  this))
            vpViewModel.getRequestunHandler()?.postDelayed(vpViewModel.getRequestunRunnable()!!, 4000)


        }
    }

    /****************************Start Show Contextual Prompt*******/
    private fun showContextualPrompt() {
       Constants.checkContextualEnable(activity,"REQUEST2", vpViewModel.getProfileName(), vpbinding.vpPPinfo.vpPPheaderLayout.vpPPImg,"",null)
    }

    override fun getLifecycle(): Lifecycle {
        return super.getLifecycle()
    }

}
