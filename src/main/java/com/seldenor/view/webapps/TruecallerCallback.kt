/*
 * Receives the outcome of a Truecaller OAuth request and forwards it to the web page in the
 * fragment's WebView. Each callback builds a JSON object whose status field is SUCCESS or FAILURE
 * and passes it to the page's truecallerResponse function on the UI thread. The three send methods
 * emit the same JavaScript call, so the page can tell outcomes apart only by the JSON content.
 */
package com.seldenor.view.webapps

import androidx.annotation.NonNull
import com.seldenor.common.ExceptionTrack
import com.truecaller.android.sdk.oAuth.TcOAuthCallback
import com.truecaller.android.sdk.oAuth.TcOAuthData
import com.truecaller.android.sdk.oAuth.TcOAuthError
import org.json.JSONException
import org.json.JSONObject

class TruecallerCallback(private val fragment: WebAppsFragment) : TcOAuthCallback {

    fun sendVerificationRequired(obj: JSONObject) {
        fragment.mBinding.wvWebApps.loadUrl("javascript:truecallerResponse($obj)")
    }

    fun sendSuccess(obj: JSONObject) {
        fragment.mBinding.wvWebApps.loadUrl("javascript:truecallerResponse($obj)")
    }

    fun sendFailure(obj: JSONObject) {
        fragment.mBinding.wvWebApps.loadUrl("javascript:truecallerResponse($obj)")
    }

    /**
     * The page receives the authorization code together with the fragment's codeVerifier, so the
     * verifier has to be set on the fragment before the flow completes.
     */
    override fun onSuccess(@NonNull tcOAuthData: TcOAuthData) {
        val authorizationCode = tcOAuthData.getAuthorizationCode()
        val res = JSONObject()
        try {
            res.put("status", "SUCCESS")
            res.put("codeVerifier", fragment.codeVerifier)
            res.put("authorizationCode", authorizationCode)
            res.toString()
        } catch (e: JSONException) {
            ExceptionTrack.getInstance().TrackLog(e)
            e.printStackTrace()
            e.message
        }
        // Skipped when the fragment is detached, because requireActivity would throw; the result
        // is then dropped.
        if (fragment.isAdded) {
            fragment.requireActivity().runOnUiThread { sendSuccess(res) }
        }
    }

    override fun onFailure(@NonNull tcError: TcOAuthError) {
        tcError.getErrorMessage()
        val res = JSONObject()
        try {
            res.put("status", "FAILURE")
            res.put("code", tcError.getErrorCode())
            res.put("message", tcError.getErrorMessage())
        } catch (e: JSONException) {
            ExceptionTrack.getInstance().TrackLog(e)
            e.printStackTrace()
            e.message
        }
        if (fragment.isAdded) {
            fragment.requireActivity().runOnUiThread { sendFailure(res) }
        }
    }

    /**
     * Reported with the same FAILURE status as onFailure, carrying the error's code and message.
     */
    override fun onVerificationRequired(tcError: TcOAuthError?) {
        tcError.toString()
        val res = JSONObject()
        try {
            res.put("status", "FAILURE")
            res.put("code", tcError!!.getErrorCode())
            res.put("message", tcError.getErrorMessage())
        } catch (e: JSONException) {
            ExceptionTrack.getInstance().TrackLog(e)
            e.message
        }
        if (fragment.isAdded) {
            fragment.requireActivity().runOnUiThread { sendVerificationRequired(res) }
        }
    }
}
