/*
 * Builds the profile list handed to ViewProfileActivity, together with a selected position, when
 * the similar-profile entry at position pos is opened, and then launches that activity. The
 * current profile is read from vpViewModel.vpParser and each similar entry from
 * vpViewModel.viewSimilarProfileList, and every one becomes a parser.ProfileSummary. The hand-off
 * goes entirely through the shared AppState singleton. The previous Basiclist is parked in
 * Basiclist_For_ViewSimilar_SingleProf, Basiclist is refilled, and tags are pushed onto the front
 * of current_vsp_or_msv. When the activity is launched with a result callback, that callback
 * restores the parked list, clears fromVSPForSingleVP and pops one tag.
 */
package com.seldenor.view.viewProfile

import android.content.Intent
import com.seldenor.AppState
import com.seldenor.newviewprofile.FragmentCommunicator
import com.seldenor.newviewprofile.VPRequestListener
import com.seldenor.newviewprofile.ViewProfileActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import java.util.Observer
import storage.PreferenceStore

/**
 * Besides being a Fragment, the class is a java.util.Observer and a listener for several
 * view-profile interfaces, but only the similar-profile hand-off is defined here.
 */
class ViewProfileNewFragment : Fragment(),Observer , LifecycleOwner, VPRequestListener, FragmentCommunicator,
    ViewProfileActivity.moveVoiceInterface,TrustBadgeAdapter.OnItemClickListener  {

    fun openViewProfileFromSimilar(
        pos: Int,
    ) {
        // Both branches leave "VSP" at index 0. On an empty list, add and add(0, …) have the same
        // effect.
        if (AppState.getInstance().current_vsp_or_msv.size == 0) {
            AppState.getInstance().current_vsp_or_msv.add("VSP")
        }else{
            AppState.getInstance().current_vsp_or_msv.add(0,"VSP")
        }

        AppState.getInstance().fromVSPForSingleVP = true;
        val profileList: ArrayList<parser.ProfileSummary> = arrayListOf()
        // A fresh backup list is made on every call, so it holds only the Basiclist contents as
        // they were at this call.
        AppState.getInstance().Basiclist_For_ViewSimilar_SingleProf = arrayListOf()
        if (AppState.getInstance().Basiclist != null) {
            AppState.getInstance().Basiclist_For_ViewSimilar_SingleProf.addAll(AppState.getInstance().Basiclist)
            // Clearing happens after addAll has copied the elements into the separate backup list,
            // so the backup keeps them.
            AppState.getInstance().Basiclist.clear()
        } else {
            AppState.getInstance().Basiclist = arrayListOf()
        }

        // The currently viewed profile goes first, followed by the similar profiles
        val profileSummary1 = parser.ProfileSummary().apply {
            MATRIID = vpViewModel.profileMatriId
            NAME = vpViewModel.vpParser?.getPROFILEDET()?.getPERSONALINFO()?.getNAME()
            // The parser exposes combined values, so one string fills several summary fields: AGE
            // and HEIGHT both take AGEHEIGHT, CITY, STATE and COUNTRY take LIVESIN, and CASTE and
            // SUBCASTE take CASTESUBCASTE.
            AGE = vpViewModel.vpParser?.getPROFILEDET()?.getPERSONALINFO()?.getAGEHEIGHT()
            CITY = vpViewModel.vpParser?.getPROFILEDET()?.getLOCATIONINFO()?.getLIVESIN()
            PROFILESTATUS = 0
            HEIGHT = vpViewModel.vpParser?.getPROFILEDET()?.getPERSONALINFO()?.getAGEHEIGHT()
            RELIGION =
                vpViewModel.vpParser?.getPROFILEDET()?.getRELIGIOUSINFO()?.getRELIGION()
            CASTE =
                vpViewModel.vpParser?.getPROFILEDET()?.getRELIGIOUSINFO()?.getCASTESUBCASTE()
            SUBCASTE =
                vpViewModel.vpParser?.getPROFILEDET()?.getRELIGIOUSINFO()?.getCASTESUBCASTE()
            STAR = vpViewModel.vpParser?.getPROFILEDET()?.getRELIGIOUSINFO()?.getSTARRAASI()
            STATE = vpViewModel.vpParser?.getPROFILEDET()?.getLOCATIONINFO()?.getLIVESIN()
            COUNTRY =
                vpViewModel.vpParser?.getPROFILEDET()?.getLOCATIONINFO()?.getLIVESIN()
            EDUCATION =
                vpViewModel.vpParser?.getPROFILEDET()?.getPROFESSIONALINFO()?.getSTUDIED()
            OCCUPATION =
                vpViewModel.vpParser?.getPROFILEDET()?.getPROFESSIONALINFO()?.getWORK()
            val photoDate =vpViewModel.vpParser?.getPROFILEDET()?.getPHOTOINFO()
            // Without PHOTOINFO the entry is marked as having no photo and THUMBNAME stays unset.
            if (photoDate == null){
                PHOTOAVAILABLE = "N"
            }else{
                PHOTOAVAILABLE = vpViewModel.vpParser?.getPROFILEDET()?.getPHOTOINFO()?.getPHOTOAVAILABLE()
                PHOTOPROTECTED = "N"

                PreferenceStore.load()
                // The stored NodeCallFromApi value picks the thumbnail source. With 0 and
                // THUMBIMGS present, the first THUMBIMG is used. With 1, the first THUMBIMGSDET
                // entry is used if that list exists. With 0 and THUMBIMGS null, or any other value
                // such as 2, no thumbnail is set.
                if ((PreferenceStore.get(0, "NodeCallFromApi") as Int) ==0 && vpViewModel.vpParser?.getPROFILEDET()?.getPHOTOINFO()?.getTHUMBIMGS() != null){
                    THUMBNAME = vpViewModel.vpParser?.getPROFILEDET()?.getPHOTOINFO()?.getTHUMBIMGS()?.getTHUMBIMG()?.get(0)
                }else{
                    PreferenceStore.load()
                    if (PreferenceStore.get(0, "NodeCallFromApi") as Int==1){
                        if (vpViewModel.vpParser?.getPROFILEDET()?.getPHOTOINFO()?.getTHUMBIMGSDET() != null) {
                            THUMBNAME =
                                vpViewModel.vpParser?.getPROFILEDET()?.getPHOTOINFO()?.getTHUMBIMGSDET()?.get(
                                    0
                                )
                        }
                    }
                }

            }

            PHONEVERIFIED =
                vpViewModel.vpParser?.getPROFILEDET()?.getOTHERINFO()?.getPHONEVERIFIED()
            ONLINESTATUS =
                vpViewModel.vpParser?.getPROFILEDET()?.getOTHERINFO()?.getONLINESTATUS()
            LASTLOGIN =
                vpViewModel.vpParser?.getPROFILEDET()?.getOTHERINFO()?.getLASTLOGIN()

            // These fields get fixed defaults rather than values from the parser, and the similar
            // entries below use the same defaults.
            IDEALMATCH = "N"
            HIGHLIGHTTYPE = ""
            PROFILESHORTLISTED = "N"
            LASTCOMMUNICATION = 0
            LASTCOMMUNICATIONDATE = "0000-00-00"
            LASTCOMMUNICATIONID = "N"
            PROFILEHIGHLIGHTTYPE = 0
            IGNORED = "N"
            BLOCKED = "N"
            EIPMDET = 1
            NRITAG = 0
            // Only this first entry carries RANDOMDISCOVERID; the similar entries leave it unset.
            RANDOMDISCOVERID = vpViewModel.selectdiscoverlist
        }
        profileList.add(profileSummary1)
        // viewSimilarProfileList must be non-null here; an entry without a PHOTOURL element gets
        // no thumbnail.
        for (i in vpViewModel.viewSimilarProfileList!!.indices) {
            val profileSummary2 = parser.ProfileSummary().apply {
                MATRIID = vpViewModel.viewSimilarProfileList?.get(i)?.ID
                NAME = vpViewModel.viewSimilarProfileList?.get(i)?.NAME
                AGE = vpViewModel.viewSimilarProfileList?.get(i)?.AGE
                CITY = vpViewModel.viewSimilarProfileList?.get(i)?.CITY
                THUMBNAME = vpViewModel.viewSimilarProfileList?.get(i)?.PHOTOURL?.firstOrNull()
                PROFILESTATUS = 0
                HEIGHT = vpViewModel.viewSimilarProfileList?.get(i)?.HEIGHT
                RELIGION = vpViewModel.viewSimilarProfileList?.get(i)?.RELIGION
                CASTE = vpViewModel.viewSimilarProfileList?.get(i)?.CASTE
                SUBCASTE = vpViewModel.viewSimilarProfileList?.get(i)?.SUBCASTE
                STAR = vpViewModel.viewSimilarProfileList?.get(i)?.STAR
                CITY = vpViewModel.viewSimilarProfileList?.get(i)?.CITY
                STATE = vpViewModel.viewSimilarProfileList?.get(i)?.STATE
                COUNTRY = vpViewModel.viewSimilarProfileList?.get(i)?.COUNTRY
                EDUCATION = vpViewModel.viewSimilarProfileList?.get(i)?.EDUCATION
                OCCUPATION = vpViewModel.viewSimilarProfileList?.get(i)?.OCCUPATION
                PHOTOAVAILABLE = vpViewModel.viewSimilarProfileList?.get(i)?.PHOTOAVAILABLE
                PHOTOPROTECTED = "N"
                PHONEVERIFIED =vpViewModel.viewSimilarProfileList?.get(i)?.PHONEVERIFIED
                ONLINESTATUS = vpViewModel.viewSimilarProfileList?.get(i)?.ONLINESTATUS
                LASTLOGIN = vpViewModel.viewSimilarProfileList?.get(i)?.LASTLOGIN
                IDEALMATCH = "N"
                HIGHLIGHTTYPE = ""
                PROFILESHORTLISTED = "N"
                LASTCOMMUNICATION = 0
                LASTCOMMUNICATIONDATE = "0000-00-00"
                LASTCOMMUNICATIONID = "N"
                PROFILEHIGHLIGHTTYPE = 0
                IGNORED = "N"
                BLOCKED = "N"
                EIPMDET = 1
                NRITAG = 0
            }

            profileList.add(profileSummary2)
        }
        // Index 0 of the list is the current profile, so similar entry pos sits one place later.
        // For example, pos = 2 selects Basiclist index 3, which is viewSimilarProfileList[2].
        val finalPos = pos + 1
        // If the fragment has no activity, this block never runs. Basiclist then stays cleared and
        // nothing is launched.
        activity?.runOnUiThread {

            // The compact search is sent only when call_do_search_in_arraylist is set and
            // saved_post_params_vsp_temp is non-null and non-empty.
            if (call_do_search_in_arraylist) {
                if (AppState.getInstance().saved_post_params_vsp_temp != null && !AppState.getInstance().saved_post_params_vsp_temp.isEmpty() && AppState.getInstance().current_vsp_or_msv.isNotEmpty()) {
                    vpViewModel.CompactSearch(
                        AppState.getInstance().saved_post_params_vsp_temp,
                        AppUrl.eram_compact_search_url
                    )
                }
            }

            AppState.getInstance().Basiclist.addAll(profileList)

            AppState.getInstance().fromVSPForSingleVP = true;
            // This is a second push on the same call, so the front of the list now reads
            // VIEW_SIMILAR_PROFILES, then "VSP".
            AppState.getInstance().current_vsp_or_msv.add(0, FragmentTags.VIEW_SIMILAR_PROFILES)
            AppState.getInstance().isBackPressedFromSingleVP = false;

            val intent = Intent(mContext, ViewProfileActivity::class.java).apply {
                // The ID comes from viewSimilarProfileList[pos], which matches the Basiclist entry
                // at finalPos.
                putExtra(Constants.MATRIID, vpViewModel.viewSimilarProfileList?.get(pos)?.ID)
                putExtra(ConstantsVP.WINNINGHIGHLIGHT, false)
                putExtra(ConstantsVP.VPTYPE, AppState.getInstance().vietype)
                putExtra(ConstantsVP.COMPONENTID, ConstantsVP.searchComponentId)
                putExtra(ConstantsVP.COMPONENTTYPE, vpViewModel.componentType)
                putExtra(ConstantsVP.TOTALCOUNTVP, 0)
                putExtra(ConstantsVP.FROMSCREEN, "IAVPS")
                putExtra(ConstantsVP.SELECTPOSITIONVP, finalPos)
            }

            // With 100 or more entries, the activity is opened without a result callback, so the
            // restore steps below do not run. With fewer than 100, launchActivityResult registers
            // the callback.
            if (AppState.getInstance().Basiclist.size >= 100) {
                if (AppState.getInstance().Basiclist.isNotEmpty()) {
                    try {
                        mActivity.launchActivity(intent) {
                            // Handle onActivityResult action if needed
                        }
                    } catch (e: Exception) {

                    }
                }
            }else{
                if (AppState.getInstance().Basiclist.isNotEmpty()) {
                    try {
                        mActivity.launchActivityResult(intent) { resultCode, data ->
                            // Restore the list that was shown before opening the similar profile
                            AppState.getInstance().Basiclist.clear()
                            // resultCode and data are not inspected, so the restore happens for
                            // any result the activity returns.
                            AppState.getInstance().Basiclist_For_ViewSimilar_SingleProf?.let {
                                AppState.getInstance().Basiclist.addAll(
                                    it
                                )
                            }
                            AppState.getInstance().fromVSPForSingleVP = false
                            if (AppState.getInstance().current_vsp_or_msv.size > 0) {
                                // Only the front tag is popped, and the size check keeps removeAt
                                // from failing on an empty list.
                                AppState.getInstance().current_vsp_or_msv.removeAt(0)
                            }
                            // The next call from this fragment skips the compact search until the
                            // flag is set again.
                            call_do_search_in_arraylist = false

                        }
                    } catch (e: Exception) {

                    }
                }
            }
        }
    }
}
