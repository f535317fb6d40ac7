/*
 * Supplies the fragments for a swipeable profile pager. Pages come from one of two shared AppState
 * lists: unified_matriId_list when pageType is 1270, Basiclist otherwise. getItem packs the
 * entry's fields into a Bundle and passes it to createFragmentForPagerFOrFirstTime. Depending on a
 * stored preference and firstcall, that method either builds the profile fragment directly or
 * records it in the host activity's next_fragment so the activity can hand over a prepared
 * fragment. getCount re-reads the list size on every call and notifies the pager when it changes.
 * positionFlag, set through setAddResult, decides whether existing pages survive a refresh.
 */
package com.seldenor.view.viewProfile

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.seldenor.AppState
import com.seldenor.common.RequestTypeNew
import com.seldenor.home.LoadingFragment
import com.seldenor.newviewprofile.ViewProfileDialogActivity

import java.util.ArrayList
import java.util.LinkedHashSet

import storage.PreferenceStore

class ViewProfilePagerAdapter(
    private val mActivity: Activity,
    fm: FragmentManager,
    val pageType: Int,
    val listener: CommunicateAdapter
) :
    FragmentStatePagerAdapter(fm) {

    /**
     * Starts at Basiclist's size whatever the pageType. getCount compares it with the current list
     * size to detect growth or shrinkage.
     */
    private var check_count: Int = AppState.getInstance().Basiclist.size

    /**
     * While true, and the preference is nonzero, fragments are routed through the host activity's
     * next_fragment. This class never changes it.
     */
    var firstcall = true
    /**
     * When it is 1, getItemPosition keeps existing pages; any other value makes them be rebuilt.
     */
    private var positionFlag: Int = 0
    private val singleviewprofile: Int

    init {
        // The preferences are loaded before the read below. The stored value is cast to Int, so a
        // missing or non-Int value throws during construction.
        PreferenceStore.load()
        singleviewprofile = PreferenceStore.getValue(0 , "viewProfileSinglePageLoad") as Int
    }

    /**
     * Takes one of three routes: the preference is 0, firstcall is false, or firstcall is true
     * with the activity-specific handling.
     */
    private fun createFragmentForPagerFOrFirstTime(bb1 : Bundle , i : Int) : Fragment {

        // 0: always build the profile fragment directly
        if(singleviewprofile == 0) return reutrnDialogActivityOrFragment(bb1)

        if (firstcall) {

            if (mActivity is ViewProfileNewActivity){

                // A fragment the activity prepared is handed out only once, and only if it is not
                // a LoadingFragment placeholder. Clearing the flag makes the next call build a new
                // one.
                if (mActivity.temp_tab_flag && mActivity.next_fragment !is LoadingFragment) {
                    mActivity.temp_tab_flag = false
                    return  mActivity.next_fragment!!
                } else{
                    // The new fragment is stored on the activity so the activity can see what the
                    // pager received.
                    mActivity.next_fragment = DummyFragment(i , bb1)
                    return (mActivity as ViewProfileNewActivity).next_fragment!!
                }

            //DIALOG ACTIVITY
            } else {
                // Any host that is not a ViewProfileNewActivity is cast to
                // ViewProfileDialogActivity. Here a flagged LoadingFragment falls through to a
                // newly built fragment.
                if((mActivity as ViewProfileDialogActivity).temp_tab_flag){
                    if(mActivity.next_fragment !is LoadingFragment)  {
                        mActivity.temp_tab_flag = false
                        return mActivity.next_fragment!!
                    }
                }
                (mActivity as ViewProfileDialogActivity).next_fragment = DummyFragment(i , bb1)
                return (mActivity as ViewProfileDialogActivity).next_fragment!!
            }

        } else return reutrnDialogActivityOrFragment(bb1)
    }

    /**
     * Only the page at the pager's current item gets a real profile fragment; every other page
     * gets a LoadingFragment. For example, with the current item at 3, a request for page 4
     * returns a LoadingFragment.
     */
    private fun DummyFragment( i : Int , bb1 : Bundle) : Fragment {

        val tempDummy = Bundle()
        tempDummy.putInt("FRAGMENT_POSITION", 0)

        val current_pos = if(mActivity is ViewProfileDialogActivity) {
            // The !! requires the host's vpViewPager to exist before the first page is built.
            mActivity.vpViewPager?.currentItem!!
        } else (mActivity as ViewProfileNewActivity).vpViewPager?.currentItem!!

        if(i == current_pos) {
            return ViewProfileNewFragment.newInstance(bb1)
        } else {
            // This changes the caller's bundle in place and replaces any "viewprof" MatriId it
            // already held.
            bb1.putString("viewprof" , "viewprof")
            bb1.putInt("FRAGMENT_POSITION", 0)
            val fragmentPage = LoadingFragment()
            fragmentPage.arguments = bb1
            return fragmentPage
        }
    }

    private fun reutrnDialogActivityOrFragment(bb1 : Bundle) : Fragment {
        // For a dialog host the fragment comes from ViewProfileDialogActivity.newInstance; for any
        // other host it comes from ViewProfileNewFragment.
        return  if(mActivity is ViewProfileDialogActivity) ViewProfileDialogActivity.newInstance(bb1)
        else ViewProfileNewFragment.newInstance(bb1)
    }

    override fun getItem(i: Int): Fragment  {

        if (pageType == 1270) {

            val bb1 = Bundle()
            // i indexes the list directly, so the list must still hold at least getCount() entries
            // when the pager asks for a page.
            val matriid_val = AppState.getInstance().unified_matriId_list[i].PROFILE?.MATRIID
            bb1.putString("MatriId", matriid_val)
            bb1.putString("Member_Photo", AppState.getInstance().unified_matriId_list[i].PROFILE?.THUMBNAME)
            bb1.putString("Member_Name", AppState.getInstance().unified_matriId_list[i].PROFILE?.NAME)
            bb1.putString("Status", AppState.getInstance().unified_matriId_list[i].PROFILE?.BLOCKED)
            bb1.putInt("position", i)
            bb1.putInt("page_type", pageType)
            bb1.putString("viewprofile_prev_next", "viewprofile_prev_next")
            bb1.putString("PREV_NEXT", "PREV_NEXT")

            // Only the page at the listener's pager position gets "viewprof" set to its MatriId.
            if (i == listener.pagerposition()) {
                bb1.putString("viewprof", AppState.getInstance().unified_matriId_list[listener.pagerposition()].PROFILE?.MATRIID ?: null)
            }
            return createFragmentForPagerFOrFirstTime(bb1 , i)
        } else {
            val bb = Bundle()
            bb.putString("MatriId", AppState.getInstance().Basiclist[i].MATRIID)
            bb.putString("Member_Photo", AppState.getInstance().Basiclist[i].THUMBNAME)
            bb.putString("Member_Name", AppState.getInstance().Basiclist[i].NAME)
            bb.putString("Status", AppState.getInstance().Basiclist[i].BLOCKED)
            bb.putInt("position", i )

            // Outside pageType 1270, only these page types put page_type into the bundle; for any
            // others it is absent.
            if ((pageType == RequestTypeNew.WHO_VIEWED_MYPROFILE)
                || (pageType == RequestTypeNew.DASHBOARD_WHO_VIEWED_MY_PROFILE)
                || (pageType == RequestTypeNew.SHORTLISTED_PROFILE_LIST)
                || (pageType == RequestTypeNew.WHO_SHORTLIST_MYPROFILE)
                || (pageType == 1024)
                || (pageType == 1386)
                || (pageType == RequestTypeNew.SEARCH_IN_CITY)
                || (pageType == RequestTypeNew.NODE_PREMIUM_MATCHES)
                || (pageType == 1389)
                || (pageType == RequestTypeNew.DASHBOARD_ONLINE_MATCHES)
                || (pageType == 1388)
                || (pageType == RequestTypeNew.SEARCH_MATCHING_PROFILES)
                || (pageType == RequestTypeNew.NODE_EXTENDED_MATCHES)
                || (pageType == RequestTypeNew.NODE_MUTUAL_MATCHES)
                || (pageType == RequestTypeNew.SEARCH_PROFILES)
                || (pageType == RequestTypeNew.NODE_ALL_MATCHES)
            ) {
                bb.putInt("page_type", pageType)
            }

            bb.putString("viewprofile_prev_next", "viewprofile_prev_next")
            bb.putString("PREV_NEXT", "PREV_NEXT")

            if (i == listener.pagerposition()) {
                bb.putString("viewprof", AppState.getInstance().Basiclist[listener.pagerposition()].MATRIID)
            }

            return createFragmentForPagerFOrFirstTime(bb , i)
        }
    }

    override fun getCount(): Int {

        // Whenever the list size differs from check_count, check_count is updated and the pager is
        // notified. For example, if check_count is 10 and the list grows to 20, check_count
        // becomes 20, the pager is notified and 20 is returned. A shrink to 0 from 5 is handled in
        // the same way.
        try {
            if (pageType == 1270) {

                // A null list is replaced with an empty one, so the pager then reports zero pages
                // instead of failing.
                if (AppState.getInstance().unified_matriId_list == null) {
                    AppState.getInstance().unified_matriId_list = ArrayList(LinkedHashSet())
                }
                if (AppState.getInstance().unified_matriId_list.size != 0 && (check_count < AppState.getInstance().unified_matriId_list.size || check_count > AppState.getInstance().unified_matriId_list.size)) {
                    // check_count is updated before notifying, so any getCount call made during
                    // the notification sees no difference and does not notify again.
                    check_count = AppState.getInstance().unified_matriId_list.size
                    notifyDataSetChanged()
                } else if (AppState.getInstance().unified_matriId_list.size == 0) {
                    if (check_count > AppState.getInstance().unified_matriId_list.size) {
                        check_count = AppState.getInstance().unified_matriId_list.size
                        notifyDataSetChanged()
                    }
                }
                return AppState.getInstance().unified_matriId_list.size
            } else {

                if (AppState.getInstance().Basiclist == null) {
                    AppState.getInstance().Basiclist = ArrayList(LinkedHashSet())
                }
                if (AppState.getInstance().Basiclist.size != 0 && (check_count < AppState.getInstance().Basiclist.size || check_count > AppState.getInstance().Basiclist.size)) {
                    check_count = AppState.getInstance().Basiclist.size
                    notifyDataSetChanged()
                } else if (AppState.getInstance().Basiclist.size == 0) {
                    if (check_count > AppState.getInstance().Basiclist.size) {
                        check_count = AppState.getInstance().Basiclist.size
                        notifyDataSetChanged()
                    }
                }
                return AppState.getInstance().Basiclist.size
            }
        } catch (e: Exception) {
            // Any exception while reading the lists leaves the pager with zero pages.
            e.printStackTrace()
            return 0
        }

    }

    /**
     * -1 is PagerAdapter.POSITION_UNCHANGED and -2 is POSITION_NONE. Unless positionFlag is 1,
     * every page is treated as removed after notifyDataSetChanged and is rebuilt through getItem.
     */
    override fun getItemPosition(`object`: Any): Int {
        if (positionFlag == 1)
            return -1
        else
            return -2
    }

    /**
     * The rest of the base bundle is kept, but with no saved fragment states a restored page
     * rebuilds itself from its arguments.
     */
    override fun saveState(): Parcelable? {
        var bundle: Bundle? = super.saveState() as Bundle?
        if (bundle != null) {
            // Never maintain any states from the base class, just null it out
            bundle!!.putParcelableArray("states", null)
        }
        return bundle
    }

    interface CommunicateAdapter {
        fun pagerposition(): Int
        fun removeExtraProfilesfromList()
    }

    /**
     * The value takes effect on the next getItemPosition calls, which the pager makes after
     * notifyDataSetChanged.
     */
    fun setAddResult(position: Int) {
        this.positionFlag = position
    }


}
