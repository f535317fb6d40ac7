package com.seldenor.view.viewProfile

import Util.SharedHelpers
import androidx.fragment.app.l
import androidx.lifecycle.LifecycleOwner
import com.seldenor.AppState
import com.seldenor.common.GAVariables
import com.seldenor.newviewprofile.FragmentCommunicator
import com.seldenor.newviewprofile.VPRequestListener
import com.seldenor.newviewprofile.ViewProfileActivity
import java.util.Observer
import parser.DiscoverParser.ProfileItem
import parser.ProfileSummary

class ViewProfileNewFragment : l(), Observer,LifecycleOwner, VPRequestListener, FragmentCommunicator,
    ViewProfileActivity.moveVoiceInterface, TrustBadgeAdapter.OnItemClickListener {



    fun openViewProfileFromDiscover(id: Int) {

        AppState.getInstance().fromDiscoverSingleVp = true
        var vpBasiclist = ArrayList<ProfileSummary>()

        // saving all the previous Basiclist values
        AppState.getInstance().Basiclist_For_Discover_SingleProf = ArrayList()
        // Basiclist may be null. The old entries are copied to Basiclist_For_Discover_SingleProf
        // before clearing so that list can be restored later; when null, an empty list is created
        // instead.
        if (AppState.getInstance().Basiclist != null) {
            AppState.getInstance().Basiclist_For_Discover_SingleProf.addAll(AppState.getInstance().Basiclist)
            AppState.getInstance().Basiclist.clear()
        } else {
            AppState.getInstance().Basiclist = ArrayList()
        }


        // The first entry is the currently viewed profile, built from the parsed view-profile
        // data. Any missing level in the chain leaves that field null.
        var ps = ProfileSummary()


        ps.MATRIID = vpViewModel.getProfileMatriId()
        ps.NAME = vpViewModel.getVpParser()?.PROFILEDET?.PERSONALINFO?.NAME
        // AGE and HEIGHT both take the combined AGEHEIGHT value, as CASTE/SUBCASTE and
        // CITY/STATE/COUNTRY share one source each.
        ps.AGE = vpViewModel.getVpParser()?.PROFILEDET?.PERSONALINFO?.AGEHEIGHT
        ps.CITY = vpViewModel.getVpParser()?.PROFILEDET?.LOCATIONINFO?.LIVESIN
        ps.PROFILESTATUS = 0
        ps.HEIGHT = vpViewModel.getVpParser()?.PROFILEDET?.PERSONALINFO?.AGEHEIGHT
        ps.RELIGION = vpViewModel.getVpParser()?.PROFILEDET?.RELIGIOUSINFO?.RELIGION
        ps.CASTE = vpViewModel.getVpParser()?.PROFILEDET?.RELIGIOUSINFO?.CASTESUBCASTE
        ps.SUBCASTE = vpViewModel.getVpParser()?.PROFILEDET?.RELIGIOUSINFO?.CASTESUBCASTE
        ps.STAR = vpViewModel.getVpParser()?.PROFILEDET?.RELIGIOUSINFO?.STARRAASI
        ps.STATE = vpViewModel.getVpParser()?.PROFILEDET?.LOCATIONINFO?.LIVESIN
        ps.COUNTRY = vpViewModel.getVpParser()?.PROFILEDET?.LOCATIONINFO?.LIVESIN
        ps.EDUCATION = vpViewModel.getVpParser()?.PROFILEDET?.PROFESSIONALINFO?.STUDIED
        ps.OCCUPATION = vpViewModel.getVpParser()?.PROFILEDET?.PROFESSIONALINFO?.WORK
        val photoinfo = vpViewModel.getVpParser()?.PROFILEDET?.PHOTOINFO

        // Without PHOTOINFO the entry is marked as having no photo and gets no thumbnail.
        if (photoinfo == null) {
            ps.PHOTOAVAILABLE = "N"
        } else {
            ps.PHOTOAVAILABLE = vpViewModel.getVpParser()?.PROFILEDET?.PHOTOINFO?.PHOTOAVAILABLE
            ps.PHOTOPROTECTED = "N"
            // the thumbnail source depends on whether the profile came from the node API
            if ((SharedHelpers.getStoredValue(0, "NodeCallFromApi", "null cannot be cast to non-null type kotlin.Int") as Int) == 0
                && vpViewModel.getVpParser()?.PROFILEDET?.PHOTOINFO?.THUMBIMGS != null
            ) {
                ps.THUMBNAME = vpViewModel.getVpParser()?.PROFILEDET?.PHOTOINFO?.THUMBIMGS?.THUMBIMG?.get(0)
            } else if ((SharedHelpers.getStoredValue(0, "NodeCallFromApi", "null cannot be cast to non-null type kotlin.Int") as Int) == 1
            ) {
                val thumgimg = vpViewModel.getVpParser()?.PROFILEDET?.PHOTOINFO?.THUMBIMGSDET
                if (thumgimg != null) {
                    ps.THUMBNAME = vpViewModel.getVpParser()?.PROFILEDET?.PHOTOINFO?.THUMBIMGSDET?.get(0)
                }
            }
        }
        ps.PHONEVERIFIED = vpViewModel.getVpParser()?.PROFILEDET?.OTHERINFO?.PHONEVERIFIED
        ps.ONLINESTATUS = vpViewModel.getVpParser()?.PROFILEDET?.OTHERINFO?.ONLINESTATUS
        ps.LASTLOGIN = vpViewModel.getVpParser()?.PROFILEDET?.OTHERINFO?.LASTLOGIN
        ps.IDEALMATCH = "N"
        ps.HIGHLIGHTTYPE = ""

        ps.PROFILESHORTLISTED = "N"

        ps.LASTCOMMUNICATION = 0
        ps.LASTCOMMUNICATIONDATE = "0000-00-00"
        ps.LASTCOMMUNICATIONID = "N"
        ps.PROFILEHIGHLIGHTTYPE = 0
        ps.IGNORED = "N"
        ps.BLOCKED = "N"
        ps.EIPMDET = 1
        ps.NRITAG = 0
        // Only this leading entry records which discover list was selected; the discover entries
        // below get 0.
        ps.RANDOMDISCOVERID = vpViewModel.getSelectdiscoverlist()

        vpBasiclist.add(ps)

        // pick the selected discover list and set the matching analytics action
        val lists = when(vpViewModel.getSelectdiscoverlist()){
            // Selections 0–4 choose a discover list and set the matching analytics action. Any
            // other value gives an empty list and leaves EVENT_PRE_ACTION unchanged.
            0 ->{
                GAVariables.EVENT_PRE_ACTION = "DiscoverinVP-City"
                AppState.getInstance().DiscoverPreferredLocation
            }
            1 ->{
                GAVariables.EVENT_PRE_ACTION = "DiscoverinVP-Profession"

                AppState.getInstance().DiscoverPreferredProf
            }
            2->{
                GAVariables.EVENT_PRE_ACTION = "DiscoverinVP-Matchesstar"

                AppState.getInstance().DiscoverCompatibleStar
            }
            3 ->{
                GAVariables.EVENT_PRE_ACTION = "DiscoverinVP-Education"

                AppState.getInstance().DiscoverPreferredEduc
            }
            4 -> {
                GAVariables.EVENT_PRE_ACTION = "DiscoverinVP-Featured"

                AppState.getInstance().DiscoverFeaturedProfiles
            }
            else ->{
               // With an empty list the pager holds only the current profile.
               ArrayList<ProfileItem>()
            }
        }

        // Discover items supply only id, name, age, city and thumbnail; every other field is null
        // or a fixed placeholder.
        for (i in lists.indices) {
            ps = ProfileSummary()

            ps.MATRIID = lists[i].MATRIID
            ps.NAME = lists[i].NAME
            ps.AGE = lists[i].AGE
            ps.CITY = lists[i].CITY
            ps.THUMBNAME = lists[i].THUMBNAME
            ps.PROFILESTATUS = 0
            ps.HEIGHT = null
            ps.RELIGION = null
            ps.CASTE = null
            ps.SUBCASTE = null
            ps.STAR = null
            ps.STATE = null
            ps.COUNTRY = null
            ps.EDUCATION = null
            ps.OCCUPATION = null
            ps.PHOTOAVAILABLE = null
            ps.PHOTOPROTECTED = "N"
            ps.PHONEVERIFIED = null
            ps.ONLINESTATUS = null
            ps.LASTLOGIN = null
            ps.IDEALMATCH = "N"
            ps.HIGHLIGHTTYPE = ""
            ps.PROFILESHORTLISTED = "N"
            ps.LASTCOMMUNICATION = 0
            ps.LASTCOMMUNICATIONDATE = "0000-00-00"
            ps.LASTCOMMUNICATIONID = "N"
            ps.PROFILEHIGHLIGHTTYPE = 0
            ps.IGNORED = "N"
            ps.BLOCKED = "N"
            ps.EIPMDET = 1
            ps.NRITAG = 0
            ps.RANDOMDISCOVERID = 0

            vpBasiclist.add(ps)
        }
        // Index 0 of vpBasiclist holds the profile being viewed, so discover item id sits at id +
        // 1; for example, id 2 opens position 3.
        val pos: Int = id + 1
        // With no attached activity nothing opens, but AppState has already been changed above
        // (flag set, Basiclist backed up and cleared).
        activity?.runOnUiThread {
            openViewProfileFromDiscoverLambda87(this,vpBasiclist,pos,id)
        }
    }

    /**
     * Unlike openViewProfileFromDiscover, this leaves Basiclist and fromDiscoverSingleVp untouched
     * and adds no leading current-profile entry.
     */
    fun openViewProfileFromDiscover_ViewPager(id: Int) {
        // "DISCOVER" is always placed at index 0, so the newest source comes first.
        if (AppState.getInstance().current_vsp_or_msv.size == 0) {
            AppState.getInstance().current_vsp_or_msv.add("DISCOVER")
        } else {
            AppState.getInstance().current_vsp_or_msv.add(0, "DISCOVER")
        }


        var vpBasiclist = ArrayList<ProfileSummary>()

        val lists = when(vpViewModel.getSelectdiscoverlist()){
            0 ->{
                GAVariables.EVENT_PRE_ACTION = "DiscoverinVP-City"
                AppState.getInstance().DiscoverPreferredLocation
            }
            1 ->{
                GAVariables.EVENT_PRE_ACTION = "DiscoverinVP-Profession"

                AppState.getInstance().DiscoverPreferredProf
            }
            2->{
                GAVariables.EVENT_PRE_ACTION = "DiscoverinVP-Matchesstar"
                AppState.getInstance().DiscoverCompatibleStar
            }
            3 ->{
                GAVariables.EVENT_PRE_ACTION = "DiscoverinVP-Education"

                AppState.getInstance().DiscoverPreferredEduc
            }
            4 -> {
                GAVariables.EVENT_PRE_ACTION = "DiscoverinVP-Featured"

                AppState.getInstance().DiscoverFeaturedProfiles
            }
            else ->{
                ArrayList<ProfileItem>()
            }
        }

        for (i in lists.indices) {
            var ps = ProfileSummary()

            ps.MATRIID = lists[i].MATRIID
            ps.NAME = lists[i].NAME
            ps.AGE = lists[i].AGE
            ps.CITY = lists[i].CITY
            ps.THUMBNAME = lists[i].THUMBNAME
            ps.PROFILESTATUS = 0
            ps.HEIGHT = null
            ps.RELIGION = null
            ps.CASTE = null
            ps.SUBCASTE = null
            ps.STAR = null
            ps.CITY = lists[i].CITY
            ps.STATE = null
            ps.COUNTRY = null
            ps.EDUCATION = null
            ps.OCCUPATION = null
            // Here PHOTOAVAILABLE is copied from the discover item rather than nulled, and
            // RANDOMDISCOVERID is left at its default.
            ps.PHOTOAVAILABLE = lists[i].PHOTOAVAILABLE
            ps.PHOTOPROTECTED = "N"
            ps.PHONEVERIFIED = null
            ps.ONLINESTATUS = null
            ps.LASTLOGIN = null
            ps.IDEALMATCH = "N"
            ps.HIGHLIGHTTYPE = ""
            ps.PROFILESHORTLISTED = "N"
            ps.LASTCOMMUNICATION = 0
            ps.LASTCOMMUNICATIONDATE = "0000-00-00"
            ps.LASTCOMMUNICATIONID = "N"
            ps.PROFILEHIGHLIGHTTYPE = 0
            ps.IGNORED = "N"
            ps.BLOCKED = "N"
            ps.EIPMDET = 1
            ps.NRITAG = 0

            vpBasiclist.add(ps)
        }
        val pos: Int = id + 1
        activity?.runOnUiThread {
            openViewProfileFromDiscoverViewPagerLambda85(this,vpBasiclist,pos,id)
        }
    }

}
