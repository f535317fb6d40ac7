/*
 * Shows matches for one discover section as chips of cities, occupation groups, stars or education
 * groups above a bottom sheet holding a MatchesFragment. onCreate binds four adapters to lists
 * this class owns, requests data from the view model and observes two results: the discover model
 * yields a master list with a "+N More" chip at index 4 when five or more entries arrive, and
 * member preferences mark matching chips selected. Chip taps update a selected list and send
 * "~"-joined ids to the fragment. The More chip or a collapse switches to a wrapped full list;
 * expanding returns to the single row.
 */
package com.seldenor.ui.discover

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.collection.ArrayMap
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration
import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.Constants
import com.seldenor.common.GAVariables
import com.seldenor.common.RequestTypeNew
import com.seldenor.ui.discover.adapter.DiscoverChipCityAdapter
import com.seldenor.ui.discover.adapter.DiscoverChipEducationAdapter
import com.seldenor.ui.discover.adapter.DiscoverChipOccupationAdapter
import com.seldenor.ui.discover.adapter.DiscoverChipStarAdapter
import com.seldenor.ui.discover.models.CATEGORY
import com.seldenor.ui.discover.models.COMMONSTAR
import com.seldenor.ui.discover.models.EDUCATIONS
import com.seldenor.ui.discover.models.OCCUPATIONS
import com.seldenor.ui.discover.models.RESIDINGDISTCITY
import com.seldenor.ui.discover.models.ResDiscoverModel
import com.seldenor.ui.listeners.AdapterOnclickListener
import com.seldenor.view.matches.MatchesFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior

import parser.MemberPrefsResponse
import storage.PreferenceStore

/**
 * Each adapter is built in onCreate over one of the chip list objects held here. The loaders
 * therefore change those lists in place with clear and add, then call notifyDataSetChanged.
 * Assigning a new list to one of these fields would leave its adapter showing the old list.
 */
class DiscoverActivity : AppCompatActivity() {

    // Properties
    internal var mViewModel: DiscoverViewModel? = null
    /**
     * Created in onCreate and added to flDiscoverMatchesContainer. The chip listeners reach it
     * through a safe call to send refine conditions with callDiscoverAPI.
     */
    internal var fragment: MatchesFragment? = null

    /**
     * Starts at -1 and is set per section in onCreate before the fragment's arguments are built,
     * so a section outside 0 to 4 passes -1 as ApiRequestType. onDiscoverModelLoaded sets it again
     * when data arrives.
     */
    private var mRequestType: Int? = -1
    /**
     * Read from the FROM_SEC_DISCOVER extra, with 0 as the default. It picks the branch taken in
     * onCreate, onDiscoverModelLoaded and swipeDownBottomSheet, and it is the argument passed to
     * LoadDiscoverData and loadMoreDiscoverList by the callback and the listeners.
     */
    var fromDiscoverSection = 0 // 0->location, 1->profession, 2->star, 3->education, 4->feature

    // Views
    internal var activityMain: CoordinatorLayout? = null
    private var llMatchesContainer: ConstraintLayout? = null
    private var tvMatchesTitle1: AppCompatTextView? = null
    /**
     * Wraps llMatchesContainer. The companion layout functions and the chip listeners change its
     * peek height, and the state callback registered in onCreate switches between the chip row and
     * the full chip list.
     */
    internal var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>? = null
    internal var appBarLayout: LinearLayout? = null
    private var materialChipsContainer: LinearLayout? = null
    private var discoverBackButton: ImageView? = null
    /**
     * Made visible by More-chip taps, by swipeDownBottomSheet and, for section 4, when the model
     * arrives. It is hidden for section 4 in onCreate and when sections 1 to 3, or locations with
     * country id "98", build their row.
     */
    internal var featureView: View? = null

    // RecyclerView and Adapters
    private var mProfessionalAdapter: DiscoverChipOccupationAdapter? = null
    internal var mCityAdapter: DiscoverChipCityAdapter? = null
    private var mStarAdapter: DiscoverChipStarAdapter? = null
    internal var mEducationAdapter: DiscoverChipEducationAdapter? = null
    /**
     * The one chip RecyclerView shared by all sections. Row mode gives it a horizontal
     * LinearLayoutManager and full-list mode a vertical ChipsLayoutManager. The attached adapter
     * is swapped according to the section.
     */
    internal var mRecyclerView: RecyclerView? = null

    // Data Storage list
    private var mOccupationList: ArrayList<OCCUPATIONS> = ArrayList()
    /**
     * Backing list of mCityAdapter, holding exactly the chips on screen. mLocationMasterList keeps
     * the full set from the model.
     */
    internal var mCityList: ArrayList<RESIDINGDISTCITY> = ArrayList()
    private var mStarList: ArrayList<COMMONSTAR> = ArrayList()
    /**
     * Every star from the latest model, with the More chip inserted at index 4 when five or more
     * stars arrive.
     */
    private var mMasterStarList: ArrayList<COMMONSTAR> = ArrayList()
    private var mEducationList: ArrayList<EDUCATIONS> = ArrayList()
    private var mMasterEducationList: ArrayList<EDUCATIONS> = ArrayList()
    /**
     * Incremented for each selected chip placed in a row by the section loaders, and reset to 0
     * when a full list is built.
     */
    private var mDiscoverLocationCount = -1

    /**
     * Analytics screen name chosen in onCreate from the section and the launch source.
     */
    var currentScreen = ""
    private var fromDashboard = false

    private var fromVpScreenName = ""

    /**
     * Occupation groups from the model, given ids from 5000 upward, with the More chip at index 4
     * when there are five or more groups.
     */
    private var mOccupationMasterList: ArrayList<OCCUPATIONS> = ArrayList()
    /**
     * Filled with preference matches in applyPreferences, and rebuilt from mOccupationSelectedList
     * when the full list is opened. After applyPreferences it can hold one copy of a group per
     * matching preference id.
     */
    private var mDiscoverProfessionSelectedList: ArrayList<OCCUPATIONS> = ArrayList()
    /**
     * Snapshot of the current selection taken when the row is built.
     * loadMoreDiscoverProfessionList tests whether it is empty.
     */
    private var mTempDiscoverProfessionSelectedList: ArrayList<OCCUPATIONS> = ArrayList()
    private var mDiscoverProfessionUnSelectedList: ArrayList<OCCUPATIONS> = ArrayList()

    private var mLocationMasterList: ArrayList<RESIDINGDISTCITY> = ArrayList()
    /**
     * Preference-derived city selection. loadDiscoverLocation copies it into its snapshot, and
     * loadMoreDiscoverCityList overwrites it with the tap-driven selection.
     */
    private var mDiscoverLocationSelectedList: ArrayList<RESIDINGDISTCITY> = ArrayList()
    private var mDiscoverLocationUnSelectedList: ArrayList<RESIDINGDISTCITY> = ArrayList()
    private var mTempDiscoverLocationSelectedList: ArrayList<RESIDINGDISTCITY> = ArrayList()

    private var mDiscoverStarSelectedList: ArrayList<COMMONSTAR> = ArrayList()
    private var mDiscoverStarUnSelectedList: ArrayList<COMMONSTAR> = ArrayList()
    private var mTempDiscoverStarSelectedList: ArrayList<COMMONSTAR> = ArrayList()

    private var mDiscoverEducationsSelectedList: ArrayList<EDUCATIONS> = ArrayList()
    private var mDiscoverEducationsUnSelectedList: ArrayList<EDUCATIONS> = ArrayList()
    private var mTempDiscoverEducationSelectedList: ArrayList<EDUCATIONS> = ArrayList()

    // "0" while the chips are shown in a single row, "1" while all chips are listed
    internal var mBottomSheetState = "0"

    /**
     * Compared with "98" to decide whether locations get a chip row. onCreate reads it from
     * AppState or from PreferenceStore.
     */
    private var countryId = ""
    /**
     * Set after the first preferences are applied, so later emissions of the preferences result
     * are ignored.
     */
    private var isPPSelected = false

    // Bottom sheet handling
    internal var isDraggable = false
    /**
     * Last peek height in pixels computed by the companion layout helpers before it is passed to
     * setPeekHeight.
     */
    internal var mPeekHeight: Int = 0

    // View More Chip Values
    internal var mDiscoverLocationShowMore: String = ""
    private var mDiscoverProfessionShowMore: String = ""
    private var mDiscoverStarShowMore: String = ""
    private var mDiscoverEducationShowMore: String = ""

    // Selected chips (from partner preference and user taps)
    internal var mLocationSelectedList: ArrayList<RESIDINGDISTCITY> = ArrayList()
    private var mStarSelectedList: ArrayList<COMMONSTAR> = ArrayList()
    private var mEducationSelectedList: ArrayList<EDUCATIONS> = ArrayList()
    private var mOccupationSelectedList: ArrayList<OCCUPATIONS> = ArrayList()


