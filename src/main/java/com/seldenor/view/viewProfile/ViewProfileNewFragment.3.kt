package com.seldenor.view.viewProfile

import androidx.lifecycle.LifecycleOwner

import com.seldenor.AppState
import com.seldenor.common.Constants
import com.seldenor.common.ExceptionTrack
import com.seldenor.newviewprofile.FragmentCommunicator
import com.seldenor.newviewprofile.VPRequestListener
import com.seldenor.newviewprofile.ViewProfileActivity
import com.seldenor.newviewprofile.ViewProfileIntentData
import com.seldenor.newviewprofile.ViewProfilePagerActivity
import java.util.Observer
import parser.ProfileSummary

/**
 * Each helper below rebuilds the shared AppState.Basiclist around a batch of profiles, starts a
 * new view-profile screen at an index in that list and finishes the current activity.
 */
class ViewProfileNewFragment : androidx.fragment.app.l(), Observer, LifecycleOwner, VPRequestListener, FragmentCommunicator, ViewProfileActivity.moveVoiceInterface, TrustBadgeAdapter.OnItemClickListener {
    private val exe_track = ExceptionTrack.getInstance()

    /**
     * Puts the discover profiles at the head of the list, opens the selected one and drops it from its discover list.
     */
    private fun openViewProfileFromDiscoverAction(context: ViewProfileNewFragment, vpBasiclist: ArrayList<ProfileSummary>, position: Int, pos :Int) {
        if(AppState.getInstance().loadedDiscoverSingleVP!=null && AppState.getInstance().loadedDiscoverSingleVP.size > 0){
            try {
                // Each recorded id removes only its first match; the break exits the inner loop
                // right after removeAt, so no further index is read from the shortened list.
                for (i in AppState.getInstance().loadedDiscoverSingleVP) {
                    for (j in 0 until AppState.getInstance().Basiclist.size){
                        if (AppState.getInstance().Basiclist[j].MATRIID ==i){
                            AppState.getInstance().Basiclist.removeAt(j)
                            break
                        }
                    }
                }
                AppState.getInstance().loadedDiscoverSingleVP.clear()
            }catch (e:Exception){
                context.exe_track.TrackLog(e)
            }
        }

        // n and count always step together. Inserting each profile at n keeps the batch in its
        // original order at the front of the list.
        var n = 0
        var count = 0
        for (w in vpBasiclist) {
            AppState.getInstance().Basiclist.add(n, w)
            // The first inserted profile is never recorded, so the next call removes only the
            // others and the first one stays at the head. For the batch [A, B, C], the list starts
            // with A, B, C and loadedDiscoverSingleVP receives B and C.
            if(count>0){
                AppState.getInstance().loadedDiscoverSingleVP.add(AppState.getInstance().Basiclist[n].MATRIID)
            }
            count++
            n++
        }
        val intentData = ViewProfileIntentData.ViewProfileIntentOf()
        intentData.position = position
        intentData.page_type = context.vpViewModel.page_type
        // The intent carries only a position and a page type, so Basiclist must already hold the
        // new order before this call.
        Constants.callViewProfile(context.activity, intentData, false, 1)
                when (context.vpViewModel.selectdiscoverlist) {
                    0 -> {
                        // pos is a position in the chosen discover list. It is removed only when
                        // it is in range; any other selectdiscoverlist value leaves every list
                        // unchanged.
                        if (AppState.getInstance().DiscoverPreferredLocation != null && AppState.getInstance().DiscoverPreferredLocation.size > pos) {
                            AppState.getInstance().DiscoverPreferredLocation.removeAt(pos)
                        }
                    }
                    1 -> {
                        if (AppState.getInstance().DiscoverPreferredProf != null && AppState.getInstance().DiscoverPreferredProf.size > pos) {
                            AppState.getInstance().DiscoverPreferredProf.removeAt(pos)
                        }
                    }
                    2 -> {
                        if (AppState.getInstance().DiscoverCompatibleStar != null && AppState.getInstance().DiscoverCompatibleStar.size > pos) {
                            AppState.getInstance().DiscoverCompatibleStar.removeAt(pos)
                        }
                    }
                    3 -> {
                        if (AppState.getInstance().DiscoverPreferredEduc != null && AppState.getInstance().DiscoverPreferredEduc.size > pos) {
                            AppState.getInstance().DiscoverPreferredEduc.removeAt(pos)
                        }
                    }
                    4 -> {
                        if (AppState.getInstance().DiscoverFeaturedProfiles != null && AppState.getInstance().DiscoverFeaturedProfiles.size > pos) {
                            AppState.getInstance().DiscoverFeaturedProfiles.removeAt(pos)
                        }
                    }
                }
        context.activity?.finish()
    }

