package com.seldenor.ui.addhobbies

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import parser.StatusResponse

/**
 * The add-hobbies popup as far as the first commit reaches it (its screen is not in the tree): it
 * shows the message it is given and closes on its close/submit taps and on a successful status
 * reply.
 */
class AddHobbiesPopUpActivity : AppCompatActivity() {
    private var message: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        message = TextView(this)
        setContentView(message)
    }

    companion object {
        @JvmStatic
        fun onCloseClick(activity: AddHobbiesPopUpActivity, view: View?) {
            activity.finish()
        }

        @JvmStatic
        fun handleRouterClick(activity: AddHobbiesPopUpActivity, view: View?) {
            activity.finish()
        }

        @JvmStatic
        fun onStringChanged(activity: AddHobbiesPopUpActivity, text: String?) {
            activity.message?.text = text
        }

        @JvmStatic
        fun onStatusResponse(activity: AddHobbiesPopUpActivity, response: StatusResponse?) {
            if (response != null && response.RESPONSECODE == 1) {
                activity.finish()
            } else {
                activity.message?.text = response?.MESSAGE
            }
        }
    }
}
