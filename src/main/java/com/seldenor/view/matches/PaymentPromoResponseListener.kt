/*
 * Handles the network reply for a payment promo row in MatchesAdapter. When the reply parses, it
 * removes that row, clears AppState's promo list and marks the banner as removed, showing the
 * server message in both cases. The row is captured when the listener is built, so it can still be
 * found after other rows have moved.
 */
package com.seldenor.view.matches

import android.widget.Toast
import com.seldenor.AppState
import com.seldenor.common.Constants
import parser.ApiResponse2
import retrofit2.Response

/**
 * position is the promo row's index given at construction. The row at that index is held and
 * looked up again when the response arrives.
 */
class PaymentPromoResponseListener(private val adapter: MatchesAdapter, private val position: Int) : RetrofitBase.ResponseListener {
    /**
     * Null when position is out of range at construction; then removePromoRow does nothing.
     */
    private val promoItem = adapter.mMatchesList.getOrNull(position)

    private fun removePromoRow() {
        // Finds the row by equality, not by the original index. Built with position 3, if row 1 is
        // removed later, indexOf returns 2 and that row is removed. If the row is already gone the
        // result is -1 and nothing changes.
        val index = promoItem?.let { adapter.mMatchesList.indexOf(it) } ?: -1
        if (index >= 0) {
            adapter.mMatchesList.removeAt(index)
            adapter.notifyItemRemoved(index)
        }
    }

    override fun onReceiveError(requestCode: Int, error: String) {

    }

    override fun onReceiveResult(requestCode: Int, obj: Response<*>?, retrofitName: String) {

        try {
            val responseBody = RetrofitBase.ApiClient.parseResponse(obj, ApiResponse2::class.java) as ApiResponse2
            // The success and failure branches do the same removal and state reset and differ only
            // in when the toast appears.
            if (responseBody.RESPONSECODE == 1 && responseBody.ERRORCODE == 0) {
                Toast.makeText(adapter.mActivity, Constants.fromAppHtml(responseBody.MESSAGE), Toast.LENGTH_SHORT).show()
                removePromoRow()

                AppState.getInstance().clearPromoList()
                AppState.getInstance().is_banner_removed = true
            } else {
                removePromoRow()

                AppState.getInstance().clearPromoList()
                AppState.getInstance().is_banner_removed = true
                Toast.makeText(adapter.mActivity, Constants.fromAppHtml(responseBody.MESSAGE), Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            // A reply that fails to parse or cast ends up here, so the row and AppState stay as
            // they were.
            e.printStackTrace()
        }
    }

}