    /**
     * Each function takes the activity and runs its body inside with(activity). Because the
     * companion is nested in the class, this lets it read and write the activity's private fields.
     */
    companion object {
        var fromdashboard = false
        var fromVpScreen = ""

        /** The chips' row gravity (ChipsLayoutManager) of the education and star lists. */
        @JvmStatic
        fun educationGravityResolver(position: Int): Int = Gravity.NO_GRAVITY

        @JvmStatic
        fun starGravityResolver(position: Int): Int = Gravity.NO_GRAVITY

        // Alias that runs adjustMatchesLayout for the same activity.
        @JvmStatic
        fun adjustSheetHeightWithAppBar(activity: DiscoverActivity) = adjustMatchesLayout(activity)

        // Sizes the collapsed sheet to leave room for the full chip list: the peek is the root
        // height minus the chip list height minus 50sdp. With a 2000px root, a 600px list and
        // 50sdp at 150px, the peek is 1250px. When this is posted from swipeDownBottomSheet for
        // locations, mBottomSheetState is already "1", so setting STATE_COLLAPSED does not trigger
        // swipeDownBottomSheet again.
        @JvmStatic
        fun runSwipeDownBottomSheet(activity: DiscoverActivity) { with(activity) {
            bottomSheetBehavior!!.setPeekHeight(activityMain!!.measuredHeight - mRecyclerView!!.measuredHeight - resources.getDimension(R.dimen._50sdp).toInt())
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED

        } }

        // Reads measured heights, so its numbers are only meaningful after the root has been laid
        // out. Section 4 gets a sheet as tall as the root minus the toolbar and 6sdp, with a peek
        // equal to the whole root. Other sections get a sheet as tall as the root minus the app
        // bar, with a peek 23sdp taller than that.
        @JvmStatic
        fun adjustLayoutOnCreate(activity: DiscoverActivity) { with(activity) {
            if (fromDiscoverSection == 4) {
                val toolbar = findViewById<View>(R.id.toolbar)
                // mbTopLine is hidden whenever the sheet is given this full-height layout.
                findViewById<View>(R.id.mbTopLine).visibility = View.GONE

                val headerHeight = toolbar.measuredHeight + resources
                    .getDimension(R.dimen._6sdp).toInt()

                llMatchesContainer!!.layoutParams.height =
                    activityMain!!.measuredHeight - headerHeight

                mPeekHeight = activityMain!!.measuredHeight
                bottomSheetBehavior!!.setPeekHeight(mPeekHeight)
            } else {
                llMatchesContainer!!.layoutParams.height =
                    activityMain!!.measuredHeight - appBarLayout!!.measuredHeight

                // Example: a 2000px root, a 400px app bar and 23sdp at 69px give a sheet height of
                // 1600px and a peek of 1669px.
                mPeekHeight =
                    activityMain!!.measuredHeight - appBarLayout!!.measuredHeight + resources.getDimension(
                        R.dimen._23sdp).toInt()
                bottomSheetBehavior!!.setPeekHeight(mPeekHeight)
            }

        } }

        // The peek equals the root minus the app bar plus the chip row height, because subtracting
        // the difference adds the row back. With a 2000px root, a 400px app bar and a 120px row,
        // the peek is 1720px.
        @JvmStatic
        fun updatePeekHeightFromRecycler(activity: DiscoverActivity) { with(activity) {
            mPeekHeight =
                activityMain!!.measuredHeight -
                        (appBarLayout!!.measuredHeight - mRecyclerView!!.measuredHeight)

            bottomSheetBehavior!!.setPeekHeight(mPeekHeight)

        } }

        // Same as updatePeekHeightFromRecycler plus 50 raw pixels rather than a dimension
        // resource, so the extra does not scale with screen density. The example above becomes
        // 1770px.
        @JvmStatic
        fun updatePeekHeightWithOffset(activity: DiscoverActivity) { with(activity) {
            mPeekHeight =
                activityMain!!.measuredHeight -
                        (appBarLayout!!.measuredHeight - mRecyclerView!!.measuredHeight) + 50

            bottomSheetBehavior!!.setPeekHeight(mPeekHeight)

        } }

        // Same arithmetic as the non-feature branch of adjustLayoutOnCreate.
        @JvmStatic
        fun adjustMatchesLayout(activity: DiscoverActivity) { with(activity) {
            llMatchesContainer!!.layoutParams.height =
                activityMain!!.measuredHeight - appBarLayout!!.measuredHeight

            mPeekHeight =
                activityMain!!.measuredHeight - appBarLayout!!.measuredHeight + resources.getDimension(
                    R.dimen._23sdp).toInt()

            bottomSheetBehavior!!.setPeekHeight(mPeekHeight)

        } }

        // Same arithmetic as the section 4 branch of adjustLayoutOnCreate. The toolbar measurement
        // needs a completed layout pass.
        @JvmStatic
        fun adjustMatchesLayoutWithToolbar(activity: DiscoverActivity) { with(activity) {
            val toolbar = findViewById<View>(R.id.toolbar)
            findViewById<View>(R.id.mbTopLine).visibility = View.GONE

            val headerHeight = toolbar.measuredHeight + resources
                .getDimension(R.dimen._6sdp).toInt()

            llMatchesContainer!!.layoutParams.height =
                activityMain!!.measuredHeight - headerHeight

            mPeekHeight = activityMain!!.measuredHeight
            bottomSheetBehavior!!.setPeekHeight(mPeekHeight)

        } }

        // Observer of the discover model. A non-null model resets row mode and rebuilds the
        // current section's master list. It then fills the row with LoadDiscoverData, attaches
        // that section's adapter and listener, and posts the peek height work so it runs after
        // layout. A null model, or a section outside 0 to 4, only posts a DiscoverRefreshRunnable.
        @JvmStatic
        fun onDiscoverModelLoaded(activity: DiscoverActivity, model: ResDiscoverModel?) { with(activity) {
            if (model != null) {
                mBottomSheetState = "0"
                when (fromDiscoverSection) {
                    0 -> {
                        mRequestType = RequestTypeNew.NODE_DISCOVER_LOCATION
                        mLocationMasterList.clear()
                        // Here only country id "98" builds and attaches the location chip row. Any
                        // other country skips the chips and gives the sheet nearly the full
                        // screen.
                        if (countryId == "98") {
                            featureView!!.visibility = View.GONE
                            // size!! throws if the model has no city list. With 9 cities the label
                            // is "+5 More".
                            mDiscoverLocationShowMore =
                                "+" + (model.getRESIDINGDISTCITY()?.size!! - 4) + " More"

                            // With four or fewer cities the loop never reaches index 4, so no More
                            // chip is added, and mbTopLine is hidden.
                            if (model.getRESIDINGDISTCITY()?.size!! <= 4) {
                                findViewById<View>(R.id.mbTopLine).visibility = View.GONE
                            }
                            // The "+N More" chip is inserted at index 4
                            for (zz in 0 until model.getRESIDINGDISTCITY()?.size!!) {

                                // Adding the More chip before the city at index 4 shifts that city
                                // and all later ones up by one. With cities A to F, the master
                                // list is A, B, C, D, More, E, F.
                                if (zz == 4) {
                                    mLocationMasterList.add(
                                        RESIDINGDISTCITY("", "" + mDiscoverLocationShowMore)
                                    )
                                }
                                mLocationMasterList.add(
                                    RESIDINGDISTCITY(
                                        model.getRESIDINGDISTCITY()?.get(zz)?.getCITYID(),
                                        model.getRESIDINGDISTCITY()?.get(zz)?.getCITYNAME()
                                    )
                                )
                            }

                            // Builds mCityList from the fresh master list and any existing
                            // selection before the adapter is attached.
                            LoadDiscoverData(fromDiscoverSection)

                            val eManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)

                            mRecyclerView?.setHasFixedSize(true)
                            mRecyclerView?.layoutManager = eManager

                            mRecyclerView?.adapter = mCityAdapter
                            // The listener is attached on each model arrival. notifyDataSetChanged
                            // then redraws the chips that LoadDiscoverData placed in mCityList.
                            mCityAdapter?.setOnclickListener(mLocationListener)
                            mCityAdapter?.notifyDataSetChanged()

                            mRecyclerView!!.visibility = View.VISIBLE
                            activityMain!!.post(DiscoverStartRunnable(this, 0))

                        } else {
                            // Posted so the toolbar and root have measured heights. The body does
                            // the same work as adjustMatchesLayoutWithToolbar.
                            activityMain!!.post {
                                val toolbar = findViewById<View>(R.id.toolbar)
                                findViewById<View>(R.id.mbTopLine).visibility = View.GONE

                                val headerHeight = toolbar.measuredHeight + resources
                                    .getDimension(R.dimen._6sdp).toInt()

                                llMatchesContainer!!.layoutParams.height =
                                    activityMain!!.measuredHeight - headerHeight

                                mPeekHeight = activityMain!!.measuredHeight
                                bottomSheetBehavior!!.setPeekHeight(mPeekHeight)
                            }
                        }

                    }

                    1 -> {
                        mRequestType = RequestTypeNew.NODE_DISCOVER_PROFESSION
                        mOccupationMasterList.clear()
                        // size!! throws if the model has no occupation list. Seven groups give the
                        // label "+3 More".
                        mDiscoverProfessionShowMore =
                            "+" + (model.getOCCUPATIONS()?.size!! - 4) + " More"
                        featureView!!.visibility = View.GONE

                        // Category ids are numbered from 5000; the "+N More" chip is inserted at index 4
                        for (zz in 0 until model.getOCCUPATIONS()?.size!!) {
                            if (zz == 4) {
                                mOccupationMasterList.add(
                                    OCCUPATIONS(
                                        ArrayList(),
                                        "",
                                        mDiscoverProfessionShowMore
                                    )
                                )
                            }


                            // Selection bookkeeping keys on these synthetic group ids. The API
                            // condition instead uses the OCCID values found inside getCATEGORY().
                            mOccupationMasterList.add(
                                OCCUPATIONS(
                                    model.getOCCUPATIONS()?.get(zz)?.getCATEGORY(),
                                    (5000 + zz).toString(),
                                    model.getOCCUPATIONS()?.get(zz)?.getOCCUPATIONCATEGORY()
                                )
                            )
                        }
                        LoadDiscoverData(fromDiscoverSection)

                        val eManager =
                            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

                        mRecyclerView?.setHasFixedSize(true)
                        mRecyclerView?.layoutManager = eManager

                        mRecyclerView?.adapter = mProfessionalAdapter
                        mProfessionalAdapter?.setOnclickListener(mOccupationListener)
                        mProfessionalAdapter?.notifyDataSetChanged()

                        mRecyclerView!!.visibility = View.VISIBLE
                        // Posted so measurements exist. This is the same arithmetic as
                        // updatePeekHeightFromRecycler, written inline.
                        activityMain!!.post {
                            mPeekHeight =
                                activityMain!!.measuredHeight -
                                        (appBarLayout!!.measuredHeight - mRecyclerView!!.measuredHeight)

                            bottomSheetBehavior!!.setPeekHeight(mPeekHeight)
                        }
                    }

                    2 -> {
                        mRequestType = RequestTypeNew.NODE_DISCOVER_STAR
                        mMasterStarList.clear()
                        mDiscoverStarShowMore =
                            "+" + (model.getCOMMONSTAR()?.size!! - 4) + " More"
                        featureView!!.visibility = View.GONE

                        // Star ids come straight from the model, unlike the ids of occupation and
                        // education groups.
                        for (zz in 0 until model.getCOMMONSTAR()?.size!!) {
                            if (zz == 4) {
                                mMasterStarList.add(
                                    COMMONSTAR(
                                        "",
                                        mDiscoverStarShowMore
                                    )
                                )
                            }
                            mMasterStarList.add(
                                COMMONSTAR(
                                    model.getCOMMONSTAR()?.get(zz)?.getSTARID(),
                                    model.getCOMMONSTAR()?.get(zz)?.getSTAR()
                                )
                            )

                        }

                        LoadDiscoverData(fromDiscoverSection)

                        val sManager =
                            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

                        mRecyclerView?.setHasFixedSize(true)
                        mRecyclerView?.layoutManager = sManager

                        mRecyclerView?.adapter = mStarAdapter
                        mStarAdapter?.setOnclickListener(mStarListener)
                        mStarAdapter?.notifyDataSetChanged()

                        mRecyclerView!!.visibility = View.VISIBLE
                        activityMain!!.post {
                            mPeekHeight =
                                activityMain!!.measuredHeight -
                                        (appBarLayout!!.measuredHeight - mRecyclerView!!.measuredHeight)

                            bottomSheetBehavior!!.setPeekHeight(mPeekHeight)
                        }
                    }

                    3 -> {
                        mRequestType = RequestTypeNew.NODE_DISCOVER_EDUCATION
                        mMasterEducationList.clear()
                        featureView!!.visibility = View.GONE

                        mDiscoverEducationShowMore =
                            "+" + (model.getEDUCATIONS()?.size!! - 4) + " More"

                        // Category ids are numbered from 5000; the "+N More" chip is inserted at index 4
                        for (mm in 0 until model.getEDUCATIONS()?.size!!) {
                            if (mm == 4) {
                                mMasterEducationList.add(
                                    EDUCATIONS(
                                        ArrayList(),
                                        "",
                                        mDiscoverEducationShowMore
                                    )
                                )
                            }

                            // The API condition later uses the DEGID values nested under
                            // getEDUCATION(), not this group id.
                            mMasterEducationList.add(
                                EDUCATIONS(
                                    model.getEDUCATIONS()?.get(mm)?.getEDUCATION(),
                                    (5000 + mm).toString(),
                                    model.getEDUCATIONS()?.get(mm)?.getEDUCATIONCATEGORY()
                                )
                            )
                        }

                        LoadDiscoverData(fromDiscoverSection)
                        val eManager =
                            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

                        mRecyclerView?.setHasFixedSize(true)
                        mRecyclerView?.layoutManager = eManager

                        mRecyclerView?.adapter = mEducationAdapter
                        mEducationAdapter?.setOnclickListener(mEducationListener)
                        mEducationAdapter?.notifyDataSetChanged()

                        mRecyclerView!!.visibility = View.VISIBLE
                        // Education uses the variant that adds 50 pixels to the peek.
                        activityMain!!.post { updatePeekHeightWithOffset(this) }
                    }


                    4 -> {
                        isDraggable = false
                        featureView!!.visibility = View.VISIBLE
                        mRequestType = RequestTypeNew.NODE_DISCOVER_FEATURE
                        // Passes 0 rather than 4, so the location loader runs; for a country id
                        // other than "98" it also clears isDraggable.
                        LoadDiscoverData(0)
                        AnalyticsManager.sendEvent(
                            "DiscoverMatches-Tag",
                            "DiscoverMatches/Feature",
                            "Feature-Click"
                        )

                    }
                    else -> {
                        // Sections outside 0 to 4 post the refresh runnable with 1, while a null
                        // model posts it with 0.
                        activityMain!!.post(DiscoverRefreshRunnable(this, 1))
                    }
                }
            }else {
                activityMain!!.post(DiscoverRefreshRunnable(this, 0))

            }

        } }

