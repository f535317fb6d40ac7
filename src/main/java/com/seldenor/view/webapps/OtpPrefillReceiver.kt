/*
 * Passes the stored SMS code to the web page: every broadcast, whatever its intent holds, reads
 * AppState's smscode and calls the page's otpPrefillResponse function with {"otp": code} in the
 * fragment's WebView.
 */
package com.seldenor.view.webapps

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.seldenor.AppState
import org.json.JSONException
import org.json.JSONObject

class OtpPrefillReceiver(private val events: WebAppsFragment.WebAppEvents) : BroadcastReceiver() {
    fun showOtpPrefill(obj: JSONObject) {
        events.fragment.mBinding.wvWebApps.loadUrl("javascript:otpPrefillResponse($obj)")
    }

    override fun onReceive(context: Context, intent: Intent) {
        AppState.getInstance().smscode.toString()
        val res = JSONObject()
        try {
            res.put("otp", AppState.getInstance().smscode.toString())
        } catch (e: JSONException) {
            throw RuntimeException(e)
        }
        // Posted to the UI thread because WebView calls must run there.
        events.fragment.requireActivity().runOnUiThread { showOtpPrefill(res) }
    }
}
