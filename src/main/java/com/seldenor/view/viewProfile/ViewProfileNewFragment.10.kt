package com.seldenor.view.viewProfile

import RetrofitBase.BinaryImageJsonAdapter
import Util.SharedHelpers
import android.app.Dialog
import android.content.Intent
import android.util.DisplayMetrics
import android.view.View
import androidx.fragment.app.l
import androidx.lifecycle.LifecycleOwner
import storage.PreferenceStore

import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.Constants
import com.seldenor.model.api.entity.ViewprofileParserNew
import com.seldenor.newviewprofile.FragmentCommunicator
import com.seldenor.newviewprofile.VPRequestListener
import com.seldenor.newviewprofile.ViewProfileActivity
import java.util.Observer

/**
 * Profile view screen: reads its launch arguments and stored preferences into vpViewModel, then
 * fills the header and the info sections from a ViewprofileParserNew response.
 */
class ViewProfileNewFragment : l(), Observer, LifecycleOwner, VPRequestListener, FragmentCommunicator,
    ViewProfileActivity.moveVoiceInterface, TrustBadgeAdapter.OnItemClickListener {

    private var fromNotePage = false

    /**
     * Passed to each ViewProfileUtilNew builder so taps inside the built tables come back to this
     * fragment.
     */
    private val mVPListener = this

    /**
     * These flags live in the companion, so every instance of this fragment shares them and they
     * outlast the instance that set them.
     */
    companion object {
        private var checkDaily6 = false
        private var fromviewprofileflag = false
    }

    private fun setValues() {

        vpViewModel.is_next()
        vpViewModel.setMenu_visible(true)
        
        if (arguments?.getString("FROMPAGE") != null && arguments?.getString("FROMPAGE") == "BULKEI") vpViewModel.setFrombulkei(true)
        if (arguments?.getString("FROMPAGE") != null && arguments?.getString("FROMPAGE") == "OWNPROFILE") vpViewModel.setFromownprofile(true)
        if (arguments?.getString("FROMPAGE") != null && arguments?.getString("FROMPAGE") == "AWAITING") {
            vpViewModel.setFromawaiting(true)
            fromviewprofileflag = true
        }

        fromNotePage = (arguments?.getString("FROMPAGE") != null && arguments?.getString("FROMPAGE") == "NOTESMENU")
        // Reset first so a flag left from an earlier profile does not carry over when the argument
        // is absent.
        vpViewModel.setFromDaily6(false)
        if (requireArguments().getString("DAILY6_YETTOVIEW") != null) {
            vpViewModel.setFromDaily6(true)
            checkDaily6 = true
        }
        vpViewModel.setFromswipelay(false)
        if (requireArguments().getString("fromswipelay") != null) {
            vpViewModel.setFromswipelay(true)
            AppState.getInstance().swipelayflag = true
            // Runs after the daily-6 check, so a swipe-layout launch clears checkDaily6 even when
            // DAILY6_YETTOVIEW was also passed.
            checkDaily6 = false
        }
        vpViewModel.setConfirm_ei_flg(
            SharedHelpers.getStoredValue(0, "confirm_EI_falg", "null cannot be cast to non-null type kotlin.Int") as Int
        )
        PreferenceStore.open()
        vpViewModel.setPhoto_protected(PreferenceStore.getStoredObject(null, "Mem_Photo_protected") as String)
        // The size check keeps the index inside Basiclist; page type 1270 skips this lookup.
        if (requireArguments().getString("PREV_NEXT") != null && AppState.getInstance().Basiclist != null && AppState.getInstance().Basiclist.size > vpViewModel.getSearchlist_position() && vpViewModel.getPage_type() != 1270)
            vpViewModel.setLASTCOMMUNICATIONID(AppState.getInstance().Basiclist[vpViewModel.getSearchlist_position()].LASTCOMMUNICATION.toString())
        vpViewModel.setFromdiscover(requireArguments().getString("FROMPAGE") != null && kotlin.text.p.n(requireArguments().getString("FROMPAGE", ""), "FROMDISCOVER", true))
        // Bundle.getInt gives 0 for a missing key, so page type and position default to 0.
        vpViewModel.setPage_type(if (arguments != null) requireArguments().getInt("page_type") else 0)
        vpViewModel.setTemp_position(if (arguments != null) requireArguments().getInt("position") else 0)
        // A null argument becomes "", so the view model never holds null for ID, name or photo.
        vpViewModel.setProfileMatriId(if (requireArguments().getString("MatriId") != null) requireArguments().getString("MatriId") else "")
        vpViewModel.setProfileName(if (requireArguments().getString("Member_Name") != null) requireArguments().getString("Member_Name") else "")
        vpViewModel.setPhotourl(if (requireArguments().getString("Member_Photo") != null) requireArguments().getString("Member_Photo") else "")
        vpViewModel.setSearchlist_position(if (arguments != null) requireArguments().getInt("position") else 0)

        // Argument values fill the header at once; setVpHeader overwrites the name when the
        // response arrives.
        vpbinding.vpHeaderLayout.vpNameTxt.text = vpViewModel.getProfileName()
        vpbinding.vpHeaderLayout.vpIdTxt.text = vpViewModel.getProfileMatriId()
        setDefaultPhoto(true)
        vpViewModel.setReturnIntent(Intent())
        AppState.getInstance().Viewprofile_Status = 1
        vpViewModel.setFather_Status(BinaryImageJsonAdapter.getStoredObject("FatherOccupation", "0", "null cannot be cast to non-null type kotlin.String") as String)
        PreferenceStore.open()
        vpViewModel.setMother_Status(PreferenceStore.getStoredObject("0", "MotherOccupation") as String)
        PreferenceStore.open()
        vpViewModel.setSibling_Details(PreferenceStore.getStoredObject("0", "Sibling_Details") as String)
        // HOBBIESINTEREST comes from the secondary store; the open() that follows switches back
        // before Smoking is read.
        PreferenceStore.openSecondary()
        vpViewModel.setHobbieinterest(PreferenceStore.getStoredObject("N", "HOBBIESINTEREST") as String)
        PreferenceStore.open()
        vpViewModel.setSmoking(PreferenceStore.getStoredObject("0", "Smoking") as String)
        PreferenceStore.open()
        vpViewModel.setDrinking(PreferenceStore.getStoredObject("0", "Drinking") as String)
        PreferenceStore.open()
        vpViewModel.setEating(PreferenceStore.getStoredObject("0", "Eating") as String)
        PreferenceStore.open()
        vpViewModel.setPhoto_available(PreferenceStore.getStoredObject("0", "Photo_available") as String)
        PreferenceStore.open()
        vpViewModel.setHoroscope_available(PreferenceStore.getStoredObject(0, "Horoscope_available") as Int)
        PreferenceStore.open()
        vpViewModel.setUploadHoroscope_available(PreferenceStore.getStoredObject(0, "UploadHoroScope_available") as Int)
        // Must run after all the reads above, since it takes each loaded value.
        Constants.reset_preference(vpViewModel.getPhoto_available(), vpViewModel.getHobbieinterest(), vpViewModel.getHoroscope_available(), vpViewModel.getUploadHoroscope_available(), vpViewModel.getEating(), vpViewModel.getDrinking(), vpViewModel.getSmoking(), vpViewModel.getFather_Status(), vpViewModel.getMother_Status(), vpViewModel.getSibling_Details())
        val metrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(metrics)

        // Member type "F" gives category "EI"; any other value, including null, gives "PM".
        if (AppState.getInstance().getMemberType() == "F") {
            vpViewModel.setCATEGORY("EI")
        } else {
            vpViewModel.setCATEGORY("PM")
        }
        vpViewModel.setKnowmoreDialog(Dialog(requireActivity(), R.style.Theme_D1NoTitleDim))
    }

    private fun setVpHeader(vpn: ViewprofileParserNew) {
        setVpheaderTag(vpn)
        vpbinding.vpHeaderLayout.vpNameTxt.text =
            Constants.fromAppHtml(vpn.PROFILEDET?.PERSONALINFO?.NAME)
        vpbinding.vpHeaderLayout.let {
            // The ID line is replaced only when BASICDET is present; otherwise the argument value
            // stays.
            if (vpn.PROFILEDET?.PERSONALINFO?.BASICDET != null)
                it.vpIdTxt.text = Constants.fromAppHtml(vpn.PROFILEDET?.PERSONALINFO?.BASICDET)
        }
        vpbinding.vpHeaderLayout.vpShortlistCalChatContainer.visibility =
            View.VISIBLE
        when {
            // The live chat icon needs all three: online, not own profile, not same gender. Any
            // other case shows the offline icon with the last-login text.
            vpn.PROFILEDET?.OTHERINFO?.ONLINESTATUS == "Y" && !vpViewModel.getFromownprofile() && !vpViewModel.getIsdisSamegender() -> {
                vpbinding.vpHeaderLayout.apply {
                    vpTxtChatIcon.setBackgroundResource(R.drawable.vp_chat_icon)
                }
            }

            else -> {
                vpbinding.vpHeaderLayout.apply {
                    vpTxtChatIcon.setBackgroundResource(R.drawable.vp_offline_chat_icon)
                    vpTxtChat.text = vpn.PROFILEDET?.OTHERINFO?.LASTLOGIN
                }
            }
        }

        vpn.PROFILEDET?.HOBBIESINFO?.let {
            // A null or empty MATCHLIFESTYLE leaves the layout's visibility unchanged here.
            if (it.MATCHLIFESTYLE?.isNotEmpty() == true) {
                vpbinding.vpHeaderLayout.vpBothLayout.visibility = View.VISIBLE
                vpbinding.vpHeaderLayout.vpBothTxt.text =
                    Constants.fromAppHtml(it.MATCHLIFESTYLE)
            }
        }

        vpn.PROFILEDET?.PARTPREFMATCH?.let { partprefmatch ->
            partprefmatch.MATCHSCORE.takeIf { matchscore -> matchscore > 0 && !vpViewModel.getIsdisSamegender() }
                ?.let {
                    vpbinding.vpHeaderLayout.vpMatchScoreLayout.visibility = View.VISIBLE
                    vpbinding.vpHeaderLayout.vpMatchScoreValue.text =
                        it.toString() + "%"
                    vpbinding.vpHeaderLayout.vpMatchProgress.secondaryProgress =
                        partprefmatch.MATCHSCORE
                }
        }
    }

    private fun setVpPIBasicInfo(vpn: ViewprofileParserNew) {
            vpn.PROFILEDET?.PERSONALINFO?.let {
                vpbinding.vpPIinfo.vpPIBasicLayout.visibility = View.VISIBLE
                vpbinding.vpPIinfo.vpPIBasicTitleTxt.text =
                    Constants.fromAppHtml(it.TITLE)
                ViewProfileUtilNew.getInstance().constructBasicView(
                    requireActivity(),
                    1,
                    vpn,
                    vpbinding.vpPIinfo.vpPIBasicTable,
                    mVPListener
                )
            }

        // Contact details are never built for the member's own profile or a same-gender profile.
        if (vpn.PROFILEDET?.CONTACTINFO != null && !vpViewModel.getFromownprofile() && !vpViewModel.getIsdisSamegender()) {
            vpbinding.vpPIinfo.vpContactLaout.visibility = View.VISIBLE
            ViewProfileUtilNew.getInstance().constructBasicView(
                requireActivity(),
                1007,
                vpn,
                vpbinding.vpPIinfo.vpPIContactHideTable,
                mVPListener
            )
            // Member type "F" shows the unlock text; other types show the view-details link
            // instead.
            if (kotlin.text.p.n(AppState.getInstance().getMemberType(), "F", true) && !vpViewModel.getIsdisSamegender()
            )
                vpbinding.vpPIinfo.vpUnlockTxt.visibility = View.VISIBLE
            else
                vpbinding.vpPIinfo.vpViewDetails.visibility = View.VISIBLE
        }
    }

    private fun setVpPIFamilyInfo(vpn: ViewprofileParserNew) {
        if (vpn.PROFILEDET?.FAMILYINFO != null) {
            vpn.PROFILEDET?.FAMILYINFO?.let {
                vpbinding.vpPIinfo.vpPIFamilyLayout.visibility = View.VISIBLE
                vpbinding.vpPIinfo.vpPIFamilyTitleTxt.text =
                    Constants.fromAppHtml(it.TITLE)
                ViewProfileUtilNew.getInstance().constructFamilyView(
                    requireActivity(),
                    3,
                    vpn,
                    vpbinding.vpPIinfo.vpPIFamilyTable,
                    mVPListener
                )
            }
        }
    }

    private fun setVpPIHobbiewInfo(vpn: ViewprofileParserNew) {

        if (vpn.PROFILEDET?.HOBBIESINFO != null) {
            vpn.PROFILEDET?.HOBBIESINFO?.let {
                vpbinding.vpPIinfo.vpPIHobbiesLayout.visibility = View.VISIBLE
                vpbinding.vpPIinfo.vpPIHobbiesTitleTxt.text =
                    Constants.fromAppHtml(it.TITLE)
                ViewProfileUtilNew.getInstance().constructHobbies(
                    requireActivity(),
                    11,
                    vpn,
                    vpbinding.vpPIinfo.vpPIHobbiesTable,
                    mVPListener
                )
            }
        }
    }

    private fun setVpPIReligiousInfo(vpn: ViewprofileParserNew) {
        if (vpn.PROFILEDET?.RELIGIOUSINFO != null) {
            vpn.PROFILEDET?.RELIGIOUSINFO?.let {
                vpbinding.vpPIinfo.vpPIReligiousLayout.visibility = View.VISIBLE
                vpbinding.vpPIinfo.vpPIReligiousTitleTxt.text =
                    Constants.fromAppHtml(it.TITLE)
                ViewProfileUtilNew.getInstance().constructReligiousView(
                    requireActivity(),
                    vpViewModel.getHoro_Check()!!,
                    vpn,
                    vpbinding.vpPIinfo.vpPIReligiousTable,
                    mVPListener
                )
            }
        }
        // Runs whether or not RELIGIOUSINFO is present.
        setHorosope(vpn)
    }
}