        // Observer of member preferences, applied at most once per activity through isPPSelected.
        // Each preference id is compared with every master entry: cities and stars by their own
        // id, and occupation and education groups when any nested OCCID or DEGID matches. Matches
        // go to the mDiscover lists and, marked selected, to the selected lists; the row is then
        // rebuilt. The master lists must already be filled by onDiscoverModelLoaded for anything
        // to match.
        @JvmStatic
        fun applyPreferences(activity: DiscoverActivity, obj: MemberPrefsResponse?) { with(activity) {
            if (obj != null && !isPPSelected) {
                // Once preferences are applied, collapsing the sheet in row mode opens the full
                // list.
                isDraggable = true
                val rpLocations = obj.MEMBERPREF.RESIDINGCITY
                val rpProfession = obj.MEMBERPREF.MATCHOCCUPATION
                val rpEducation = obj.MEMBERPREF.EDUCATIONID
                val rpStar = obj.MEMBERPREF.STARPREF

                mDiscoverLocationSelectedList.clear()
                mLocationSelectedList.clear()

                if (rpLocations.size > 0) {
                    for (zz in 0 until rpLocations.size) {
                        for (nnn in 0 until mLocationMasterList.size) {
                            // Blank preference ids are skipped, and matching is by exact string
                            // comparison of city ids.
                            if (rpLocations[zz] != "" && rpLocations[zz] == mLocationMasterList[nnn].getCITYID()) {
                                mDiscoverLocationSelectedList.add(
                                    RESIDINGDISTCITY(
                                        mLocationMasterList[nnn].getCITYID(),
                                        mLocationMasterList[nnn].getCITYNAME()
                                    )
                                )
                                mLocationSelectedList.add(
                                    RESIDINGDISTCITY(
                                        mLocationMasterList[nnn].getCITYID(),
                                        mLocationMasterList[nnn].getCITYNAME()
                                    ).apply { isSelected = true }
                                )
                            }
                        }
                    }
                }

                mDiscoverStarSelectedList.clear()
                mStarSelectedList.clear()


                for (zz in 0 until rpStar.size) {
                    for (nnn in 0 until mMasterStarList.size) {
                        if (rpStar[zz] != "" && rpStar[zz] == mMasterStarList[nnn].getSTARID()
                        ) {
                            mDiscoverStarSelectedList.add(
                                COMMONSTAR(
                                    mMasterStarList[nnn].getSTARID(),
                                    mMasterStarList[nnn].getSTAR()
                                )
                            )
                            mStarSelectedList.add(
                                COMMONSTAR(
                                    mMasterStarList[nnn].getSTARID(),
                                    mMasterStarList[nnn].getSTAR()
                                ).apply { isSelected = true }
                            )
                        }
                    }
                }

                mOccupationSelectedList.clear()

                for (p1 in 0 until rpProfession.size) {
                    for (p2 in 0 until mOccupationMasterList.size) {
                        // getCATEGORY()!! throws on a group without a category list. The More chip
                        // carries an empty list, so the inner loop does nothing for it.
                        for (p3 in 0 until mOccupationMasterList[p2].getCATEGORY()?.size!!) {
                            // Example: if preferences 12 and 15 both sit in group 5001,
                            // mDiscoverProfessionSelectedList gets two copies of that group.
                            // addSelectedOccupation keeps one, since it deduplicates by group id.
                            if (rpProfession[p1] != "" && rpProfession[p1] == mOccupationMasterList[p2].getCATEGORY()!![p3].getOCCID()) {
                                mDiscoverProfessionSelectedList.add(
                                    OCCUPATIONS(
                                        mOccupationMasterList[p2].getCATEGORY(),
                                        mOccupationMasterList[p2].getOCCUPATIONCATEGORYID(),
                                        mOccupationMasterList[p2].getOCCUPATIONCATEGORY()
                                    )
                                )
                                addSelectedOccupation(
                                    OCCUPATIONS(
                                        mOccupationMasterList[p2].getCATEGORY(),
                                        mOccupationMasterList[p2].getOCCUPATIONCATEGORYID(),
                                        mOccupationMasterList[p2].getOCCUPATIONCATEGORY()
                                    ).apply { isSelected = true }
                                )
                            }
                        }
                    }
                }

                mDiscoverEducationsSelectedList.clear()
                mEducationSelectedList.clear()


                for (mm in 0 until rpEducation.size) {
                    for (mmEducat in 0 until mMasterEducationList.size) {
                        // Same nested match as for occupations, on DEGID. The More chip's empty
                        // list is skipped.
                        for (mmEd in 0 until mMasterEducationList[mmEducat].getEDUCATION()?.size!!) {
                            if (rpEducation[mm] != "" && rpEducation[mm] == mMasterEducationList[mmEducat].getEDUCATION()!![mmEd].getDEGID()
                            ) {
                                mDiscoverEducationsSelectedList.add(
                                    EDUCATIONS(
                                        mMasterEducationList[mmEducat].getEDUCATION(),
                                        mMasterEducationList[mmEducat].getEDUCATIONCATAGORYID(),
                                        mMasterEducationList[mmEducat].getEDUCATIONCATEGORY()
                                    )
                                )
                                addSelectedEducation(
                                    EDUCATIONS(
                                        mMasterEducationList[mmEducat].getEDUCATION(),
                                        mMasterEducationList[mmEducat].getEDUCATIONCATAGORYID(),
                                        mMasterEducationList[mmEducat].getEDUCATIONCATEGORY()
                                    ).apply { isSelected = true }
                                )
                            }
                        }
                    }
                }
                // Rebuilds the row so preference matches appear first and marked as selected.
                LoadDiscoverData(fromDiscoverSection)
                isPPSelected = true
            }

        } }

        // Click handler for the back icon. In row mode it closes the screen. In list mode a
        // collapsed sheet is expanded, and the expanded callback then returns to row mode.
        // Otherwise it closes the screen.
        @JvmStatic
        fun onBackButtonClicked(activity: DiscoverActivity, view: View?) { with(activity) {
            if (mBottomSheetState == "0") {
                finish()
            } else if (bottomSheetBehavior!!.state == BottomSheetBehavior.STATE_COLLAPSED) {
                bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
            } else {
                finish()
            }

        } }

