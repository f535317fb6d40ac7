package com.seldenor.view.viewProfile

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.LifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.seldenor.AppState
import com.seldenor.BmAppstate
import com.seldenor.R
import com.seldenor.common.Constants
import com.seldenor.newviewprofile.FragmentCommunicator
import com.seldenor.newviewprofile.VPRequestListener
import com.seldenor.newviewprofile.ViewProfileActivity
import com.seldenor.newviewprofile.ViewProfilePagerActivity
import com.seldenor.socketchat.SocketChatWindow
import storage.PreferenceStore
import java.util.Observer

class ViewProfileNewFragment : androidx.fragment.app.l(), Observer, LifecycleOwner, VPRequestListener, FragmentCommunicator, ViewProfileActivity.moveVoiceInterface,
    TrustBadgeAdapter.OnItemClickListener {

    private var identityPos = 0
    private var myReceiver: BroadcastReceiver? = null
    private lateinit var trustBadgeAdapter: TrustBadgeAdapter

    interface OnFragmentInteractionListener {
        fun removeExtraProfilesfromList()
    }

    fun openchat() {
        try {
            AppState.getInstance().FREE_MEM = 0
            // The chat screen opens only when chat-enable is 2; any other value leaves this method
            // with no effect.
            if (AppState.getInstance().getChatEnable() == 2) {
                var chatIntent = Intent(BmAppstate.getInstance().context, SocketChatWindow::class.java)
                chatIntent!!.putExtra("MemID", vpViewModel.profileMatriId)
                chatIntent!!.putExtra("MemName", vpViewModel.vpParser?.profiledet?.personalinfo?.name)
                chatIntent!!.putExtra("PhoneHiddenStatus", vpViewModel.vpParser?.profiledet?.otherinfo?.phonehidden)
                chatIntent!!.putExtra("MemOnlineStatus", vpViewModel.vpParser?.profiledet?.otherinfo?.onlinestatus)
                chatIntent!!.putExtra("LASTLOGIN", vpViewModel.vpParser?.profiledet?.otherinfo?.lastlogin)
                // PhoneAlreadyViewed is the String "R" for status 1 or 3, or when
                // viewnoalreadyviewed is 1; otherwise it is the Int 0, so the extra's type varies.
                if (vpViewModel.vpParser?.profiledet?.otherinfo?.skipprivacy != null && vpViewModel.vpParser?.profiledet?.otherinfo?.skipprivacy?.viewphonecomstatus == 1) {
                    chatIntent!!.putExtra("PhoneAlreadyViewed", "R")
                } else if (vpViewModel.vpParser?.profiledet?.otherinfo?.skipprivacy != null && vpViewModel.vpParser?.profiledet?.otherinfo?.skipprivacy?.viewphonecomstatus == 3) {
                    chatIntent!!.putExtra("PhoneAlreadyViewed", "R")
                } else if (Constants.viewnoalreadyviewed != 1) {
                    chatIntent!!.putExtra("PhoneAlreadyViewed", 0)
                } else {
                    chatIntent!!.putExtra("PhoneAlreadyViewed", "R")
                }

                if (vpViewModel.vpParser?.profiledet?.photoinfo != null && vpViewModel.vpParser?.profiledet?.photoinfo?.photoavailable.equals("Y", false) && vpViewModel.vpParser?.profiledet?.photoinfo?.photoprotected == "N") {
                    // NodeCallFromApi picks the photo source: 0 reads thumbimgs, 1 reads
                    // thumbimgsdet. A stored value that is not an Int throws here, and the catch
                    // below drops the whole launch.
                    if ((PreferenceStore.getInstance().get(0, "NodeCallFromApi") as Int) == 0 && vpViewModel.vpParser?.profiledet?.photoinfo?.thumbimgs != null) {
                        // The first thumbnail is sent; an empty list throws and ends the launch
                        // through the catch.
                        chatIntent!!.putExtra("MemPhoto", vpViewModel.vpParser?.profiledet?.photoinfo?.thumbimgs?.thumbimg?.get(0))        //Image for socket
                    } else if ((PreferenceStore.getInstance().get(0, "NodeCallFromApi") as Int) == 1 && vpViewModel.vpParser?.profiledet?.photoinfo?.thumbimgsdet != null) {
                        chatIntent!!.putExtra("MemPhoto", vpViewModel.vpParser?.profiledet?.photoinfo?.thumbimgsdet?.get(0))
                    }
                }

                // Protected photos ("Y" or "C") send the blurred url plus blur_value "1". This and
                // the branch above match different photoprotected values, so at most one of them
                // sets MemPhoto.
                if (vpViewModel.vpParser?.profiledet?.photoinfo != null && vpViewModel.vpParser?.profiledet?.photoinfo?.photoavailable == "Y" && (vpViewModel.vpParser?.profiledet?.photoinfo?.photoprotected == "Y" || vpViewModel.vpParser?.profiledet?.photoinfo?.photoprotected == "C")) {
                    //Blur Image
                    if ((PreferenceStore.getInstance().get(0, "NodeCallFromApi") as Int) == 0 && vpViewModel.vpParser?.profiledet?.photoinfo?.thumbimgs != null) {
                        chatIntent!!.putExtra("MemPhoto", vpViewModel.photourl)        //Image for socket
                    } else if ((PreferenceStore.getInstance().get(0, "NodeCallFromApi") as Int) == 1 && vpViewModel.vpParser?.profiledet?.photoinfo?.thumbimgsdet != null) {
                        chatIntent!!.putExtra("MemPhoto", vpViewModel.photourl)
                    }
                    chatIntent!!.putExtra("blur_value", "1")
                }
                chatIntent!!.putExtra("MemAge", vpViewModel.vpParser?.profiledet?.personalinfo?.ageheight)
                chatIntent!!.putExtra("MemCity", vpViewModel.vpParser?.profiledet?.locationinfo?.livesin)
                chatIntent!!.putExtra("BLOCKED", vpViewModel.vpParser?.profiledet?.otherinfo?.blocked)
                chatIntent!!.putExtra("IGNORED", vpViewModel.vpParser?.profiledet?.otherinfo?.ignored)
                // Any member type other than "P" is sent as a chat trial.
                if (!AppState.getInstance().memberType.equals("P")) {
                    chatIntent!!.putExtra("FreeMemberChatTrail", 1)
                }
                if (requireArguments().getInt("CHATNOTIFICATION", 0) == 1) {
                    chatIntent!!.putExtra("FromPushnotification", true)
                }
                // Free members ("F") start the chat with request code 17 and all others with 30,
                // so the result handler can tell which flow returned.
                startActivityForResult(chatIntent, if (AppState.getInstance().memberType == "F") 17 else 30)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun peopleAlsoViewedRequest() {
        vpViewModel.peopleAlsoViewedRequest(vpViewModel.vpParser)
    }

    fun registerUploadReceiver() {
        // The receiver is built and registered once; later calls do nothing.
        if (myReceiver == null) {
            myReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    // Skips broadcasts when identityPos is outside the list.
                    if (!(trustBadgeList.size > identityPos)) {
                        return
                    }
                    val badgeName = trustBadgeList[identityPos].value.toString()
                    // Removes the entry only when it is the identity badge (case-insensitive).
                    // After a removal, the item that shifts into identityPos goes through the same
                    // check.
                    if (badgeName.equals(activity?.resources?.getString(R.string.vp_trustbadge_identity), true)) {
                        // The adapter may not have been created yet
                        if (trustBadgeList.size > 0 && this@ViewProfileNewFragment::trustBadgeAdapter.isInitialized) {
                            trustBadgeList.removeAt(identityPos)
                            trustBadgeAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }

            val uploadDocumentIntentFilter = IntentFilter("TrustBadgeImageUpload")
            // The receiver gets only in-process broadcasts with the action
            // "TrustBadgeImageUpload".
            LocalBroadcastManager.getInstance(requireContext()).registerReceiver(myReceiver!!, uploadDocumentIntentFilter)
        }
    }

    private var mListner: OnFragmentInteractionListener? = null

    /**
     * Forwards only inside ViewProfilePagerActivity with a view-model listener set. The call goes
     * through mListner, so it does nothing while that is null.
     */
    fun removeExtraProfilesfromList() {
        if (activity is ViewProfilePagerActivity)
            if (vpViewModel.mListener != null) {
                mListner?.removeExtraProfilesfromList()
            }
    }

    fun sendinterestOrsendmail() {
        vpViewModel.sendinterestOrsendmail(vpbinding, requireActivity(), this)
    }

}
