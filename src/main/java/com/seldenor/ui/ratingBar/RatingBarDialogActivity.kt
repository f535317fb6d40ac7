package com.seldenor.ui.ratingBar

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import parser.RatingBarResponse
import parser.StatusResponse

/**
 * The app-rating dialog as far as the first commit reaches it (its screen is not in the tree): it
 * shows the rating question it is given, closes on its close tap and on a successful status reply.
 */
class RatingBarDialogActivity : AppCompatActivity() {
    private var message: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        message = TextView(this)
        setContentView(message)
    }

    companion object {
        @JvmStatic
        fun onCloseClick(activity: RatingBarDialogActivity, view: View?) {
            activity.finish()
        }

        @JvmStatic
        fun onRatingBarResponse(activity: RatingBarDialogActivity, response: RatingBarResponse?) {
            if (response == null || response.RESPONSECODE != 1) {
                activity.finish()
            }
        }

        @JvmStatic
        fun onStatusResponse(activity: RatingBarDialogActivity, response: StatusResponse?) {
            if (response != null && response.RESPONSECODE == 1) {
                activity.finish()
            } else {
                activity.message?.text = response?.MESSAGE
            }
        }
    }
}
