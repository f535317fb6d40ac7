package com.seldenor.view.viewProfile

import android.content.BroadcastReceiver
import android.content.Intent
import android.os.SystemClock
import android.view.Menu
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.seldenor.BmAppstate
import com.seldenor.R
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.ExceptionTrack
import com.seldenor.common.LogBuilder
import com.seldenor.databinding.FragmentViewprofileBinding
import com.seldenor.model.api.entity.TRUSTBADGEITEM
import com.seldenor.newviewprofile.FragmentCommunicator
import com.seldenor.newviewprofile.VPRequestListener
import com.seldenor.newviewprofile.ViewProfileActivity
import com.seldenor.newviewprofile.ViewProfilePagerActivity
import com.seldenor.socketchat.SocketChatWindow
import com.seldenor.trustbadge.TrustBadgeTabsActivity
import com.seldenor.ui.listeners.AdapterOnclickListener
import com.seldenor.viewmodel.viewProfile.ViewProfileSharedViewmodel
import com.seldenor.viewmodel.viewProfile.ViewProfileViewModel
import com.chahinem.pageindicator.sample.a
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.util.ArrayList
import java.util.Observer
import parser.CallIntermediateParser

class ViewProfileNewFragment : Fragment(), Observer, LifecycleOwner, VPRequestListener, FragmentCommunicator, ViewProfileActivity.moveVoiceInterface,
        TrustBadgeAdapter.OnItemClickListener {

    private lateinit var appstate: BmAppstate
    lateinit var vpViewModel: ViewProfileViewModel

    private var myReceiver: BroadcastReceiver? = null
    private var equalityAdapter: a? = null

    lateinit var vpbinding: FragmentViewprofileBinding

    private lateinit var mListner: OnFragmentInteractionListener
    private var mCallInterMediateParserObj: CallIntermediateParser? = null
    private var mViewProfileSharedViewmodel: ViewProfileSharedViewmodel? = null

    private var prev_next_check = false
    private var next_fragment: Fragment? = null
    private var horopercentage: Int = 0
    private var mAudioPerBool = false
    private var vpview: View? = null

    private var Restrict_popup_shown = false
    private var identityPos: Int = 0
    private var trustBadgeAdapter: TrustBadgeAdapter? = null
    val trustBadgeList: ArrayList<TRUSTBADGEITEM> = ArrayList()
    private var isShownFab: Boolean = false

    interface OnFragmentInteractionListener {
        fun removeExtraProfilesfromList()
    }

    /**
     * A blocked or ignored profile gets a confirmation dialog instead of the phone view. When both
     * flags are "Y", the block dialog wins.
     */
    private fun blockedProfileOrViewPhone() {
        val mIntent = Intent()
        if ((vpViewModel.blocked_profile != null && vpViewModel.blocked_profile.equals(
                "Y",
                true
        ))
            || (vpViewModel.ignored_profile != null && vpViewModel.ignored_profile.equals("Y", true))
        ) {
            // reqType is set before the dialog because showBlockIgnoreAlert receives it.
            vpViewModel.reqType = 1134
            mIntent.putExtra("type", 1032)
            mIntent.putExtra("blocked_profile", vpViewModel.blocked_profile)
            mIntent.putExtra("IGNORED_PROFILE", vpViewModel.ignored_profile)

            // position is forwarded only when the "Status" argument equals "Y", ignoring case.
            // requireArguments throws if the fragment has no arguments.
            if (requireArguments().getString("Status") != null && requireArguments().getString("Status").equals("Y", true)
            ) {
                mIntent.putExtra("position", requireArguments().getInt("position"))
            }
            if (vpViewModel.blocked_profile.equals("Y", true)) {
                vpViewModel.showBlockIgnoreAlert(
                    activity, vpViewModel.vpParser, vpViewModel.reqType,
                    mIntent,
                    getString(R.string.unblk_mem_confrm) + " " + vpViewModel.profileName + getActivity()?.resources?.getString(
                                R.string.unblk_mem_confrm_lang),"&BLK=1", vpViewModel.profileMatriId!!,  vpViewModel.mListener, vpViewModel.block_Check)
            } else if (vpViewModel.ignored_profile.equals("Y", true)) {
                // The flag is set before the ignore dialog opens, so the later response can be
                // tied to the phone-view path.
                vpViewModel.view_mobile_flag = true
                ShowCommonAlertDialog.instanceOf().setIgnoreAlert(requireActivity(),
                        getActivity()
                                ?.resources?.getString(R.string.rem_ignore_confirm_txt) + " " + vpViewModel.profileName + " " + getActivity()?.resources?.getString(
                                R.string.rem_frm_ignore_confirm_txt
                        ),
                    vpViewModel.mListener,
                    vpViewModel.profileMatriId!!, 1)
            }
        } else {
            // Taps within 1000 ms of vpViewModel.lastClick are dropped. Example: lastClick at 5000
            // and now at 5600 gives 600 < 1000, so nothing happens. lastClick is not updated here.
            if ((SystemClock.elapsedRealtime() - vpViewModel.lastClick < 1000)) {
                return
            }
            vpViewModel.fromparentcontact = false
            // Each host activity sends its own source code. Any other host makes no phone-view
            // call.
            if (activity is ViewProfilePagerActivity) {
                vpViewModel.callViewPhone("31",vpbinding)
            } else if (activity is ViewProfileActivity) {
                vpViewModel.callViewPhone("42", vpbinding)
            }
        }
    }

    // Check whether the profile is blocked / ignored
    private fun checkblockIgoneStatus() {
        // A "Y" from SocketChatWindow.BLOCKED overrides block_Check. Otherwise an existing value
        // is kept and only null becomes "N".
        if (SocketChatWindow.BLOCKED != null && SocketChatWindow.BLOCKED.equals("Y", true)) {
            vpViewModel.block_Check = "Y"
        } else if (vpViewModel.block_Check == null) {
            vpViewModel.block_Check = "N"
        }
        // ignore_Check is recomputed on every call, so a missing IGNORED value resets it to "N".
        if (vpViewModel.vpParser?.PROFILEDET?.OTHERINFO?.IGNORED != null &&
            vpViewModel.vpParser?.PROFILEDET?.OTHERINFO?.IGNORED.equals("Y", true)) {
            vpViewModel.ignore_Check = "Y"
        } else {
            vpViewModel.ignore_Check = "N"
        }
    }

    private var headerHeight: Int = 0
    private var offset: Double = 0.0

    private var sheetState :Boolean? = false

    private var fromNotePage = false
    private var menu: Menu? = null
    private val mVPListener: ViewProfileNewFragment = this
    private val exe_track = ExceptionTrack.getInstance()
    private var currentScreen: String = ""



    private val mListener : AdapterOnclickListener = object : AdapterOnclickListener {
        override fun onClick(position: Int) {
            // -1 means no photo was chosen and is skipped.
            if (position != -1) vpViewModel.callEnlargePhoto(vpbinding, position)
        }
    }
    private val mAdapterOnClickLister : AdapterOnclickListener = object : AdapterOnclickListener {
        override fun onClick(position: Int) {
            val redirectType = trustBadgeList.get(position).LABEL.toString()
            // Labels are compared to localized strings, ignoring case. A label matching neither
            // string does nothing.
            if (trustBadgeList.size > 0 && redirectType.equals(activity?.resources?.getString(R.string.get_identity_badge), true)) {
                AnalyticsManager.sendEvent(
                    "TrustBadgePromo", "trust badge promo source", "VP-Strip-GetIdBadge-Click"
                )
                // The receiver is registered before the badge screen starts, so the upload result
                // can reach this fragment.
                registerUploadReceiver()
                var intent = Intent(context, TrustBadgeTabsActivity::class.java)
                // Only the identity-badge path tells the badge screen it came from "Intermediate".
                intent.putExtra("FromPage","Intermediate")
                startActivity(intent)
            } else if (trustBadgeList.size > 0 && redirectType.equals(activity?.resources?.getString(R.string.get_trust_badge), true)) {
                registerUploadReceiver()
                var intent = Intent(context, TrustBadgeTabsActivity::class.java)
                startActivity(intent)
            }

        }
    }

    companion object {

        private val TAG: String = LogBuilder.makeLogTag("ViewProfile")
        /**
         * Companion fields are shared by every instance of this fragment, not kept per profile.
         */
        private var PHOTOTIGHTNCONTENT: String = ""
        private var PHOTOTIGHTNLABEL: String = ""

        private var checkDaily6 = false
        private var fromviewprofileflag = false
        private var de_block = false
        private var msgtype: Int = 0
        private var bottomBehavior: BottomSheetBehavior<*>? = null

        private var unblock_intent: Intent? = null
        private var req_promo_two_view = false

    }

    // Collapses the bottom sheet when the observed flag becomes true
    private fun onSheetCollapseChanged(collapsed: Boolean?) {
        // A null value is treated the same as false.
        if (collapsed == true) {
            BottomSheetBehavior.from(vpbinding.vpScroll).state = BottomSheetBehavior.STATE_COLLAPSED
            // The peek height is reapplied after collapsing, so the collapsed sheet uses the
            // current height.
            setBottomSheetPeekHeight()
        }
    }

    private fun undoRequest() {
        // 10 is the background priority level, so this thread runs below normal priority.
        android.os.Process.setThreadPriority(10)
        vpbinding.vpToastLayout.eiAcceptUndo.setVisibility(View.GONE)

        // The tag holds a matri id. A matching id resends the stored requestType, and any other id
        // is itself sent as the request argument.
        if (vpbinding.vpToastLayout.eiAcceptUndo.getTag() != null) {
            if (vpbinding.vpToastLayout.eiAcceptUndo.getTag().toString().equals(vpViewModel.profileMatriId)) {
                vpViewModel.call_Request_Info(vpViewModel.requestType!!, vpbinding)
            } else {
                vpViewModel.call_Request_Info(vpbinding.vpToastLayout.eiAcceptUndo.getTag().toString(), vpbinding)
            }
            // The undo counter is reset only when a tag was present.
            vpViewModel.request_callback_undo = 0
        }
    }

    private fun onScrollToTopClick(v: View) {
        vpbinding.scrollToTopFAB.setVisibility(View.GONE)
        vpbinding.vpScroll.f(View.FOCUS_UP)
        setBottomSheetPeekHeight()
    }

    private fun hide_menu() {

        vpbinding.vpHeaderLayout.vpShortlistCalChatContainer.setVisibility(View.GONE)
        if (menu != null) {
            // Outside Daily6 with chk set, items stay visible but disabled. Otherwise they are
            // removed, which cannot be undone for this menu instance.
            if (!vpViewModel.fromDaily6 && vpViewModel.chk) {
                menu?.findItem(R.id.vp_horoscope)?.setEnabled(false)
                menu?.findItem(R.id.vp_sms)?.setEnabled(false)
                menu?.findItem(R.id.vp_ignore)?.setEnabled(false)
                menu?.findItem(R.id.vp_block_unblock)?.setEnabled(false)
                menu?.findItem(R.id.vp_report)?.setEnabled(false)
                menu?.findItem(R.id.vp_share)?.setEnabled(false)
                menu?.findItem(R.id.vp_safe_matrimony)?.setEnabled(false)
                menu?.findItem(R.id.vp_shortlist)?.setEnabled(false)
                menu?.findItem(R.id.vp_call)?.setEnabled(false)
                menu?.findItem(R.id.vp_chat)?.setEnabled(false)
                menu?.findItem(R.id.vp_video)?.setEnabled(false)
            } else {
                menu?.removeItem(R.id.vp_horoscope)
                menu?.removeItem(R.id.vp_sms)
                menu?.removeItem(R.id.vp_ignore)
                menu?.removeItem(R.id.vp_block_unblock)
                menu?.removeItem(R.id.vp_report)
                menu?.removeItem(R.id.vp_share)
                menu?.removeItem(R.id.vp_safe_matrimony)
                menu?.removeItem(R.id.vp_shortlist)
                menu?.removeItem(R.id.vp_call)
                menu?.removeItem(R.id.vp_chat)
                menu?.removeItem(R.id.vp_video)

            }
        }


    }

}
