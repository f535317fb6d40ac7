package com.seldenor.view.viewProfile

import androidx.lifecycle.LifecycleOwner
import com.seldenor.AppState
import com.seldenor.newviewprofile.FragmentCommunicator
import com.seldenor.newviewprofile.VPRequestListener
import com.seldenor.newviewprofile.ViewProfileActivity
import java.util.ArrayList
import java.util.Observer
import parser.ProfileSummary

class ViewProfileNewFragment : androidx.fragment.app.l(), Observer, LifecycleOwner, VPRequestListener, FragmentCommunicator, ViewProfileActivity.moveVoiceInterface, TrustBadgeAdapter.OnItemClickListener {

    fun openViewProfileFromMemberAlsoViewed_ViewPager(CURRENTPOSITION: Int) {
        // Either branch leaves "MSV" at index 0, so the newest marker is always first in
        // current_vsp_or_msv.
        if(AppState.getInstance().current_vsp_or_msv.size == 0){
            AppState.getInstance().current_vsp_or_msv.add("MSV")
        }else{
            AppState.getInstance().current_vsp_or_msv.add(0, "MSV")
        }

        val vspProfileList: ArrayList<ProfileSummary>
        vspProfileList = ArrayList()
        // Requires vpViewModel and its memberAlsoViewedProfileList to be non-null, or !! throws
        // before any row is built; output rows keep the source order, so index i in both lists is
        // the same profile.
        for (i in vpViewModel?.memberAlsoViewedProfileList!!.indices) {
            val iProfileDet = ProfileSummary()
            iProfileDet.MATRIID = vpViewModel?.memberAlsoViewedProfileList?.get(i)?.ID
            iProfileDet.NAME = vpViewModel?.memberAlsoViewedProfileList?.get(i)?.NAME
            iProfileDet.AGE = vpViewModel?.memberAlsoViewedProfileList?.get(i)?.AGE
            iProfileDet.CITY = vpViewModel?.memberAlsoViewedProfileList?.get(i)?.CITY
            // Only the first photo becomes the thumbnail; a null or empty PHOTOURL leaves
            // THUMBNAME unset.
            if (vpViewModel?.memberAlsoViewedProfileList?.get(i)?.PHOTOURL != null && vpViewModel?.memberAlsoViewedProfileList?.get(i)?.PHOTOURL?.size!! > 0)
                iProfileDet.THUMBNAME = vpViewModel?.memberAlsoViewedProfileList?.get(i)?.PHOTOURL!![0]

            iProfileDet.PROFILESTATUS = 0
            iProfileDet.HEIGHT = vpViewModel?.memberAlsoViewedProfileList?.get(i)?.HEIGHT
            iProfileDet.RELIGION = vpViewModel?.memberAlsoViewedProfileList?.get(i)?.RELIGION
            iProfileDet.CASTE = vpViewModel?.memberAlsoViewedProfileList?.get(i)?.CASTE
            iProfileDet.SUBCASTE = vpViewModel?.memberAlsoViewedProfileList?.get(i)?.SUBCASTE
            iProfileDet.STAR = vpViewModel?.memberAlsoViewedProfileList?.get(i)?.STAR
            iProfileDet.CITY = vpViewModel?.memberAlsoViewedProfileList?.get(i)?.CITY
            iProfileDet.STATE = vpViewModel?.memberAlsoViewedProfileList?.get(i)?.STATE
            iProfileDet.COUNTRY = vpViewModel?.memberAlsoViewedProfileList?.get(i)?.COUNTRY
            iProfileDet.EDUCATION = vpViewModel?.memberAlsoViewedProfileList?.get(i)?.EDUCATION
            iProfileDet.OCCUPATION = vpViewModel?.memberAlsoViewedProfileList?.get(i)?.OCCUPATION
            iProfileDet.PHOTOAVAILABLE = vpViewModel?.memberAlsoViewedProfileList?.get(i)?.PHOTOAVAILABLE
            // These flags are not read from the source entry; every row gets the same fixed
            // values.
            iProfileDet.PHOTOPROTECTED = "N"
            iProfileDet.PHONEVERIFIED = vpViewModel?.memberAlsoViewedProfileList?.get(i)?.PHONEVERIFIED
            iProfileDet.ONLINESTATUS = vpViewModel?.memberAlsoViewedProfileList?.get(i)?.ONLINESTATUS
            iProfileDet.LASTLOGIN = vpViewModel?.memberAlsoViewedProfileList?.get(i)?.LASTLOGIN
            iProfileDet.IDEALMATCH = "N"
            iProfileDet.HIGHLIGHTTYPE = ""
            iProfileDet.PROFILESHORTLISTED = "N"
            iProfileDet.LASTCOMMUNICATION = 0
            iProfileDet.LASTCOMMUNICATIONDATE = "0000-00-00"
            iProfileDet.LASTCOMMUNICATIONID = "N"
            iProfileDet.PROFILEHIGHLIGHTTYPE = 0
            iProfileDet.IGNORED = "N"
            iProfileDet.BLOCKED = "N"
            iProfileDet.EIPMDET = 1
            iProfileDet.NRITAG = 0
            vspProfileList.add(iProfileDet)
        }

        // Does nothing if the fragment has no activity. The position passed is one past the given
        // index, e.g. 0 becomes 1.
        activity?.runOnUiThread(ViewProfileListRunnable(this, vspProfileList, CURRENTPOSITION + 1, 2))
    }

}
