package com.seldenor.view.viewProfile

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.seldenor.newviewprofile.FragmentCommunicator
import com.seldenor.newviewprofile.VPRequestListener
import com.seldenor.newviewprofile.ViewProfileActivity
import java.util.Observer

class ViewProfileNewFragment : androidx.fragment.app.l(), Observer, LifecycleOwner, VPRequestListener, FragmentCommunicator,
        ViewProfileActivity.moveVoiceInterface, TrustBadgeAdapter.OnItemClickListener {
 /**
  * Members here are shared by every instance of this fragment, so a value set by one screen stays
  * visible to the next until it is changed or the process ends.
  */
 companion object {
        val TAG: String = ViewProfileNewFragment::class.java.simpleName
        var unblock_intent: Intent? = null
        var msgtype = 0
        var req_promo_two_view = false
        var fromviewprofileflag: Boolean = false
        var de_block: Boolean = false
        var checkDaily6: Boolean = false
        var PHOTOTIGHTNCONTENT: String? = null
        var PHOTOTIGHTNLABEL: String? = null

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment ViewProfileNewFragment.
         */
        fun newInstance(matchData: Bundle): ViewProfileNewFragment {
            val fragment = ViewProfileNewFragment()
            // Data goes in the arguments bundle rather than a constructor because the platform
            // recreates fragments with the no-argument constructor and restores this bundle.
            fragment.arguments = matchData
            return fragment
        }
    }
    


    override fun onLongClick(view: View, position: Int) {

    }

     fun  viewSimilarRequest(){
        vpViewModel.viewSimilarRequest(activity,this)
    }

    private fun instantiateViewProfileFragment() {
    }

    override fun menuFragmentCommunicator(pos: Int) {
    }
    interface OnFragmentInteractionListener {
        fun removeExtraProfilesfromList()
    }

}
