package com.seldenor.view.viewProfile

import android.view.View
import androidx.fragment.app.l
import androidx.lifecycle.LifecycleOwner
import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.Constants
import com.seldenor.common.ExceptionTrack
import com.seldenor.model.api.entity.ViewprofileParserNew
import com.seldenor.newviewprofile.FragmentCommunicator
import com.seldenor.newviewprofile.VPRequestListener
import com.seldenor.newviewprofile.ViewProfileActivity
import com.seldenor.newviewprofile.ViewProfileIntentData
import com.seldenor.newviewprofile.ViewProfilePagerActivity
import com.seldenor.newviewprofile.VpCommonDet
import com.seldenor.socketchat.SocketChatWindow
import com.seldenor.viewmodel.viewProfile.ViewProfileViewModel
import parser.ProfileSummary
import java.util.ArrayList
import java.util.Observer

class ViewProfileNewFragment : l(), Observer, LifecycleOwner, VPRequestListener,
    FragmentCommunicator, ViewProfileActivity.moveVoiceInterface, TrustBadgeAdapter.OnItemClickListener {
    lateinit var vpViewModel: ViewProfileViewModel
    private val exe_track = ExceptionTrack.getInstance()

    private fun setBanner(vpn: ViewprofileParserNew) {
        if (!vpViewModel.fromownprofile) {
            vpn.PROFILEDET?.OTHERINFO?.BANNERIMAGE?.let { it ->
                if (it != "" && vpn.PROFILEDET?.OTHERINFO?.BANNERLINK != null && vpn.PROFILEDET?.OTHERINFO?.BANNERLINK != "") {
                    vpbinding?.vpBannerLayout?.vpBannerLayout?.visibility = View.VISIBLE
                    vpbinding?.vpBannerLayout?.vpBannerImg?.visibility = View.VISIBLE
                    Constants.loadGlideImage(
                        requireActivity().applicationContext,
                        vpn.PROFILEDET?.OTHERINFO?.BANNERIMAGE,
                        vpbinding?.vpBannerLayout?.vpBannerImg,
                        -1,
                        R.color.grey,
                        1
                    )
                    if (vpn.PROFILEDET?.OTHERINFO?.BANNERGA != null && vpn.PROFILEDET?.OTHERINFO?.BANNERGA != "") {
                        val bnnerga = vpn.PROFILEDET?.OTHERINFO?.BANNERGA
                        // dropLastWhile discards trailing empty parts, so "a~b~c" and "a~b~c~"
                        // both give three parts and send the event ("a", "b", "c-Served"). Any
                        // other part count sends nothing.
                        val bnnergaar = bnnerga!!.split("~").dropLastWhile { it.isEmpty() }
                            .toTypedArray()
                        if (bnnergaar.size == 3) {
                            AnalyticsManager.sendEvent(
                                bnnergaar[0],
                                bnnergaar[1],
                                bnnergaar[2] + "-Served"
                            )
                        }
                    }
                }
            }
        }
    }

    private fun setBlock_ignore() {
        vpViewModel.vpParser?.PROFILEDET?.OTHERINFO?.let {
            if (vpViewModel.vpParser?.PROFILEDET?.OTHERINFO?.BLOCKED != null) {
                vpViewModel.blocked_profile = vpViewModel.vpParser?.PROFILEDET?.OTHERINFO?.BLOCKED
                vpViewModel.block_Check = vpViewModel.vpParser?.PROFILEDET?.OTHERINFO?.BLOCKED
                SocketChatWindow.BLOCKED=vpViewModel.block_Check
            }else{
                vpViewModel.block_Check = "N"
            }
            SocketChatWindow.BLOCKED="N"
            activity?.invalidateOptionsMenu()
        }

        vpViewModel.vpParser?.PROFILEDET?.OTHERINFO?.let {
            if (vpViewModel.vpParser?.PROFILEDET?.OTHERINFO?.IGNORED != null) {
                vpViewModel.ignored_profile =
                    vpViewModel.vpParser?.PROFILEDET?.OTHERINFO?.IGNORED
            }
        }

        vpbinding?.vpErrorScreen?.setVisibility(View.GONE)

        // A missing gender is filled with the opposite of the member's gender. Any member gender
        // other than "M" yields "Male".
        if (vpViewModel.vpParser?.PROFILEDET?.PERSONALINFO != null && vpViewModel.vpParser?.PROFILEDET?.PERSONALINFO?.GENDER == null) {
            if (AppState.getInstance().memberGender == "M") {
                vpViewModel.vpParser?.PROFILEDET?.PERSONALINFO?.GENDER = "Female"
            } else {
                vpViewModel.vpParser?.PROFILEDET?.PERSONALINFO?.GENDER = "Male"
            }
        }

        if (vpViewModel.page_type == 1270) {
            if (AppState.getInstance().unified_matriId_list.size > 0) {
                // The write-back happens only when searchlist_position is below the list size.
                // This keeps the index lookup from throwing.
                if (AppState.getInstance().unified_matriId_list.size > vpViewModel.searchlist_position) {
                    if (vpViewModel.vpParser?.PROFILEDET?.OTHERINFO?.PROFILESHORTLISTED != null) AppState.getInstance().unified_matriId_list[vpViewModel.searchlist_position].PROFILESHORTLISTED =
                        vpViewModel.vpParser?.PROFILEDET?.OTHERINFO?.PROFILESHORTLISTED!!
                    if (vpViewModel.vpParser?.PROFILEDET?.OTHERINFO?.LASTCOMMUNICATION != null) AppState.getInstance().unified_matriId_list[vpViewModel.searchlist_position].LASTCOMMUNICATION =
                        vpViewModel.vpParser?.PROFILEDET?.OTHERINFO?.LASTCOMMUNICATION!!
                }
            }
        }

        if (vpViewModel.isdisSamegender || VpCommonDet.mFromshortlistNotify) {
            if (AppState.getInstance().memberMatriID == vpViewModel.profileMatriId) {
                vpViewModel.eipmsubflag=false
                vpbinding?.vpHeaderLayout?.vpSecsubicons?.vpSubiconss?.setVisibility(View.GONE)
            }
        } else {
            if (!vpViewModel.fromDaily6 && !vpViewModel.fromownprofile) {
                vpbinding?.vpHeaderLayout?.vpSecsubicons?.vpSubiconss?.setVisibility(View.VISIBLE)

            }
        }

        if (AppState.getInstance().memberGender == vpViewModel.checkGender) {
            vpViewModel.eipmsubflag=false
        }

        if (!vpViewModel.fromDaily6 && !vpViewModel.isdisSamegender && !vpViewModel.fromownprofile && !vpViewModel.block_Check.equals("Y", ignoreCase = true)) {
            vpbinding?.vpsupUnblckLayout?.vpSubiconsContainerUnblock?.setVisibility(View.GONE)
            vpbinding?.vpsupeimpLayout?.vpSubiconsContainer?.setVisibility(View.VISIBLE)
            vpbinding?.vpHeaderLayout?.vpSecsubicons?.vpSubiconss?.setVisibility(View.GONE)
        }
        if (vpViewModel.isdisSamegender) vpViewModel.chk = false
        vpViewModel.vpParser?.PROFILEDET?.OTHERINFO?.PHONEHIDDEN?.let {
            if (it != "") vpViewModel.vp_phone_hidden =
                vpViewModel.vpParser?.PROFILEDET?.OTHERINFO?.PHONEHIDDEN!!
        }
    }

    companion object {
        // Inserts the similar profiles into the search list, then reopens the profile view at the chosen position.
        private fun openViewProfileFromSimilarViewPager(
            fragment: ViewProfileNewFragment,
            vpBasiclist: ArrayList<ProfileSummary>,
            pos: Int,
        ) {

            var Position: Int
            var POS: Int

            // The saved position is set only while it is -1, so later calls keep the first anchor.
            // For page_type 1270 the anchor is the last index of Basiclist.
            if (fragment.vpViewModel.page_type == 1270 && AppState.getInstance().save_searchpostion == -1) {
                AppState.getInstance().save_searchpostion =
                    AppState.getInstance().Basiclist.size - 1
            }
            if (AppState.getInstance().save_searchpostion == -1) {
                AppState.getInstance().save_searchpostion = fragment.vpViewModel.searchlist_position
            }
            Position = AppState.getInstance().save_searchpostion
            if (AppState.getInstance().loadedVSPProfile != null && AppState.getInstance().loadedVSPProfile.size > 0) {
                try {
                    for (matriid in AppState.getInstance().loadedVSPProfile) {
                        // Each id removes only its first match. The break right after removeAt
                        // keeps the loop from reading indices that have shifted.
                        for (j in 0 until AppState.getInstance().Basiclist.size) {
                            if (AppState.getInstance().Basiclist[j]
                                    .MATRIID == matriid
                            ) {
                                AppState.getInstance().Basiclist.removeAt(j)
                                break
                            }
                        }
                    }
                    AppState.getInstance().loadedVSPProfile.clear()
                } catch (e: Exception) {
                    fragment.exe_track.TrackLog(e)
                }
            }
            if (AppState.getInstance().loadedViewSimilarSingleVP != null && AppState.getInstance().loadedViewSimilarSingleVP.size > 0) {
                try {
                    for (matriid in AppState.getInstance().loadedViewSimilarSingleVP) {
                        for (j in 0 until AppState.getInstance().Basiclist.size) {
                            if (AppState.getInstance().Basiclist[j]
                                    .MATRIID == matriid
                            ) {
                                AppState.getInstance().Basiclist.removeAt(j)
                                break
                            }
                        }
                    }
                    AppState.getInstance().loadedViewSimilarSingleVP.clear()
                    // Once single-view ids are removed, insertion restarts from index 0.
                    Position = 0
                } catch (e: Exception) {
                    fragment.exe_track.TrackLog(e)
                }
            }

            var p = 1
            if (AppState.getInstance().fromVSPForSingleVP) {
                for (i in vpBasiclist) {
                    // Profiles go in right after the anchor, starting at Position + 1. With
                    // Position 4 and three profiles, they land at 5, 6 and 7, and p ends at 4.
                    AppState.getInstance().Basiclist.add(Position + p, i)
                    AppState.getInstance().loadedViewSimilarSingleVP.add(
                        AppState.getInstance().Basiclist[Position + p].MATRIID
                    )
                    p++
                }
            } else {
                for (i in vpBasiclist) {
                    if (fragment.vpViewModel.page_type == 1270) {
                        // For page_type 1270 the profiles are appended to the end of Basiclist
                        // instead of being inserted after the anchor.
                        AppState.getInstance().Basiclist.add(i)
                        if (AppState.getInstance().Basiclist.size != 0) {
                            AppState.getInstance().loadedVSPProfile.add(
                                AppState.getInstance().Basiclist[AppState.getInstance().Basiclist.size - 1].MATRIID
                            )
                        }
                    } else {
                        if (AppState.getInstance().Basiclist.size != 0) {
                            // The insert index must not exceed the list size. When it would, the
                            // profile goes to the front and its id is not recorded.
                            if (AppState.getInstance().Basiclist.size >= Position + p) {
                                AppState.getInstance().Basiclist.add(Position + p, i)
                                AppState.getInstance().loadedVSPProfile.add(
                                    AppState.getInstance().Basiclist[(Position + p)].MATRIID
                                )
                            } else AppState.getInstance().Basiclist.add(0, i)
                        } else AppState.getInstance().Basiclist.add(0, i)
                    }
                    p++
                }
            }

            // This branch runs once, because pending_flag becomes 1. Later calls use Position +
            // pos.
            if (fragment.vpViewModel.page_type == 1270 && AppState.getInstance().pending_flag == 0) {
                if (AppState.getInstance().Basiclist.size != 0) {
                    // Example: seven profiles plus three appended gives size 10 and p 4. With pos
                    // 1, POS is 7, the first appended profile.
                    POS = AppState.getInstance().Basiclist.size - p + pos
                    AppState.getInstance().pending_flag = 1
                } else POS = p + pos
            } else POS = Position + pos

            val vpintent = ViewProfileIntentData.ViewProfileIntentOf()
            vpintent.position = POS
            // page_type is switched to 1280 before it is copied into the intent, so the reopened
            // view skips the 1270 branches.
            fragment.vpViewModel.page_type = 1280
            vpintent.page_type = fragment.vpViewModel.page_type
            if (fragment.activity is ViewProfilePagerActivity) {
                (fragment.activity as ViewProfilePagerActivity).getViewSimilar()
            }
            Constants.callViewProfile(fragment.activity, vpintent, false, 1, 1)
            // The new profile view is launched first and this screen then finishes, so the new
            // view replaces it.
            fragment.activity?.finish()
        }
    }

}
