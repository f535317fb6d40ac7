package com.seldenor.view.viewProfile

import RetrofitBase.ApiClient
import RetrofitBase.BmApiInterface
import android.app.Dialog
import android.content.Intent
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.Config
import com.seldenor.common.Constants
import com.seldenor.common.GAVariables
import com.seldenor.model.api.entity.ViewprofileParserNew
import com.seldenor.newviewprofile.FragmentCommunicator
import com.seldenor.newviewprofile.VPRequestListener
import com.seldenor.newviewprofile.ViewProfileActivity
import com.seldenor.viewprofile.PMActivity
import java.net.URLEncoder
import java.util.Observer
import parser.CallIntermediateParser
import androidx.camera.camera2.internal.compat.workaround.u
import webservice.ApiParamBuilder

class ViewProfileNewFragment : androidx.fragment.app.l(), Observer, LifecycleOwner, VPRequestListener, FragmentCommunicator, ViewProfileActivity.moveVoiceInterface,
    TrustBadgeAdapter.OnItemClickListener  {

    /**
     * This fragment is passed as the listener to the rows built by ViewProfileUtilNew.
     */
    private val mVPListener: ViewProfileNewFragment = this@ViewProfileNewFragment
    private var mCallInterMediateParserObj : CallIntermediateParser? = null



    private fun setVpPIprofessInfo(vpParser : ViewprofileParserNew){
        if(vpParser.PROFILEDET?.PROFESSIONALINFO != null){
            // Both views are hidden first and shown again only when a flag qualifies. Without
            // this, a rebind for a profile without the flags would leave them visible.
            vpbinding.vpPIinfo.vpInstUnlockTxt.visibility = View.GONE
            vpbinding.vpPIinfo.vpInstitutionLaout.visibility = View.GONE
            vpbinding.vpPIinfo.vpPIProfessionalLayout.visibility = View.VISIBLE
            vpbinding.vpPIinfo.vpPIProfessionalTitleTxt.text = Constants.fromAppHtml(vpParser.PROFILEDET!!.PROFESSIONALINFO!!.TITLE)
            ViewProfileUtilNew.getInstance().constructProfessionalView(requireActivity(), 4, vpParser, vpbinding.vpPIinfo.vpPIProfessionalTable,mVPListener)
            // The institution and organisation block applies only to member type "F" and only when
            // isdisSamegender is false.
            if(AppState.getInstance().memberType.equals("F", ignoreCase = true) && !vpViewModel.isdisSamegender) {
                // Either flag equal to 1 reveals the block. Each flag then adds its own rows to
                // the same table, so both sets appear when both flags are 1.
                if(vpParser.PROFILEDET!!.PROFESSIONALINFO!!.INSTITUTIONFLAG != null && vpParser.PROFILEDET!!.PROFESSIONALINFO!!.INSTITUTIONFLAG!!.toInt() == 1
                    || (vpParser.PROFILEDET!!.PROFESSIONALINFO!!.ORGANISATIONFLAG != null && vpParser.PROFILEDET!!.PROFESSIONALINFO!!.ORGANISATIONFLAG!!.toInt() == 1)
                ) {
                    vpbinding.vpPIinfo.vpInstUnlockTxt.visibility = View.VISIBLE
                    vpbinding.vpPIinfo.vpInstitutionLaout.visibility = View.VISIBLE
                    // The crown and free-upgrade text need both promo strings non-null and
                    // non-empty. Otherwise the lock icon is used.
                    if (vpParser.PROFILEDET!!.PROFESSIONALINFO!!.INSTORGPROMOVP != null && vpParser.PROFILEDET!!.PROFESSIONALINFO!!.NEWUSERPROMO!=null && vpParser.PROFILEDET!!.PROFESSIONALINFO!!.INSTORGPROMOVP!="" && vpParser.PROFILEDET!!.PROFESSIONALINFO!!.NEWUSERPROMO!="") {
                        vpbinding.vpPIinfo.vpInsView.setImageResource(R.drawable.ic_crown_icon)
                        vpbinding.vpPIinfo.vpInstUnlockTxt.text = Constants.fromAppHtml(String.format(activity?.resources?.getString(R.string.upgarde_free_ins)!!,vpParser.PROFILEDET!!.PROFESSIONALINFO!!.INSTORGPROMOVP,vpParser.PROFILEDET!!.PROFESSIONALINFO!!.NEWUSERPROMO))

                    } else {
                        vpbinding.vpPIinfo.vpInsView.setImageResource(R.drawable.ic_lock_icon)
                        if(vpParser.PROFILEDET!!.PROFESSIONALINFO!!.NEWUSERPROMO!=null){
                            val ss2 = SpannableString(Constants.fromAppHtml(vpParser.PROFILEDET!!.PROFESSIONALINFO!!.NEWUSERPROMO))
                            val foregroundColorSpan: ForegroundColorSpan = ForegroundColorSpan(
                                androidx.core.content.a.b.a(
                                    requireActivity(),
                                    R.color.menu_orange_color
                                )
                            )
                            // Colours the first 7 characters of the promo text. setSpan throws
                            // IndexOutOfBoundsException if the text is shorter than 7 characters.
                            // Flags 0 means no span flags.
                            ss2.setSpan(
                                foregroundColorSpan,
                                0,  // start
                                7, // end
                                0
                            )
                            vpbinding.vpPIinfo.vpInstUnlockTxt.text = ss2
                        }else{
                            // An empty string is inserted between the two parts, so they are
                            // joined directly.
                            vpbinding.vpPIinfo.vpInstUnlockTxt.text = Constants.fromAppHtml(activity?.resources?.getString(R.string.upgarde) + "" + vpParser.PROFILEDET!!.PROFESSIONALINFO!!.INSTORGPROMOVP)
                        }
                    }

                    if(vpParser.PROFILEDET!!.PROFESSIONALINFO!!.INSTITUTIONFLAG!= null && vpParser.PROFILEDET!!.PROFESSIONALINFO!!.INSTITUTIONFLAG!!.toInt() == 1)
                        ViewProfileUtilNew.getInstance().constructProfessionalView(requireActivity(), 5, vpParser, vpbinding.vpPIinfo.vpPIInstitutionTable,mVPListener)
                    if(vpParser.PROFILEDET!!.PROFESSIONALINFO!!.ORGANISATIONFLAG!= null && vpParser.PROFILEDET!!.PROFESSIONALINFO!!.ORGANISATIONFLAG!!.toInt() == 1)
                        ViewProfileUtilNew.getInstance().constructProfessionalView(requireActivity(), 6, vpParser, vpbinding.vpPIinfo.vpPIInstitutionTable,mVPListener)

                }
            }
        }
    }

    private fun setVpheaderTag(vpParser : ViewprofileParserNew) {
        // The verified tag is made visible in both branches below, so the count starts at 1 for
        // it.
        var count = 1
        if (vpParser.PROFILEDET?.OTHERINFO != null && vpParser.PROFILEDET!!.OTHERINFO!!.VERFIED == 1) {
            vpbinding.vpHeaderLayout.vpVerifiedTxt.visibility = View.VISIBLE
            vpbinding.vpPIinfo.vpTrustBadgeverifiedTxt.visibility = View.VISIBLE
            vpbinding.vpHeaderLayout.vpVerifiedTxt.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_tag_verified, 0, 0, 0)
            vpbinding.vpPIinfo.vpTrustBadgeverifiedTxt.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_tag_verified, 0, 0, 0)
        }
        else{
            vpbinding.vpHeaderLayout.vpVerifiedTxt.visibility = View.VISIBLE
            vpbinding.vpPIinfo.vpTrustBadgeverifiedTxt.visibility = View.VISIBLE
            vpbinding.vpHeaderLayout.vpVerifiedTxt.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_tag_muliple_verified, 0, 0, 0)
            vpbinding.vpPIinfo.vpTrustBadgeverifiedTxt.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_tag_muliple_verified, 0, 0, 0)
        }
        // Any non-zero PREMIUMTAG shows the premium tag and adds to count. The label is chosen
        // from vpViewModel.vpParser, not from the vpParser argument. Values 1 to 4 each set a
        // label; any other non-zero value keeps the view's existing text.
        if (vpParser.PROFILEDET?.OTHERINFO?.PREMIUMTAG != null && vpParser.PROFILEDET!!.OTHERINFO!!.PREMIUMTAG!!.toInt() != 0) {
            vpbinding.vpHeaderLayout.vpPremiumTxt.visibility = View.VISIBLE
            if(vpViewModel?.vpParser?.PROFILEDET?.OTHERINFO?.PREMIUMTAG!=null&& vpViewModel?.vpParser?.PROFILEDET?.OTHERINFO?.PREMIUMTAG?.toInt() == 1){
                vpbinding.vpHeaderLayout.vpPremiumTxt.text = requireActivity().resources.getString(R.string.premium)
            }
            count += 1
            if(vpViewModel?.vpParser?.PROFILEDET?.OTHERINFO?.PREMIUMTAG!=null&&vpViewModel?.vpParser?.PROFILEDET?.OTHERINFO?.PREMIUMTAG?.toInt() == 2 ){
                vpbinding.vpHeaderLayout.vpPremiumTxt.text = requireActivity().resources.getString(R.string.premium_nri)
            }
            if(vpViewModel?.vpParser?.PROFILEDET?.OTHERINFO?.PREMIUMTAG!=null&&vpViewModel?.vpParser?.PROFILEDET?.OTHERINFO?.PREMIUMTAG?.toInt() == 3 ){
                vpbinding.vpHeaderLayout.vpPremiumTxt.text = requireActivity().resources.getString(R.string.Assisted)
            }
            if(vpViewModel?.vpParser?.PROFILEDET?.OTHERINFO?.PREMIUMTAG!=null&&vpViewModel?.vpParser?.PROFILEDET?.OTHERINFO?.PREMIUMTAG?.toInt() == 4 ){
                vpbinding.vpHeaderLayout.vpPremiumTxt.text = requireActivity().resources.getString(R.string.AssistedNri)
            }
            // Tags 3 and 4 also show the RM contact and a free call action. This is skipped when
            // isdisSamegender or fromDaily6 is set.
            if((vpViewModel?.vpParser?.PROFILEDET?.OTHERINFO?.PREMIUMTAG!=null&& vpViewModel?.vpParser?.PROFILEDET?.OTHERINFO?.PREMIUMTAG?.toInt() == 3)
                || (vpViewModel?.vpParser?.PROFILEDET?.OTHERINFO?.PREMIUMTAG!=null&&vpViewModel?.vpParser?.PROFILEDET?.OTHERINFO?.PREMIUMTAG?.toInt() == 4)){
                if(!vpViewModel.isdisSamegender&&!vpViewModel.fromDaily6){
                    vpbinding.vpPIinfo?.vpRMContact?.visibility = View.VISIBLE
                    if(!vpViewModel.fromownprofile&&!vpViewModel.isdisSamegender&&!vpViewModel.fromDaily6){
                        // Any ONLINESTATUS other than "Y", including null, gets the extra padding.
                        if(vpParser.PROFILEDET!!.OTHERINFO!!.ONLINESTATUS != "Y"){
                            vpbinding.vpHeaderLayout.callnow.setPadding(activity?.resources?.getDimension(R.dimen._20sdp)?.toInt()!!, 0,0, activity?.resources?.getDimension(R.dimen._20sdp)?.toInt()!!)
                        }
                        vpbinding.vpHeaderLayout.vpTxtcall.text = "Call For Free"
                        vpbinding.vpHeaderLayout.callHolder.setOnClickListener {
                            vpViewModel.callRmDetail(vpbinding)
                        }
                    }
                }
            }
        }
        if (vpParser.PROFILEDET?.OTHERINFO?.MUTUAL == "Y") {
            vpbinding.vpHeaderLayout.vpMutalTxt.visibility = View.VISIBLE
            count += 1
        }
        // The recently tag shows only while count is below 3. Count starts at 1, and the premium
        // and mutual tags each add one, so with both present (count 3) the recently tag stays
        // hidden.
        if (vpParser.PROFILEDET?.OTHERINFO?.RECENTTAG == "Y" && count < 3) {
            vpbinding.vpHeaderLayout.vpRecentlyTxt.visibility = View.VISIBLE
        }
    }

    // Call-connect limit crossed: opens the PM screen for the viewed profile.
    private fun onConnectLimitCrossed(dialog: Dialog) {
        GAVariables.EVENT_CATEGORY = "PM"
        AnalyticsManager.sendEvent(
            "WebRTC",
            "Call Patching",
            "ConnectLimitCrossed-PM-Submit"
        )
        GAVariables.ACTION_SEND_FLOW = "Call Patching"
        val intent: Intent =
            Intent(context, PMActivity::class.java)
        u.N = vpViewModel.profileMatriId
        intent.putExtra("MatriId", vpViewModel.profileMatriId)
        intent.putExtra("Member_Name", vpViewModel.profileName)
        intent.putExtra("position", vpViewModel.searchlist_position)
        intent.putExtra("FROMPAGE", "VIEWPROFILE")
        intent.putExtras(
            Config.getInstance().CompressImage(vpbinding.vpPPinfo.vpPPheaderLayout.vpppMemImg)
        )
        // The PM screen's result returns to this fragment with request code 999.
        startActivityForResult(intent, 999)
    }

    // Starts the call patching request between the member and the viewed profile.
    private fun onConnectSubmit(dialog: Dialog) {
        // mCallInterMediateParserObj and its CALLATTEMPT must be set before submit, because the !!
        // below throws otherwise. An attempt value of 1 is logged as the second connect; anything
        // else is logged as the first.
        val callAttempt = mCallInterMediateParserObj?.CALLATTEMPT
        AnalyticsManager.sendEvent(
            "WebRTC",
            "Call Patching",
            if (callAttempt!!.toInt() == 1) "ConnectSecondTime-Submit" else "ConnectFirstTime-Submit"
        )
        // Both member IDs are encrypted and then URL-encoded as UTF-8 before being placed in the
        // request parameters.
        val paramMap = androidx.collection.a<String, String>()
        paramMap.put(
            "ID",
            URLEncoder.encode(
                Config.getInstance().encryptmymobilenumber(AppState.getInstance().memberMatriID, ""),
                "UTF-8"
            )
        )
        paramMap.put(
            "RECEIVERID",
            URLEncoder.encode(
                Config.getInstance().encryptmymobilenumber(vpViewModel.profileMatriId, ""),
                "UTF-8"
            )
        )
        paramMap.put("OUTPUTTYPE", "2")
        paramMap.put("APPTYPE", Constants.APPTYPE.toString())
        paramMap.put(
            "ENCID",
            ApiParamBuilder.encodeId(AppState.getInstance().memberMatriID)
        )
        paramMap.put("TOKENID", AppState.getInstance().memberTokenID)
        paramMap.put("APPVERSIONCODE", Constants.APPVERSIONCODE.toString())
        val retroApiCall: BmApiInterface? = vpViewModel.retroApiCall
        // If no API interface is available, a null call is still handed to enqueueCall.
        val responseBodyCall = if (retroApiCall != null) {
            val builder = StringBuilder()
            android.support.v4.media.session.a.r(builder, '~')
            retroApiCall.callPatchingAPI(builder.append(Constants.APPVERSIONCODE).toString(), paramMap)
        } else {
            null
        }
        // 1410 is the request id sent with the call. WebrtcResponseListener receives the result
        // together with the dialog.
        ApiClient.getInstance().enqueueCall(responseBodyCall, WebrtcResponseListener(this, dialog), 1410)
    }

}
