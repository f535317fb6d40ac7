package com.seldenor.view.viewProfile

import android.app.Activity
import android.content.Intent
import android.view.Menu
import android.view.View
import androidx.fragment.app.l
import androidx.lifecycle.LifecycleOwner
import com.seldenor.AppState
import com.seldenor.BmAppstate
import com.seldenor.R
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.Config
import com.seldenor.common.Constants
import com.seldenor.common.ConstantsNew
import com.seldenor.common.ExceptionTrack
import com.seldenor.daily6.Daily6ViewprofileActivity
import com.seldenor.daily6.daily6_action
import com.seldenor.databinding.FragmentViewprofileBinding
import com.seldenor.newviewprofile.FragmentCommunicator
import com.seldenor.newviewprofile.VPRequestListener
import com.seldenor.newviewprofile.ViewProfileActivity
import com.seldenor.newviewprofile.ViewProfilePagerActivity
import com.seldenor.view.enlargePhoto.EnlargePhoto
import com.seldenor.viewmodel.VpCommonDetNew
import com.seldenor.viewmodel.viewProfile.ViewProfileSharedViewmodel
import com.seldenor.viewmodel.viewProfile.ViewProfileViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.util.Observer
import storage.PreferenceStore

class ViewProfileNewFragment : l(),
    Observer,
    LifecycleOwner, VPRequestListener, FragmentCommunicator,
    ViewProfileActivity.moveVoiceInterface, TrustBadgeAdapter.OnItemClickListener {
    // view model object
    private var mViewProfileSharedViewmodel: ViewProfileSharedViewmodel? = null
    lateinit var vpViewModel: ViewProfileViewModel

    // view binding object
    lateinit var vpbinding: FragmentViewprofileBinding
    private val exe_track = ExceptionTrack.getInstance()
    /**
     * Starts as false and is read with !! throughout, so it must never be set to null.
     */
    private var sheetState: Boolean? = false
    private var menu: Menu? = null

    /**
     * Request-code checks run first and can change resultCode, so the order of the blocks matters.
     * Any exception is printed and passed to exe_track rather than rethrown.
     */
    override fun onActivityResult(requestcode: Int, resultcode: Int, data: Intent?) {
        val requestCode = requestcode
        var resultCode = resultcode
        try {
            super.onActivityResult(requestCode, resultCode, data)

            // Change text and background of the tag based on the user action taken in the opened activity.
            if (requestCode == 111 && data != null) {
                val actiontype = data.getIntExtra("ACTIONTYPE", -1)
                val actiontaken = data.getBooleanExtra("ACTIONTAKEN", false)
                val text = data.getStringExtra("ActualTextValue") ?: ""
                // Each host activity type keeps its own clickedTextView. It is cleared after the
                // update so a later result does not restyle the same tag. Nothing changes unless
                // ACTIONTAKEN is true.
                if (actiontaken && activity is ViewProfilePagerActivity && (activity as ViewProfilePagerActivity).clickedTextView != null) {
                    (activity as ViewProfilePagerActivity).clickedTextView!!.text = text
                    (activity as ViewProfilePagerActivity).clickedTextView!!.background = null
                    updateSharedPref(actiontype)
                    (activity as ViewProfilePagerActivity).clickedTextView = null
                } else if (actiontaken && activity is ViewProfileActivity && (activity as ViewProfileActivity).clickedTextView != null) {
                    (activity as ViewProfileActivity).clickedTextView!!.text = text
                    (activity as ViewProfileActivity).clickedTextView!!.background = null
                    updateSharedPref(actiontype)
                    (activity as ViewProfileActivity).clickedTextView = null
                } else if (actiontaken && activity is Daily6ViewprofileActivity && (activity as Daily6ViewprofileActivity).clickedTextView != null) {
                    (activity as Daily6ViewprofileActivity).clickedTextView!!.text = text
                    (activity as Daily6ViewprofileActivity).clickedTextView!!.background = null
                    updateSharedPref(actiontype)
                    (activity as Daily6ViewprofileActivity).clickedTextView = null
                }
            }

            // Because && binds tighter than ||, 1080 and 1081 count only with RESULT_OK, while 999
            // is taken whatever the result. The request code then replaces the result code, so the
            // photo branches below match on it; 999 has no branch and returns early.
            if ((requestCode == 1080 || requestCode == 1081) && resultCode == Activity.RESULT_OK || requestCode == 999)
                resultCode = requestCode
            if (requestCode == 222) {
                PreferenceStore.getInstance()
                // The flag is keyed by the member's matri ID and is set for request 222 whatever
                // the result code.
                PreferenceStore.putData("SHARE_PROFILE_" + AppState.getInstance().memberMatriID, true)
            }
            if (requestCode == 1134) {
                var MSGSTATUS = " "
                // The "blocked" extra is read second, so it overrides IGNORE_FROM when both are
                // present; with neither, MSGSTATUS stays a single space and matches nothing.
                if (data!!.getStringExtra("IGNORE_FROM") != null)
                    MSGSTATUS = data.getStringExtra("IGNORE_FROM")!!
                if (data.getStringExtra("blocked") != null)
                    MSGSTATUS = data.getStringExtra("blocked")!!
                if (MSGSTATUS == "Sendmail" && AppState.getInstance().memberType == "P") {
                    vpViewModel.ignored_profile = "N"
                    // Mail is sent only when the message status is 0; ignored_profile is cleared
                    // either way.
                    if (vpViewModel.vpParser?.PROFILEDET?.COMMUNICATIONACTION?.MESSAGECOMSTATUS == 0) {
                        vpViewModel.callExpressSendMail()
                    }
                }
                if (MSGSTATUS == "shortlisted") {
                    val r = vpViewModel.profileMatriId
                    vpViewModel.callIntentForResult(
                        5,
                        r,
                        vpViewModel.profileName,
                        vpbinding.vpPPinfo.vpPPheaderLayout.vpPPImg,
                        vpViewModel.vp_shortlist_check!!,
                        "",
                        vpViewModel.PRIMARYACTION,
                        0, false,
                    )
                }
            }

            // This runs for every request code, not only 1134, so any result carrying "blocked"
            // clears both flags.
            if (data != null && data.getStringExtra("blocked") != null) {
                if (vpViewModel.blocked_profile == "Y" || vpViewModel.ignored_profile == "Y") {
                    vpViewModel.blocked_profile = "N"
                    vpViewModel.ignored_profile = "N"
                }
            }
            // ERRCODE 96 on result 6 or 1 turns the result into 0, which falls to the else branch
            // and skips all later handling.
            if ((resultCode == 6 || resultCode == 1) && data != null && data.getIntExtra("ERRCODE", 0) == 96)
                resultCode = 0

            // Codes in the first group run the shared handling after this block. Codes with their
            // own branch return early, and any other code, including 0, returns without touching
            // the view model.
            when (resultCode) {
                1, 2, 6, 7, 32, 33, 38, 39, 1031,
                4, 11, 17, 22, 25, 30, 1211, 1333,
                1200, 1201, 1202, 1203, 1204, 1205, 1206, 1207,
                1282, 1283, 1284,
                1155 -> {
                    // handled by the common result handling below
                }
                1032 -> {
                    vpViewModel.callforactivityresult(data!!, resultCode, this, vpbinding)
                    mViewProfileSharedViewmodel?.shorListed = true
                    mViewProfileSharedViewmodel?.sheetState = sheetState!!
                    vpViewModel.vp_shortlist_check = "Y"
                    return
                }
                // The image URI travels through AppState.PhotoUri rather than as an intent extra.
                1080 -> {
                    val imageIntent = Intent(BmAppstate.getInstance().context, EnlargePhoto::class.java)
                    imageIntent.putExtra("page_type", 1083)
                    AppState.getInstance().PhotoUri = vpViewModel.capturedImageUri
                    startActivity(imageIntent)
                    return
                }
                1081 -> {
                    val selectedImage = data!!.data
                    val photoName = VpCommonDetNew.instanceOf().getPath1(selectedImage!!, requireActivity())
                    val imageIntent = Intent(BmAppstate.getInstance().context, EnlargePhoto::class.java)
                    imageIntent.putExtra("page_type", 1083)
                    imageIntent.putExtra("PHOTONAME", photoName)
                    AppState.getInstance().PhotoUri = selectedImage
                    startActivity(imageIntent)
                    return
                }
                1021 -> {
                    // Removed from shortlist
                    mViewProfileSharedViewmodel?.sheetState = sheetState!!
                    mViewProfileSharedViewmodel?.shorListed = false
                    vpViewModel.vp_shortlist_check = "N"
                    if (vpViewModel.blocked_profile == "Y" || vpViewModel.ignored_profile == "Y") {
                        if (data!!.action != null) {
                            vpViewModel.blocked_profile = "N"
                            vpViewModel.ignored_profile = "N"
                        }
                    }
                    // The search total is reduced only when the current request type is 1016.
                    if (Constants.CurrentReqType == 1016)
                        AppState.getInstance().SEARCH_TOTAL_CNT--

                    vpViewModel.sendCommunicationBroadcast(requireActivity(), vpViewModel.profileMatriId, ConstantsNew.COMMUNICATION_SHORTLIST, "N")
                    return
                }
                1078 -> {
                    // Only a "Success" action sets result 30 on the host and finishes it; any
                    // other action just returns.
                    if (data != null && data.action != null && data.action == "Success") {
                        val hostActivity = getActivity()
                        vpViewModel.returnIntent?.action = "Success"
                        Config.getInstance().showToast(hostActivity, "Message has been sent to " + vpViewModel.profileName)
                        vpViewModel.returntype = 30
                        requireActivity().setResult(vpViewModel.returntype, vpViewModel.returnIntent)
                        hostActivity?.finish()
                        AnalyticsManager.sendEvent("PM", "DailyRecommendations", "Send Interest")
                    }
                    return
                }
                1156, 1181 -> {
                    if (data != null && data.getIntExtra("conversation_count", 0) > 0) {
                        // One conversation is already shown, so the label counts the rest: a count
                        // of 3 shows "+2". A count of 1 hides both the pending and primary
                        // actions; a count of 0 or no extra leaves the view as it is.
                        val count = data.getIntExtra("conversation_count", 0) - 1
                        if (count > 0) {
                            vpbinding.vpHeaderLayout.vpSecsubicons.vpViewcmmnPendingAction.text = "+" + count + " " + activity?.resources?.getString(R.string.more_conversation)
                            return
                        }
                        vpbinding.vpHeaderLayout.vpSecsubicons.vpViewcmmnPendingAction.visibility = View.GONE
                        vpbinding.vpHeaderLayout.vpSecsubicons.vpViewcmmnPrimaryAction.visibility = View.GONE
                    }
                    return
                }
                1184 -> {
                    VpCommonDetNew.instanceOf().viewMatchingProfile(requireActivity(), vpViewModel.returnIntent!!)
                    return
                }
                1374 -> {
                    if (vpViewModel.fromDaily6)
                        daily6_action.ExpressInterestInvoke(vpViewModel.temp_position, vpbinding.vpPPinfo.vpPPheaderLayout.vpppMemImg, getActivity())
                    else
                        vpViewModel.showEIUndo(2, vpbinding)
                    return
                }
                1394 -> {
                    vpViewModel.HOROSCOPERESULT_CALLBACK = data!!.getIntExtra("HOROSCOPERESULT_CALLBACK", 0)
                    vpViewModel.HOROSCOPETYPE_CALLBACK = data.getIntExtra("HOROSCOPETYPE_CALLBACK", 0)
                    if (data.getStringExtra("HOROSCOPEURL_CALLBACK") != null)
                        vpViewModel.HOROSCOPEURL = data.getStringExtra("HOROSCOPEURL_CALLBACK")
                    vpViewModel.callViewHoroscope(requireActivity(), vpViewModel.vpParser, vpbinding)
                    return
                }
                1399 -> {
                    vpViewModel.callAddhoroscopetoViewHoroscope()
                    return
                }
                1514 -> {
                    vpViewModel.callViewHoroscope(requireActivity(), vpViewModel.vpParser, vpbinding)
                    return
                }
                1377, 1378 -> {
                    vpViewModel.photo_allow = data!!.getStringExtra("Photo_allow")
                    if (AppState.getInstance().memberType == "F") {
                        if (vpViewModel.fromDaily6) {
                            daily6_action.ExpressInterestInvoke(vpViewModel.temp_position, vpbinding.vpPPinfo.vpPPheaderLayout.vpPPImg, getActivity())
                            // The photo-allow call is made only when photo_allow is "1", using the
                            // daily6 entry at temp_position.
                            if (vpViewModel.photo_allow != null && vpViewModel.photo_allow == "1") {
                                val profileID = AppState.getInstance().daily6_list[vpViewModel.temp_position].ID
                                ConstantsNew.photoAllowAPI(profileID, vpViewModel.MListener, vpViewModel.retrofitApiCall)
                            }
                        } else
                            vpViewModel.showEIUndo(1, vpbinding)
                    } else {
                        if (vpViewModel.fromDaily6)
                            vpViewModel.call_PM_Info(vpViewModel.profileMatriId!!, vpbinding)
                        else
                            vpViewModel.showPMUndo(vpbinding, requireActivity(), this@ViewProfileNewFragment)
                    }
                    return
                }
                1379 -> {
                    // The match is case-insensitive. Clearing CATEGORY_ACTION stops a later skip
                    // from being tagged as MatchScore.
                    if (vpViewModel.CATEGORY_ACTION.equals("MatchScore", true)) {
                        AnalyticsManager.sendEvent("EI", "ViewProfile-MatchScore", "Skip Confirm Popup ")
                        vpViewModel.CATEGORY_ACTION = ""
                    } else
                        AnalyticsManager.sendEvent("EI", "ViewProfile", "Skip Confirm Popup ")
                    return
                }
                else -> return
            }

            if (resultCode == 1204) {
                // Setting the status to 1 marks the horoscope as requested; the menu title is
                // changed to match.
                val skipprivacy = vpViewModel.vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY
                if (skipprivacy != null) {
                    skipprivacy.HOROSCOPEREQCOMSTATUS = 1
                }
                // This has its own try so a failed menu update does not stop the shared handling
                // below.
                try {
                    val menuItem = menu?.findItem(R.id.vp_horoscope)
                    menuItem?.title = getString(R.string.vp_horoscope_req)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // 1155 is forwarded only when RESPONSECODE is 1. Every other code in the shared group
            // is forwarded unconditionally with data!!, so a null intent throws here and ends in
            // the outer catch.
            if (resultCode == 1155) {
                if (data != null && data.extras != null && data.extras!!.getInt("RESPONSECODE") == 1) {
                    vpViewModel.callforactivityresult(data, resultCode, this, vpbinding)
                }
            } else {
                vpViewModel.callforactivityresult(data!!, resultCode, this, vpbinding)
                // Expand the sheet when returning from the enlarge page
                val fromPage = data.getStringExtra("FromPage")
                // Returning from the enlarge page expands the bottom sheet.
                if (fromPage != null && fromPage.isNotEmpty() && data.getStringExtra("FromPage").equals("Enlarge")) {
                    val bottomSheetBehavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(vpbinding.vpScroll)
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                }

                // Only "Y" or "N" updates the shortlist state; null, empty or other values keep
                // the current one.
                if (AppState.getInstance().shortlistStauts != null && AppState.getInstance().shortlistStauts!!.isNotEmpty() && AppState.getInstance().shortlistStauts == "Y") {
                    mViewProfileSharedViewmodel?.shorListed = true
                    mViewProfileSharedViewmodel?.sheetState = sheetState!!
                    vpViewModel.vp_shortlist_check = "Y"
                } else if (AppState.getInstance().shortlistStauts != null && AppState.getInstance().shortlistStauts!!.isNotEmpty() && AppState.getInstance().shortlistStauts == "N") {
                    mViewProfileSharedViewmodel?.shorListed = false
                    mViewProfileSharedViewmodel?.sheetState = sheetState!!
                    vpViewModel.vp_shortlist_check = "N"
                }
                try {
                    // A filled star means shortlisted. Otherwise the outline is black when
                    // sheetState is true and white when it is false.
                    if (vpViewModel.vp_shortlist_check.equals("Y")) {
                        menu?.findItem(R.id.vp_shortlist)?.setIcon(R.drawable.ic_star_black_filled_24dp)
                    } else {
                        if (sheetState!!)
                            menu?.findItem(R.id.vp_shortlist)?.setIcon(R.drawable.ic_star_border_black_24dp)
                        else
                            menu?.findItem(R.id.vp_shortlist)?.setIcon(R.drawable.ic_star_border_white_24dp)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Reached only by codes that fall through the when block; early returns leave
            // hidePromo unchanged.
            vpViewModel.hidePromo = true
        } catch (e: Exception) {
            e.printStackTrace()
            exe_track.TrackLog(e)
        }
    }
}
