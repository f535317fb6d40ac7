/*
 * Forwards a video upload result to the web page. On each broadcast it reads the
 * KEY_VIDEO_FILE_UPLOADED flag, false when absent, and calls the page's IsVideoUploaded function
 * on the UI thread with that flag as VideoUpoadedStatus.
 */
package com.seldenor.view.webapps

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.seldenor.common.Constants
import org.json.JSONException
import org.json.JSONObject

class VideoUploadReceiver(private val fragment: WebAppsFragment) : BroadcastReceiver() {

    fun showVideoUploaded(obj: JSONObject) {
        fragment.mBinding.wvWebApps.loadUrl("javascript:IsVideoUploaded($obj)")
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        try {
            val video_uploaded =
                intent!!.getBooleanExtra(Constants.KEY_VIDEO_FILE_UPLOADED, false)
            val jsonObject2 = JSONObject()
            // Always the string "3", whatever the upload outcome.
            jsonObject2.put("ProfileVideoAdded", "3")
            jsonObject2.put("VideoUpoadedStatus", video_uploaded)
            fragment.requireActivity().runOnUiThread { showVideoUploaded(jsonObject2) }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
