/*
 * Handles taps on the discover location list for DiscoverActivity. Tapping the "show more" entry
 * swaps the recycler view to the full city adapter, loads more entries and resizes the bottom
 * sheet's peek height. Tapping a city adds it to or removes it from the activity's selected list
 * according to its isSelected flag, then sends a refine request listing every selected city
 * through the activity's fragment. Each path also reports an analytics event.
 */
package com.seldenor.ui.discover

import android.view.View
import androidx.collection.ArrayMap
import com.seldenor.R
import com.seldenor.common.AnalyticsManager
import com.seldenor.ui.discover.models.RESIDINGDISTCITY
import com.seldenor.ui.listeners.AdapterOnclickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior

class DiscoverLocationListener(private val activity: DiscoverActivity) : AdapterOnclickListener {

    override fun onClick(position: Int) {
        val mOldSelectedCity = activity.mCityList[position]
        val mRESIDINGDISTCITY = mOldSelectedCity as RESIDINGDISTCITY
        val cityName = activity.mCityList[position]?.CITYNAME
        // The "show more" entry switches to the full city list instead of filtering
        if (cityName == activity.mDiscoverLocationShowMore) {
            activity.featureView!!.visibility = View.VISIBLE
            activity.mRecyclerView?.adapter = activity.mCityAdapter
            activity.loadMoreDiscoverList(activity.fromDiscoverSection)
            AnalyticsManager.sendEvent("DiscoverMatches-Tag", "DiscoverMatches/Location", cityName + "-Click")
            // When the recycler view is shorter than the root, the peek height is computed from
            // both heights after the recycler has laid out its new adapter; otherwise a fixed
            // 50sdp peek is used.
            if (activity.activityMain!!.measuredHeight > activity.mRecyclerView!!.measuredHeight) {
                activity.mRecyclerView!!.post { applyPeekAndCollapse(activity) }
            } else {
                activity.bottomSheetBehavior!!.peekHeight = activity.resources.getDimension(R.dimen._50sdp).toInt()
            }
        } else {
            // isSelected is read as already updated for this tap: true adds the city, false
            // removes it.
            if (mRESIDINGDISTCITY.isSelected) {
                activity.addSelectedCity(mRESIDINGDISTCITY)
            } else {
                activity.removeSelectedCity(mRESIDINGDISTCITY)
            }
            if (activity.mLocationSelectedList.size > 0) {
                // Each id and name is followed by "~", so ids 12 and 34 give CITY "12~34~".
                val city_id = StringBuilder()
                val city_name = StringBuilder()
                for (mRESIDINGDISTCITY in activity.mLocationSelectedList) {
                    city_id.append(mRESIDINGDISTCITY.CITYID).append("~")
                    city_name.append(mRESIDINGDISTCITY.CITYNAME).append("~")
                }
                val request = ArrayMap<String, String>()
                request["CITY"] = city_id.toString()
                request["DISCOVERREFINE"] = "1"
                activity.fragment?.callDiscoverAPI(activity.fromDiscoverSection, request)
                AnalyticsManager.sendEvent("DiscoverMatches-Tag", "DiscoverMatches/Location", city_name.toString() + "-Click")
            } else {
                // An empty selection sends CITY "0".
                val request = ArrayMap<String, String>()
                request["CITY"] = "0"
                request["DISCOVERREFINE"] = "1"
                activity.fragment?.callDiscoverAPI(activity.fromDiscoverSection, request)
                AnalyticsManager.sendEvent("DiscoverMatches-Tag", "DiscoverMatches/Location", "Default-Click")
            }
        }
    }

    private fun applyPeekAndCollapse(activity: DiscoverActivity) {
        // Example: root 1800 px, list 1200 px and 50sdp at 100 px give a peek of 1800 − 1200 − 100
        // = 500 px.
        activity.bottomSheetBehavior!!.peekHeight = (activity.activityMain!!.measuredHeight
                - activity.mRecyclerView!!.measuredHeight
                - activity.resources.getDimension(R.dimen._50sdp).toInt())
        activity.bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
    }
}
