package com.seldenor.view.viewProfile

import androidx.fragment.app.l
import androidx.lifecycle.LifecycleOwner
import com.seldenor.AppState
import com.seldenor.newviewprofile.FragmentCommunicator
import com.seldenor.newviewprofile.VPRequestListener
import com.seldenor.newviewprofile.ViewProfileActivity
import java.util.Observer
import parser.ProfileSummary

class ViewProfileNewFragment : l(), Observer, LifecycleOwner, VPRequestListener, FragmentCommunicator, ViewProfileActivity.moveVoiceInterface, TrustBadgeAdapter.OnItemClickListener {

    fun openViewProfileFromSimilar_ViewPager(position: Int) {


        // Either branch leaves "VSP" at index 0; adding at the front keeps entries already in the
        // list behind it.
        if(AppState.getInstance().current_vsp_or_msv.size == 0) {
            AppState.getInstance().current_vsp_or_msv.add("VSP")
        }else{
            AppState.getInstance().current_vsp_or_msv.add(0,"VSP")
        }
        // Convert each similar profile into a summary entry for the profile pager
        val profileSummaryArrayList = ArrayList<ProfileSummary>()
        // Throws if the similar-profile list is null; an empty list opens the pager with no
        // entries.
        for(j in vpViewModel.getViewSimilarProfileList()!!.indices){

            val profileSummaryJ = ProfileSummary()
            profileSummaryJ.MATRIID = vpViewModel.getViewSimilarProfileList()?.get(j)?.ID
            profileSummaryJ.NAME = vpViewModel.getViewSimilarProfileList()?.get(j)?.NAME
            profileSummaryJ.AGE = vpViewModel.getViewSimilarProfileList()?.get(j)?.AGE
            profileSummaryJ.CITY = vpViewModel.getViewSimilarProfileList()?.get(j)?.CITY
            // Throws if this entry's PHOTOURL is null or empty, since only its first element is
            // read as the thumbnail.
            profileSummaryJ.THUMBNAME = vpViewModel.getViewSimilarProfileList()?.get(j)?.PHOTOURL!![0]
            profileSummaryJ.PROFILESTATUS = 0
            profileSummaryJ.HEIGHT = vpViewModel.getViewSimilarProfileList()?.get(j)?.HEIGHT
            profileSummaryJ.RELIGION = vpViewModel.getViewSimilarProfileList()?.get(j)?.RELIGION
            profileSummaryJ.CASTE = vpViewModel.getViewSimilarProfileList()?.get(j)?.CASTE
            profileSummaryJ.SUBCASTE = vpViewModel.getViewSimilarProfileList()?.get(j)?.SUBCASTE
            profileSummaryJ.STAR = vpViewModel.getViewSimilarProfileList()?.get(j)?.STAR
            profileSummaryJ.CITY = vpViewModel.getViewSimilarProfileList()?.get(j)?.CITY
            profileSummaryJ.STATE = vpViewModel.getViewSimilarProfileList()?.get(j)?.STATE
            profileSummaryJ.COUNTRY = vpViewModel.getViewSimilarProfileList()?.get(j)?.COUNTRY
            profileSummaryJ.EDUCATION = vpViewModel.getViewSimilarProfileList()?.get(j)?.EDUCATION
            profileSummaryJ.OCCUPATION = vpViewModel.getViewSimilarProfileList()?.get(j)?.OCCUPATION
            profileSummaryJ.PHOTOAVAILABLE = vpViewModel.getViewSimilarProfileList()?.get(j)?.PHOTOAVAILABLE
            // Fields the similar-profile entries do not supply get fixed values, such as not
            // shortlisted, ignored or blocked.
            profileSummaryJ.PHOTOPROTECTED = "N"
            profileSummaryJ.PHONEVERIFIED = vpViewModel.getViewSimilarProfileList()?.get(j)?.PHONEVERIFIED
            profileSummaryJ.ONLINESTATUS = vpViewModel.getViewSimilarProfileList()?.get(j)?.ONLINESTATUS
            profileSummaryJ.LASTLOGIN = vpViewModel.getViewSimilarProfileList()?.get(j)?.LASTLOGIN
            profileSummaryJ.IDEALMATCH = "N"
            profileSummaryJ.HIGHLIGHTTYPE = ""
            profileSummaryJ.PROFILESHORTLISTED = "N"
            profileSummaryJ.LASTCOMMUNICATION = 0
            profileSummaryJ.LASTCOMMUNICATIONDATE = "0000-00-00"
            profileSummaryJ.LASTCOMMUNICATIONID = "N"
            profileSummaryJ.PROFILEHIGHLIGHTTYPE =0
            profileSummaryJ.IGNORED = "N"
            profileSummaryJ.BLOCKED = "N"
            profileSummaryJ.EIPMDET = 1
            profileSummaryJ.NRITAG = 0

            profileSummaryArrayList.add(profileSummaryJ)

        }

        // The pager is opened one past the tapped index, e.g. position 2 opens at 3.
        val nextPosition = position + 1
        // Nothing opens if the fragment has no activity; otherwise the pager is opened on the UI
        // thread.
        activity?.runOnUiThread { openSimilarProfilePager(this, profileSummaryArrayList, nextPosition) }

    }

}
