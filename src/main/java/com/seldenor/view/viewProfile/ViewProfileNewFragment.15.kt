package com.seldenor.view.viewProfile

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.lifecycle.LifecycleOwner

import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.BMThread
import com.seldenor.common.Config
import com.seldenor.model.api.entity.ViewprofileParserNew
import com.seldenor.newviewprofile.FragmentCommunicator
import com.seldenor.newviewprofile.VPRequestListener
import com.seldenor.newviewprofile.ViewProfileActivity
import com.seldenor.newviewprofile.ViewProfilePagerActivity
import com.seldenor.newviewprofile.VpCommonDet
import com.seldenor.viewmodel.viewProfile.ViewProfileViewModel
import java.util.Observer

import storage.PreferenceStore

class ViewProfileNewFragment : androidx.fragment.app.l(), Observer, LifecycleOwner, VPRequestListener, FragmentCommunicator,
    ViewProfileActivity.moveVoiceInterface, TrustBadgeAdapter.OnItemClickListener {

    private var mAudioPerBool: Boolean = false
    lateinit var vpViewModel: ViewProfileViewModel

    fun init() {
        AppState.getInstance().shortlistStauts = ""
        val bundle = requireArguments().getString("PREV_NEXT")
        if (bundle != null) {
            if (AppState.getInstance().Basiclist != null && AppState.getInstance().unified_matriId_list != null) {
                // Paging only runs when no also-viewed, view-similar or discover single-profile
                // list is loaded and POST_EI_VP is false. If any of those holds, this block
                // fetches nothing.
                if ((AppState.getInstance().loadedMemberAlsoViewedSingleVP == null || AppState.getInstance().loadedMemberAlsoViewedSingleVP.size == 0) &&
                        (AppState.getInstance().loadedViewSimilarSingleVP == null || AppState.getInstance().loadedViewSimilarSingleVP.size == 0 )&&
                        (AppState.getInstance().loadedDiscoverSingleVP == null || AppState.getInstance().loadedDiscoverSingleVP.size == 0 )&&
                        !AppState.getInstance().POST_EI_VP) {
                    if (vpViewModel.getPage_type() == 1270) {
                        // The next page is requested when the viewer reaches the second-to-last
                        // loaded profile. For example, with 20 ids loaded, position 18 triggers
                        // it. The fetch happens only while the total count exceeds the current
                        // start limit and the position is still below that limit.
                        if (vpViewModel.getSearchlist_position() == AppState.getInstance().unified_matriId_list.size - 2) {
                            // This lock is on the fragment instance, so it only serialises the
                            // check-then-fetch within this fragment.
                            synchronized(this) {
                                if (AppState.getInstance().TOTALREC > AppState.getInstance().unified_start_limit) {
                                    if (vpViewModel.getSearchlist_position() < AppState.getInstance().unified_start_limit) {
                                        vpViewModel.FetchNextSetProfiles(AppState.getInstance().unified_start_limit)
                                    }
                                }
                            }
                        }
                    } else {
                        // Other page types page through Basiclist, using SEARCH_TOTAL_CNT and
                        // ST_LIMIT instead of the unified counters.
                        if (vpViewModel.getSearchlist_position() == AppState.getInstance().Basiclist.size - 2) {
                            synchronized(this) {
                                if (AppState.getInstance().SEARCH_TOTAL_CNT > AppState.getInstance().ST_LIMIT) {
                                    if (vpViewModel.getSearchlist_position() < AppState.getInstance().ST_LIMIT) {
                                        vpViewModel!!.FetchNextSetProfiles(AppState.getInstance().ST_LIMIT)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        if (vpViewModel.getFromDaily6()) {
            vpViewModel.setTemp_position(requireArguments().getInt("position", 0))
            val comAction = vpViewModel.getVpParser()?.getPROFILEDET()?.getCOMMUNICATIONACTION()
            // The server's like label is used only when EIEXPFLAG is 1. Otherwise the default text
            // depends on the member's gender, matched case-insensitively, so "M" gets
            // like_her_profile.
            if (comAction != null && comAction.getEIEXPFLAG() == 1) {
                vpbinding.vpViewProfilePromo.dailyActionTitle.setText(vpViewModel.getVpParser()?.getPROFILEDET()?.getCOMMUNICATIONACTION()?.getLIKELABEL())
            } else {
                vpbinding.vpViewProfilePromo.dailyActionTitle.setText(activity?.resources?.getString(R.string.like_his_profile))
                if (AppState.getInstance().getMemberGender().equals("M", true)) {
                    vpbinding.vpViewProfilePromo.dailyActionTitle.setText(activity?.resources?.getString(R.string.like_her_profile))
                }
            }
            // Both branches hide these views, so they stay hidden whatever getFromDaily6 returns.
            vpbinding.vpViewProfilePromo.vpDaily6.visibility = View.GONE
            vpbinding.vpViewProfilePromo.dailySwipeViewProfile.visibility = View.GONE
        } else {
            vpbinding.vpViewProfilePromo.vpDaily6.visibility = View.GONE
            vpbinding.vpViewProfilePromo.dailySwipeViewProfile.visibility = View.GONE
        }

        if (Config.getInstance().isNetworkAvailable()) {
            // Set when the page is built from the pager's stored profile; the first-viewed tracking is then skipped
            var loadedFromPager = false
            if(activity is ViewProfilePagerActivity){
                PreferenceStore.getInstance()
                // The cast throws if the stored value is not an Int. The value 1 enables reuse of
                // the pager's stored profile.
                val singlePageLoad = PreferenceStore.getValue(0, "viewProfileSinglePageLoad") as Int
                if(singlePageLoad == 1){
                    // Reuse needs all of these: this is not the adapter's first call, the stored
                    // matri id matches this profile case-insensitively, and a stored object
                    // exists.
                    if (!(activity as ViewProfilePagerActivity).mPagerAdapter.getFirstcall()) {
                        if(((activity as ViewProfilePagerActivity)).store_extra_obj_matriid != null && ((activity as ViewProfilePagerActivity).store_extra_obj_matriid).equals(vpViewModel.getProfileMatriId(), true)){
                            if(((activity as ViewProfilePagerActivity)).store_extra_obj != null){
                                instantiateViewProfileFragment()
                                loadedFromPager = true
                            }
                        }
                    }
                }
            }
            if (!loadedFromPager) {
                val pageType = vpViewModel.getPage_type()
                if (pageType == 0 || pageType == 1048 || pageType == 1213 || pageType == 1390 || pageType == 1016 || pageType == 1300 || pageType == 1024 || pageType == 1386 || pageType == 1015 || pageType == 1270 || pageType == 1342 || pageType == 1389 || pageType == 1387 || pageType == 1388 || pageType == 1500 || pageType == 1017 || pageType == 1501 || pageType == 1512) {
                    // The first viewed id is written only once, until getViewedId is reset
                    // elsewhere in AppState.
                    if (!AppState.getInstance().getViewedId) {
                        AppState.getInstance().getFirstViewedId = requireArguments().getString("MatriId")
                        AppState.getInstance().getViewedId = true
                    }
                }
            }
        }


        if (!vpViewModel.getFromDaily6() && !vpViewModel.getIsdisSamegender() && vpViewModel.getBlock_Check().equals("Y", true)) {
            vpbinding.vpsupUnblckLayout.vpSubiconsContainerUnblock.visibility = View.GONE
            vpbinding.vpsupeimpLayout.vpSubiconsContainer.visibility = View.VISIBLE
        }
        vpViewModel.getViewedMemDetail()
    }

    fun initializeViews(vpParser: ViewprofileParserNew) {
        // Setters run in this order. An exception in any of them is printed and all later steps
        // are skipped.
        try {
            setBlock_ignore()
            setPromoBanner()
            setMemberPhoto(vpParser)
            setVpHeader(vpParser)
            setCommunication(vpParser)
            setVpPIBasicInfo(vpParser)
            setVpPIReligiousInfo(vpParser)
            setVpPIprofessInfo(vpParser)
            setVpPIFamilyInfo(vpParser)
            setVpPIHobbiewInfo(vpParser)
            setTrustBadgePromotions(vpParser)
            setEquality(vpParser)
            setvpPPheader(vpParser)
            setvpPPBsacisInfo(vpParser)
            vpViewModel.setVpDiscoverList(requireActivity(), this, vpbinding)
            vpViewModel!!.setEIPMdetails(vpbinding)
            setBanner(vpParser)
            setcallOption()
            setBottomSheetPeekHeight()

            if(vpViewModel.getFromDaily6() || vpViewModel.getFrombulkei() || vpViewModel.getFromownprofile() || vpViewModel.getFromawaiting() || vpViewModel.getIsdisSamegender()){
            }else{
                if(vpViewModel.getSimilarApiCall() && !VpCommonDet.mFromshortlistNotify){
                    vpbinding.vpBannerLayout.viewSimilarLoading.visibility =View.VISIBLE
                    // The flag is cleared before posting, so a second initializeViews call does
                    // not queue another view-similar request.
                    vpViewModel.setSimilarApiCall(false)

                    // Posting defers the list reset and request until after the current message
                    // finishes. Handler() binds to the calling thread's looper.
                    Handler().post(object : BMThread() {
                        override fun run() {
                            vpViewModel.setVSStartLimit(0)
                            if(vpViewModel.getViewSimilarProfileList() != null){
                                vpViewModel.getViewSimilarProfileList()?.clear()
                            }
                            viewSimilarRequest()
                        }
                    })
                }
            }
            if (vpViewModel.getFromDaily6()) {
                // If the fragment is detached, activity is null and !! throws. The outer catch
                // then swallows the exception.
                vpbinding.vpScroll.setPadding(0, activity?.resources?.getDimension(R.dimen._20sdp)!!.toInt(), 0, activity?.resources?.getDimension(R.dimen._30sdp)!!.toInt())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun moveActivity() {
        // The voice call screen is opened only while mAudioPerBool is false.
        if (!mAudioPerBool) {
            vpViewModel.moveVoiceCallActivity()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        try {
            vpViewModel.setRequestunHandler(Handler())
            vpViewModel.setEiunHandler(Handler())

            vpViewModel.setEiunHandler(Handler())
            vpViewModel.setRequestunHandler(Handler())
            vpViewModel.setPmunHandler(Handler())
            vpViewModel.setReturnIntent(Intent())
            // setValues runs after the handlers and return intent are set on the view model.
            setValues()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
