package com.seldenor.view.viewProfile

import Util.LinearlayoutManager
import Util.PreferenceKeys
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.camera2.internal.X
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.seldenor.AppState
import com.seldenor.BmAppstate
import com.seldenor.R
import com.seldenor.common.Constants
import com.seldenor.common.ExceptionTrack
import com.seldenor.daily6.Daily6ViewprofileActivity
import com.seldenor.databinding.FragmentViewprofileBinding
import com.seldenor.newviewprofile.FragmentCommunicator
import com.seldenor.newviewprofile.VPRequestListener
import com.seldenor.newviewprofile.ViewProfileActivity
import com.seldenor.newviewprofile.ViewProfilePagerActivity
import com.seldenor.registration.SwipeStateObserver
import com.seldenor.revamplogin.ProfileClickRouter
import com.seldenor.viewmodel.viewProfile.ViewProfileSharedViewmodel
import com.seldenor.viewmodel.viewProfile.ViewProfileViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import storage.PreferenceStore
import java.util.Observer

/**
 * Profile detail page hosted by ViewProfilePagerActivity, ViewProfileActivity or
 * Daily6ViewprofileActivity. It observes its own view model and records which trust badge was
 * tapped.
 */
class ViewProfileNewFragment : androidx.fragment.app.l(),
        Observer, LifecycleOwner,
        VPRequestListener, FragmentCommunicator, ViewProfileActivity.moveVoiceInterface, TrustBadgeAdapter.OnItemClickListener {

    //Interface
    private var mListner: OnFragmentInteractionListener? = null

    private var appstate: BmAppstate? = null
    private val exe_track = ExceptionTrack.getInstance()
    private var menu: Menu? = null

    private var mViewProfileSharedViewmodel: ViewProfileSharedViewmodel? = null
    private var identityPos: Int = 0
    lateinit var vpViewModel : ViewProfileViewModel
    private var vpview: View? = null
    private var sheetState: Boolean? = false

    /**
     * The listener is set only when the host is one of these two activities and implements the
     * interface. Under any other host, such as Daily6ViewprofileActivity, it stays null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (activity is ViewProfilePagerActivity) {
            if (context is OnFragmentInteractionListener) {
                mListner = context
            }
        }
        if (activity is ViewProfileActivity) {
            if (context is OnFragmentInteractionListener) {
                mListner = context
            }
        }
    }

    override fun onClick(view: View, position: Int) {
        // for retrieving at what position , identity id has been clicked
        identityPos = position
    }

    /**
     * Callback implemented by the hosting activity.
     */
    interface OnFragmentInteractionListener {
        fun removeExtraProfilesfromList()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            super.onCreate(savedInstanceState)
            // This view model is built per fragment. The shared one below is scoped to the
            // activity, so all pages in a pager see the same sheetState and swipeState.
            vpViewModel = ViewProfileViewModel(activity)
            mViewProfileSharedViewmodel = ViewModelProviders.of(requireActivity()).get(ViewProfileSharedViewmodel::class.java)

            vpViewModel.setSimilarApiCall(true)
            // Reset here and again in onDestroy, so a value left by an earlier screen does not
            // carry into this one.
            Constants.clicked = false
            setHasOptionsMenu(true)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        this.menu = menu
        // Cleared first so items from the host or an earlier inflation don't pile up. Viewing
        // one's own profile also hides the shortlist/call/chat container.
        menu.clear()
        if (vpViewModel.fromownprofile) {
            inflater.inflate(R.menu.ownviewprofile, menu)
            vpbinding!!.vpHeaderLayout.vpShortlistCalChatContainer.visibility = View.GONE
        } else {
            inflater.inflate(R.menu.viewprofilenew, menu)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        var page_type = 0
        val status = ""
        try {
            vpbinding = DataBindingUtil.inflate<FragmentViewprofileBinding>(inflater, R.layout.fragment_viewprofile, container, false, null)
            // The returned view is the binding root. This second inflation is held only in vpview
            // and dropped in onDestroy.
            vpview = inflater.inflate(R.layout.fragment_viewprofile, container, false)
            vpbinding!!.viewModel = vpViewModel
            vpViewModel.setSimilarApiCall(true)
            vpbinding!!.vpProgressBar!!.ProgressBar!!.visibility = View.VISIBLE

            vpbinding!!.vpsupeimpLayout!!.vpSubiconsContainer!!.visibility = View.GONE
            vpbinding!!.vpHeaderLayout!!.vpSecsubicons!!.vpSubiconss!!.visibility = View.GONE

            vpViewModel!!.marguments = arguments
            // A missing "MatriId" gives the text "null", not an empty string, because toString is
            // called on a nullable value.
            vpViewModel.matriId = arguments?.getString("MatriId").toString()
            bottomBehavior = BottomSheetBehavior.from(vpbinding!!.vpScroll)
            // Toggle the action bar transparency with the bottom sheet state
            bottomBehavior?.p(object : BottomSheetBehavior.BottomSheetCallback() {

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // The state is handled on a later pass of the view's message queue. newState
                    // is captured now, so a fast run of changes is replayed in order.
                    bottomSheet.post {

                            when (newState) {
                                BottomSheetBehavior.STATE_EXPANDED -> {
                                    // The pager host is given profileMatriId, while the other two
                                    // hosts receive matriId.
                                    if (activity is ViewProfilePagerActivity) {
                                        mViewProfileSharedViewmodel?.sheetState = true
                                        sheetState = true
                                        (activity as ViewProfilePagerActivity).changeABTransparantNew(vpViewModel.profileMatriId, 255)
                                    }

                                     if(activity is ViewProfileActivity){
                                         mViewProfileSharedViewmodel?.sheetState = true
                                         sheetState = true
                                        (activity as ViewProfileActivity).changeABTransparant(vpViewModel.matriId, 255)
                                    }
                                    if(activity is Daily6ViewprofileActivity){
                                        (activity as Daily6ViewprofileActivity).changeABTransparant(vpViewModel.matriId, 255)

                                    }
                                }
                                // Any state other than expanded, including a drag that starts from
                                // expanded, clears the title and sets alpha 0. Expanded uses 255,
                                // which is fully opaque. States not listed, such as hidden, leave
                                // the bar and flags unchanged.
                                BottomSheetBehavior.STATE_DRAGGING, BottomSheetBehavior.STATE_SETTLING, BottomSheetBehavior.STATE_COLLAPSED -> {
                                    if (activity is ViewProfilePagerActivity) {
                                        mViewProfileSharedViewmodel?.sheetState = false
                                        sheetState = false
                                        (activity as ViewProfilePagerActivity).changeABTransparantNew("", 0)
                                    }
                                    if(activity is ViewProfileActivity){
                                        mViewProfileSharedViewmodel?.sheetState = false
                                        sheetState = false
                                        (activity as ViewProfileActivity).changeABTransparant("", 0)
                                    }
                                    if(activity is Daily6ViewprofileActivity){
                                        sheetState = false
                                        (activity as Daily6ViewprofileActivity).changeABTransparant("", 0)
                                    }
                                }
                            }
                        }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })

            try {
                // A missing "viewprof" fails the !! check and falls back to "".
                vpViewModel!!.status = requireArguments().getString("viewprof")!!
            } catch (e: Exception) {
                vpViewModel!!.status = ""
            }

            //Add LifeCycle Observer
            lifecycle.addObserver(vpViewModel!!)
            vpViewModel!!.addObserver(this)

            AppState.getInstance().mMoveVoiceCallActivity = this

            hide_menu()
            Constants.viewnoalreadyviewed = 0
            AppState.getInstance().paypromoblur = false
            AppState.getInstance().returnIntent = null

            // Tied to viewLifecycleOwner, so the observation ends with this view and is added
            // again on recreation.
            mViewProfileSharedViewmodel?.swipeState?.observe(viewLifecycleOwner, SwipeStateObserver(this, 2))
            vpbinding!!.vpPIinfo!!.vpTrustBageRecycleView!!.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            vpbinding!!.vpDiscoverLayout!!.vpDiscoverSmililarProfiles!!.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            vpbinding!!.vpPIinfo!!.vpEqualityRecycleView!!.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            vpbinding!!.vpHeaderLayout!!.vpSimilarLayout!!.vpSimilarProfiles!!.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            vpbinding!!.vpPMLLayout!!.vpPML!!.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            val wrappedLinearLayoutManager = LinearlayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            // Prefetches four rows of the vertical list ahead of scrolling.
            wrappedLinearLayoutManager.isItemPrefetchEnabled = true
            wrappedLinearLayoutManager.setInitialPrefetchItemCount(4)
            vpbinding!!.vpMAVLayout!!.mavRecycler!!.layoutManager = wrappedLinearLayoutManager

            val activity = activity
            if (activity != null) {
                vpViewModel!!.setFullDetails(activity, vpbinding!!.vpPhotoLayout.vpFullProfDetails)
            }

            // getInt returns 0 for an absent key, so position and page_type both default to 0.
            vpViewModel.searchlist_position = if (arguments != null) requireArguments().getInt("position") else 0
            vpViewModel.page_type = if (arguments != null) requireArguments().getInt("page_type") else page_type
            vpViewModel.photourl = if (requireArguments().getString("Member_Photo") != null) requireArguments().getString("Member_Photo") else status
            init()
            vpbinding?.scrollToTopFAB?.setOnClickListener(ViewProfileActionClickListener(1, this))

            vpbinding!!.vpHeaderLayout.chatHolder.setOnClickListener(ViewProfileOptionClickListener(1, this))

            vpbinding!!.vpHeaderLayout.shortlistedHolder.setOnClickListener(ViewProfileNavClickListener(1, this))

            vpbinding!!.vpHeaderLayout.callHolder.setOnClickListener(ProfileClickRouter(this, 9))

        } catch (e: Exception) {
            exe_track.TrackLog(e)
        }

        return vpbinding!!.root
    }

    companion object {
        /**
         * Shared by every instance. Each onCreateView overwrites it with the newest page's sheet,
         * so with several pages alive it refers only to the last one created.
         */
        private var bottomBehavior:BottomSheetBehavior<*> ?= null
    }


    /**
     * Resets app-wide view-profile flags so the next profile screen starts clean.
     */
    override fun onDestroy() {
        AppState.getInstance().Viewprofile_Status = 0
        com.bumptech.glide.b.b(requireActivity().applicationContext).a()
        Constants.clicked = false
        if (appstate == null) {
            appstate = requireActivity().applicationContext as BmAppstate
        }
        AppState.getInstance().VIEW_PROFILE_FLAG = true
        vpViewModel!!.COMM_MSG = ""
        vpViewModel!!.menu_visible = false
        if (vpview != null) vpview = null
        System.gc()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Incremented on every view teardown and persisted, so recreating the view also counts.
        AppState.getInstance().Viewprofile_count_rateus++
        PreferenceStore.putInt(X.k(PreferenceKeys.of("ViewProfileRateusCount")), AppState.getInstance().Viewprofile_count_rateus)
    }

}
