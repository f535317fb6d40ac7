package com.seldenor.view.viewProfile

import Util.SharedHelpers
import androidx.lifecycle.LifecycleOwner
import com.seldenor.AppState
import com.seldenor.newviewprofile.FragmentCommunicator
import com.seldenor.newviewprofile.VPRequestListener
import com.seldenor.newviewprofile.ViewProfileActivity
import parser.ProfileSummary
import java.util.Observer

class ViewProfileNewFragment : androidx.fragment.app.l(), Observer,LifecycleOwner,VPRequestListener,
    FragmentCommunicator,
    ViewProfileActivity.moveVoiceInterface, TrustBadgeAdapter.OnItemClickListener {

    /**
     * Builds a list with the currently viewed profile at index 0, followed by every
     * member-also-viewed profile in order, then opens the tapped one.
     */
    fun openViewProfileFromMemberAlsoViewed(position: Int) {
        AppState.getInstance().fromMAVForSingleVP = true
        val summaryArrayList = arrayListOf<ProfileSummary>()
        // Copies the current Basiclist into a fresh list before clearing it, so the copy keeps its
        // entries after the clear below.
        AppState.getInstance().Basiclist_For_MAV_SingleProf = ArrayList()
        var actualBasicListRef: ArrayList<ProfileSummary>? = AppState.getInstance().Basiclist
        if (actualBasicListRef != null) {
            AppState.getInstance().Basiclist_For_MAV_SingleProf.addAll(actualBasicListRef)
            actualBasicListRef.clear()
        } else {
            // Makes sure Basiclist is non-null from here on.
            AppState.getInstance().Basiclist = ArrayList()
        }
        var baseProfileSummary = ProfileSummary()
        baseProfileSummary.MATRIID = vpViewModel.profileMatriId
        baseProfileSummary.NAME = vpViewModel.vpParser?.PROFILEDET?.PERSONALINFO?.NAME
        // The detail parser has combined fields, so AGEHEIGHT fills both AGE and HEIGHT,
        // CASTESUBCASTE fills both caste fields, and LIVESIN fills city, state and country.
        baseProfileSummary.AGE = vpViewModel.vpParser?.PROFILEDET?.PERSONALINFO?.AGEHEIGHT
        baseProfileSummary.CITY = vpViewModel.vpParser?.PROFILEDET?.LOCATIONINFO?.LIVESIN
        baseProfileSummary.PROFILESTATUS = 0
        baseProfileSummary.HEIGHT = vpViewModel.vpParser?.PROFILEDET?.PERSONALINFO?.AGEHEIGHT
        baseProfileSummary.RELIGION = vpViewModel.vpParser?.PROFILEDET?.RELIGIOUSINFO?.RELIGION
        baseProfileSummary.CASTE = vpViewModel.vpParser?.PROFILEDET?.RELIGIOUSINFO?.CASTESUBCASTE
        baseProfileSummary.SUBCASTE = vpViewModel.vpParser?.PROFILEDET?.RELIGIOUSINFO?.CASTESUBCASTE
        baseProfileSummary.STAR = vpViewModel.vpParser?.PROFILEDET?.RELIGIOUSINFO?.STARRAASI
        baseProfileSummary.STATE = vpViewModel.vpParser?.PROFILEDET?.LOCATIONINFO?.LIVESIN
        baseProfileSummary.COUNTRY = vpViewModel.vpParser?.PROFILEDET?.LOCATIONINFO?.LIVESIN
        baseProfileSummary.EDUCATION = vpViewModel.vpParser?.PROFILEDET?.PROFESSIONALINFO?.STUDIED
        baseProfileSummary.OCCUPATION = vpViewModel.vpParser?.PROFILEDET?.PROFESSIONALINFO?.WORK

        // The thumbnail comes from THUMBIMGS or THUMBIMGSDET depending on the stored API mode
        run exitForLoop@{
            // With no photo info the profile is marked as having no photo and no thumbnail is set.
            if (vpViewModel.vpParser?.PROFILEDET?.PHOTOINFO == null) {
                baseProfileSummary.PHOTOAVAILABLE = "N"
              return@exitForLoop
            }
            baseProfileSummary.PHOTOAVAILABLE = vpViewModel.vpParser?.PROFILEDET?.PHOTOINFO?.PHOTOAVAILABLE
            baseProfileSummary.PHOTOPROTECTED = "N"
            // Mode 0 takes the first entry of THUMBIMGS.THUMBIMG. Any other mode, or a null
            // THUMBIMGS, falls through to the mode 1 check.
            if (SharedHelpers.getStoredValue(
                    0,
                    "NodeCallFromApi", "null cannot be cast to non-null type kotlin.Int"
                ) as Int == 0
                &&
                vpViewModel.vpParser?.PROFILEDET?.PHOTOINFO?.THUMBIMGS != null
            ) {
                baseProfileSummary.THUMBNAME = vpViewModel.vpParser?.PROFILEDET?.PHOTOINFO?.THUMBIMGS?.THUMBIMG?.get(0)
                // Leaves the block so the mode 1 branch is never tried once a mode 0 thumbnail is
                // set.
                return@exitForLoop
            }
            if (SharedHelpers.getStoredValue(
                    0,
                    "NodeCallFromApi", "null cannot be cast to non-null type kotlin.Int"
                ) as Int == 1
                &&
                vpViewModel.vpParser?.PROFILEDET?.PHOTOINFO?.THUMBIMGSDET != null
            ) {
                // If neither branch matches, THUMBNAME stays unset.
                baseProfileSummary.THUMBNAME = vpViewModel.vpParser?.PROFILEDET?.PHOTOINFO?.THUMBIMGSDET?.get(0)
            }
        }


        baseProfileSummary.PHONEVERIFIED = vpViewModel.vpParser?.PROFILEDET?.OTHERINFO?.PHONEVERIFIED
        baseProfileSummary.ONLINESTATUS = vpViewModel.vpParser?.PROFILEDET?.OTHERINFO?.ONLINESTATUS
        baseProfileSummary.LASTLOGIN = vpViewModel.vpParser?.PROFILEDET?.OTHERINFO?.LASTLOGIN
        baseProfileSummary.IDEALMATCH = "N"
        baseProfileSummary.HIGHLIGHTTYPE = ""
        baseProfileSummary.PROFILESHORTLISTED = "N"
        baseProfileSummary.LASTCOMMUNICATION = 0
        baseProfileSummary.LASTCOMMUNICATIONDATE = "0000-00-00"
        baseProfileSummary.LASTCOMMUNICATIONID = "N"

        baseProfileSummary.PROFILEHIGHLIGHTTYPE = 0
        baseProfileSummary.IGNORED = "N"
        baseProfileSummary.BLOCKED = "N"
        baseProfileSummary.EIPMDET = 1
        baseProfileSummary.NRITAG = 0
        // Only the base entry carries the discover id.
        baseProfileSummary.RANDOMDISCOVERID = vpViewModel.selectdiscoverlist
        summaryArrayList.add(baseProfileSummary)

        // memberAlsoViewedProfileList must be non-null here. An empty list leaves only the base
        // entry.
        for (listIndex in vpViewModel.memberAlsoViewedProfileList!!.indices) {
            val profileSummary = ProfileSummary()
            profileSummary.MATRIID = vpViewModel.memberAlsoViewedProfileList?.get(listIndex)?.ID
            profileSummary.NAME = vpViewModel.memberAlsoViewedProfileList?.get(listIndex)?.NAME
            profileSummary.AGE = vpViewModel.memberAlsoViewedProfileList?.get(listIndex)?.AGE
            profileSummary.CITY = vpViewModel.memberAlsoViewedProfileList?.get(listIndex)?.CITY
            // Only the first photo URL is used. A null or empty PHOTOURL leaves THUMBNAME unset.
            if(vpViewModel.memberAlsoViewedProfileList?.get(listIndex)?.PHOTOURL?.isNotEmpty() == true) {
                profileSummary.THUMBNAME = vpViewModel.memberAlsoViewedProfileList?.get(listIndex)?.PHOTOURL!![0]
            }
            profileSummary.PROFILESTATUS = 0
            profileSummary.HEIGHT = vpViewModel.memberAlsoViewedProfileList?.get(listIndex)?.HEIGHT
            profileSummary.RELIGION = vpViewModel.memberAlsoViewedProfileList?.get(listIndex)?.RELIGION
            profileSummary.CASTE = vpViewModel.memberAlsoViewedProfileList?.get(listIndex)?.CASTE
            profileSummary.SUBCASTE = vpViewModel.memberAlsoViewedProfileList?.get(listIndex)?.SUBCASTE
            profileSummary.STAR = vpViewModel.memberAlsoViewedProfileList?.get(listIndex)?.STAR
            profileSummary.CITY = vpViewModel.memberAlsoViewedProfileList?.get(listIndex)?.CITY
            profileSummary.STATE = vpViewModel.memberAlsoViewedProfileList?.get(listIndex)?.STATE
            profileSummary.COUNTRY = vpViewModel.memberAlsoViewedProfileList?.get(listIndex)?.COUNTRY
            profileSummary.EDUCATION = vpViewModel.memberAlsoViewedProfileList?.get(listIndex)?.EDUCATION
            profileSummary.OCCUPATION = vpViewModel.memberAlsoViewedProfileList?.get(listIndex)?.OCCUPATION
            profileSummary.PHOTOAVAILABLE = vpViewModel.memberAlsoViewedProfileList?.get(listIndex)?.PHOTOAVAILABLE
            profileSummary.PHOTOPROTECTED = "N"
            profileSummary.PHONEVERIFIED = vpViewModel.memberAlsoViewedProfileList?.get(listIndex)?.PHONEVERIFIED
            profileSummary.ONLINESTATUS = vpViewModel.memberAlsoViewedProfileList?.get(listIndex)?.ONLINESTATUS
            profileSummary.LASTLOGIN = vpViewModel.memberAlsoViewedProfileList?.get(listIndex)?.LASTLOGIN
            profileSummary.IDEALMATCH = "N"
            profileSummary.HIGHLIGHTTYPE = ""
            profileSummary.PROFILESHORTLISTED = "N"
            profileSummary.LASTCOMMUNICATION = 0
            profileSummary.LASTCOMMUNICATIONDATE = "0000-00-00"
            profileSummary.LASTCOMMUNICATIONID = "N"
            profileSummary.PROFILEHIGHLIGHTTYPE = 0
            profileSummary.IGNORED = "N"
            profileSummary.BLOCKED = "N"
            profileSummary.EIPMDET = 1
            profileSummary.NRITAG = 0
            summaryArrayList.add(profileSummary)
        }
        // The position is shifted by one because index 0 holds the viewed profile. For example,
        // tapping position 2 opens index 3. If the fragment has no activity, nothing is opened.
        activity?.runOnUiThread(ViewProfileListRunnable(this@ViewProfileNewFragment, summaryArrayList, position + 1, 1))
    }

}
