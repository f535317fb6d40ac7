package com.seldenor.ui.addhobbies

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.seldenor.R
import com.seldenor.home.HomeObserver
import com.seldenor.revamplogin.ProfileClickRouter
import com.seldenor.view.AddDetail.HobbiesIntermediateActivity
import parser.StatusResponse

/**
 * The hobbies page as a popup that asks the member to add hobbies (its message through
 * HomeObserver), with a close button (ProfileClickRouter); a submit's status comes through
 * AddHobbiesObserver: success closes it, else its message shows.
 */
class AddHobbiesPopUpActivity : HobbiesIntermediateActivity() {
    private val message = MutableLiveData<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        message.observe(this, HomeObserver(this, 1))
        message.value = getString(R.string.add_hobbies_message)
        mBinding.tvClose.visibility = View.VISIBLE
        mBinding.tvClose.setOnClickListener(ProfileClickRouter(this, 6))
    }

    override fun statusObserver(): androidx.lifecycle.Observer<in StatusResponse?> = AddHobbiesObserver(this, 0)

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
            activity.mBinding.tvMessage.text = text
        }

        @JvmStatic
        fun onStatusResponse(activity: AddHobbiesPopUpActivity, response: StatusResponse?) {
            activity.onStatus(response)
        }
    }
}
