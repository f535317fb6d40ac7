package com.seldenor.view.viewProfile

import Util.CallPatchDialogHelper
import androidx.lifecycle.LifecycleOwner
import com.seldenor.R
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.Constants
import com.seldenor.newviewprofile.FragmentCommunicator
import com.seldenor.newviewprofile.VPRequestListener
import com.seldenor.newviewprofile.ViewProfileActivity
import java.util.Observer
import parser.CallIntermediateParser
import storage.PreferenceStore

class ViewProfileNewFragment : androidx.fragment.app.l(),Observer,LifecycleOwner, VPRequestListener,
    FragmentCommunicator, ViewProfileActivity.moveVoiceInterface,
    TrustBadgeAdapter.OnItemClickListener {

    private var mCallInterMediateParserObj: CallIntermediateParser? = null
    // Shows the pending WebRTC call-patching dialog for the viewed profile, if any
    fun setWebrtc(){
        var profileImg : String = ""
        try {
            PreferenceStore.load()
            val path: String =
                PreferenceStore.getString("", Constants.WEBRTC_FLAG) as String
            // Runs only for the profile a call patch was started for. The flag is cleared before
            // the parser check, so the dialog is consumed even if nothing is shown.
            if(Constants.CALLPATCH_PROFILE_ID==vpViewModel.profileMatriId && Constants.mCallPatchBool){
                Constants.mCallPatchBool = false
                val callParser = mCallInterMediateParserObj ?: return
                // A null or non-numeric CALLATTEMPT throws here, so no dialog is shown.
                val isLimitCrossed = callParser.CALLATTEMPT!!.toInt()
                val mCallPatchDialogHelper = CallPatchDialogHelper.instance
                // This is checked first, so an attempt count of 3 shows the connect dialog even
                // when the flag is "3".
                if(isLimitCrossed == 3 || path == "1"){

                    // profileImg stays empty when there is no photo URL.
                    if(vpViewModel.vpParser?.PROFILEDET?.PHOTOINFO!=null && vpViewModel.vpParser?.PROFILEDET?.PHOTOINFO?.PHOTOURL!=null && (vpViewModel.vpParser?.PROFILEDET?.PHOTOINFO?.PHOTOURL?.size!!) > 0){
                        profileImg =vpViewModel.vpParser?.PROFILEDET?.PHOTOINFO?.PHOTOURL?.get(0)!!
                    }
                    // show connect dialog
                    AnalyticsManager.sendEvent(
                        "WebRTC",
                        "Call Patching",
                        "ConnectLimitCrossed-Opened"
                    )
                    // Flag "1" uses the fixed string; otherwise the parser's ERRORMSG is used.
                    val errorMsg =
                        if (path == "1") getString(R.string.unalbe_to_connect) else mCallInterMediateParserObj?.ERRORMSG
                    mCallPatchDialogHelper.showConnectDialog(activity, vpViewModel.profileName,
                            profileImg , errorMsg , ViewProfileScrollListener(this))
                }else if(path == "3"){
                    // show call details dialog
                    mCallPatchDialogHelper.showCallDetails(activity, vpViewModel.profileName,
                            vpViewModel.photourl ,
                            mCallInterMediateParserObj?.CALLDURATION, mCallInterMediateParserObj?.PHONENOCOUNT,
                            mCallInterMediateParserObj?.CALLATTEMPT, mCallInterMediateParserObj?.CALLPATCHNO, ViewProfileMenuListener(this))
                }
            }
        } catch (e : Exception){
            // Failures are only logged.
            e.printStackTrace()
        }
    }

}