    /**
     * Inserts the discover profiles after the saved search position, opens the selected one in the pager and drops it from its discover list.
     */
    private fun openViewProfileFromDiscoverViewPagerAction(context: ViewProfileNewFragment, vpBasiclist: ArrayList<ProfileSummary>, position: Int, pos_d: Int) {
        // -1 means no anchor is saved yet. For page type 1270 the anchor is the last index of the
        // list; otherwise it is searchlist_position. Once set, the anchor is reused on later
        // calls, so each batch lands in the same place.
        if (context.vpViewModel.page_type == 1270) {
            if (AppState.getInstance().save_searchpos_fordiscovervp == -1) {
                AppState.getInstance().save_searchpos_fordiscovervp = AppState.getInstance().Basiclist.size - 1
            }
        }
        if (AppState.getInstance().save_searchpos_fordiscovervp == -1) {
            AppState.getInstance().save_searchpos_fordiscovervp = context.vpViewModel.searchlist_position
        }
        var pos = AppState.getInstance().save_searchpos_fordiscovervp
        if(AppState.getInstance().loadedDiscoverProfile!=null && AppState.getInstance().loadedDiscoverProfile.size > 0){
            try {
                for (i in AppState.getInstance().loadedDiscoverProfile) {
                    for (j in 0 until AppState.getInstance().Basiclist.size){
                        if (AppState.getInstance().Basiclist[j].MATRIID ==i){
                            AppState.getInstance().Basiclist.removeAt(j)
                            break
                        }
                    }
                }
                AppState.getInstance().loadedDiscoverProfile.clear()
            }catch (e:Exception){
                context.exe_track.TrackLog(e)
            }
        }
        if(AppState.getInstance().loadedDiscoverSingleVP!=null && AppState.getInstance().loadedDiscoverSingleVP.size > 0){
            try {
                for (i in AppState.getInstance().loadedDiscoverSingleVP) {
                    for (j in 0 until AppState.getInstance().Basiclist.size){
                        if (AppState.getInstance().Basiclist[j].MATRIID ==i){
                            AppState.getInstance().Basiclist.removeAt(j)
                            break
                        }
                    }
                }
                AppState.getInstance().loadedDiscoverSingleVP.clear()
                // This is reached only when the single-VP entries were removed without an
                // exception. The anchor then drops to 0, so the next batch goes in from index 1.
                pos = 0
            }catch (e:Exception){
                context.exe_track.TrackLog(e)
            }
        }

        var n: Int
        if (AppState.getInstance().fromDiscoverSingleVp) {
            n = 1
            for (w in vpBasiclist) {
                // Profiles are placed right after the anchor and each one is recorded for later
                // removal. With pos 4 and three profiles, they land at 5, 6 and 7.
                AppState.getInstance().Basiclist.add(pos!! + n, w)
                AppState.getInstance().loadedDiscoverSingleVP.add(AppState.getInstance().Basiclist[pos!! + n].MATRIID)
                n++
            }
        } else {
            n = 1
            for (w in vpBasiclist) {
                if (context.vpViewModel.page_type == 1270) {
                    // The size taken before add() is the index the appended profile gets.
                    var size = AppState.getInstance().Basiclist.size
                    AppState.getInstance().Basiclist.add(w)
                    AppState.getInstance().loadedDiscoverProfile.add(AppState.getInstance().Basiclist[size].MATRIID)
                } else {
                    AppState.getInstance().Basiclist.add(pos!! + n, w)
                    AppState.getInstance().loadedDiscoverProfile.add(AppState.getInstance().Basiclist[(pos + n).toInt()].MATRIID)
                }
                n++
            }
        }
        var value_pos: Int = 0
        if (context.vpViewModel.page_type == 1270) {
            if (AppState.getInstance().pending_flag == 0) {
                // After the loop, n is the batch size plus one. With 20 entries after appending
                // three profiles, n is 4, so position 1 gives 17, the first appended profile. This
                // end-based formula is used only once, until pending_flag is set.
                value_pos = AppState.getInstance().Basiclist.size - n + position
                AppState.getInstance().pending_flag = 1
            } else {
                // With pos 4, position 1 gives 5, the first profile inserted after the anchor.
                value_pos = pos!! + position
            }
        } else {
            value_pos = pos!! + position
        }
        // The view model keeps page type 1349 after this point, and the intent built below carries
        // it.
        context.vpViewModel.page_type = 1349
        val intentData = ViewProfileIntentData.ViewProfileIntentOf()
        intentData.position = value_pos
        intentData.page_type = context.vpViewModel.page_type
        Constants.callViewProfile(context.activity, intentData, false, 1)
        when (context.vpViewModel.selectdiscoverlist) {
            0 -> {
                // Unlike the non-pager variant, there is no null check here; only the bound on
                // pos_d guards removeAt.
                if (AppState.getInstance().DiscoverPreferredLocation.size > pos_d) {
                    AppState.getInstance().DiscoverPreferredLocation.removeAt(pos_d)
                }
            }
            1 -> {
                if (AppState.getInstance().DiscoverPreferredProf.size > pos_d) {
                    AppState.getInstance().DiscoverPreferredProf.removeAt(pos_d)
                }
            }
            2 -> {
                if (AppState.getInstance().DiscoverCompatibleStar.size > pos_d) {
                    AppState.getInstance().DiscoverCompatibleStar.removeAt(pos_d)
                }
            }
            3 -> {
                if (AppState.getInstance().DiscoverPreferredEduc.size > pos_d) {
                    AppState.getInstance().DiscoverPreferredEduc.removeAt(pos_d)
                }
            }
            4 -> {
                if (AppState.getInstance().DiscoverFeaturedProfiles.size > pos_d) {
                    AppState.getInstance().DiscoverFeaturedProfiles.removeAt(pos_d)
                }

            }
        }
        context.activity?.finish()
    }

