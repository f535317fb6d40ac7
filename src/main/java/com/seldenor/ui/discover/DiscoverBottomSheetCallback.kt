/*
 * Reacts to bottom sheet state changes on the discover screen by updating DiscoverActivity's
 * adapter, view model and state fields, and recomputes the sheet's peek height from measured view
 * sizes. Nothing happens unless the activity is draggable; expansion also reloads discover data
 * and schedules a peek height update.
 */
package com.seldenor.ui.discover

import android.os.Handler
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback

class DiscoverBottomSheetCallback(private val activity: DiscoverActivity) : BottomSheetCallback() {

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Handled in a later message instead of inside the behavior's own state dispatch.
        bottomSheet.post { handleStateChange(activity, newState) }
    }

    private fun handleStateChange(activity: DiscoverActivity, state: Int) {
        if (activity.isDraggable) {
            // Expansion records "0" and false; collapse below records "1" and true.
            if (state == BottomSheetBehavior.STATE_EXPANDED) {
                activity.mEducationAdapter?.setBottomSheetState(state)
                activity.mBottomSheetState = "0"
                activity.mViewModel?.setBottomsheetState(false)
                activity.mRecyclerView!!.visibility = View.VISIBLE
                activity.LoadDiscoverData(activity.fromDiscoverSection)
                // Recalculate the peek height once the expanded layout has settled
                Handler().postDelayed({ postPeekHeightUpdate(activity) }, 250)
            }
            if (state == BottomSheetBehavior.STATE_COLLAPSED) {
                activity.mEducationAdapter?.setBottomSheetState(state)
                activity.mViewModel?.setBottomsheetState(true)
                activity.swipeDownBottomSheet()
                activity.mBottomSheetState = "1"
            }
        }
    }

    companion object {
        @JvmStatic
        fun updatePeekHeight(activity: DiscoverActivity) {
        // Example: root 2000 px and app bar 200 px give 2000 − 200 − 150 = 1650 px; both views
        // must already be measured.
        activity.mPeekHeight = (activity.activityMain!!.measuredHeight
                - activity.appBarLayout!!.measuredHeight - 150)
        activity.bottomSheetBehavior!!.peekHeight = activity.mPeekHeight
    }

        @JvmStatic
        fun postPeekHeightUpdate(activity: DiscoverActivity) {
        // Posting to the root runs the calculation after its pending layout, so measured heights
        // are current.
        activity.activityMain!!.post { updatePeekHeight(activity) }
    }
    }
}
