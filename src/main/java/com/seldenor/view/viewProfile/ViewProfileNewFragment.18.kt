package com.seldenor.view.viewProfile

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View

import androidx.appcompat.graphics.drawable.b
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LifecycleOwner

import com.seldenor.AppState
import com.seldenor.BmAppstate
import com.seldenor.R
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.Config
import com.seldenor.common.Constants
import com.seldenor.databinding.FragmentViewprofileBinding
import com.seldenor.editprof.OwnProfileEdit
import com.seldenor.newviewprofile.FragmentCommunicator
import com.seldenor.newviewprofile.VPRequestListener
import com.seldenor.newviewprofile.ViewProfileActivity
import com.seldenor.newviewprofile.ViewProfilePagerActivity
import com.seldenor.pcsUpdate
import com.seldenor.safematrimony.SafeMatrimonyActivity
import com.seldenor.viewmodel.VpCommonDetNew
import com.seldenor.viewmodel.viewProfile.ViewProfileViewModel
import storage.PreferenceStore
import java.util.Observer

class ViewProfileNewFragment : androidx.fragment.app.l(), Observer, LifecycleOwner,
    VPRequestListener, FragmentCommunicator, ViewProfileActivity.moveVoiceInterface,
    TrustBadgeAdapter.OnItemClickListener {
    private var menu: Menu? = null
    private var headerHeight: Int = 0
    private var offset: Double = 0.0
    private var mAudioPerBool = false
    lateinit var vpViewModel: ViewProfileViewModel
    lateinit var vpbinding: FragmentViewprofileBinding
    /**
     * Declared nullable but starts as false. Every sheetState!! in this class assumes it is never
     * set to null.
     */
    private var sheetState: Boolean? = false


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.vp_edit -> {
                activity?.finish()
            }
            R.id.vp_sms -> {
                if (b.v("P")) {
                    vpViewModel.callSMSActivity(
                        requireActivity(),
                        vpViewModel.vpParser!!,
                        vpbinding
                    )
                } else {
                    val message: String = getString(
                        R.string.to_send_an_sms,
                        vpViewModel.profileName
                    )
                    vpViewModel.InvokeCommonDialog(
                        requireActivity(),
                        vpViewModel.vp_phone_number,
                        vpViewModel.profileMatriId, vpViewModel.profileName,
                        vpbinding.vpPPinfo.vpPPheaderLayout.vpPPImg,
                        message,
                        false,
                        vpViewModel.fromparentcontact,
                        "92",
                        3,
                        vpViewModel.vp_phone_hidden,
                        vpViewModel.vp_phone_comstatus.toString()
                    )
                }
                return true
            }
            // With no network the tap does nothing. Like share, chat, shortlist and notes, it then
            // reaches the final return false.
            R.id.vp_call -> if (Config.getInstance().isNetworkAvailable()) {
                blockedProfileOrViewPhone()
            }
            R.id.vp_horoscope -> {
                if (b.v("P")) {
                    vpViewModel.callViewHoroscope(
                        requireActivity(),
                        vpViewModel.vpParser!!,
                        vpbinding
                    )
                } else if (vpViewModel.vpParser?.getPROFILEDET()
                        ?.getHORODET()?.getHOROSCOPEPROTECTED().equals(
                            "Y",
                            true
                        ) || vpViewModel.vpParser?.getPROFILEDET()
                        ?.getHORODET()?.getHOROSCOPEAVAILABLE().equals("N", true)
                ) {
                    vpViewModel.callViewHoroscope(
                        requireActivity(),
                        vpViewModel.vpParser!!,
                        vpbinding
                    )
                } else {
                    vpViewModel.callAddhoroscopetoViewHoroscope()
                }
                return true
            }
            R.id.vp_safe_matrimony -> {
                AnalyticsManager.sendEvent("ViewProfile", "SafeMatrimony", "Click")
                val i = Intent(BmAppstate.getInstance().getContext(), SafeMatrimonyActivity::class.java)
                // The empty-string prefix turns the id into text, so a null profileMatriId is sent
                // as "null".
                i.putExtra(
                    "FRM_VIEWPROFILE_MATRIID",
                    "" + vpViewModel.profileMatriId
                )
                activity?.startActivity(i)
                return true
            }
            R.id.vp_block_unblock -> {
                // A null block_Check takes the else branch, the same as any value other than N.
                if (vpViewModel.block_Check != null && vpViewModel.block_Check == "N") {
                    ShowCommonAlertDialog.instanceOf().setBlockAlert(requireActivity(),
                        activity?.getString(R.string.block_confirm_txt) + " " + vpViewModel.profileName + "?", vpViewModel.mListener, vpViewModel.profileMatriId!!
                    )
                } else {
                    if (AppState.getInstance().profileFromRefineSearch) {
                        ShowCommonAlertDialog.instanceOf().setUnBlockAlert(requireActivity(),
                            activity?.getString(R.string.unblk_mem_confrm) + "<Font color='#4ab883'> " + vpViewModel.profileName + " </Font>" + activity?.getString(
                                R.string.block_confirm_txt_lang
                            ), vpViewModel.mListener, vpViewModel.profileMatriId!!
                        )
                    } else {
                        // Posted to the current thread's queue, so the dialog opens after this
                        // menu callback has returned.
                        Handler().post {
                            ShowCommonAlertDialog.instanceOf().setBlockAlert(requireActivity(),
                                activity?.getString(R.string.block_confirm_txt) + " " + vpViewModel.profileName + "?", vpViewModel.mListener, vpViewModel.profileMatriId!!
                            )
                        }
                    }
                }
                return true
            }
            R.id.vp_ignore -> {
                // Only Y offers removal from the ignore list, passing 1. Anything else, including
                // null, asks to ignore and passes 0.
                if (vpViewModel.ignore_Check != null && vpViewModel.ignore_Check == "Y") {
                    ShowCommonAlertDialog.instanceOf().setIgnoreAlert(
                        requireActivity(),
                        activity?.getString(R.string.rem_ignore_confirm_txt) + " " + vpViewModel.profileName + " " + activity?.getString(
                            R.string.rem_frm_ignore_confirm_txt
                        ), vpViewModel.mListener, vpViewModel.profileMatriId!!, 1
                    )
                } else {
                    ShowCommonAlertDialog.instanceOf().setIgnoreAlert(
                        requireActivity(),
                        activity?.getString(R.string.ignore_confirm_txt) + " " + vpViewModel.profileName + "?",
                        vpViewModel.mListener,
                        vpViewModel.profileMatriId!!,
                        0
                    )
                }
                return true
            }

            R.id.vp_report -> {
                VpCommonDetNew.instanceOf().vpReportAbuse(activity, vpViewModel.profileMatriId)
                return true
            }

            R.id.vp_share -> {
                vpViewModel.vpshareProfile(activity, vpViewModel.vpParser)
            }
            R.id.vp_chat -> {
                openchat()
            }
            R.id.vp_shortlist -> {
                // The shortlist action runs 300 ms later. The runnable keeps a reference to this
                // fragment until then.
                Handler().postDelayed(
                    ViewProfileDeferredRunnable(2, this)
                    , 300
                )
            }
            R.id.vp_notes -> {
                vpViewModel.callgetSavedNotes_ContentAPI()
            }
        }
        return false
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Unless the sheet is open, the action bar for this profile is reset on every menu
        // preparation.
        if (activity is ViewProfilePagerActivity) {
            if (!sheetState!!)
                (activity as ViewProfilePagerActivity).changeABTransparantNew(
                    vpViewModel.profileMatriId, 0
                )
        }
        // The full menu needs menu_visible and chk, and neither fromDaily6 nor own profile. Own
        // profile shows only the edit item, with its icon following sheetState.
        if (vpViewModel.menu_visible && !vpViewModel.fromDaily6 && vpViewModel.chk && !vpViewModel.fromownprofile) {
            show_menu()
        } else if (vpViewModel.fromownprofile) {
            menu.findItem(R.id.vp_edit).isVisible = true
            menu.findItem(R.id.vp_edit).isEnabled = true
            if (sheetState!!) {
                menu.findItem(R.id.vp_edit)?.setIcon(R.drawable.ic_edit_black_vector)
            } else {
                menu.findItem(R.id.vp_edit)?.setIcon(R.drawable.ic_edit_vector)
            }
        } else {
            hide_menu()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {

        if (requestCode == 131) {
            // A denied permission whose name contains PHONE or AUDIO sets the matching flag. This
            // loop only sets the flags and never clears them.
            for (i in 0 until permissions.size) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    if (permissions[i].contains("PHONE")) {
                        vpViewModel.mPhonePerBool = true
                    }
                    if (permissions[i].contains("AUDIO")) {
                        mAudioPerBool = true
                    }
                }
            }

            PreferenceStore.getInstance()
            // Stored whatever the grant result, so the prompt is recorded as already asked.
            PreferenceStore.putData(Constants.PHONE_STATE_ASKED, 1)
            // Only when neither flag is set does the voice call start and the pending permission
            // list get cleared. Any denial that includes audio shows the VOICE path popup, and a
            // phone-only denial shows PHONE.
            if (!vpViewModel.mPhonePerBool && !mAudioPerBool) {
                vpViewModel.moveVoiceCallActivity()
                Constants.permissionsList.clear()
            } else if (vpViewModel.mPhonePerBool && mAudioPerBool) {
                Constants.showPermissionpathpopup(
                    activity, "VOICE"
                )
            } else if (!mAudioPerBool && vpViewModel.mPhonePerBool) {
                Constants.showPermissionpathpopup(
                    activity, "PHONE"
                )
            } else if (mAudioPerBool && !vpViewModel.mPhonePerBool) {
                Constants.showPermissionpathpopup(
                    activity, "VOICE"
                )
            }
        }
    }


    override fun onResume() {
        super.onResume()
        try {

            // Reports the finished photo upload and refreshes the photo. A failure while setting
            // the photo is swallowed so the rest of resume still runs.
            if (OwnProfileEdit.img_upload_flag == 1) {
                AnalyticsManager.sendEvent(
                "Add photo" ,
                "AddPhotoToViewPhoto",
                AppState.screenname + "-Add photo-Done"
                )
                PreferenceStore.getInstance()
                PreferenceStore.putData("RESTRICTIONCREATEDDAYS", "1")
                try {
                    setMemberPhoto(vpViewModel.vpParser!!)
                } catch (e: Exception) {

                }
            }
            // The popup is consumed once: the flag and both markers are cleared before pcsUpdate
            // starts, so a later resume does not open it again.
            if (Constants.show_popup && (Constants.show_self_pcs.equals(
                    "photo",
                    true
                ) || Constants.show_parent_pcs.equals("horo", true))
            ) {
                Constants.show_popup = false
                Constants.show_self_pcs = ""
                Constants.show_parent_pcs = ""
                startActivity(Intent(activity, pcsUpdate::class.java))
            }
            // For the profile whose id matches EISENT_ID, a click reloads EI info. Otherwise the
            // undo view is shown once and the markers are reset. The non-empty check keeps an
            // empty EISENT_ID from matching.
            if (Constants.EISENT_ID == vpViewModel.profileMatriId && Constants.clicked) {
                vpViewModel.call_EI_Info(vpbinding, vpViewModel.profileMatriId!!)
            } else if (Constants.EISENT_ID == vpViewModel.profileMatriId && !Constants.clicked && !Constants.EISENT_ID.equals(
                    "",
                    ignoreCase = true
                )
            ) {
                vpViewModel.showEIUndo(1, vpbinding)
                Constants.EISENT_ID = ""
                Constants.clicked = false
            }


            // With hidePromo set, the sub-icons are hidden when profile details, the communication
            // action or its third action is missing.
            if (vpViewModel.hidePromo) {
                if (vpViewModel.vpParser?.getPROFILEDET() != null) {
                    if (vpViewModel.vpParser?.getPROFILEDET()
                            ?.getCOMMUNICATIONACTION() == null ||
                        vpViewModel.vpParser?.getPROFILEDET()?.getCOMMUNICATIONACTION()
                            ?.getTHIRDACTION() == null) {
                        vpbinding.vpsupeimpLayout.vpSubiconsContainer.visibility = View.GONE
                    }
                } else {
                    vpbinding.vpsupeimpLayout.vpSubiconsContainer.visibility = View.GONE
                }
            }

            // headerHeight stays 0 while the header has no measured height, so the measurement is
            // retried on each resume until a non-zero height is read.
            if (headerHeight == 0 || offset == 0.0) {
                headerHeight = vpbinding.vpPhotoLayout.vpFullProfDetails.height
                // offset scales scroll distance to an alpha of 0..255 across the header height.
                // For example, a 510 px header gives offset 0.5, so scrollY 400 gives alpha 200,
                // the threshold checked in the scroll listener.
                offset = (255.0 / headerHeight)
            }
            vpbinding.vpScroll.scrollY
            vpbinding.vpScroll.setOnTouchListener { v, event ->
                if (Constants.NOTES == "") {
                    false
                } else {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> if (!sheetState!!) {
                            (activity as ViewProfilePagerActivity?)?.changeABTransparantNew(
                                vpViewModel.profileMatriId,
                                0
                            )
                        }
                        MotionEvent.ACTION_UP -> {
                            if (!sheetState!!) {
                                if ((activity as ViewProfilePagerActivity?)?.destinationMatriId.equals(
                                        "",
                                        true
                                    ) && Constants.OVERALL_ACTION
                                ) {
                                    (activity as ViewProfilePagerActivity?)?.changeABTransparantNew(
                                        vpViewModel.profileMatriId,
                                        0
                                    )
                                }
                            }
                        }
                        else -> {
                        }
                    }
                    false
                }
            }
            vpbinding.vpScroll.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
                override fun onScrollChange(v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                    // Alpha is only recomputed while the scroll is within the header. Past it,
                    // only the name-visibility check below changes the action bar.
                    if (scrollY <= headerHeight) {
                        var alpha = scrollY * offset
                        if (scrollY == 0) alpha = 0.0
                        if (alpha >= 200 && !sheetState!!) {
                            if ((activity as ViewProfilePagerActivity?)?.destinationMatriId.equals(
                                    "",
                                    true
                                ) && Constants.OVERALL_ACTION
                            ) {
                                (activity as ViewProfilePagerActivity?)?.actionBarTransBack()
                            }

                        } else if (!sheetState!!) {
                            (activity as ViewProfilePagerActivity?)?.changeABTransparant(
                                scrollY, 1
                            )
                        }
                    }
                    // An upward scroll (scrollY below oldScrollY) shows the action bar and returns
                    // early, skipping the visibility check on the profile name.
                    if (scrollY < oldScrollY) {
                        if (!sheetState!!) {
                            (activity as ViewProfilePagerActivity?)?.showActionBar(
                                vpViewModel.profileMatriId
                            )
                        }
                        return
                    }
                    var flag = false
                    val gone = Rect()

                    // getGlobalVisibleRect returns true when any part of the profile name is on
                    // screen. The Rect is a required output and its contents are not read.
                    if (vpbinding.vpPhotoLayout.vpProfilename.getGlobalVisibleRect(gone)) {
                        flag = true
                    }
                    if (flag) { //View is on screen - you can do your stuff
                        if (!sheetState!!) {
                            if ((activity as ViewProfilePagerActivity?)?.destinationMatriId.equals(
                                    "",
                                    true
                                ) && Constants.OVERALL_ACTION
                            ) {
                                (activity as ViewProfilePagerActivity?)?.changeABTransparant(
                                    scrollY, 1
                                )
                            }
                        }
                    } else {
                        if (!sheetState!!) {
                            (activity as ViewProfilePagerActivity?)?.actionBarTransBack()
                        }
                    }
                }
            })
            setWebrtc()
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        try {
            // Case-sensitive comparison: only an uppercase Y shows the filled star. Otherwise the
            // border star's colour follows sheetState.
            if (vpViewModel.vp_shortlist_check.equals("Y", false)) {
                menu?.findItem(R.id.vp_shortlist)?.setIcon(R.drawable.ic_star_black_filled_24dp)
            } else {
                if (sheetState!!) {
                    menu?.findItem(R.id.vp_shortlist)
                        ?.setIcon(R.drawable.ic_star_border_black_24dp)
                } else {
                    menu?.findItem(R.id.vp_shortlist)
                        ?.setIcon(R.drawable.ic_star_border_white_24dp)
                }
            }
        } catch (e: Exception) {

        }

    }


    override fun onStop() {
        super.onStop()
        // Pending EI callbacks are dropped so they cannot run after the fragment has stopped.
        if (vpViewModel.eiHandler != null) {
            vpViewModel.eiHandler?.removeCallbacksAndMessages(null)
        }
        if (vpViewModel.eiunHandler != null) {
            vpViewModel.eiunHandler?.removeCallbacksAndMessages(null)
        }
        com.bumptech.glide.b.b(requireActivity().applicationContext).a()
    }
}