        // Tapping the matches container marks row mode and expands the sheet; the STATE_EXPANDED
        // callback then reloads the row.
        @JvmStatic
        fun onSheetResetClicked(activity: DiscoverActivity, view: View?) { with(activity) {
            mBottomSheetState = "0"
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED

        } }
    }


    /**
     * Resets the chip RecyclerView to a horizontal row and dispatches to the section's row
     * builder. It does not change the adapter, so callers attach the matching adapter themselves.
     */
    internal fun LoadDiscoverData(position: Int) {

        val eManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        mRecyclerView?.setHasFixedSize(true)
        mRecyclerView?.layoutManager = eManager

        when (position) {
            0 -> {
                // For a country id other than "98", the location row is not draggable.
                if (countryId != "98")
                    isDraggable = false
                loadDiscoverLocation()
            }

            1 -> {
                loadDiscoverProfessional()
            }

            2 -> {
                loadDiscoverStar()
            }

            3 -> {
                loadDiscoverEducation()
            }

            4 -> {
                isDraggable = false
            }
        }

    }

    /**
     * Builds the occupation row from the selection. With one to four selected groups, the selected
     * ones come first and marked, then master entries with other names follow; the result is
     * deduplicated and cut to five, with the More chip fifth. With five or more, the first four
     * selected groups and a More chip are shown. With none, the first five master entries are
     * shown.
     */
    private fun loadDiscoverProfessional() {
        mOccupationList.clear()
        mTempDiscoverProfessionSelectedList.clear()
        if (mDiscoverProfessionUnSelectedList.size == mOccupationMasterList.size - 1)
            mDiscoverProfessionSelectedList.clear()

        // The snapshot copies the tap-driven selection, unlike loadDiscoverLocation and
        // loadDiscoverStar, which copy the preference-derived lists.
        mTempDiscoverProfessionSelectedList.addAll(mOccupationSelectedList)
        mTempDiscoverProfessionSelectedList.distinctBy { it }

        if (mOccupationSelectedList.isNotEmpty()) {

            val list = mOccupationSelectedList.distinctBy { it }

            // Example: master A, B, C, D, More, E, F with C selected gives C, A, B, D, More, E, F
            // before the cut, and the row C (selected), A, B, D, +3 More.
            if (list.size < 5) {
                for (zz in list.indices) {
                    mOccupationList.add(
                        OCCUPATIONS(
                            list[zz].getCATEGORY(),
                            list[zz].getOCCUPATIONCATEGORYID(),
                            list[zz].getOCCUPATIONCATEGORY()
                        ).apply { isSelected = true }
                    )
                    mDiscoverLocationCount++
                }

                for (zz in list.indices) {
                    for (nnnn in 0 until mOccupationMasterList.size) {
                        // Comparison is by group name, so the master copy of a selected group is
                        // left out of that selection's pass. With two or more selections, each
                        // pass adds the other selections' master copies, which distinctBy keeps or
                        // drops according to the model's equals.
                        if (list[zz].getOCCUPATIONCATEGORY() != mOccupationMasterList[nnnn].getOCCUPATIONCATEGORY()) {
                            mOccupationList.add(
                                OCCUPATIONS(
                                    mOccupationMasterList[nnnn].getCATEGORY(),
                                    mOccupationMasterList[nnnn].getOCCUPATIONCATEGORYID(),
                                    mOccupationMasterList[nnnn].getOCCUPATIONCATEGORY()
                                ).apply { isSelected = false }
                            )
                        }
                    }
                }

                // distinctBy { it } drops entries that are equal under the model class's equals
                // and keeps the first one. This lets the selected copies placed first win over
                // equal master copies.
                val list1 = mOccupationList.distinctBy { it }

                mOccupationList.clear()

                // The fifth chip is the "+N More" chip
                for (mm in 0 until minOf(5, list1.size)) {
                    // minOf keeps short lists in range: with three candidates the row has three
                    // chips and no More chip.
                    if (mm == 4) {
                        mOccupationList.add(
                            OCCUPATIONS(
                                ArrayList<CATEGORY>(),
                                "",
                                mDiscoverProfessionShowMore
                            )
                        )
                        break
                    } else {
                        mOccupationList.add(
                            OCCUPATIONS(
                                list1[mm].getCATEGORY(),
                                list1[mm].getOCCUPATIONCATEGORYID(),
                                list1[mm].getOCCUPATIONCATEGORY()
                            ).apply { isSelected = list1[mm].isSelected }
                        )
                    }


                }
                mProfessionalAdapter?.notifyDataSetChanged()

            } else {
                // Five or more selections: only the first four fit, followed by a More chip.
                mTempDiscoverProfessionSelectedList.clear()
                val list2 = mOccupationSelectedList.distinctBy { it }

                mTempDiscoverProfessionSelectedList.addAll(list2)
                mTempDiscoverProfessionSelectedList.distinctBy { it }

                for (kkk in list2.indices) {
                    if (kkk == 4) {
                        // The More chip here gets a nested CATEGORY with id "-101" instead of an
                        // empty list. Its label still counts master groups, not selections, so 7
                        // groups with 6 selected still read "+3 More".
                        val temp = CATEGORY("-101", "")
                        val tempArray: ArrayList<CATEGORY> = java.util.ArrayList<CATEGORY>()

                        tempArray.add(temp)

                        mOccupationList.add(
                            OCCUPATIONS(
                                tempArray,
                                "",
                                mDiscoverProfessionShowMore
                            )
                        )

                        break
                    } else {
                        mOccupationList.add(
                            OCCUPATIONS(
                                list2[kkk].getCATEGORY(),
                                list2[kkk].getOCCUPATIONCATEGORYID(),
                                list2[kkk].getOCCUPATIONCATEGORY()
                            ).apply { isSelected = true }
                        )
                        mProfessionalAdapter?.notifyDataSetChanged()

                    }
                }
            }
        } else {
            if (mOccupationMasterList.size > 0) {
                // Shows master entries 0 to 4, where entry 4 is the More chip. This reads at most five
                // entries from the master list.
                for (mm in 0 until minOf(5, mOccupationMasterList.size)) {
                    mOccupationList.add(
                        OCCUPATIONS(
                            mOccupationMasterList[mm].getCATEGORY(),
                            mOccupationMasterList[mm].getOCCUPATIONCATEGORYID(),
                            mOccupationMasterList[mm].getOCCUPATIONCATEGORY()
                        )
                    )
                    mProfessionalAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Removes the first entry with the same city id; an id not in the list leaves the list
     * unchanged.
     */
    internal fun removeSelectedCity(list: RESIDINGDISTCITY) {
        val index = mLocationSelectedList.indexOfFirst {
            it.getCITYID() == list.getCITYID()
        }
        if (index != -1) {
            mLocationSelectedList.removeAt(index)
        }
    }

    private fun removeSelectedStar(list: COMMONSTAR) {
        val index = mStarSelectedList.indexOfFirst {
            it.getSTARID() == list.getSTARID()
        }
        if (index != -1) {
            mStarSelectedList.removeAt(index)
        }
    }

    /**
     * Appends only when no entry has the same city id, so the selection keeps tap order and holds
     * each id once. The condition string follows this order.
     */
    internal fun addSelectedCity(list: RESIDINGDISTCITY) {
        val existing = mLocationSelectedList.find {
            it.getCITYID() == list.getCITYID()
        }
        if (existing == null) {
            mLocationSelectedList.add(list)
        }
    }

    private fun addSelectedStar(list: COMMONSTAR) {
        val existing = mStarSelectedList.find {
            it.getSTARID() == list.getSTARID()
        }
        if (existing == null) {
            mStarSelectedList.add(list)
        }
    }

    /**
     * Skips entries with a null or empty group id, then appends unless an entry with the same
     * group id already exists.
     */
    private fun addSelectedEducation(list: EDUCATIONS) {
        if (list.getEDUCATIONCATAGORYID() != null && list.getEDUCATIONCATAGORYID() != "") {
            val existing = mEducationSelectedList.find {
                it.getEDUCATIONCATAGORYID() == list.getEDUCATIONCATAGORYID()
            }
            if (existing == null) {
                mEducationSelectedList.add(list)
            }
        }
    }

    /**
     * Removes by group id. Entries without one are ignored, matching addSelectedOccupation.
     */
    private fun removeSelectedOccupation(list: OCCUPATIONS) {
        if (list.getOCCUPATIONCATEGORYID() != null && list.getOCCUPATIONCATEGORYID() != "") {
            val index = mOccupationSelectedList.indexOfFirst {
                it.getOCCUPATIONCATEGORYID() == list.getOCCUPATIONCATEGORYID()
            }
            if (index != -1) {
                mOccupationSelectedList.removeAt(index)
            }
        }
    }

    /**
     * Removes by group id, ignoring entries without one, as addSelectedEducation does.
     */
    private fun removeSelectedEducation(list: EDUCATIONS) {
        if (list.getEDUCATIONCATAGORYID() != null && list.getEDUCATIONCATAGORYID() != "") {
            val index = mEducationSelectedList.indexOfFirst {
                it.getEDUCATIONCATAGORYID() == list.getEDUCATIONCATAGORYID()
            }
            if (index != -1) {
                mEducationSelectedList.removeAt(index)
            }
        }
    }

    /**
     * Deduplicates by the synthetic group id, not by name or by the nested OCCIDs.
     */
    private fun addSelectedOccupation(list: OCCUPATIONS) {
        if (list.getOCCUPATIONCATEGORYID() != null && list.getOCCUPATIONCATEGORYID() != "") {
            val existing = mOccupationSelectedList.find {
                it.getOCCUPATIONCATEGORYID() == list.getOCCUPATIONCATEGORYID()
            }
            if (existing == null) {
                mOccupationSelectedList.add(list)
            }
        }
    }

    /**
     * Builds the location row like loadDiscoverProfessional, comparing by city name, with two
     * differences. When one to four selections leave fewer than five candidates, all of them are
     * shown with no More chip and isDraggable is cleared. With nothing selected, the row is the
     * first five master entries, or all of them when there are fewer.
     */
    private fun loadDiscoverLocation() {
        mCityList.clear()
        mTempDiscoverLocationSelectedList.clear()

        if (mDiscoverLocationUnSelectedList.size == mLocationMasterList.size - 1)
            mDiscoverLocationSelectedList.clear()

        mTempDiscoverLocationSelectedList.addAll(mDiscoverLocationSelectedList)
        mTempDiscoverLocationSelectedList.distinctBy { it }



        if (mLocationSelectedList.isNotEmpty()) {

            val list = mLocationSelectedList.distinctBy { it }

            if (list.size < 5) {
                for (zz in list.indices) {
                    mCityList.add(
                        RESIDINGDISTCITY(
                            list[zz].getCITYID(),
                            list[zz].getCITYNAME()
                        ).apply { isSelected = true }
                    )
                    mDiscoverLocationCount++
                }

                for (zz in list.indices) {
                    for (nnnn in 0 until mLocationMasterList.size) {
                        // Example: master A, B, C, D, More, E with B selected gives the candidates
                        // B (selected), A, C, D, More, E, and the row B, A, C, D, +1 More.
                        if (list[zz].getCITYNAME() != mLocationMasterList[nnnn].getCITYNAME()) {
                            mCityList.add(
                                RESIDINGDISTCITY(
                                    mLocationMasterList[nnnn].getCITYID(),
                                    mLocationMasterList[nnnn].getCITYNAME()
                                ).apply { isSelected = false }
                            )
                        }
                    }
                }

                val list1 = mCityList.distinctBy { it }

                mCityList.clear()

                // Five or more candidates: the first four keep their selection flag and the fifth
                // slot is the More chip.
                if (list1.size >= 5) {
                    // The fifth chip is the "+N More" chip
                    for (mm in 0 until 5) {
                        if (mm == 4) {
                            mCityList.add(
                                RESIDINGDISTCITY(
                                    "",
                                    mDiscoverLocationShowMore
                                )
                            )
                            break
                        } else {
                            mCityList.add(
                                RESIDINGDISTCITY(
                                    list1[mm].getCITYID(),
                                    list1[mm].getCITYNAME()
                                ).apply { isSelected = list1[mm].isSelected }
                            )
                        }
                    }
                    mCityAdapter?.notifyDataSetChanged()
                } else {
                    for (mm in list1.indices) {
                        mCityList.add(
                            RESIDINGDISTCITY(
                                list1[mm].getCITYID(),
                                list1[mm].getCITYNAME()
                            ).apply { isSelected = list1[mm].isSelected }
                        )
                    }
                    mCityAdapter?.notifyDataSetChanged()
                    // Every candidate fits in the row, so collapsing the sheet no longer opens the
                    // full list.
                    isDraggable = false
                }

            } else {
                mTempDiscoverLocationSelectedList.clear()
                val list2 = mLocationSelectedList.distinctBy { it }

                mTempDiscoverLocationSelectedList.addAll(list2)
                mTempDiscoverLocationSelectedList.distinctBy { it }
                for (kkk in list2.indices) {
                    // Five or more selections: the first four are shown, and the fifth chip is
                    // More with city id "-101".
                    if (kkk == 4) {
                        mCityList.add(
                            RESIDINGDISTCITY(
                                "-101",
                                mDiscoverLocationShowMore
                            )
                        )
                        break
                    } else {
                        mCityList.add(
                            RESIDINGDISTCITY(
                                list2[kkk].getCITYID(),
                                list2[kkk].getCITYNAME()
                            ).apply { isSelected = true }
                        )
                        mCityAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }else{
            // Nothing selected: indices 0 to 4 are shown, which include the More chip at index 4
            // when the master list has one.
            if (mLocationMasterList.size >= 5) {
                for (mm in 0..4) {
                    mCityList.add(
                        RESIDINGDISTCITY(
                            mLocationMasterList[mm].getCITYID(),
                            mLocationMasterList[mm].getCITYNAME()
                        )
                    )
                }
                mCityAdapter?.notifyDataSetChanged()
            } else {
                for (mm in 0 until mLocationMasterList.size) {
                    mCityList.add(
                        RESIDINGDISTCITY(
                            mLocationMasterList[mm].getCITYID(),
                            mLocationMasterList[mm].getCITYNAME()
                        )
                    )
                }
                mCityAdapter?.notifyDataSetChanged()
            }
        }

    }

    /**
     * Same three cases as loadDiscoverProfessional, with stars compared by name and the snapshot
     * taken from mDiscoverStarSelectedList.
     */
    private fun loadDiscoverStar() {
        mStarList.clear()
        mTempDiscoverStarSelectedList.clear()
        if (mDiscoverStarUnSelectedList.size == mMasterStarList.size - 1)
            mDiscoverStarSelectedList.clear()

        mTempDiscoverStarSelectedList.addAll(mDiscoverStarSelectedList)
        mTempDiscoverStarSelectedList.distinctBy { it }


        if (mStarSelectedList.isNotEmpty()) {

            val list = mStarSelectedList.distinctBy { it }

            if (list.size < 5) {
                for (zz in list.indices) {
                    mStarList.add(
                        COMMONSTAR(
                            list[zz].getSTARID(),
                            list[zz].getSTAR()
                        ).apply { isSelected = true }
                    )
                    mDiscoverLocationCount++
                }

                for (zz in list.indices) {
                    for (nnnn in 0 until mMasterStarList.size) {
                        // mStarList[zz] is the selected copy added at index zz by the loop above,
                        // so this compares against the selected star's name.
                        if (mStarList[zz].getSTAR() != mMasterStarList[nnnn].getSTAR()) {
                            mStarList.add(
                                COMMONSTAR(
                                    mMasterStarList[nnnn].getSTARID(),
                                    mMasterStarList[nnnn].getSTAR()
                                ).apply { isSelected = false }
                            )
                        }
                    }
                }

                val list1 = mStarList.distinctBy { it }

                mStarList.clear()

                // The fifth chip is the "+N More" chip
                for (mm in 0 until minOf(5, list1.size)) {
                    if (mm == 4) {
                        mStarList.add(
                            COMMONSTAR(
                                "",
                                mDiscoverStarShowMore
                            )
                        )
                        break
                    } else {
                        mStarList.add(
                            COMMONSTAR(
                                list1[mm].getSTARID(),
                                list1[mm].getSTAR()
                            ).apply { isSelected = list1[mm].isSelected }
                        )
                    }


                }
                mStarAdapter?.notifyDataSetChanged()

            } else {
                mTempDiscoverStarSelectedList.clear()

                val list2 = mStarSelectedList.distinctBy { it }
                mTempDiscoverStarSelectedList.addAll(list2)
                mTempDiscoverStarSelectedList.distinctBy { it }
                for (kkk in list2.indices) {
                    // The More chip here carries star id "-101".
                    if (kkk == 4) {
                        mStarList.add(
                            COMMONSTAR(
                                "-101",
                                mDiscoverStarShowMore
                            )
                        )
                        break
                    } else {
                        mStarList.add(
                            COMMONSTAR(
                                list2[kkk].getSTARID(),
                                list2[kkk].getSTAR()
                            ).apply { isSelected = true }
                        )
                        mStarAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }else{
            // Nothing selected: up to the first five master stars are shown, the fifth being the
            // More chip when present.
            if (mMasterStarList.size > 0) {
                for (mm in 0 until minOf(5, mMasterStarList.size)) {
                    mStarList.add(
                        COMMONSTAR(
                            mMasterStarList[mm].getSTARID(),
                            mMasterStarList[mm].getSTAR()
                        )
                    )
                }
                mStarAdapter?.notifyDataSetChanged()
            }
        }

    }



    /**
     * Same three cases as loadDiscoverProfessional, comparing education groups by name. With five
     * or more selections, the More chip carries group id "-101" rather than a nested placeholder.
     */
    private fun loadDiscoverEducation() {
        mEducationList.clear()
        mTempDiscoverEducationSelectedList.clear()
        if (mDiscoverEducationsUnSelectedList.size == mMasterEducationList.size - 1)
            mDiscoverEducationsSelectedList.clear()

        mTempDiscoverEducationSelectedList.addAll(mEducationSelectedList)
        mTempDiscoverEducationSelectedList.distinctBy { it }



        if (mEducationSelectedList.isNotEmpty()) {

            val list = mEducationSelectedList.distinctBy { it }

            if (list.size < 5) {
                for (zz in list.indices) {
                    mEducationList.add(
                        EDUCATIONS(
                            list[zz].getEDUCATION(),
                            list[zz].getEDUCATIONCATAGORYID(),
                            list[zz].getEDUCATIONCATEGORY()
                        ).apply { isSelected = true }
                    )
                    mDiscoverLocationCount++
                }

                for (zz in list.indices) {
                    for (nnnn in 0 until mMasterEducationList.size) {
                        // Group names decide which master entries join the candidates, so a
                        // selected group's own master copy is left out for its pass.
                        if (list[zz].getEDUCATIONCATEGORY() != mMasterEducationList[nnnn].getEDUCATIONCATEGORY()) {
                            mEducationList.add(
                                EDUCATIONS(
                                    mMasterEducationList[nnnn].getEDUCATION(),
                                    mMasterEducationList[nnnn].getEDUCATIONCATAGORYID(),
                                    mMasterEducationList[nnnn].getEDUCATIONCATEGORY()
                                ).apply { isSelected = false }
                            )
                        }
                    }
                }

                val list1 = mEducationList.distinctBy { it }

                mEducationList.clear()



                // The fifth chip is the "+N More" chip
                for (mm in 0 until minOf(5, list1.size)) {
                    if (mm == 4) {
                        mEducationList.add(
                            EDUCATIONS(
                                arrayListOf(),
                                "",
                                mDiscoverEducationShowMore
                            )
                        )
                        break
                    } else {
                        mEducationList.add(
                            EDUCATIONS(
                                list1[mm].getEDUCATION(),
                                list1[mm].getEDUCATIONCATAGORYID(),
                                list1[mm].getEDUCATIONCATEGORY()
                            ).apply { isSelected = list1[mm].isSelected }
                        )
                    }


                }
                mEducationAdapter?.notifyDataSetChanged()

            } else {
                mTempDiscoverEducationSelectedList.clear()

                val list2 = mEducationSelectedList.distinctBy { it }
                mTempDiscoverEducationSelectedList.addAll(list2)
                mTempDiscoverEducationSelectedList.distinctBy { it }

                for (kkk in list2.indices) {
                    if (kkk == 4) {

                        mEducationList.add(
                            EDUCATIONS(
                                arrayListOf(),
                                "-101",
                                mDiscoverEducationShowMore
                            )
                        )

                        break
                    } else {
                        mEducationList.add(
                            EDUCATIONS(
                                list2[kkk].getEDUCATION(),
                                list2[kkk].getEDUCATIONCATAGORYID(),
                                list2[kkk].getEDUCATIONCATEGORY()
                            ).apply { isSelected = true }
                        )
                        mEducationAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }else{
            if (mMasterEducationList.size > 0) {

                for (mm in 0 until minOf(5, mMasterEducationList.size)) {
                    mEducationList.add(
                        EDUCATIONS(
                            mMasterEducationList[mm].getEDUCATION(),
                            mMasterEducationList[mm].getEDUCATIONCATAGORYID(),
                            mMasterEducationList[mm].getEDUCATIONCATEGORY()
                        )
                    )
                }
                mEducationAdapter?.notifyDataSetChanged()
            }
        }

    }

    /**
     * Tap handler for city chips. A tap on the More chip opens the full list and collapses the
     * sheet to a 50sdp peek. Any other tap adds or removes the city according to the isSelected
     * value the entry already carries; this listener does not flip it. It then sends the whole
     * selection to the fragment.
     */
    private val mLocationListener = object : AdapterOnclickListener {

        override fun onClick(position: Int) {

            val locName = mCityList[position].getCITYNAME()
            val locVals = mCityList[position]

            // Detection is by label: any chip whose name equals the current More text counts as
            // the More chip.
            if (locName == mDiscoverLocationShowMore) {

                featureView!!.visibility = View.VISIBLE
                loadMoreDiscoverList(fromDiscoverSection)

                AnalyticsManager.sendEvent(
                    "DiscoverMatches-Tag",
                    "DiscoverMatches/Locations",
                    locName + "-Click"
                )
                bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
                // The adapter is told that the sheet is collapsed at the same time as the
                // behavior.
                mCityAdapter?.setBottomSheetState(BottomSheetBehavior.STATE_COLLAPSED)
                bottomSheetBehavior!!.setPeekHeight(resources.getDimension(R.dimen._50sdp).toInt())
            } else {
                if (locVals.isSelected) {
                    addSelectedCity(locVals)
                }else{
                    removeSelectedCity(locVals)
                }

                // Example: selected cities with ids 10 and 22 give RESIDINGDISTCITY "10~22~". Each
                // id is followed by "~", including the last.
                if (mLocationSelectedList.size > 0) {
                    var strIds = StringBuilder()
                    var strNames = StringBuilder()
                    for (i in mLocationSelectedList.indices) {
                        strIds.append(mLocationSelectedList[i].getCITYID()).append("~")
                        strNames.append(mLocationSelectedList[i].getCITYNAME()).append("~")
                    }
                    val addCondition = ArrayMap<String, String>()
                    addCondition["RESIDINGDISTCITY"] = strIds.toString()
                    addCondition["DISCOVERREFINE"] = "1"
                    fragment?.callDiscoverAPI(fromDiscoverSection, addCondition)
                    AnalyticsManager.sendEvent(
                        "DiscoverMatches-Tag",
                        "DiscoverMatches/Locations",
                        strNames.toString() + "-Click"
                    )
                } else {
                    // An empty selection sends "0" with DISCOVERREFINE "1" and logs Default-Click.
                    val addCondition = ArrayMap<String, String>()
                    addCondition["RESIDINGDISTCITY"] = "0"
                    addCondition["DISCOVERREFINE"] = "1"
                    fragment?.callDiscoverAPI(fromDiscoverSection, addCondition)
                    AnalyticsManager.sendEvent(
                        "DiscoverMatches-Tag",
                        "DiscoverMatches/Locations",
                        "Default-Click"
                    )
                }


            }
        }

    }

    /**
     * Tap handler for occupation chips. It follows the same flow as the city one, but the
     * condition lists the OCCIDs of every nested CATEGORY of each selected group.
     */
    private val mOccupationListener = object : AdapterOnclickListener {
        override fun onClick(position: Int) {

            val proValue = mOccupationList[position]
            val proName = mOccupationList[position].getOCCUPATIONCATEGORY()

            if (proName == mDiscoverProfessionShowMore) {
                featureView!!.visibility = View.VISIBLE
                loadMoreDiscoverList(fromDiscoverSection)

                AnalyticsManager.sendEvent(
                    "DiscoverMatches-Tag",
                    "DiscoverMatches/Profession",
                    proName + "-Click"
                )
                // Both branches set the 50sdp peek; only an expanded sheet is collapsed first.
                if (bottomSheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
                    bottomSheetBehavior!!.setPeekHeight(resources.getDimension(R.dimen._50sdp).toInt())
                } else {
                    bottomSheetBehavior!!.setPeekHeight(resources.getDimension(R.dimen._50sdp).toInt())
                }
            } else {

                if (proValue.isSelected) {
                    addSelectedOccupation(proValue)
                }else{
                       removeSelectedOccupation(proValue)

                }
                if (mOccupationSelectedList.size > 0) {
                    var strIds = StringBuilder()
                    var strNames = StringBuilder()
                    for (i in mOccupationSelectedList.indices) {
                        // getCATEGORY()!! throws for a group without a category list. Example: a
                        // group with OCCIDs 3 and 7 and a group with 9 give OCCUPATION "3~7~9~".
                        for (nn in 0 until mOccupationSelectedList[i].getCATEGORY()?.size!!) {
                            strIds.append(
                                mOccupationSelectedList[i].getCATEGORY()?.get(nn)?.getOCCID()
                            ).append("~")
                        }
                        strNames.append(mOccupationSelectedList[i].getOCCUPATIONCATEGORY()).append("~")
                    }
                    val addCondition = ArrayMap<String, String>()
                    addCondition["OCCUPATION"] = strIds.toString()
                    addCondition["DISCOVERREFINE"] = "1"
                    fragment?.callDiscoverAPI(fromDiscoverSection, addCondition)
                    AnalyticsManager.sendEvent(
                        "DiscoverMatches-Tag",
                        "DiscoverMatches/Profession",
                        strNames.toString() + "-Click"
                    )
                } else {
                    val addCondition = ArrayMap<String, String>()
                    addCondition["OCCUPATION"] = "0"
                    addCondition["DISCOVERREFINE"] = "1"
                    fragment?.callDiscoverAPI(fromDiscoverSection, addCondition)
                    AnalyticsManager.sendEvent(
                        "DiscoverMatches-Tag",
                        "DiscoverMatches/Profession",
                        "Default-Click"
                    )
                }

            }
        }
    }

    /**
     * Tap handler for star chips. It follows the same flow as the city one, with star ids joined
     * for the STAR condition.
     */
    private val mStarListener = object : AdapterOnclickListener {
        override fun onClick(position: Int) {

            val starValue = mStarList[position].getSTAR()
            val starResVal = mStarList[position]


            if (starValue == mDiscoverStarShowMore) {
                featureView!!.visibility = View.VISIBLE
                // The star adapter is reattached before the full list is built, and
                // loadMoreDiscoverStarList attaches it again.
                mRecyclerView?.adapter = mStarAdapter
                loadMoreDiscoverList(fromDiscoverSection)

                AnalyticsManager.sendEvent(
                    "DiscoverMatches-Tag",
                    "DiscoverMatches/Star",
                    starValue + "-Click"
                )
                if (bottomSheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED

                    bottomSheetBehavior!!.setPeekHeight(resources.getDimension(R.dimen._50sdp).toInt())
                } else {
                    bottomSheetBehavior!!.setPeekHeight(resources.getDimension(R.dimen._50sdp).toInt())
                }
            } else {

                if (starResVal.isSelected) {
                addSelectedStar(starResVal)
                }else{
                    removeSelectedStar(starResVal)
                }

                // Example: stars with ids 4 and 11 give STAR "4~11~"; an empty selection sends "0"
                // instead.
                if (mStarSelectedList.size > 0) {
                    val strIds = StringBuilder()
                    val strNames = StringBuilder()

                    for (i in mStarSelectedList.indices) {
                        strIds.append(mStarSelectedList[i].getSTARID()).append("~")
                        strNames.append(mStarSelectedList[i].getSTAR()).append("~")

                    }

                    val addCondition = ArrayMap<String, String>()
                    addCondition["STAR"] = strIds.toString()
                    addCondition["DISCOVERREFINE"] = "1"
                    fragment?.callDiscoverAPI(fromDiscoverSection, addCondition)

                    AnalyticsManager.sendEvent(
                        "DiscoverMatches-Tag",
                        "DiscoverMatches/STAR",
                        strNames.toString() + "-Click"
                    )
                } else {
                    val addCondition = ArrayMap<String, String>()
                    addCondition["STAR"] = "0"
                    addCondition["DISCOVERREFINE"] = "1"
                    fragment?.callDiscoverAPI(fromDiscoverSection, addCondition)

                    AnalyticsManager.sendEvent(
                        "DiscoverMatches-Tag",
                        "DiscoverMatches/STAR",
                        "Default-Click"
                    )
                }

            }
        }

    }

    /**
     * Tap handler for education chips. The EDUCATIONID condition joins the DEGIDs nested in each
     * selected group, and getEDUCATION()!! throws for a group without them.
     */
    private val mEducationListener = object : AdapterOnclickListener {

        override fun onClick(position: Int) {
            val eduName = mEducationList[position].getEDUCATIONCATEGORY()
            val eduValues = mEducationList[position]

            if (eduName == mDiscoverEducationShowMore) {
                featureView!!.visibility = View.VISIBLE
                loadMoreDiscoverList(fromDiscoverSection)

                AnalyticsManager.sendEvent(
                    "DiscoverMatches-Tag",
                    "DiscoverMatches/Education",
                    eduName + "-Click"
                )
                // Collapses the sheet and tells the adapter, as the city handler does.
                bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED

                mEducationAdapter?.setBottomSheetState(BottomSheetBehavior.STATE_COLLAPSED)

                bottomSheetBehavior!!.setPeekHeight(resources.getDimension(R.dimen._50sdp).toInt())
            } else {

                if (eduValues.isSelected) {
                addSelectedEducation(eduValues)
                }else{
                    removeSelectedEducation(eduValues)
                }

                if (mEducationSelectedList.size > 0) {
                    var strIds = StringBuilder()
                    var strNames = StringBuilder()

                    for (i in mEducationSelectedList.indices) {
                        for (j in 0 until mEducationSelectedList[i].getEDUCATION()?.size!!) {
                            strIds.append(
                                mEducationSelectedList[i].getEDUCATION()?.get(j)?.getDEGID()
                            ).append("~")

                        }
                        strNames.append(mEducationSelectedList[i].getEDUCATIONCATEGORY()).append("~")
                    }

                    val addCondition = ArrayMap<String, String>()

                    addCondition["EDUCATIONID"] = strIds.toString()
                    addCondition["DISCOVERREFINE"] = "1"
                    fragment?.callDiscoverAPI(fromDiscoverSection, addCondition)

                    AnalyticsManager.sendEvent(
                        "DiscoverMatches-Tag",
                        "DiscoverMatches/Education",
                        strNames.toString() + "-Click"
                    )
                } else {
                    val addCondition = ArrayMap<String, String>()
                    addCondition["EDUCATIONID"] = "0"
                    addCondition["DISCOVERREFINE"] = "1"
                    fragment?.callDiscoverAPI(fromDiscoverSection, addCondition)

                    AnalyticsManager.sendEvent(
                        "DiscoverMatches-Tag",
                        "DiscoverMatches/Education",
                        "Default-Click"
                    )
                }

            }
        }


    }

    /**
     * Enters full-list mode for sections 0 to 3: it sets mBottomSheetState to "1", reports this to
     * the view model and rebuilds the section's list. Other values change nothing. Setting "1"
     * keeps the collapse callback from calling swipeDownBottomSheet again.
     */
    internal fun loadMoreDiscoverList(position: Int) {
        when (position) {
            0 -> {
                mBottomSheetState = "1"
                mViewModel?.setBottomsheetState(true)
                loadMoreDiscoverCityList()
            }

            1 -> {
                mBottomSheetState = "1"
                mViewModel?.setBottomsheetState(true)
                loadMoreDiscoverProfessionList()
            }

            2 -> {
                mBottomSheetState = "1"
                mViewModel?.setBottomsheetState(true)
                loadMoreDiscoverStarList()
            }

            3 -> {
                mBottomSheetState = "1"
                mViewModel?.setBottomsheetState(true)
                loadMoreDiscoverEducationList()
            }
        }
    }


    /**
     * Shows every city as wrapped chips: the selected cities first and marked, then every master
     * entry except index 4, where the More chip sits, all passed through distinctBy. With nothing
     * selected, it is the master list without the More chip.
     */
    private fun loadMoreDiscoverCityList() {
        // ChipsLayoutManager lays chips out in vertical rows that wrap, unlike the single
        // horizontal row.
        val chipsLayoutManager = ChipsLayoutManager.newBuilder(applicationContext)
            .setChildGravity(Gravity.NO_GRAVITY)
            .setScrollingEnabled(true)
            .setGravityResolver { Gravity.NO_GRAVITY }
            .setOrientation(RecyclerView.VERTICAL)
            .setRowStrategy(ChipsLayoutManager.STRATEGY_DEFAULT)

            .build()

        mRecyclerView?.layoutManager = chipsLayoutManager
        mRecyclerView?.adapter = mCityAdapter

        mCityList.clear()

        mDiscoverLocationCount = 0

        if (mTempDiscoverLocationSelectedList.size == 0 && (mDiscoverLocationUnSelectedList.size == mLocationMasterList.size - 1 || mDiscoverLocationUnSelectedList.size == 5 || mDiscoverLocationUnSelectedList.size == 6))
            mTempDiscoverLocationSelectedList.clear()

        // The full list is rebuilt from the tap-driven selection, not from the preference matches.
        mDiscoverLocationSelectedList.clear()

        mDiscoverLocationSelectedList.addAll(mLocationSelectedList)

        if (mDiscoverLocationSelectedList.size > 0) {
            try {
                // Drops from the copy any selected city whose name appears in
                // mDiscoverLocationUnSelectedList, skipping entries named "View More Locations".
                // remove relies on the model's equals, and any exception ends the pass, keeping
                // whatever was removed so far.
                if (mDiscoverLocationUnSelectedList.size > 0) {
                    for (kk in mDiscoverLocationUnSelectedList.indices) {
                        if (mDiscoverLocationUnSelectedList[kk].getCITYNAME() != "View More Locations") {
                            for (jj in mDiscoverLocationSelectedList.indices) {

                                if (mDiscoverLocationUnSelectedList[kk].getCITYNAME() == mDiscoverLocationSelectedList[jj].getCITYNAME()) {
                                    mDiscoverLocationSelectedList.remove(
                                        RESIDINGDISTCITY(
                                            mDiscoverLocationSelectedList[jj].getCITYID(),
                                            mDiscoverLocationSelectedList[jj].getCITYNAME()
                                        )
                                    )
                                    mDiscoverLocationSelectedList[jj].getCITYNAME()
                                    break
                                } else {
                                    mDiscoverLocationSelectedList[jj].getCITYNAME()
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
            }

            for (i in mDiscoverLocationSelectedList.indices) {
                // Selected cities are added first and marked, so they lead the wrapped list.
                mCityList.add(
                    RESIDINGDISTCITY(
                        mDiscoverLocationSelectedList[i].getCITYID(),
                        mDiscoverLocationSelectedList[i].getCITYNAME()
                    ).apply { isSelected = true }
                )
            }

            // Index 4 of the master list holds the "+N More" chip
            for (UU in mLocationMasterList.indices) {
                if (UU != 4)
                    mCityList.add(
                        RESIDINGDISTCITY(
                            mLocationMasterList[UU].getCITYID(),
                            mLocationMasterList[UU].getCITYNAME()
                        )
                    )
            }

            // Example: master A, B, C, D, More, E with E selected gives E (selected), A, B, C, D,
            // E before distinctBy. Whether the plain E survives depends on the model's equals.
            val list1 = mCityList.distinctBy { it }

            mCityList.clear()

            mCityList.addAll(list1)

        } else {
            // With no selection, every master entry except the More chip at index 4 is shown, in
            // master order.
            if (mLocationMasterList.size > 0) {

                for (mm in 0 until mLocationMasterList.size) {
                    if (mm != 4) {
                        mCityList.add(
                            RESIDINGDISTCITY(
                                mLocationMasterList[mm].getCITYID(),
                                mLocationMasterList[mm].getCITYNAME()
                            )
                        )
                    }
                }
            }
        }
        mCityAdapter?.notifyDataSetChanged()
    }

    /**
     * Same construction as loadMoreDiscoverCityList for occupation groups, compared by group name.
     * Entries named "View More Occupations" are ignored in the removal pass.
     */
    private fun loadMoreDiscoverProfessionList() {
        val chipsLayoutManager = ChipsLayoutManager.newBuilder(applicationContext)
            .setChildGravity(Gravity.NO_GRAVITY)
            .setScrollingEnabled(true)
            .setGravityResolver { Gravity.NO_GRAVITY }
            .setOrientation(RecyclerView.VERTICAL)
            .setRowStrategy(ChipsLayoutManager.STRATEGY_DEFAULT)
            .build()

        mRecyclerView?.layoutManager = chipsLayoutManager
        mRecyclerView?.adapter = mProfessionalAdapter

        mOccupationList.clear()

        mDiscoverLocationCount = 0

        if (mTempDiscoverProfessionSelectedList.size == 0 && (mDiscoverProfessionUnSelectedList.size == mOccupationMasterList.size - 1 || mDiscoverProfessionUnSelectedList.size == 5 || mDiscoverProfessionUnSelectedList.size == 6))
            mDiscoverProfessionSelectedList.clear()
        mDiscoverProfessionSelectedList.clear()

        mDiscoverProfessionSelectedList.addAll(mOccupationSelectedList)
        if (mDiscoverProfessionSelectedList.size > 0) {

            try {
                if (mDiscoverProfessionUnSelectedList.size > 0) {
                    for (kk in mDiscoverProfessionUnSelectedList.indices) {
                        if (mDiscoverProfessionUnSelectedList[kk].getOCCUPATIONCATEGORY() != "View More Occupations") {

                            for (jj in mDiscoverProfessionSelectedList.indices) {
                                if (mDiscoverProfessionUnSelectedList[kk].getOCCUPATIONCATEGORY() == mDiscoverProfessionSelectedList[jj].getOCCUPATIONCATEGORY()) {
                                    mDiscoverProfessionSelectedList.remove(
                                        OCCUPATIONS(
                                            mDiscoverProfessionSelectedList[jj].getCATEGORY(),
                                            mDiscoverProfessionSelectedList[jj].getOCCUPATIONCATEGORYID(),
                                            mDiscoverProfessionSelectedList[jj].getOCCUPATIONCATEGORY()
                                        )
                                    )
                                    mDiscoverProfessionSelectedList[jj].getOCCUPATIONCATEGORY()
                                    break
                                } else {
                                    mDiscoverProfessionSelectedList[jj].getOCCUPATIONCATEGORY()
                                }
                            }

                        }
                    }
                }
            } catch (e: Exception) {
            }

            // Selected groups lead the list and are marked, ahead of the master copies added
            // below.
            for (ii in mDiscoverProfessionSelectedList.indices) {
                mOccupationList.add(
                    OCCUPATIONS(
                        mDiscoverProfessionSelectedList[ii].getCATEGORY(),
                        mDiscoverProfessionSelectedList[ii].getOCCUPATIONCATEGORYID(),
                        mDiscoverProfessionSelectedList[ii].getOCCUPATIONCATEGORY()
                    ).apply { isSelected = true }
                )
            }

            for (UU in mOccupationMasterList.indices) {
                if (UU != 4)
                    mOccupationList.add(
                        OCCUPATIONS(
                            mOccupationMasterList[UU].getCATEGORY(),
                            mOccupationMasterList[UU].getOCCUPATIONCATEGORYID(),
                            mOccupationMasterList[UU].getOCCUPATIONCATEGORY()
                        )
                    )
            }

            val list1 = mOccupationList.distinctBy { it }

            mOccupationList.clear()

            mOccupationList.addAll(list1)


        } else {
            if (mOccupationMasterList.size > 0) {

                for (mm in 0 until mOccupationMasterList.size) {
                    if (mm != 4) {
                        mOccupationList.add(
                            OCCUPATIONS(
                                mOccupationMasterList[mm].getCATEGORY(),
                                mOccupationMasterList[mm].getOCCUPATIONCATEGORYID(),
                                mOccupationMasterList[mm].getOCCUPATIONCATEGORY()
                            )
                        )
                    }
                }
            }
            mProfessionalAdapter?.notifyDataSetChanged()
        }

    }

    /**
     * Same construction for education groups; the master loop skips index 4 with continue.
     */
    private fun loadMoreDiscoverEducationList() {
        val chipsLayoutManager = ChipsLayoutManager.newBuilder(applicationContext)
            .setChildGravity(Gravity.NO_GRAVITY)
            .setScrollingEnabled(true)
            .setGravityResolver { Gravity.NO_GRAVITY }
            .setOrientation(RecyclerView.VERTICAL)
            .setRowStrategy(ChipsLayoutManager.STRATEGY_DEFAULT)
            .build()

        mRecyclerView?.layoutManager = chipsLayoutManager
        mRecyclerView?.adapter = mEducationAdapter

        mEducationList.clear()

        mDiscoverLocationCount = 0

        if (mTempDiscoverEducationSelectedList.size == 0 && (mDiscoverEducationsUnSelectedList.size == mMasterEducationList.size - 1 || mDiscoverEducationsUnSelectedList.size == 5))
            mDiscoverEducationsSelectedList.clear()
        mDiscoverEducationsSelectedList.clear()

        mDiscoverEducationsSelectedList.addAll(mEducationSelectedList)
        if (mDiscoverEducationsSelectedList.size > 0) {
            try {
                if (mDiscoverEducationsUnSelectedList.size > 0) {
                    for (kk in mDiscoverEducationsUnSelectedList.indices) {
                        if (mDiscoverEducationsUnSelectedList[kk].getEDUCATIONCATEGORY() != "View More Educations") {

                            for (jj in mDiscoverEducationsSelectedList.indices) {
                                if (mDiscoverEducationsUnSelectedList[kk].getEDUCATIONCATEGORY() == mDiscoverEducationsSelectedList[jj].getEDUCATIONCATEGORY()) {
                                    mDiscoverEducationsSelectedList.remove(
                                        EDUCATIONS(
                                            mDiscoverEducationsSelectedList[jj].getEDUCATION(),
                                            mDiscoverEducationsSelectedList[jj].getEDUCATIONCATAGORYID(),
                                            mDiscoverEducationsSelectedList[jj].getEDUCATIONCATEGORY()
                                        )
                                    )
                                    break
                                } else {
                                    mDiscoverEducationsSelectedList[jj].getEDUCATIONCATEGORY()
                                }
                            }

                        }
                    }
                }
            } catch (e: Exception) {
            }

            // Selected education groups lead the list and are marked.
            for (ii in mDiscoverEducationsSelectedList.indices) {
                mEducationList.add(
                    EDUCATIONS(
                        mDiscoverEducationsSelectedList[ii].getEDUCATION(),
                        mDiscoverEducationsSelectedList[ii].getEDUCATIONCATAGORYID(),
                        mDiscoverEducationsSelectedList[ii].getEDUCATIONCATEGORY()
                    ).apply { isSelected = true }
                )
            }

            for (UU in mMasterEducationList.indices) {
                if (UU == 4) {
                    continue
                }

                mEducationList.add(
                    EDUCATIONS(
                        mMasterEducationList[UU].getEDUCATION(),
                        mMasterEducationList[UU].getEDUCATIONCATAGORYID(),
                        mMasterEducationList[UU].getEDUCATIONCATEGORY()
                    )
                )
            }


            val list1 = mEducationList.distinctBy { it }

            mEducationList.clear()

            mEducationList.addAll(list1)


        } else {
            if (mMasterEducationList.size > 0) {
                for (mm in 0 until mMasterEducationList.size) {
                    if (mm != 4) {
                        mEducationList.add(
                            EDUCATIONS(
                                mMasterEducationList[mm].getEDUCATION(),
                                mMasterEducationList[mm].getEDUCATIONCATAGORYID(),
                                mMasterEducationList[mm].getEDUCATIONCATEGORY()
                            )
                        )
                    }
                }

                mEducationAdapter?.notifyDataSetChanged()
            }
        }

    }

    /**
     * Same construction for stars. It notifies the adapter after each master star and once more
     * after deduplication.
     */
    private fun loadMoreDiscoverStarList() {
        val chipsLayoutManager = ChipsLayoutManager.newBuilder(applicationContext)
            .setChildGravity(Gravity.NO_GRAVITY)
            .setScrollingEnabled(true)
            .setGravityResolver { Gravity.NO_GRAVITY }
            .setOrientation(RecyclerView.VERTICAL)
            .setRowStrategy(ChipsLayoutManager.STRATEGY_DEFAULT)
            .build()
        mRecyclerView?.layoutManager = chipsLayoutManager
        mRecyclerView?.adapter = mStarAdapter

        mStarList.clear()

        mTempDiscoverStarSelectedList.size
        if (mTempDiscoverStarSelectedList.size == 0 && (mDiscoverStarUnSelectedList.size == mMasterStarList.size - 1 || mDiscoverStarUnSelectedList.size == 5 || mDiscoverStarUnSelectedList.size == 6))
            mTempDiscoverStarSelectedList.clear()
        mDiscoverStarSelectedList.clear()

        mDiscoverStarSelectedList.addAll(mStarSelectedList)
        mDiscoverLocationCount = 0
        if (mDiscoverStarSelectedList.size > 0) {
            try {
                if (mDiscoverStarUnSelectedList.size > 0) {
                    for (kk in mDiscoverStarUnSelectedList.indices) {
                        if (mDiscoverStarUnSelectedList[kk].getSTAR() != "View More Stars") {
                            for (jj in mDiscoverStarSelectedList.indices) {
                                if (mDiscoverStarUnSelectedList[kk].getSTAR() == mDiscoverStarSelectedList[jj].getSTAR()) {
                                    mDiscoverStarSelectedList.remove(
                                        COMMONSTAR(
                                            mDiscoverStarSelectedList[jj].getSTARID(),
                                            mDiscoverStarSelectedList[jj].getSTAR()
                                        )
                                    )
                                    mDiscoverStarSelectedList[jj].getSTAR()
                                    break
                                } else {
                                    mDiscoverStarSelectedList[jj].getSTAR()
                                }
                            }

                        }
                    }
                }
            } catch (e: Exception) {
            }

            // Selected stars lead the wrapped list and are marked.
            for (ii in mDiscoverStarSelectedList.indices) {
                mStarList.add(
                    COMMONSTAR(
                        mDiscoverStarSelectedList[ii].getSTARID(),
                        mDiscoverStarSelectedList[ii].getSTAR()
                    ).apply { isSelected = true }
                )
            }

            for (UU in mMasterStarList.indices) {
                if (UU != 4) {
                    mStarList.add(
                        COMMONSTAR(
                            mMasterStarList[UU].getSTARID(),
                            mMasterStarList[UU].getSTAR()
                        )
                    )
                    mStarAdapter?.notifyDataSetChanged()
                }
            }
            val list1 = mStarList.distinctBy { it }

            mStarList.clear()

            mStarList.addAll(list1)
            mStarAdapter?.notifyDataSetChanged()

        } else {
            if (mMasterStarList.size > 0) {
                for (mm in 0 until mMasterStarList.size) {
                    if (mm != 4) {
                        mStarList.add(
                            COMMONSTAR(
                                mMasterStarList[mm].getSTARID(),
                                mMasterStarList[mm].getSTAR()
                            )
                        )
                        mStarAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }


    /**
     * Opens the full list when the sheet collapses in draggable row mode. For locations, if the
     * root is taller than the chip list, the peek is computed after the RecyclerView's next layout
     * pass, so its measured height reflects the wrapped chips; otherwise the peek is 50sdp. Other
     * sections collapse an expanded sheet and use the 50sdp peek.
     */
    internal fun swipeDownBottomSheet() {

        loadMoreDiscoverList(fromDiscoverSection)
        featureView!!.visibility = View.VISIBLE
        if (fromDiscoverSection == 0) {

            if (activityMain!!.measuredHeight > mRecyclerView!!.measuredHeight) {

                mRecyclerView!!.post { runSwipeDownBottomSheet(this) }
            } else {
                bottomSheetBehavior!!.setPeekHeight(resources.getDimension(R.dimen._50sdp).toInt())
            }


        } else {

            if (bottomSheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
                bottomSheetBehavior!!.setPeekHeight(resources.getDimension(R.dimen._50sdp).toInt())
            } else {
                bottomSheetBehavior!!.setPeekHeight(resources.getDimension(R.dimen._50sdp).toInt())
            }

        }

    }

    /**
     * Makes the same decisions as onBackButtonClicked, except that the last branch also runs the
     * default back handling before finish.
     */
    override fun onBackPressed() {
        if (mBottomSheetState == "0") {
            finish()
        } else if (bottomSheetBehavior!!.state == BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            super.onBackPressed()
            finish()
        }
    }


    /**
     * Order matters here. Views are found before BottomSheetBehavior.from, adapters are built over
     * the chip lists before the observers can fire, and mRequestType is set by the section switch
     * before it is put in the fragment's arguments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_discover)
        Constants.transparentStatusbar(this);

        mRecyclerView = findViewById<RecyclerView>(R.id.discoverChips)
        discoverBackButton = findViewById(R.id.iv_backIcon)
        llMatchesContainer  = findViewById<ConstraintLayout>(R.id.discoverMatchesContainer)
        tvMatchesTitle1  = findViewById<AppCompatTextView>(R.id.tvMatchesTitle1)
        appBarLayout  = findViewById<LinearLayout>(R.id.headerHolder)
        tvMatchesTitle1 = findViewById<AppCompatTextView>(R.id.tvMatchesTitle1)

        val discoverLabel: TextView = findViewById<TextView>(R.id.discoverLabel)

        materialChipsContainer = findViewById<LinearLayout>(R.id.materialChipsContainer)

        activityMain = findViewById<CoordinatorLayout>(R.id.activity_main)
        featureView = findViewById<View>(R.id.featureView)


        // BottomSheetBehavior.from throws IllegalArgumentException unless the container is a
        // CoordinatorLayout child with a BottomSheetBehavior set in the layout.
        bottomSheetBehavior = BottomSheetBehavior.from(llMatchesContainer!!)

        mViewModel = ViewModelProvider(this).get(DiscoverViewModel::class.java)



        fromDiscoverSection = intent.getIntExtra("FROM_SEC_DISCOVER", 0)
        // extras!! throws when the intent has no extras. Bundle.getString returns the default only
        // when the key is missing or null, so the FROM_VP_SCREEN analytics branch below is skipped
        // only for an explicit empty string.
        fromVpScreenName = intent.extras!!.getString(
            "FROM_VP_SCREEN",
            GAVariables.DISCOVERVP_SCREEN_ARR[1] + "/ViewAll"
        )
        fromDashboard = intent.getBooleanExtra("FROM_DASHBOARD", false)

        mViewModel?.setBottomsheetState(false)


        // Each adapter receives its chip list object, which later loaders refill in place rather
        // than replace.
        mCityAdapter = DiscoverChipCityAdapter(this, mCityList)

        mProfessionalAdapter = DiscoverChipOccupationAdapter(this, mOccupationList)
        mStarAdapter = DiscoverChipStarAdapter(this, mStarList)
        mEducationAdapter = DiscoverChipEducationAdapter(this, mEducationList)


        // Added once; the decoration stays in place through later layout manager swaps.
        mRecyclerView?.addItemDecoration(
            SpacingItemDecoration(
                resources.getDimensionPixelOffset(R.dimen.discover_recyler_spacing),
                resources.getDimensionPixelOffset(R.dimen.discover_recyler_spacing)
            )
        )

        // Every path calls getLocation with the section number as a string; the branches only
        // decide countryId. A single non-zero preferred country is used for the location section.
        // Otherwise countryId comes from the stored PI_country_key.
        if (AppState.getInstance().Member_PP_country != null && AppState.getInstance().Member_PP_country.size == 1) {
            if (AppState.getInstance().Member_PP_country[0] != null && AppState.getInstance().Member_PP_country[0] != 0) {
                if (fromDiscoverSection == 0) {
                    countryId = AppState.getInstance().Member_PP_country[0].toString()
                    mViewModel?.getLocation(fromDiscoverSection.toString())
                } else {
                    PreferenceStore.getInstance()
                    // as String throws if the stored value is missing or not a String.
                    countryId =
                        PreferenceStore.getData(
                            null,
                            "PI_country_key"
                        ) as String
                    if (countryId == "98" && fromDiscoverSection == 0) {
                        mViewModel?.getLocation(fromDiscoverSection.toString())
                    } else {
                        mViewModel?.getLocation(fromDiscoverSection.toString())
                    }

                }

            } else {
                PreferenceStore.getInstance()
                countryId =
                    PreferenceStore.getData(null, "PI_country_key") as String
                if (countryId == "98" && fromDiscoverSection == 0) {
                    mViewModel?.getLocation(fromDiscoverSection.toString())
                } else {
                    mViewModel?.getLocation(fromDiscoverSection.toString())
                }
            }
        } else {
            PreferenceStore.getInstance()
            countryId = PreferenceStore.getData(null, "PI_country_key") as String
            if (countryId == "98" && fromDiscoverSection == 0) {
                mViewModel?.getLocation(fromDiscoverSection.toString())
            } else {
                mViewModel?.getLocation(fromDiscoverSection.toString())

            }
        }


        // Posted so it runs after the first layout pass.
        activityMain!!.post(DiscoverStartRunnable(this, 1))

        when (fromDiscoverSection) {
            0 -> {
                mRequestType = RequestTypeNew.NODE_DISCOVER_LOCATION
                discoverLabel.setText(R.string.discover_matches_on_location)

                currentScreen = "DiscoverMatchesCity"
                GAVariables.EVENT_PRE_ACTION = "DiscoverMatchesCity"

                // For a country id other than "98", the location screen starts with the
                // full-height sheet, matching adjustMatchesLayoutWithToolbar.
                if (countryId != "98")
                    activityMain!!.post {
                        val toolbar = findViewById<View>(R.id.toolbar)
                        findViewById<View>(R.id.mbTopLine).visibility = View.GONE

                        val headerHeight = toolbar.measuredHeight + resources
                            .getDimension(R.dimen._6sdp).toInt()

                        llMatchesContainer!!.layoutParams.height =
                            activityMain!!.measuredHeight - headerHeight

                        mPeekHeight = activityMain!!.measuredHeight
                        bottomSheetBehavior!!.setPeekHeight(mPeekHeight)
                    }

                // Screen naming per section: a dashboard launch uses the Dashboard name. Otherwise
                // a non-empty FROM_VP_SCREEN value is sent, and the first DISCOVERVP_SCREEN_ARR
                // entry becomes the current screen. Failing both, the plain section name is sent.
                if (fromDashboard) {
                    AnalyticsManager.sendScreenViewFA(
                        this,
                        "Dashboard DiscoverMatchesCity"
                    )
                    currentScreen = "Dashboard DiscoverMatchesCity"
                    GAVariables.EVENT_PRE_ACTION = "Dashboard DiscoverMatchesCity"
                } else if (!fromVpScreenName.equals("", ignoreCase = true)) {
                    AnalyticsManager.sendScreenViewFA(
                        this,
                        fromVpScreenName
                    )
                    currentScreen = GAVariables.DISCOVERVP_SCREEN_ARR[0]
                    GAVariables.EVENT_PRE_ACTION = GAVariables.DISCOVERVP_SCREEN_ARR[0]

                } else {
                    AnalyticsManager.sendScreenViewFA(this, "DiscoverMatchesCity")
                }
            }

            1 -> {
                mRequestType = RequestTypeNew.NODE_DISCOVER_PROFESSION
                discoverLabel.setText(R.string.discover_matches_on_profession)

                currentScreen = "DiscoverMatchesProfession"
                GAVariables.EVENT_PRE_ACTION = "DiscoverMatchesProfession"

                if (fromDashboard) {
                    AnalyticsManager.sendScreenViewFA(
                        this,
                        "Dashboard DiscoverMatchesProfession"
                    )
                    currentScreen = "Dashboard DiscoverMatchesProfession"
                    GAVariables.EVENT_PRE_ACTION = "Dashboard DiscoverMatchesProfession"

                } else if (!fromVpScreenName.equals("", ignoreCase = true)) {
                    AnalyticsManager.sendScreenViewFA(
                        this,
                        fromVpScreenName
                    )
                    currentScreen = GAVariables.DISCOVERVP_SCREEN_ARR[0]
                    GAVariables.EVENT_PRE_ACTION = GAVariables.DISCOVERVP_SCREEN_ARR[0]

                } else {
                    AnalyticsManager.sendScreenViewFA(this, "DiscoverMatchesProfession")
                }
            }

            2 -> {
                mRequestType = RequestTypeNew.NODE_DISCOVER_STAR
                discoverLabel.setText(R.string.discover_matches_on_star)

                currentScreen = "DiscoverMatchesStar"
                GAVariables.EVENT_PRE_ACTION = "DiscoverMatchesStar"

                if (fromDashboard) {

                    AnalyticsManager.sendScreenViewFA(
                        this,
                        "Dashboard DiscoverMatchesStar"
                    )
                    currentScreen = "Dashboard DiscoverMatchesStar"
                    GAVariables.EVENT_PRE_ACTION = "Dashboard DiscoverMatchesStar"
                } else if (!fromVpScreenName.equals("", ignoreCase = true)) {

                    AnalyticsManager.sendScreenViewFA(
                        this,
                        fromVpScreenName
                    )
                    currentScreen = GAVariables.DISCOVERVP_SCREEN_ARR[0]
                    GAVariables.EVENT_PRE_ACTION = GAVariables.DISCOVERVP_SCREEN_ARR[0]

                } else {
                    AnalyticsManager.sendScreenViewFA(this, "DiscoverMatchesStar")
                }
            }

            3 -> {
                mRequestType = RequestTypeNew.NODE_DISCOVER_EDUCATION
                discoverLabel.setText(R.string.discover_matches_on_education)

                currentScreen = "DiscoverMatchesEducation"
                GAVariables.EVENT_PRE_ACTION = "DiscoverMatchesEducation"

                if (fromDashboard) {
                    AnalyticsManager.sendScreenViewFA(
                        this,
                        "Dashboard DiscoverMatchesEducation"
                    )
                    currentScreen = "Dashboard DiscoverMatchesEducation"
                    GAVariables.EVENT_PRE_ACTION = "Dashboard DiscoverMatchesEducation"
                } else if (!fromVpScreenName.equals("", ignoreCase = true)) {
                    AnalyticsManager.sendScreenViewFA(this, fromVpScreenName)

                    currentScreen = GAVariables.DISCOVERVP_SCREEN_ARR[0]
                    GAVariables.EVENT_PRE_ACTION = GAVariables.DISCOVERVP_SCREEN_ARR[0]
                } else {
                    AnalyticsManager.sendScreenViewFA(this, "DiscoverMatchesEducation")
                }
            }

            4 -> {
                mRequestType = RequestTypeNew.NODE_DISCOVER_FEATURE
                discoverLabel.setText(R.string.discover_matches_on_feature)

                featureView!!.visibility = View.GONE

                currentScreen = "DiscoverFeaturedProfile"
                GAVariables.EVENT_PRE_ACTION = "DiscoverFeaturedProfile"

                if (fromDashboard) {
                    AnalyticsManager.sendScreenViewFA(
                        this,
                        "DashboardDiscoverFeaturedProfile"
                    )
                    currentScreen = "DashboardDiscoverFeaturedProfile"
                    GAVariables.EVENT_PRE_ACTION = "DashboardDiscoverFeaturedProfile"
                } else if (!fromVpScreenName.equals("", ignoreCase = true)) {
                    AnalyticsManager.sendScreenViewFA(
                        this,
                        fromVpScreenName
                    )
                    currentScreen = GAVariables.DISCOVERVP_SCREEN_ARR[0]
                    GAVariables.EVENT_PRE_ACTION = GAVariables.DISCOVERVP_SCREEN_ARR[0]
                } else {

                    AnalyticsManager.sendScreenViewFA(this, "DiscoverFeaturedProfile")
                }
            }
        }

        // Observe DiscoverLocation model changes
        mViewModel?.getDiscoverLocation()?.observe(this) { model: ResDiscoverModel? -> onDiscoverModelLoaded(this, model) }

        // Observe Discover PP Selected changes
        mViewModel?.getDiscoverPPSelected()?.observe(this) { obj: MemberPrefsResponse? -> applyPreferences(this, obj) }

        // The callback ties sheet state to chip mode: expanding returns to the row, and collapsing
        // in row mode while draggable opens the full list.
        bottomSheetBehavior!!.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        // Matches cover the screen again: show the single row of chips
                        mBottomSheetState = "0"
                        // The view model is told that the full list is closed.
                        mViewModel?.setBottomsheetState(false)
                        LoadDiscoverData(fromDiscoverSection)
                    }

                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        // The "0" check keeps this from running again after swipeDownBottomSheet
                        // has switched to list mode and collapses the sheet once more.
                        if (isDraggable && mBottomSheetState == "0") {
                            swipeDownBottomSheet()
                        }
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })

        fragment = MatchesFragment.getInstance(this)

        val mBundle = Bundle()
        // mRequestType was set by the section switch above; sections outside 0 to 4 leave it at
        // -1.
        mBundle.putInt(
            "ApiRequestType",
            mRequestType!!
        )
        fragment?.arguments = mBundle
        // Added to flDiscoverMatchesContainer inside the sheet. commit schedules the transaction
        // rather than running it at once.
        supportFragmentManager.beginTransaction()
            .add(R.id.flDiscoverMatchesContainer, fragment!!, null)
            .commit()

        discoverBackButton?.setOnClickListener { view -> onBackButtonClicked(this, view) }

        // The whole matches container is clickable and resets the sheet to expanded row mode.
        llMatchesContainer?.setOnClickListener { view -> onSheetResetClicked(this, view) }
    }

}