    /**
     * Puts the "members also viewed" profiles at the head of the list and opens the selected one.
     */
    private fun openViewProfileFromMemberAlsoViewedAction(context: ViewProfileNewFragment, vpBasiclist: ArrayList<ProfileSummary>, position: Int) {
        if(AppState.getInstance().loadedMemberAlsoViewedSingleVP!=null && AppState.getInstance().loadedMemberAlsoViewedSingleVP.size > 0){
            try {
                for (i in AppState.getInstance().loadedMemberAlsoViewedSingleVP) {
                    for (j in 0 until AppState.getInstance().Basiclist.size){
                        if (AppState.getInstance().Basiclist[j].MATRIID ==i){
                            AppState.getInstance().Basiclist.removeAt(j)
                            break
                        }
                    }
                }
                AppState.getInstance().loadedMemberAlsoViewedSingleVP.clear()
            }catch (e:Exception){
                context.exe_track.TrackLog(e)
            }
        }
        var n = 0
        var count = 0
        for (w in vpBasiclist) {
            AppState.getInstance().Basiclist.add(n, w)
            if(count>0){
                AppState.getInstance().loadedMemberAlsoViewedSingleVP.add(AppState.getInstance().Basiclist[n].MATRIID)
            }
            count++
            n++
        }
        val intentData = ViewProfileIntentData.ViewProfileIntentOf()
        intentData.position = position
        intentData.page_type = context.vpViewModel.page_type
        Constants.callViewProfile(context.activity, intentData, false, 1)
        context.activity?.finish()
    }

    /**
     * Inserts the "members also viewed" profiles after the saved search position and opens the selected one in the pager.
     */
    private fun openViewProfileFromMemberAlsoViewedViewPagerAction(context: ViewProfileNewFragment, vpBasiclist: ArrayList<ProfileSummary>, position: Int) {
        // Same anchor rule as the discover pager flow, but it uses its own saved position. Both
        // flows can therefore hold different anchors at once.
        if (context.vpViewModel.page_type == 1270) {
            if (AppState.getInstance().save_searchpos_foralsoviewed == -1) {
                AppState.getInstance().save_searchpos_foralsoviewed = AppState.getInstance().Basiclist.size - 1
            }
        }
        if (AppState.getInstance().save_searchpos_foralsoviewed == -1) {
            AppState.getInstance().save_searchpos_foralsoviewed = context.vpViewModel.searchlist_position
        }
        var pos = AppState.getInstance().save_searchpos_foralsoviewed
        if(AppState.getInstance().loadedMemberAlsoViewed!=null && AppState.getInstance().loadedMemberAlsoViewed.size > 0){
            try {
                for (i in AppState.getInstance().loadedMemberAlsoViewed) {
                    for (j in 0 until AppState.getInstance().Basiclist.size){
                        if (AppState.getInstance().Basiclist[j].MATRIID ==i){
                            AppState.getInstance().Basiclist.removeAt(j)
                            break
                        }
                    }
                }
                AppState.getInstance().loadedMemberAlsoViewed.clear()
            }catch (e:Exception){
                context.exe_track.TrackLog(e)
            }
        }
        if(AppState.getInstance().loadedMemberAlsoViewedSingleVP!=null && AppState.getInstance().loadedMemberAlsoViewedSingleVP.size > 0){
            try {
                for (i in AppState.getInstance().loadedMemberAlsoViewedSingleVP) {
                    for (j in 0 until AppState.getInstance().Basiclist.size){
                        if (AppState.getInstance().Basiclist[j].MATRIID ==i){
                            AppState.getInstance().Basiclist.removeAt(j)
                            break
                        }
                    }
                }
                AppState.getInstance().loadedMemberAlsoViewedSingleVP.clear()
                // This is reset only when the single-VP removal finished without an exception.
                pos = 0
            }catch (e:Exception){
                context.exe_track.TrackLog(e)
            }
        }
        var n: Int = 1
        if (AppState.getInstance().fromMAVForSingleVP) {
            for (w in vpBasiclist) {
                AppState.getInstance().Basiclist.add(pos!! + n, w)
                AppState.getInstance().loadedMemberAlsoViewedSingleVP.add(AppState.getInstance().Basiclist[(pos + n)-1].MATRIID)
                n++
            }
        } else {
            for (w in vpBasiclist) {
                if (context.vpViewModel.page_type == 1270) {
                    AppState.getInstance().Basiclist.add(w)
                    var size = AppState.getInstance().Basiclist.size
                    if (size !=0)
                        AppState.getInstance().loadedMemberAlsoViewed.add(AppState.getInstance().Basiclist[size-1].MATRIID)
                } else {
                    // ArrayList.add(index) accepts any index up to size. When pos + n is past
                    // that, or the list is empty, the profile is prepended instead and is not
                    // recorded in loadedMemberAlsoViewed, so a later call will not remove it.
                    if (AppState.getInstance().Basiclist.size !=0 && AppState.getInstance().Basiclist.size >= (pos!! + n)) {
                        AppState.getInstance().Basiclist.add(pos!! + n, w)
                        AppState.getInstance().loadedMemberAlsoViewed.add(AppState.getInstance().Basiclist[(pos + n)].MATRIID)
                    } else {
                        AppState.getInstance().Basiclist.add(0, w)
                    }

                }
                n++
            }
        }
        var value_pos: Int = 0
        if (context.vpViewModel.page_type == 1270) {
            if (AppState.getInstance().pending_flag == 0) {
                if (AppState.getInstance().Basiclist.size != 0) {
                    value_pos = AppState.getInstance().Basiclist.size - n + position
                    AppState.getInstance().pending_flag = 1
                } else {
                    // This branch is reached only when the list is still empty after the loop,
                    // which can happen only when the batch was empty too.
                    value_pos = n + position
                }
            } else {
                value_pos = pos!! + position
            }
        } else {
            value_pos = pos!! + position
        }
        val intentData = ViewProfileIntentData.ViewProfileIntentOf()
        intentData.position = value_pos
        // This is set before the intent is filled, so the new screen receives page type 1334.
        context.vpViewModel.page_type = 1334
        intentData.page_type = context.vpViewModel.page_type
        // getViewSimilar() runs only when the host is a ViewProfilePagerActivity, and it runs
        // before the new screen is started.
        if(context.activity is ViewProfilePagerActivity) {
            (context.activity as ViewProfilePagerActivity).getViewSimilar()
        }
        Constants.callViewProfile(context.activity, intentData, false, 1)
        context.activity?.finish()
    }

    /**
     * Puts the similar profiles at the head of the list and opens the selected one.
     */
    private fun openViewProfileFromSimilarAction(context: ViewProfileNewFragment, vpBasiclist: ArrayList<ProfileSummary>, position: Int) {
        if(AppState.getInstance().loadedViewSimilarSingleVP!=null && AppState.getInstance().loadedViewSimilarSingleVP.size > 0){
            try {
                for (i in AppState.getInstance().loadedViewSimilarSingleVP) {
                    for (j in 0 until AppState.getInstance().Basiclist.size){
                        if (AppState.getInstance().Basiclist[j].MATRIID ==i){
                            AppState.getInstance().Basiclist.removeAt(j)
                            break
                        }
                    }
                }
                AppState.getInstance().loadedViewSimilarSingleVP.clear()
            }catch (e:Exception){
                context.exe_track.TrackLog(e)
            }
        }
        var n = 0
        var count = 0
        for (w in vpBasiclist) {
            AppState.getInstance().Basiclist.add(n, w)
            // As in the discover flow, the head profile is left untracked, so it survives the
            // cleanup on the next call.
            if(count>0){
                AppState.getInstance().loadedViewSimilarSingleVP.add(AppState.getInstance().Basiclist[n].MATRIID)
            }
            count++
            n++
        }
        val intentData = ViewProfileIntentData.ViewProfileIntentOf()
        intentData.position = position
        intentData.page_type = context.vpViewModel.page_type
        Constants.callViewProfile(context.activity, intentData, false, 1)
        context.activity?.finish()
    }

}
