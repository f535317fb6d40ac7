package com.seldenor.view.viewProfile

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.SystemClock
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Q
import androidx.camera.camera2.internal.compat.workaround.u
import androidx.lifecycle.LifecycleOwner
import com.seldenor.AppState
import com.seldenor.BmAppstate
import com.seldenor.R
import com.seldenor.WebViewActivity
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.BMThread
import com.seldenor.common.Config
import com.seldenor.common.Constants
import com.seldenor.common.ConstantsNew
import com.seldenor.common.ExceptionTrack
import com.seldenor.common.GAVariables
import com.seldenor.common.RequestTypeNew
import com.seldenor.daily6.daily6_action
import com.seldenor.databinding.FragmentViewprofileBinding
import com.seldenor.model.api.CommonResult
import com.seldenor.model.api.IntentResult
import com.seldenor.model.api.RetroConnectNew
import com.seldenor.model.api.entity.MailBoxParser
import com.seldenor.model.api.entity.ViewprofileParserNew
import com.seldenor.newviewprofile.FragmentCommunicator
import com.seldenor.newviewprofile.VPRequestListener
import com.seldenor.newviewprofile.ViewProfileActivity
import com.seldenor.newviewprofile.ViewProfileDialogActivity
import com.seldenor.newviewprofile.ViewProfilePagerActivity
import com.seldenor.newviewprofile.VpCommonDet
import com.seldenor.search.SearchResultFragment
import com.seldenor.socketchat.SocketChatWindow
import com.seldenor.view.identitybadge.BadgeClickListener
import com.seldenor.viewmodel.VpCommonDetNew
import com.seldenor.viewmodel.viewProfile.ViewProfileSharedViewmodel
import com.seldenor.viewmodel.viewProfile.ViewProfileViewModel
import com.seldenor.viewprofile.HoroDialogActivity
import com.seldenor.viewprofile.ViewCmmnDialogActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.util.Locale
import java.util.Observable
import java.util.Observer
import parser.AddHoroscopeParser
import parser.ApiResponse4
import parser.AstroMatchParser
import parser.CommunicationParser
import parser.DiscoverMatchesParser
import parser.HoroMatchParser
import parser.IgnoreDeleteParser
import parser.InterMediateParser
import parser.MemberAlsoViewedResponse
import parser.NotesParser
import parser.PartnerPreferenceParser
import parser.PhotoAccessParser
import parser.PhotoRequestParser
import parser.PmAcceptParser
import parser.RmDetailsParser
import parser.SearchResultParser
import parser.SimilarProfilesParser
import parser.UnblockProfileParser
import parser.ViewContactParser
import storage.PreferenceStore
import RetrofitBase.BmGson

/**
 * Clicks and API results arrive through the Observer callback. The hosts this code checks for are
 * ViewProfilePagerActivity, ViewProfileActivity and ViewProfileDialogActivity, and several actions
 * differ per host.
 */
class ViewProfileNewFragment : androidx.fragment.app.l(), Observer, LifecycleOwner, VPRequestListener,
    FragmentCommunicator, ViewProfileActivity.moveVoiceInterface, TrustBadgeAdapter.OnItemClickListener {

    /**
     * This value is passed to the shared view model after every shortlist add or remove.
     */
    private var sheetState: Boolean? = false
    /**
     * Set when a request other than the profile load returns no body.
     */
    private var prev_next_check: Boolean = false
    lateinit var vpbinding: FragmentViewprofileBinding
    lateinit var vpViewModel: ViewProfileViewModel;
    private var menu: Menu? = null
    /**
     * Self reference passed to constructHoroscope as its listener.
     */
    private val mVPListener: ViewProfileNewFragment = this
    private var mCallInterMediateParserObj: InterMediateParser? = null
    private var mViewProfileSharedViewmodel: ViewProfileSharedViewmodel? = null
    /**
     * Set once the also-viewed list holds more than three matches.
     */
    private var isShownFab = false
    /**
     * When true, saved notes are fetched after a successful profile load.
     */
    private var fromNotePage = false
    private var horopercentage = 0
    private val exe_track = ExceptionTrack.getInstance()
    /**
     * Fallback analytics label for the skip event when no other screen marker matches.
     */
    private var currentScreen = ""

    // Handles view clicks and API results delivered through the observer.
    override fun update(observable: Observable?, arg: Any?) {
        // One catch at the bottom wraps the whole handler. Any exception in any branch, including
        // a failed cast or a null assertion, ends the update, prints the stack trace and leaves
        // the UI in whatever state it had reached.
        try {
            // Starting the activity does not return. Because IntentResult is neither a View nor a
            // CommonResult, control then reaches the CommonResult check and leaves.
            if (arg is IntentResult) {
                startActivityForResult(arg.intentRes, arg.reqCode)
            }

            if (arg is View) {
                when (arg.id) {
                    R.id.action_compose,
                    R.id.singleclick,
                    R.id.tv_vp_innerlay_int_mail_sub,
                    R.id.vp_yes_btn
                    -> {
                        // Free members ("F") get ICONTYPE 2 before the send. Undoing the interest
                        // sets it back to 1.
                        if (AppState.getInstance().memberType == "F") {
                            vpViewModel.vpParser?.PROFILEDET?.EIPMDET?.ICONTYPE = 2
                        }
                        vpViewModel.sendinterestOrsendmail(vpbinding, requireActivity(), this)
                        if (arg.id == R.id.tv_vp_innerlay_int_mail_sub)
                            GAVariables.EVENT_CATEGORY = vpViewModel.CATEGORY

                        GAVariables.EVENT_ACTION = "ViewProfile"
                    }
                    R.id.action_singleclick -> {
                        // A profile the member has ignored cannot be messaged. The toast and
                        // return come before the photo-protection check.
                        if (vpViewModel.vpParser != null && vpViewModel.vpParser?.PROFILEDET != null
                            && vpViewModel.vpParser?.PROFILEDET?.OTHERINFO != null
                            && vpViewModel.vpParser?.PROFILEDET?.OTHERINFO?.IGNORED != null
                            && vpViewModel.vpParser?.PROFILEDET?.OTHERINFO?.IGNORED.equals("Y", ignoreCase = true)
                        ) {
                            Toast.makeText(
                                getActivity(),
                                "You ignored the member.Remove from ignore list to send message.",
                                Toast.LENGTH_SHORT
                            ).show()
                            return
                        }
                        // A protected photo sends the member through the confirm popup instead of
                        // the direct message undo flow.
                        if (vpViewModel.photo_protected != null && vpViewModel.photo_protected == "Y") {
                            vpViewModel.confirm_ei_basicdetails()
                            Constants.openConfirmEIpoup(
                                null, this, vpViewModel.profileMatriId, vpViewModel.profileName,
                                vpViewModel.profBasicDetails, vpViewModel.memPhotoUrl, vpViewModel.blur_value
                            )
                            return
                        }
                        vpViewModel.showPMUndo(vpbinding, requireActivity(), this)
                    }
                    R.id.callnow -> vpViewModel.callRmDetail(vpbinding)
                    // The payment source code depends on the photo and the host. With a photo,
                    // "44" is used and the first photo url is passed. Without one, the pager uses
                    // "33", ViewProfileActivity uses "44", and any other host opens nothing.
                    R.id.contact_upgrade_layout -> {
                        AnalyticsManager.sendEvent("UpgradePromoBanner", "UnlockContactdetails/VP", "Clicked")
                        if (vpViewModel.vpParser?.PROFILEDET?.PHOTOINFO != null &&
                            vpViewModel.vpParser?.PROFILEDET?.PHOTOINFO?.PHOTOAVAILABLE == "Y"
                        ) {
                            VpCommonDetNew.instanceOf().gopaymentpage(
                                getActivity(),
                                vpViewModel.profileName,
                                vpViewModel.vpParser?.PROFILEDET?.PHOTOINFO?.PHOTOURL?.get(0),
                                "",
                                "44"
                            )
                        } else {
                            if (getActivity() is ViewProfilePagerActivity)
                                VpCommonDetNew.instanceOf()
                                    .gopaymentpage(getActivity(), vpViewModel.profileName, "", "", "33")
                            else if (getActivity() is ViewProfileActivity)
                                VpCommonDetNew.instanceOf()
                                    .gopaymentpage(getActivity(), vpViewModel.profileName, "", "", "44")
                        }
                    }
                    // The daily actions need network. With no network the tap is silently ignored.
                    R.id.daily_action_Interest, R.id.vp_daily6_yes_btn -> {
                        if (Config.getInstance().isNetworkAvailable) {
                            if (AppState.getInstance().memberType == "F") {
                                // temp_position must be a valid index into daily6_list, or the
                                // lookup throws.
                                val dailyProfile = AppState.getInstance().daily6_list[vpViewModel.temp_position]
                                val confirmFreeDailys = Constants.Confirm_EI_popup_BasicDetails(
                                    dailyProfile.COUNTRY,
                                    dailyProfile.STATE,
                                    dailyProfile.CITY,
                                    dailyProfile.HEIGHT,
                                    dailyProfile.AGE.toString()
                                )

                                vpViewModel.Confirm_EI_popup_PhotoURL(AppState.getInstance().daily6_list[vpViewModel.temp_position])

                                // && binds tighter than ||. The popup opens when confirm_ei_flg is
                                // 1, or when photo_protected is exactly "Y".
                                if (vpViewModel.confirm_ei_flg == 1 || vpViewModel.photo_protected != null && vpViewModel.photo_protected == "Y") {
                                    Constants.openConfirmEIpoup(
                                        null,
                                        this,
                                        AppState.getInstance().daily6_list[vpViewModel.temp_position].ID,
                                        AppState.getInstance().daily6_list[vpViewModel.temp_position].NAME,
                                        confirmFreeDailys, vpViewModel.memPhotoUrl,
                                        vpViewModel.blur_value
                                    )
                                } else {
                                    daily6_action.ExpressInterestInvoke(
                                        vpViewModel.temp_position, vpbinding.vpPPinfo.vpPPheaderLayout.vpppMemImg,
                                        activity
                                    )
                                }
                            } else {
                                // Paid members skip the confirm popup and go straight to the
                                // message info call. profileMatriId must be set at this point.
                                vpViewModel.call_PM_Info(
                                    vpViewModel.profileMatriId!!,
                                    vpbinding)
                            }
                        }
                    }
                    R.id.daily_action_Skip, R.id.vp_daily6_no_btn ->
                        if (Config.getInstance().isNetworkAvailable) {
                            daily6_action.ShortListProfileInvoke(
                                vpViewModel.temp_position, vpbinding.vpPPinfo.vpPPheaderLayout.vpppMemImg, activity
                            )
                        }
                    R.id.iv_vp_no, R.id.vp_no_btn -> {
                        // These screens and entry pages log the skip under the screen name. Free
                        // members log it as "EI", others as "PM".
                        if (AppState.screenname.contains("SearchById") ||
                            AppState.screenname.contains("Chat Online Member") ||
                            AppState.screenname.contains("My Chats")
                            || AppState.screenname.contains("MutualMatches") || AppState.screenname.contains("DiscoverMatches")
                            || requireArguments().getString("FROMPAGE") != null && requireArguments().getString("FROMPAGE") == "BULKEI"
                            || requireArguments().getString("FROMPAGE") != null && requireArguments().getString("FROMPAGE") == "MATCHOFTHEDAY"
                        ) {
                            if (AppState.getInstance().memberType == "F") {
                                AnalyticsManager.sendEvent("EI", AppState.screenname, "Skip")
                            } else {
                                AnalyticsManager.sendEvent("PM", AppState.screenname, "Skip")
                            }
                        } else {
                            if (vpViewModel.fromswipelay) {
                                if (AppState.getInstance().memberType == "F") {
                                    AnalyticsManager.sendEvent("EI", "RegProf-SameDay-Profile-Rec", "Skip")
                                } else {
                                    AnalyticsManager.sendEvent("PM", "RegProf-SameDay-Profile-Rec", "Skip")
                                }
                            }
                        }
                        // The PREV_NEXT argument and a non-null Basiclist select the pager path.
                        // Anything else shows the skip toast and runs ViewProfileSecondaryRunnable
                        // after 2000 ms (2 * 1000).
                        if (requireArguments().getString("PREV_NEXT") != null && AppState.getInstance().Basiclist != null) {
                            Handler().post(androidx.camera.camera2.internal.T(this, 18))
                            if (arg.id != R.id.vp_next) {
                                // The first matching screen name or EVENT_PRE_ACTION wins. If none
                                // match, currentScreen is used as the analytics label.
                                if (AppState.screenname.contains("Ignored"))
                                    AnalyticsManager.sendEvent(vpViewModel.CATEGORY, AppState.screenname, "Skip")
                                else if (AppState.screenname.contains("Blocked"))
                                    AnalyticsManager.sendEvent(vpViewModel.CATEGORY, AppState.screenname, "Skip")
                                else if (GAVariables.EVENT_PRE_ACTION.contains("VSP"))
                                    AnalyticsManager.sendEvent(
                                        vpViewModel.CATEGORY,
                                        GAVariables.EVENT_PRE_ACTION + "/ViewProfile",
                                        "Skip"
                                    )
                                else if (GAVariables.EVENT_PRE_ACTION.contains("MAV"))
                                    AnalyticsManager.sendEvent(
                                        vpViewModel.CATEGORY,
                                        GAVariables.EVENT_PRE_ACTION + "/ViewProfile",
                                        "Skip"
                                    )
                                else if (GAVariables.EVENT_PRE_ACTION.contains("EISuggestion"))
                                    AnalyticsManager.sendEvent(
                                        vpViewModel.CATEGORY,
                                        GAVariables.EVENT_PRE_ACTION + "/ViewProfile",
                                        "Skip"
                                    )
                                else if (GAVariables.EVENT_PRE_ACTION.contains(GAVariables.Enlarge_EI))
                                    AnalyticsManager.sendEvent(
                                        vpViewModel.CATEGORY,
                                        GAVariables.EVENT_PRE_ACTION + "/ViewProfile",
                                        "Skip"
                                    )
                                else
                                    AnalyticsManager.sendEvent(
                                        vpViewModel.CATEGORY,
                                        currentScreen + "/ViewProfile",
                                        "Skip"
                                    )
                            }
                        } else {
                            Toast.makeText(
                                activity?.applicationContext, "Skipping " + vpViewModel.profileName
                                        + "'s profile", Toast.LENGTH_SHORT
                            ).show()
                            Handler().postDelayed(ViewProfileSecondaryRunnable(2, this), (2 * 1000).toLong())
                        }
                    }
                    R.id.my_ei_undo -> {
                        if (vpViewModel.eiRunnable != null) {
                            val eiHandler = vpViewModel.eiunHandler
                            eiHandler?.removeCallbacks(vpViewModel.eiRunnable!!)
                        }

                        val eiHandler = vpViewModel.eiunHandler
                        eiHandler?.removeCallbacks(vpViewModel.eiRunnable!!)
                        // request_callback_undo selects which action the undo button reverses. A
                        // value of 0 reverses a sent interest. A value of 1 cancels the callback
                        // request recorded by the 1291 result. Any other value restores the result
                        // view from the eiAcceptUndo tag.
                        if (vpViewModel.request_callback_undo == 0) {

                            if (Config.getInstance().isNetworkAvailable) {

                                if (vpViewModel.vpParser != null && vpViewModel.vpParser?.PROFILEDET != null
                                    && vpViewModel.vpParser?.PROFILEDET?.PERSONALINFO != null
                                    && vpViewModel.vpParser?.PROFILEDET?.PERSONALINFO?.PROFILECREATEDBY.equals(
                                        "parent",
                                        ignoreCase = true
                                    )
                                ) {
                                    // Separate counters are kept per member under "<member
                                    // id>_EI_PARENT" and "<member id>_EI_SELF". Each is
                                    // decremented only while positive, so 3 becomes 2 and 0 stays
                                    // 0. A stored value that is not an Int makes the cast throw.
                                    PreferenceStore.getInstance()
                                    var eiCount = PreferenceStore.getData(
                                        0,
                                        AppState.getInstance().memberMatriID + "_EI_PARENT"
                                    ) as Int
                                    if (eiCount > 0) {
                                        eiCount--
                                        PreferenceStore.getInstance()
                                        PreferenceStore.putData(
                                            AppState.getInstance().memberMatriID + "_EI_PARENT",
                                            eiCount
                                        )
                                    }
                                }

                                if (vpViewModel.vpParser != null && vpViewModel.vpParser?.PROFILEDET != null
                                    && vpViewModel.vpParser?.PROFILEDET?.PERSONALINFO != null
                                    && vpViewModel.vpParser?.PROFILEDET?.PERSONALINFO?.PROFILECREATEDBY.equals(
                                        "self",
                                        ignoreCase = true
                                    )
                                ) {
                                    PreferenceStore.getInstance()
                                    var eiCount = PreferenceStore.getData(
                                        0,
                                        AppState.getInstance().memberMatriID + "_EI_SELF"
                                    ) as Int
                                    if (eiCount > 0) {
                                        eiCount--
                                        PreferenceStore.getInstance()
                                        PreferenceStore.putData(
                                            AppState.getInstance().memberMatriID + "_EI_SELF",
                                            eiCount
                                        )
                                    }
                                }

                                // The undo banner is hidden before the toast. eiundo is a static
                                // flag on VpCommonDetNew, so it stays set beyond this fragment.
                                vpbinding.vpToastLayout.eiAcceptUndo.visibility = View.GONE
                                VpCommonDetNew.eiundo = true
                                if (vpViewModel.vpParser?.PROFILEDET?.COMMUNICATIONACTION?.EIEXPFLAG == 1) {
                                    if (vpViewModel.vpParser?.PROFILEDET?.COMMUNICATIONACTION?.UNDOEICANCELTEXT != null && vpViewModel.vpParser?.PROFILEDET?.COMMUNICATIONACTION?.UNDOEICANCELTEXT != "") {
                                        Toast.makeText(
                                            getActivity(),
                                            vpViewModel.vpParser?.PROFILEDET?.COMMUNICATIONACTION?.UNDOEICANCELTEXT,
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    } else {
                                        Toast.makeText(getActivity(), getString(R.string.undo_consider), Toast.LENGTH_SHORT)
                                            .show()
                                    }
                                } else
                                    Config.getInstance().showToast(
                                        requireActivity().applicationContext,
                                        Constants.fromAppHtml(resources.getString(R.string.swipe_exp_int_cancelled))
                                    )
                                // The list entry at temp_position has both communication fields
                                // cleared so list screens no longer show the interest as sent.
                                if (AppState.getInstance().Basiclist != null && AppState.getInstance().Basiclist.size > 0) {
                                    AppState.getInstance().Basiclist[vpViewModel.temp_position].LASTCOMMUNICATION = 0

                                    AppState.getInstance().Basiclist[vpViewModel.temp_position].EIPMDET = 0

                                }

                                vpbinding.vpToastLayout.eiAcceptUndo.tag = null

                                // The POST_* markers are cleared once used, so each one tags only
                                // a single undo event.
                                if (AppState.screenname.contains("SearchById") || AppState.screenname.contains("Chat Online Member") ||
                                    AppState.screenname.contains("My Chats") || AppState.screenname.contains("ListviewEisuggested") || AppState.screenname.contains("MutualMatches") ||
                                    AppState.screenname.contains("DiscoverMatches")
                                    || requireArguments().getString("FROMPAGE") != null && requireArguments().getString("FROMPAGE") == "BULKEI"
                                ) {
                                    AnalyticsManager.sendEvent("EI", AppState.screenname, "Undo Interest")
                                } else if (GAVariables.POST_SHORTLIST_VP.equals(
                                        "PostShortlist_VP",
                                        ignoreCase = true
                                    )
                                ) {
                                    AnalyticsManager.sendEvent("EI", "PostShortlist_VP", "Undo Interest")
                                    GAVariables.POST_SHORTLIST_VP = ""
                                } else if (GAVariables.POST_REQUEST_VP.equals(
                                        "PostRequest",
                                        ignoreCase = true
                                    )
                                ) {
                                    AnalyticsManager.sendEvent(
                                        "EI",
                                        GAVariables.POST_REQUEST_DETAILS, "Undo Interest"
                                    )
                                    GAVariables.POST_REQUEST_VP = ""
                                } else if (GAVariables.SHORTLISTTOEI.equals(
                                        "SHORTLISTTOEI",
                                        ignoreCase = true
                                    )
                                ) {
                                    AnalyticsManager.sendEvent("EI", AppState.screenname, "Undo Interest")
                                    GAVariables.SHORTLISTTOEI = ""
                                } else {
                                    AnalyticsManager.sendEvent(
                                        "EI",
                                        SearchResultFragment.currentScreen + "/ViewProfile",
                                        "Undo Interest"
                                    )
                                }

                            }
                        } else if (vpViewModel.request_callback_undo == 1) {

                            vpbinding.vpToastLayout.eiAcceptUndo.visibility = View.GONE
                            // The callback undo passes along the invite and privilege info kept
                            // from the 1291 result.
                            VpCommonDetNew.instanceOf().call_Request_CallBack_UNDO(
                                vpViewModel.mListener,
                                vpViewModel.profileMatriId, vpViewModel.invite_info, vpViewModel.privilege_info
                            )

                        } else {
                            // The undo tag must still hold its value at this point. changeContent
                            // and trackga both read it, and it is cleared only afterwards. Calling
                            // toString on a null tag throws, which ends the update.
                            vpbinding.vpToastLayout.eiAcceptUndo.visibility = View.GONE
                            // myEiResult.tag must hold a TextView. A null or different tag makes
                            // the cast throw before any content is restored.
                            val resultView = vpbinding.vpToastLayout.myEiResult.tag as TextView
                            VpCommonDetNew.instanceOf().changeContent(
                                getActivity(),
                                vpbinding.vpToastLayout.eiAcceptUndo.tag,
                                resultView,
                                vpViewModel.vpParser,
                                vpViewModel.requestType
                            )
                            VpCommonDetNew.instanceOf().trackga(vpbinding.vpToastLayout.eiAcceptUndo.tag.toString(), 2)
                            vpbinding.vpToastLayout.eiAcceptUndo.tag = null
                            vpViewModel.request_callback_undo = 0
                            vpbinding.vpToastLayout.myEiResult.tag = null
                            if (vpViewModel.requestunRunnable != null) {
                                val requestHandler = vpViewModel.requestunHandler
                                requestHandler?.removeCallbacks(vpViewModel.requestunRunnable!!)
                            }
                        }

                        if (AppState.getInstance().memberType == "F") {
                            vpViewModel.vpParser?.PROFILEDET?.EIPMDET?.ICONTYPE = 1
                        }

                    }
                    // PM undo needs network. With no network the tap does nothing.
                    R.id.my_pm_undo -> if (Config.getInstance().isNetworkAvailable) {
                        vpbinding.vpToastLayout.eiAcceptUndo.visibility = View.GONE
                        if (vpViewModel.pmunRunnable != null) {
                            val eiHandler = vpViewModel.pmunHandler
                            eiHandler?.removeCallbacks(vpViewModel.pmunRunnable!!)
                        }

                        if (AppState.getInstance().Basiclist != null && AppState.getInstance().Basiclist.size > 0) {

                            AppState.getInstance().Basiclist[vpViewModel.temp_position].LASTCOMMUNICATION = 0
                        }

                        // The post-interest suggestion state is reset only when it was built for
                        // this profile.
                        if (AppState.getInstance().POST_EI_APICALL_FOR.equals(vpViewModel.profileMatriId,
                                ignoreCase = true)) {
                            AppState.getInstance().POST_EI_SUGGESTIONS_SCROLLPOS = 0
                            AppState.getInstance().POST_EI_APICALL_FOR = ""
                            AppState.getInstance().POST_EI_SUGGESTIONS = 0
                            AppState.getInstance().POST_EI_SUGGESTIONS_LIST.clear()
                            AppState.getInstance().POST_EI_SIMILARTOPROFILE = ""
                        }

                        vpbinding.vpToastLayout.eiAcceptUndo.tag = null

                        if (requireArguments().getString("FROMPAGE") != null && requireArguments().getString(
                                "FROMPAGE"
                            ) == "BULKEI"
                            || requireArguments().getString("FROMPAGE") != null && requireArguments().getString("FROMPAGE") == "MATCHOFTHEDAY"
                        ) {
                            AnalyticsManager.sendEvent("PM", AppState.screenname, "Undo")
                        } else
                            if (GAVariables.POST_SHORTLIST_VP.equals("PostShortlist_VP", ignoreCase = true)) {
                                AnalyticsManager.sendEvent("PM", "PostShortlist_VP", "Undo")
                                GAVariables.POST_SHORTLIST_VP = ""
                            } else if (GAVariables.POST_REQUEST_VP.equals("PostRequest", ignoreCase = true)) {
                                AnalyticsManager.sendEvent(
                                    "PM",
                                    GAVariables.POST_REQUEST_DETAILS,
                                    "Undo"
                                )
                                GAVariables.POST_REQUEST_VP = ""
                            } else {
                                AnalyticsManager.sendEvent("PM", "ViewProfile", "Undo")
                            }

                    }
                    // Both views open the communication screen with mode 4, passing this profile's
                    // photo and position.
                    R.id.plusmoreconversation, R.id.vp_viewcmmn_pending_action -> vpViewModel.callIntentForResult(
                        4,
                        vpViewModel.profileMatriId,
                        vpViewModel.profileName, vpbinding.vpPPinfo.vpPPheaderLayout.vpPPImg,
                        vpViewModel.photoProtected, "", vpViewModel.temp_position, 0, vpViewModel.photoavail
                    )
                    R.id.tv_vp_innerlay_int_unblock_sub -> {
                        // Profiles reached from refine search confirm through an unblock alert.
                        // Otherwise the unblock runs in a posted ViewProfileActionRunnable, which
                        // executes after this update returns.
                        if (AppState.getInstance().profileFromRefineSearch) {
                            val dialog = ShowCommonAlertDialog.instanceOf()
                            val fragmentActivity = requireActivity()
                            val message = StringBuilder()
                                .append(activity?.resources?.getString(R.string.unblk_mem_confrm))
                                .append("<Font color='#4ab883'> ")
                                .append(vpViewModel.profileName).append(" </Font>")
                                .append(activity?.resources?.getString(R.string.block_confirm_txt_lang))
                                .toString()
                            dialog.setUnBlockAlert(fragmentActivity, message, vpViewModel.mListener, vpViewModel.profileMatriId!!)
                            return
                        }
                        Handler().post(ViewProfileActionRunnable(1, this))
                    }
                    R.id.upgrade_new_footer -> {
                        AnalyticsManager.sendEvent("UpgradePromoBanner", "VP Bottom", "Clicked")
                        // The payment page for this footer always uses source "41". Only the photo
                        // url changes with availability.
                        if (vpViewModel.vpParser?.PROFILEDET?.PHOTOINFO != null &&
                            vpViewModel.vpParser?.PROFILEDET?.PHOTOINFO?.PHOTOAVAILABLE == "Y")
                            VpCommonDet.instanceOf().gopaymentpage(
                                getActivity(), vpViewModel.profileName,
                                vpViewModel.vpParser?.PROFILEDET?.PHOTOINFO?.PHOTOURL?.get(0), "", "41"
                            ) else VpCommonDet.instanceOf()
                            .gopaymentpage(getActivity(), vpViewModel.profileName, "", "", "41")
                        // The transition override follows the launch, so it applies to the payment
                        // page opening.
                        requireActivity().overridePendingTransition(
                            R.anim.anim_window_in,
                            R.anim.anim_window_out
                        )
                    }
                    R.id.vpInstUnlockTxt -> {

                        AnalyticsManager.sendEvent("UpgradePromoBanner", "UnlockContactdetails/VP", "Clicked")

                        if (vpViewModel.vpParser?.PROFILEDET?.PHOTOINFO != null &&
                            vpViewModel.vpParser?.PROFILEDET?.PHOTOINFO?.PHOTOAVAILABLE.equals("Y")
                        ) {
                            VpCommonDetNew.instanceOf().gopaymentpage(
                                getActivity(),
                                vpViewModel.profileName,
                                vpViewModel.vpParser?.PROFILEDET?.PHOTOINFO?.PHOTOURL?.get(0), "", "44",
                                vpViewModel.vpParser?.PROFILEDET?.PROFESSIONALINFO?.INSTORGPROMOPM
                            )
                        } else {
                            if (getActivity() is ViewProfilePagerActivity)
                                VpCommonDetNew.instanceOf().gopaymentpage(
                                    getActivity(), vpViewModel.profileName, "", "", "33",
                                    vpViewModel.vpParser?.PROFILEDET?.PROFESSIONALINFO?.INSTORGPROMOPM
                                )
                            else if (getActivity() is ViewProfileActivity)
                                VpCommonDetNew.instanceOf().gopaymentpage(
                                    getActivity(), vpViewModel.profileName, "", "",
                                    "44", vpViewModel.vpParser?.PROFILEDET?.PROFESSIONALINFO?.INSTORGPROMOPM
                                )
                        }
                    }
                    R.id.vpOnlineTxt -> openchat()
                    R.id.vpRMContact -> vpViewModel.callRmDetail(vpbinding)
                    R.id.vpUnlockTxt -> {

                        AnalyticsManager.sendEvent("UpgradePromoBanner", "UnlockContactdetails/VP", "Clicked")

                        if (vpViewModel.vpParser?.PROFILEDET?.PHOTOINFO != null &&
                            vpViewModel.vpParser?.PROFILEDET?.PHOTOINFO?.PHOTOAVAILABLE.equals("Y")
                        ) {
                            VpCommonDetNew.instanceOf().gopaymentpage(
                                getActivity(),
                                vpViewModel.profileName,
                                vpViewModel.vpParser?.PROFILEDET?.PHOTOINFO?.PHOTOURL?.get(0), "", "44"
                            )
                        } else {
                            if (getActivity() is ViewProfilePagerActivity)
                                VpCommonDetNew.instanceOf()
                                    .gopaymentpage(getActivity(), vpViewModel.profileName, "", "", "33")
                            else if (getActivity() is ViewProfileActivity)
                                VpCommonDetNew.instanceOf()
                                    .gopaymentpage(getActivity(), vpViewModel.profileName, "", "", "44")
                        }
                    }
                    // The source code for viewing the phone depends on the host: the pager uses
                    // "34" and ViewProfileActivity uses "45". Other hosts do nothing.
                    R.id.vpViewDetails -> {

                        if (getActivity() is ViewProfilePagerActivity) {
                            vpViewModel.callViewPhone("34", vpbinding)
                        } else if (getActivity() is ViewProfileActivity) {
                            vpViewModel.callViewPhone("45", vpbinding)

                        }
                        return
                    }
                    R.id.vpViewHoroscope -> {
                        // Taps within 1000 ms are dropped. For example, taps at 5000 ms and 5800
                        // ms elapsed run only the first.
                        if (SystemClock.elapsedRealtime() - vpViewModel.lastClick < 1000) return
                        vpViewModel.lastClick = SystemClock.elapsedRealtime()

                        // On the member's own profile, the horoscope dialog opens directly with
                        // FROMOWNVIEW "1". Otherwise paid members ("P") view the horoscope, and
                        // everyone else goes to the add-horoscope flow.
                        if (AppState.getInstance().memberMatriID == vpViewModel.profileMatriId) {
                            val intentHoro = Intent(
                                BmAppstate.getInstance().context,
                                HoroDialogActivity::class.java
                            )
                            com.google.firebase.perf.logging.b.O = vpViewModel.profileMatriId?.uppercase(Locale.getDefault())
                            intentHoro.putExtra("Member_Name", vpViewModel.profileName)
                            intentHoro.putExtra("MatriId", vpViewModel.profileMatriId)
                            intentHoro.putExtra("Horo_Check", vpViewModel.vpParser?.PROFILEDET?.HORODET?.HOROSCOPEAVAILABLE)
                            intentHoro.putExtra("Horo_Protected", vpViewModel.vpParser?.PROFILEDET?.HORODET?.HOROSCOPEPROTECTED)
                            intentHoro.putExtra("viewprofilegender", AppState.getInstance().memberGender)
                            intentHoro.putExtra("horoavilable", vpViewModel.vpParser?.PROFILEDET?.HORODET?.HOROTYPE)
                            intentHoro.putExtra("FROMOWNVIEW", "1")
                            startActivity(intentHoro)
                        } else if (AppState.getInstance().memberType == "P")
                            vpViewModel.callViewHoroscope(
                                requireActivity(), vpViewModel.vpParser!!, vpbinding)
                        else vpViewModel.callAddhoroscopetoViewHoroscope()
                    }
                    R.id.vpViewReport -> {
                        // horopercentage is the value stored by the last successful HOROMATCH
                        // result, and 0 before one arrives.
                        vpViewModel.showHoroCompatibility(horopercentage, vpbinding)
                    }
                    R.id.vp_banner_img -> {
                        val banker_api = vpViewModel.vpParser?.PROFILEDET?.OTHERINFO?.BANNERLINK
                        var uri: Uri? = null
                        if (vpViewModel.vpParser?.PROFILEDET != null && vpViewModel.vpParser?.PROFILEDET?.OTHERINFO != null
                            && vpViewModel.vpParser?.PROFILEDET?.OTHERINFO?.BANNERGA != null
                            && vpViewModel.vpParser?.PROFILEDET?.OTHERINFO?.BANNERGA != ""
                        ) {
                            // BANNERGA is split on "~" and trailing empty pieces are dropped. Only
                            // exactly three parts send an event. For example, "A~B~C" sends ("A",
                            // "B", "C-Clicked"), while "A~B" sends nothing.
                            val array =
                                vpViewModel.vpParser?.PROFILEDET?.OTHERINFO?.BANNERGA!!.split("~".toRegex())
                                    .dropLastWhile { it.isEmpty() }
                                    .toTypedArray()
                            if (array.size == 3) {
                                AnalyticsManager.sendEvent(array[0], array[1], array[2] + "-Clicked")

                            }
                        } else {
                            // Without BANNERGA, the category uses the app_name string with
                            // "Matrimony" removed.
                            AnalyticsManager.sendEvent(
                                "Part-Delv-Banner-" + activity?.resources?.getString(R.string.app_name)
                                    ?.replace("Matrimony", ""),
                                "ViewprofileBotBan",
                                "Clicked"
                            )
                        }
                        // The banner link opens in whatever app handles ACTION_VIEW for that uri.
                        uri = Uri.parse(banker_api)
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        activity?.startActivity(intent)
                    }
                    R.id.vp_viewcmmn_primary_action -> {
                        // The chosen action id is stored before ChooseAction, which reads
                        // COMMUNICATION_ID.
                        vpViewModel.COMMUNICATION_ID = vpViewModel.PRIMARYACTION
                        vpViewModel.ChooseAction(vpbinding, this)
                    }
                    R.id.vp_viewcmmn_request_action -> {
                        val fragmentActivity = requireActivity()
                        val menuRequest = Q(fragmentActivity, vpbinding.vpHeaderLayout.vpSecsubicons.vpViewcmmnRequestAction)
                        val menuBuilder = menuRequest.b
                        val inflater: MenuInflater = androidx.appcompat.view.f(fragmentActivity)

                        // The shared inbox menu is reused with the search and WCVCM items hidden.
                        // The filter item is relabelled with the first THIRDACTION label, so that
                        // list must be non-empty and its label non-null.
                        inflater.inflate(R.menu.unified_inbox_menu, menuBuilder)
                        val filterMenuItem = menuBuilder.findItem(R.id.unified_filter_menu)
                        menuBuilder.findItem(R.id.unified_search_menu).isVisible = false
                        val menuItem3 = menuBuilder.findItem(R.id.unified_WCVCM_menu)
                        menuItem3.isVisible = false
                        filterMenuItem.title = Constants.fromAppHtml(
                            vpViewModel.vpParser?.PROFILEDET?.COMMUNICATIONACTION?.THIRDACTION?.get(0)?.LABEL!!)

                        menuRequest.d = ViewProfileMenuListener(this)

                        val popupHelper = menuRequest.c
                        if (popupHelper.b()) {
                            return
                        }
                        if (popupHelper.f == null) {
                            throw IllegalStateException("MenuPopupHelper cannot be used without an anchor")
                        }
                        popupHelper.d(0, 0, false, false)
                    }
                    // The secondary action responds only while its view is visible.
                    R.id.vp_viewcmmn_secondary_action -> if (arg.visibility == View.VISIBLE) {
                        vpViewModel.COMMUNICATION_ID = vpViewModel.SECONDARYACTION
                        vpViewModel.ChooseAction(vpbinding, this)
                    }
                    R.id.vp_vsm_already_paid_user -> {
                        if (vpViewModel.vpParser?.PROFILEDET?.PHOTOINFO != null && vpViewModel.vpParser?.PROFILEDET?.PHOTOINFO?.PHOTOAVAILABLE == "Y") {
                            VpCommonDetNew.instanceOf().gopaymentpage(
                                getActivity(),
                                vpViewModel.profileName,
                                vpViewModel.vpParser?.PROFILEDET?.PHOTOINFO?.PHOTOURL?.get(0),
                                "",
                                "41"
                            )
                        } else
                            VpCommonDetNew.instanceOf()
                                .gopaymentpage(getActivity(), vpViewModel.profileName, "", "", "41")
                        requireActivity().overridePendingTransition(
                            R.anim.anim_window_in,
                            R.anim.anim_window_out
                        )
                    }
                }
                return
            }

            if (arg !is CommonResult) return

            // Every API result hides the progress bar and the temporary profile image before its
            // type is checked.
            vpbinding.vpProgressBar.ProgressBar.visibility = View.GONE
            vpbinding.vpPhotoLayout.tempVpProfileImg.visibility = View.GONE
            // A missing response body is treated as a failure for every request type. Only types
            // other than the profile load set prev_next_check.
            if (arg.response == null) {
                if (arg.reqType == RequestTypeNew.VIEW_PROFILE) {
                    vpbinding.vpProgressBar.ProgressBar.visibility = View.GONE
                    vpbinding.vpErrorScreen.visibility = View.VISIBLE
                    AppState.getInstance().VIEWPROFILE_TAB_TO_MATCHINGPROFILE = true
                    vpbinding.vpErrTapMsg.visibility = View.VISIBLE
                } else {
                    vpbinding.vpProgressBar.ProgressBar.visibility = View.GONE
                    prev_next_check = true
                    vpbinding.vpErrorScreen.visibility = View.VISIBLE
                    vpbinding.vpErrMsg.setText(
                        resources.getIdentifier("error92", "string", activity?.packageName))
                    AppState.getInstance().VIEWPROFILE_TAB_TO_MATCHINGPROFILE = true
                    vpbinding.vpErrMsg.text = getString(R.string.tp_view_mat_prof)
                    vpbinding.vpErrTapMsg.visibility = View.VISIBLE
                }
                return
            }

            if (arg.reqType == RequestTypeNew.VIEW_PROFILE) {
                if (activity is ViewProfileActivity) {
                    (activity as ViewProfileActivity).changeABTransparant("", 0)
                }

                // dataConverter is called only with a non-null body. A null result falls through
                // to the final else below.
                val response = arg.response
                val result = if (response != null) RetroConnectNew.INSTANCE.dataConverter(
                    response,
                    ViewprofileParserNew::class.java
                ) else null

                vpViewModel.jsonInString = BmGson.getInstance().getGson()
                    .toJson(result?.PROFILEDET?.COMMUNICATIONACTION)
                // The parser is replaced before the success check. A failed load therefore leaves
                // vpParser holding the error response.
                vpViewModel.vpParser = result

                if (result != null && result.ERRCODE == 0 && result.RESPONSECODE == 1) {
                    // Failures while copying the basic fields are swallowed so the rest of the
                    // profile still renders. An empty PHOTOURL list makes get(0) throw here, which
                    // also skips the saved-notes fetch.
                    try {
                        vpViewModel.profileName = result.PROFILEDET?.PERSONALINFO?.NAME
                        vpViewModel.profileMatriId = result.PROFILEDET?.PERSONALINFO?.VIEWEDID
                        vpViewModel.basicDet =
                            result.PROFILEDET?.PERSONALINFO?.BASICDET
                        vpViewModel.photourl = result.PROFILEDET?.PHOTOINFO?.PHOTOURL?.get(0)
                        if (fromNotePage) {
                            vpViewModel.callgetSavedNotes_ContentAPI()
                        }
                    } catch (e: Exception) {

                    }
                    vpbinding.vpProgressBar.ProgressBar.visibility = View.GONE
                    vpViewModel.Horo_Protected = result.PROFILEDET?.HORODET?.HOROSCOPEPROTECTED
                    vpViewModel.Horo_Check = result.PROFILEDET?.HORODET?.HOROSCOPEAVAILABLE

                    vpbinding.vpPIinfo.vpUnlockTxt.text = Constants.fromAppHtml(
                        activity?.resources?.getString(
                            R.string.upgarde_contact,
                            ViewProfileUtilNew.getInstance().getGenderText(requireActivity())
                        ))

                    vpViewModel.Block_Check = result.PROFILEDET?.OTHERINFO?.BLOCKED
                    SocketChatWindow.BLOCKED = result.PROFILEDET?.OTHERINFO?.BLOCKED
                    // checkGender keeps the first letter of GENDER. An empty GENDER string makes
                    // substring(0, 1) throw, and the outer catch then ends the update before the
                    // profile is drawn.
                    vpViewModel.checkGender = vpViewModel.vpParser?.PROFILEDET?.PERSONALINFO?.GENDER?.substring(0, 1)
                    vpViewModel.isdisSamegender = vpViewModel.vpParser?.PROFILEDET?.PERSONALINFO?.SAMEGENDER == 1
                    if (result.PROFILEDET != null && result.PROFILEDET?.OTHERINFO != null && result.PROFILEDET?.OTHERINFO?.SHOWVIDEOICON == 1) {
                        vpbinding.vpHeaderLayout.VideocallHolder.visibility = View.VISIBLE
                        menu?.findItem(R.id.vp_video)?.isVisible = true
                    }
                    // The shortlist flag is recorded for both values. The menu is shown only for a
                    // profile of the other gender that is not the member's own.
                    if (result.PROFILEDET?.OTHERINFO?.PROFILESHORTLISTED == "Y") {
                        vpViewModel.vp_shortlist_check = "Y"
                        if (!vpViewModel.isdisSamegender && !vpViewModel.fromownprofile)
                            show_menu()
                        else
                            hide_menu()
                    } else {
                        vpViewModel.vp_shortlist_check = "N"
                        if (!vpViewModel.isdisSamegender && !vpViewModel.fromownprofile)
                            show_menu()
                        else
                            hide_menu()
                    }
                    // A same-gender profile also clears chk. hide_menu runs here even if one of
                    // the branches above already hid it.
                    if (result.PROFILEDET?.PERSONALINFO?.SAMEGENDER == 1) {
                        vpViewModel.chk = false
                        hide_menu()
                    }
                    vpbinding.vpPIinfo.vpUnlockTxt.text =
                        Constants.fromAppHtml(activity?.resources?.getString(R.string.upgarde_contact,
                                ViewProfileUtilNew.getInstance().getGenderText(requireActivity())
                            ))
                    if (vpViewModel.fromDaily6) {
                        vpbinding.vpViewProfilePromo.dailySwipeViewProfile.visibility = View.VISIBLE
                        vpbinding.vpViewProfilePromo.vpDaily6.visibility = View.GONE
                        vpbinding.vpsupeimpLayout.vpSubiconsContainer.visibility = View.GONE

                        if (vpViewModel.vpParser?.PROFILEDET?.COMMUNICATIONACTION?.EIEXPFLAG == 1) {
                            vpbinding.vpViewProfilePromo.dailyActionTitle.text =
                                vpViewModel.vpParser?.PROFILEDET?.COMMUNICATIONACTION?.LIKELABEL
                        } else {
                            vpbinding.vpViewProfilePromo.dailyActionTitle.text =
                                activity?.resources?.getString( R.string.like_his_profile)

                            if (AppState.getInstance().memberGender.equals("M", ignoreCase = true)) {
                                vpbinding.vpViewProfilePromo.dailyActionTitle.text =
                                    activity?.resources?.getString( R.string.like_her_profile)
                            }

                        }
                    } else {
                        vpbinding.vpViewProfilePromo.vpDaily6.visibility = View.GONE
                        vpbinding.vpViewProfilePromo.dailySwipeViewProfile.visibility = View.GONE
                    }

                    if (!vpViewModel.isdisSamegender && !vpViewModel.fromownprofile && !vpViewModel.fromDaily6) {
                        vpbinding.vpsupeimpLayout.vpSubiconsContainer.visibility = View.VISIBLE
                    } else {
                        vpbinding.vpsupeimpLayout.vpSubiconsContainer.visibility = View.GONE
                        vpbinding.vpHeaderLayout.vpSecsubicons.vpSubiconss.visibility = View.GONE
                    }

                    if (activity is ViewProfilePagerActivity) {
                        PreferenceStore.getDefaultInstance()
                        // The cache runs only when the default preference
                        // "viewProfileSinglePageLoad" is 1 and the pager adapter reports its first
                        // call. firstcall must be non-null, or the assertion throws.
                        if (PreferenceStore.getDefaultData(
                                0,
                                "viewProfileSinglePageLoad"
                            ) as Int == 1 && (activity as ViewProfilePagerActivity).mPagerAdapter?.firstcall!!
                        ) {
                            (activity as ViewProfilePagerActivity).store_extra_obj = result
                            (activity as ViewProfilePagerActivity).store_extra_obj_matriid =
                                vpViewModel.profileMatriId

                        }
                    }
                    if (result.PROFILEDET != null && result.PROFILEDET.PERSONALINFO != null) {
                        // The paid-user banners are hidden when the viewed profile's gender
                        // initial matches the member's gender.
                        if (AppState.getInstance().memberGender == result.PROFILEDET.PERSONALINFO.GENDER?.substring(0, 1)) {
                            vpbinding.vpVsmAlreadyPaidUser.visibility = View.GONE
                            vpbinding.vpVsmAlreadyPaidUser1.visibility = View.GONE
                            vpbinding.vpSubiconsContainerPaymen.vpVsmAlreadyPaidUser.visibility = View.GONE
                        }
                    }

                    val viewPrdet = result.PROFILEDET?.PERSONALINFO?.VIEWEDID
                    if (viewPrdet != null) {
                        if (vpViewModel.fromDaily6) {
                            result.PROFILEDET.INAPPINFO.FROMDAILY6 = 1
                        }

                        vpViewModel.viewedTrackdata.add(result.PROFILEDET.INAPPINFO)
                        AppState.getInstance().ViewdDataCont.put(
                            result.PROFILEDET.PERSONALINFO.VIEWEDID,
                            vpViewModel.viewedTrackdata)
                    }
                    var key_id = result.PROFILEDET?.PERSONALINFO?.VIEWEDID
                    // In the pager, key_id is replaced by the pager's starting id. Later pages
                    // therefore do not match at the check below.
                    if (isAdded && activity is ViewProfilePagerActivity) {
                        key_id = (activity as ViewProfilePagerActivity).fromMatriId
                    }

                    // The viewed entry is captured once per landing. vpLanding must be 0, and in
                    // the pager the profile must be the one the pager was opened with
                    // (fromMatriId). After the capture, vpLanding becomes 1 and blocks repeats
                    // until something resets it.
                    if (AppState.getInstance().vpLanding == 0 && key_id == result.PROFILEDET?.PERSONALINFO?.VIEWEDID && AppState.getInstance().ViewdDataCont.size > 0) {
                        result.PROFILEDET?.PERSONALINFO?.VIEWEDID?.let { vpViewModel.ViewedEntryCapture(it) }
                        AppState.getInstance().vpLanding = 1
                    }

                    // The order sets the final label. A completed horoscope request first shows
                    // HOROREQUESTED. A protected horoscope then overrides it with HOROREQUEST,
                    // unless the password request status is also 1, which restores HOROREQUESTED.
                    try {
                        if (
                            result.PROFILEDET?.OTHERINFO?.SKIPPRIVACY != null && result.PROFILEDET.OTHERINFO.SKIPPRIVACY?.HOROSCOPEREQCOMSTATUS == 1
                        ) {
                            menu?.findItem(R.id.vp_horoscope)?.setTitle(result.PROFILEDET.COMMONLABEL.HOROREQUESTED)
                        }

                        if (
                            result.PROFILEDET?.HORODET?.HOROSCOPEPROTECTED == "Y"
                        ) {
                            menu?.findItem(R.id.vp_horoscope)?.setTitle(result.PROFILEDET.COMMONLABEL.HOROREQUEST)
                            vpbinding.vpPIinfo.vpViewHoroscope.text = result.PROFILEDET.COMMONLABEL.HOROREQUEST

                            if (result.PROFILEDET.OTHERINFO?.SKIPPRIVACY != null &&
                                result.PROFILEDET.OTHERINFO.SKIPPRIVACY?.HOROSCOPEPWDREQCOMSTATUS == 1) {
                                menu?.findItem(R.id.vp_horoscope)?.setTitle(result.PROFILEDET.COMMONLABEL.HOROREQUESTED)
                                vpbinding.vpPIinfo.vpViewHoroscope.text = result.PROFILEDET.COMMONLABEL.HOROREQUESTED
                            }
                        }
                    }

                    catch (e: Exception){
                        e.printStackTrace()
                    }

                    initializeViews(result)

                    if (vpViewModel.vpParser?.PROFILEDET?.COMMUNICATIONACTION?.EIEXPFLAG != null)
                        AppState.getInstance().vpEIExpFlag =
                            vpViewModel.vpParser!!.PROFILEDET!!.COMMUNICATIONACTION!!.EIEXPFLAG

                    // The load time is in milliseconds. For example, a start of 1,000,000 and a
                    // current time of 1,002,500 reports 2,500 ms.
                    vpViewModel.loadingViewprofileSecs =
                        System.currentTimeMillis() - vpViewModel.loadingViewprofileStart
                    AnalyticsManager.sendTiming(
                        "Loading Time", vpViewModel.loadingViewprofileSecs,
                        "Time taken to load VP"
                    )
                } else if (result != null && result.RESPONSECODE == 2 && result.ERRCODE == 122) {

                    vpbinding.vpProgressBar.ProgressBar.visibility = View.GONE
                    val dialog = Dialog(requireContext(), R.style.Theme_D1NoTitleDim)
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.setContentView(R.layout.vp_visit_limit_exceed)
                    val KnowMoreClose = dialog.findViewById<View>(R.id.know_more_close) as TextView
                    val db_mdl_msg = dialog.findViewById<View>(R.id.know_more_content) as TextView
                    if (result.ERRMSG != null && result.ERRMSG != "")
                        db_mdl_msg.text = result.ERRMSG
                    else db_mdl_msg.text =
                        Constants.fromAppHtml(resources.getString(R.string.error122))

                    // show_dialog is a view model flag, so the visit-limit dialog opens at most
                    // once for that view model. Later 122 responses build the dialog but do not
                    // show it.
                    if (!vpViewModel.show_dialog) {
                        dialog.show()
                        vpViewModel.show_dialog = true
                    }
                    KnowMoreClose.setOnClickListener(BadgeClickListener(1, dialog, this))
                    dialog.setOnCancelListener(DialogCancelListener(this, dialog))
                } else if (result != null && result.RESPONSECODE == 2) {
                    setDefaultPhoto(false)
                    AnalyticsManager.sendErrorCode(result.ERRCODE, Constants.str_ExURL, TAG)
                    vpbinding.vpProgressBar.ProgressBar.visibility = View.GONE
                    if (result.ERRMSG != null && result.ERRMSG != "") {
                        vpbinding.vpHeaderLayout.vpNameTxt.text = result.ERRMSG
                    } else {
                        // The message is looked up by resource name. For example, ERRCODE 45 reads
                        // the string named "error45" from this package.
                        vpbinding.vpHeaderLayout.vpNameTxt.setText(
                            resources.getIdentifier(
                                "error" + result.ERRCODE,
                                "string",
                                activity?.packageName
                            ))
                    }
                    vpViewModel.chk = false
                    hide_menu()
                } else {
                    vpViewModel.chk = false
                    hide_menu()
                    vpbinding.vpProgressBar.ProgressBar.visibility = View.GONE
                    vpbinding.vpErrorScreen.visibility = View.VISIBLE
                    vpbinding.vpErrTapMsg.visibility = View.VISIBLE
                    vpbinding.vpErrTapMsg.setText(R.string.tp_view_mat_prof)
                    // Screens opened from an in-app notification hide the tap-to-view-matches hint
                    // on the error screen.
                    if (requireArguments().containsKey("FROMPAGE") && requireArguments().getString(
                            "FROMPAGE"
                        ) == "INAPPNOTIFY"
                    ) {
                        vpbinding.vpErrTapMsg.visibility = View.GONE
                    }
                    vpbinding.vpErrorScreen.setOnClickListener(ViewProfileClickListener(1, this))
                    if (result?.ERRMSG != null && result.ERRMSG != "") {
                        vpbinding.vpErrMsg.text = result.ERRMSG
                    } else
                        vpbinding.vpErrMsg.setText(resources.getIdentifier(
                            "error" + result?.ERRCODE, "string", activity?.packageName
                        ))
                }
                return
            }

            if (arg.reqType == RequestTypeNew.DISCOVERMATCHES) {
                vpbinding.vpProgressBar.ProgressBar.visibility = View.GONE
                val response = arg.response
                val discoverResult = if (response != null) RetroConnectNew.INSTANCE.dataConverter(
                    response,
                    DiscoverMatchesParser::class.java
                ) else null
                // Discover results are stored and displayed only when the list is non-empty.
                if (discoverResult != null && discoverResult.RESPONSECODE == 1 && discoverResult.ERRCODE == 0) {
                    vpbinding.vpProgressBar.ProgressBar.visibility = View.GONE
                    val list = discoverResult.DISCOVERLISTALL
                    if (list != null && list.size > 0) {
                        AppState.getInstance().storeDiscoverResults(discoverResult)
                        vpViewModel.displayDiscoverList(requireActivity(), this, vpbinding)
                    }
                }
                return
            }

            if (arg.reqType == 1364) {
                try {
                    val response = arg.response
                    val result = if (response != null) RetroConnectNew.INSTANCE.dataConverter(response,
                        NotesParser::class.java) else null

                    if (result != null && result.RESPONSECODE == 1 && result.ERRCODE == 0) {
                        if (result.NOTESLIST != null && result.NOTESLIST.size > 0) {
                            // Only the first note's comments are shown. Parse errors for this
                            // request are swallowed.
                            val notes = result.NOTESLIST[0].COMMENTS
                            showNotesDialog(notes)
                        }
                    }
                } catch (e: Exception) {

                }
                return
            }

            if (arg.reqType == 1363) {
                try {
                    val response = arg.response
                    val result = if (response != null) RetroConnectNew.INSTANCE.dataConverter(response, NotesParser::class.java
                    ) else null

                    // The notes request shows a toast only on success. Failures are silent.
                    if (result != null && result.RESPONSECODE == 1 && result.ERRCODE == 0) {
                        Toast.makeText(getActivity(), R.string.notes_toast_flag, Toast.LENGTH_SHORT)
                            .show()
                    }
                } catch (e: Exception) {

                }
                return
            }

            if (arg.reqType == 1032) {
                val response = arg.response
                val result = if (response != null) RetroConnectNew.INSTANCE.dataConverter(
                    response,
                    ApiResponse4::class.java
                ) else null
                // A successful shortlist updates the shared view model, the broadcast and the
                // dashboard flag. The EI promo receives the interest-expression flag and label, or
                // 0 and "" when the profile has none.
                if (result != null && result.RESPONSECODE == 1 && result.ERRCODE == 0) {
                    mViewProfileSharedViewmodel?.setShorListed(true)
                    mViewProfileSharedViewmodel?.setSheetState(sheetState!!)
                    vpViewModel.vp_shortlist_check = "Y"
                    Config.getInstance().showToast(requireActivity(), vpViewModel.profileName + " is shortlisted")
                    var eiexpflag = 0
                    var likelabel: String? = ""
                    if (vpViewModel.vpParser?.PROFILEDET?.COMMUNICATIONACTION?.EIEXPFLAG != null) {
                        eiexpflag =
                            vpViewModel.vpParser!!.PROFILEDET!!.COMMUNICATIONACTION!!.EIEXPFLAG
                        likelabel =
                            vpViewModel.vpParser!!.PROFILEDET!!.COMMUNICATIONACTION!!.LIKELABEL
                    }
                    VpCommonDet.instanceOf().callShortlisttoEIPromo(
                        this, activity,
                        vpViewModel.profileName,
                        vpViewModel.profileMatriId,
                        vpViewModel.vpParser?.PROFILEDET?.PHOTOINFO?.PHOTOURL?.get(0),
                        2,
                        arg.reqType,
                        eiexpflag,
                        likelabel
                    )
                    vpViewModel.sendCommunicationBroadcast(
                        requireActivity(), vpViewModel.profileMatriId,
                        ConstantsNew.COMMUNICATION_SHORTLIST, vpViewModel.vp_shortlist_check!!
                    )
                    AppState.getInstance().shortlisted_chk_dash = true
                    AnalyticsManager.sendEvent("Shortlist", "ViewProfile", "Shortlisted")
                    return
                }
                if (result != null && result.RESPONSECODE == 2) {
                    val message = result.MESSAGE
                    // A non-empty server MESSAGE is shown. Otherwise the string named
                    // "error<ERRCODE>" is looked up by resource id.
                    if (message != null && message.length != 0) {
                        Config.getInstance().showToast(activity, result.MESSAGE)
                        return
                    }
                    Config.getInstance().showToast(
                        activity,
                        resources.getIdentifier("error" + result.ERRCODE, "string", activity?.packageName)
                    )
                }
                return
            }

            if (arg.reqType == 1021) {
                val response = arg.response
                val result = if (response != null) RetroConnectNew.INSTANCE.dataConverter(
                    response,
                    ApiResponse4::class.java
                ) else null
                if (result != null && result.RESPONSECODE == 1 && result.ERRCODE == 0) {
                    mViewProfileSharedViewmodel?.setShorListed(false)
                    mViewProfileSharedViewmodel?.setSheetState(sheetState!!)
                    vpViewModel.vp_shortlist_check = "N"
                    // The name is wrapped in white font markup before the removal text.
                    Config.getInstance().showToast(
                        requireActivity(),
                        Constants.fromAppHtml(
                            "<Font color='#ffffff'>" + vpViewModel.profileName + "</Font> "
                                    + getString(R.string.short_remove)
                        )
                    )
                    vpViewModel.sendCommunicationBroadcast(
                        requireActivity(), vpViewModel.profileMatriId,
                        ConstantsNew.COMMUNICATION_SHORTLIST, vpViewModel.vp_shortlist_check!!
                    )
                    AppState.getInstance().shortlisted_chk_dash = true
                    AnalyticsManager.sendEvent("Shortlist", "ViewProfile", "UnShortlisted")
                    return
                }
                if (result != null && result.RESPONSECODE == 2) {
                    val message = result.MESSAGE
                    if (message != null && message.length != 0) {
                        Config.getInstance().showToast(activity, result.MESSAGE)
                        return
                    }
                    Config.getInstance().showToast(
                        activity,
                        resources.getIdentifier("error" + result.ERRCODE, "string", activity?.packageName)
                    )
                }
                return
            }

            if (arg.reqType == RequestTypeNew.VIEWCONTACT_FREE) {
                val response = arg.response
                val result = if (response != null) RetroConnectNew.INSTANCE.dataConverter(
                    response,
                    ViewContactParser::class.java
                ) else null
                if (result != null && result.RESPONSECODE == 1 && result.ERRCODE == 0) {
                    try {
                        vpbinding.vpProgressBar.ProgressBar.visibility = View.GONE
                        vpViewModel.vp_phone_number = result.PHONENO
                        vpViewModel.genderCheckContent = "Contact " + vpViewModel.profileName + " On"
                        // FREE_MEM is set to 1 after a free member's contact is fetched.
                        AppState.getInstance().FREE_MEM = 1
                    } catch (e: Exception) {
                        exe_track.TrackLog(e)
                    }
                }
                return
            }

            if (arg.reqType == RequestTypeNew.UNBLOCK) {
                val response = arg.response
                val result = if (response != null) RetroConnectNew.INSTANCE.dataConverter(
                    response,
                    ApiResponse4::class.java
                ) else null

                if (result != null && result.RESPONSECODE == 1 && result.ERRCODE == 0) {
                    vpbinding.vpProgressBar.ProgressBar.visibility = View.GONE
                    try {
                        vpViewModel.Blocked_profile = "N"
                        vpViewModel.Ignored_profile = "N"
                        vpViewModel.Ignore_Check = "N"

                        val unblockType = vpViewModel.unblock_type
                        // An unblock_type of null, or anything other than 1211, starts
                        // unblock_intent with request code 1078. Only 1211 uses its own value as
                        // the request code.
                        if (unblockType == null || unblockType != 1211) {
                            startActivityForResult(unblock_intent!!, 1078)
                        } else {
                            startActivityForResult(unblock_intent!!, 1211)
                        }
                        activity?.invalidateOptionsMenu()
                    } catch (e: Exception) {
                        exe_track.TrackLog(e)
                    }
                    return
                }
                AnalyticsManager.sendErrorCode(result!!.ERRCODE, Constants.str_ExURL, TAG)
                return
            }

            if (arg.reqType == RequestTypeNew.HOROMATCH) {
                try {
                    vpbinding.vpProgressBar.ProgressBar.visibility = View.GONE
                    val response = arg.response
                    val horoResult = if (response != null) RetroConnectNew.INSTANCE.dataConverter(
                        response,
                        HoroMatchParser::class.java
                    ) else null
                    // The compatibility report is shown only for a positive percentage while the
                    // fragment is attached. For example, 72 fills the horo_compatible text with
                    // "72%".
                    if (horoResult != null && horoResult.RESPONSECODE == 1 && horoResult.HOROPERCENTAGE > 0 && getActivity() != null) {
                        horopercentage = horoResult.HOROPERCENTAGE
                        val instance = ViewProfileUtilNew.getInstance()
                        val fragmentActivity = requireActivity()
                        val horoText = String.format(
                            activity?.resources?.getString(R.string.horo_compatible)!!,
                            horoResult.HOROPERCENTAGE.toString() + "%"
                        )
                        instance.constructHoroscope(
                            fragmentActivity, horoText, vpViewModel.vpParser!!,
                            vpbinding.vpPIinfo.vpPIReligiousTable, mVPListener
                        )
                        vpbinding.vpPIinfo.vpViewHoroscope.visibility = View.VISIBLE
                        vpbinding.vpPIinfo.vpViewReport.visibility = View.VISIBLE
                        return
                    }
                    // With no percentage, or on an error, the view button stays but the report is
                    // hidden. Free members are flagged for horoscope payment.
                    vpbinding.vpPIinfo.vpViewHoroscope.visibility = View.VISIBLE
                    vpbinding.vpPIinfo.vpViewReport.visibility = View.GONE
                    if (AppState.getInstance().memberType == "F") {
                        vpViewModel.horo_payment = true
                    }
                } catch (e: Exception) {
                    vpbinding.vpPIinfo.vpViewHoroscope.visibility = View.VISIBLE
                    vpbinding.vpPIinfo.vpViewReport.visibility = View.GONE
                    if (AppState.getInstance().memberType == "F") {
                        vpViewModel.horo_payment = true
                    }
                    exe_track.TrackLog(e)
                }
                return
            }

            if (arg.reqType == RequestTypeNew.SEND_INFO_REQUEST) {
                val response = arg.response
                val result = if (response != null) RetroConnectNew.INSTANCE.dataConverter(
                    response,
                    CommunicationParser::class.java
                ) else null

                if (result != null && result.RESPONSECODE == 1 && result.ERRCODE == 0) {
                    vpbinding.vpProgressBar.ProgressBar.visibility = View.GONE
                    VpCommonDetNew.instanceOf().trackga(vpViewModel.requestType, 1)
                    val intent = Intent()
                    if (result.RECORDLIST != null) {
                        if (result.RECORDLIST.COMACTIONTAG != null)
                            intent.putExtra("ComActionTag", result.RECORDLIST.COMACTIONTAG)
                        intent.putExtra("ComActionType", result.RECORDLIST.COMACTIONTYPE)
                        if (result.RECORDLIST.COMACTIONHEADING != null)
                            intent.putExtra("ComActionHeading", result.RECORDLIST.COMACTIONHEADING)
                        if (result.RECORDLIST.COMACTIONCONTENT != null)
                            intent.putExtra("ComActionContent", result.RECORDLIST.COMACTIONCONTENT)
                        if (result.RECORDLIST.COMDATE != null)
                            intent.putExtra("ComDate", result.RECORDLIST.COMDATE)
                        if (result.RECORDLIST.COMINFOID != null)
                            intent.putExtra("ComInfoId", result.RECORDLIST.COMINFOID)
                        if (result.RECORDLIST.COMMUNICATIONACTION.PRIMARYACTION != null) {
                            intent.putExtra(
                                "PrimaryId",
                                result.RECORDLIST.COMMUNICATIONACTION.PRIMARYACTION.ID
                            )
                            intent.putExtra(
                                "PrimaryLabel",
                                result.RECORDLIST.COMMUNICATIONACTION.PRIMARYACTION.LABEL
                            )
                        }
                        if (result.RECORDLIST.COMMUNICATIONACTION.SECONDARYACTION != null) {
                            intent.putExtra(
                                "SecondaryId",
                                result.RECORDLIST.COMMUNICATIONACTION.SECONDARYACTION.ID
                            )
                            intent.putExtra(
                                "SecondaryLabel",
                                result.RECORDLIST.COMMUNICATIONACTION.SECONDARYACTION.LABEL
                            )
                        }
                        // PendingCount defaults to "0" when the server sends null or "".
                        if (result.RECORDLIST.PENDINGCOUNT != null && result.RECORDLIST.PENDINGCOUNT != "")
                            intent.putExtra("PendingCount", result.RECORDLIST.PENDINGCOUNT)
                        else intent.putExtra("PendingCount", "0")

                        vpViewModel.callforactivityresult(
                            intent, RequestTypeNew.SEND_INFO_REQUEST,
                            this, vpbinding
                        )
                    }

                    if (activity is ViewProfilePagerActivity) {
                        PreferenceStore.getDefaultInstance()
                        if (PreferenceStore.getDefaultData(
                                0,
                                "viewProfileSinglePageLoad"
                            ) as Int == 1 && (activity as ViewProfilePagerActivity).mPagerAdapter!!.firstcall
                        ) {
                            // requestType must be a numeric string, because toInt throws
                            // otherwise.
                            vpViewModel.setRequestSentSuccefullyValue(
                                vpViewModel.requestType!!.toInt()
                            )
                        }
                    }

                    // When exactly two requests have been sent and the promo has not yet been
                    // shown, a free member gets the deferred runnable after 2001 ms (2 * 1000 +
                    // 1). The early return skips the privacy checks and the shortlist-to-interest
                    // promo below.
                    if (result.TOTALREQUESTSENT == 2 && !req_promo_two_view && AppState.getInstance().memberType == "F") {
                        Handler().postDelayed(ViewProfileDeferredRunnable(0, this), (2 * 1000 + 1).toLong())
                        return
                    }

                    // The promo below needs both the message and interest statuses to be 0 and no
                    // interest already sent. Any other value returns from update, so nothing after
                    // this point runs.
                    if (vpViewModel.vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY != null) {
                        val skipPrivacy = vpViewModel.vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY
                        if (skipPrivacy == null || skipPrivacy.MESSAGECOMSTATUS != 0) return
                        val skipPrivacy1 = vpViewModel.vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY
                        if (skipPrivacy1 == null || skipPrivacy1.INTERESTCOMSTATUS != 0
                            || vpViewModel.vp_interest_sent_flag == 1
                        ) return
                    }
                    // A null COMINFOID also passes this test, because it differs from both "0" and
                    // "". For any such id, both declined flags must also be 0 before the promo can
                    // show.
                    if (vpViewModel.vpParser?.PROFILEDET?.COMMUNICATIONACTION?.COMINFOID != "0" && vpViewModel.vpParser?.PROFILEDET?.COMMUNICATIONACTION?.COMINFOID != "") {
                        if (vpViewModel.vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY != null) {
                            val skipPrivacy = vpViewModel.vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY
                            if (skipPrivacy == null || skipPrivacy.MESSAGECOMDECLINED != 0) return
                            val skipPrivacy1 = vpViewModel.vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY
                            if (skipPrivacy1 == null || skipPrivacy1.INTERESTCOMDECLINED != 0) return
                        }
                    }
                    // The preference under "REQTOEI_<member id>" holds a profile id, defaulting to
                    // "". The promo is skipped only when that stored id equals the profile on
                    // screen.
                    PreferenceStore.getInstance()
                    if ((PreferenceStore.getData(
                            "",
                            "REQTOEI_" + AppState.getInstance().memberMatriID
                        ) as String) != vpViewModel.profileMatriId
                    ) {
                        // This flag lives in the companion object and is never set back to false
                        // here. After one promo, the two-request path at the top of this branch is
                        // closed for every instance of this fragment.
                        req_promo_two_view = true
                        var eiexpflag = 0
                        var likelabel: String? = ""
                        if (vpViewModel.vpParser?.PROFILEDET?.COMMUNICATIONACTION?.EIEXPFLAG != null) {
                            eiexpflag =
                                vpViewModel.vpParser!!.PROFILEDET!!.COMMUNICATIONACTION!!.EIEXPFLAG
                            likelabel =
                                vpViewModel.vpParser!!.PROFILEDET!!.COMMUNICATIONACTION!!.LIKELABEL
                        }
                        VpCommonDet.instanceOf()
                            .callShortlisttoEIPromo(
                                this, activity,
                                vpViewModel.profileName,
                                vpViewModel.profileMatriId,
                                vpViewModel.vpParser?.PROFILEDET?.PHOTOINFO?.PHOTOURL?.get(0),
                                4,
                                vpViewModel.requestType!!.toInt(),
                                eiexpflag,
                                likelabel
                            )
                    }
                    return
                }
                // On a failed info request, the server message is shown and the result view is
                // reset with content 2. myEiResult.tag must hold a TextView.
                Toast.makeText(
                    requireActivity().applicationContext,
                    Constants.fromAppHtml(result?.OUTPUTMESSAGE),
                    Toast.LENGTH_SHORT
                ).show()
                val quickactSendinterestextview =
                    vpbinding.vpToastLayout.myEiResult.tag as TextView
                VpCommonDetNew.instanceOf().changeContent(
                    getActivity(),
                    2,
                    quickactSendinterestextview,
                    vpViewModel.vpParser,
                    vpViewModel.requestType
                )
                return
            }

            if (arg.reqType == RequestTypeNew.PEOPLE_ALSO_VIEWED) {

                vpbinding.vpProgressBar.ProgressBar.visibility = View.GONE
                val response = arg.response
                val peopleResult = if (response != null) RetroConnectNew.INSTANCE.dataConverter(
                        response,
                        MemberAlsoViewedResponse::class.java
                    ) else null

                if (peopleResult != null && peopleResult.RESPONSECODE == 1 && peopleResult.ERRCODE == 0) {
                    vpViewModel.callMemberAlsoViewed(
                        getActivity(), peopleResult, vpbinding, this)

                    // The FAB is enabled when more than three profiles came back, that is four or
                    // more.
                    if ((peopleResult.PROFILES?.WHOVIEWEDALSOVIEWED != null) && (
                                peopleResult.PROFILES.WHOVIEWEDALSOVIEWED.MATCHES.size > 3)){
                        isShownFab = true
                    }
                }
                return
            }

            if (arg.reqType == RequestTypeNew.VIEW_SIMILAR_PROFILES) {
                vpbinding.vpProgressBar.ProgressBar.visibility = View.GONE
                val response = arg.response
                val SimilarResult = if (response != null) RetroConnectNew.INSTANCE.dataConverter(
                    response,
                    SimilarProfilesParser::class.java
                ) else null

                // The similar-profiles result is handed to the view model even when it is null or
                // failed.
                vpViewModel.setViewSimilarProfiles(SimilarResult)

                if (SimilarResult != null && SimilarResult.RESPONSECODE == 1 && SimilarResult.ERRCODE == 0) {
                    if (vpbinding.vpBannerLayout.viewSimilarLoading != null) {
                        vpbinding.vpBannerLayout.viewSimilarLoading.visibility = View.GONE
                    }
                    // The list is drawn only when TOTAL_FOUND is positive and the list is present.
                    // The loading view is hidden on every other path.
                    if (SimilarResult.TOTAL_FOUND > 0 && SimilarResult.PROFILEDET.SIMILARPROFILES != null) {
                        activity?.runOnUiThread(androidx.camera.camera2.internal.t(6, this, SimilarResult))
                    } else {
                        if (vpbinding.vpBannerLayout.viewSimilarLoading != null) {
                            vpbinding.vpBannerLayout.viewSimilarLoading.visibility = View.GONE
                        }
                    }
                } else {
                    if (vpbinding.vpBannerLayout.viewSimilarLoading != null) {
                        vpbinding.vpBannerLayout.viewSimilarLoading.visibility = View.GONE
                    }
                }

                // The people-also-viewed request is chained after similar profiles for every
                // outcome. Posting it defers the call until this update returns.
                Handler().post(object : BMThread() {
                    override fun run() {
                        vpViewModel.peopleAlsoViewedRequest(vpViewModel.vpParser)
                    }
                })
                return
            }

            if (arg.reqType == RequestTypeNew.VIEW_ASTROMATCH) {
                vpbinding.vpProgressBar.ProgressBar.visibility = View.GONE
                val response = arg.response
                val horomatch = if (response != null) RetroConnectNew.INSTANCE.dataConverter(
                    response,
                    AstroMatchParser::class.java
                ) else null
                if (horomatch != null && horomatch.RESPONSECODE == 1 && horomatch.ERRCODE == 0) {
                    vpbinding.vpProgressBar.ProgressBar.visibility = View.GONE
                    // The astro match url is stored in AppState and also passed in the intent.
                    AppState.getInstance().View_astromatch_url = horomatch.HOROMATCHURL
                    val intent = Intent(activity, WebViewActivity::class.java)
                    intent.putExtra("ASTROENABLE", 1)
                    intent.putExtra("MEM_NAME", vpViewModel.profileName)
                    intent.putExtra("HoroUrlData", horomatch.HOROMATCHURL)
                    intent.putExtra("WebViewTymlivepe", 1281)
                    intent.putExtra("VIEWMATRIID", vpViewModel.profileMatriId)
                    startActivity(intent)
                } else {
                    // A failed astro match shows the server's error text only when it is
                    // non-empty. Otherwise nothing is shown.
                    if (horomatch != null && horomatch.HOROERRORMESSAGE != null && horomatch.HOROERRORMESSAGE != "")
                        Config.getInstance().showToast(activity, horomatch.HOROERRORMESSAGE)
                }
                return
            }

            if (arg.reqType == RequestTypeNew.GRANT_PHOTO_ACCESS) {
                val response = arg.response
                val b_parse = if (response != null) RetroConnectNew.INSTANCE.dataConverter(
                    response,
                    PhotoAccessParser::class.java
                ) else null

                // Photo access results show a toast only on success. Failures are silent.
                if (b_parse != null) {
                    if (b_parse.ERRCODE == 0 && b_parse.RESPONSECODE == 1) {
                        vpbinding.vpProgressBar.ProgressBar.visibility = View.GONE
                        Toast.makeText(
                            requireActivity().applicationContext,
                            Constants.fromAppHtml(b_parse.RESMESSAGE),
                            Toast.LENGTH_LONG
                        ).show()

                    }
                }
                return
            }

            if (arg.reqType == RequestTypeNew.SEARCH_PARTNERPREFERENCE) {
                val response = arg.response
                val result = if (response != null) RetroConnectNew.INSTANCE.dataConverter(
                    response,
                    PartnerPreferenceParser::class.java
                ) else null

                if (result != null && result.RESPONSECODE == 1 && result.ERRCODE == 0) {
                    vpbinding.vpProgressBar.ProgressBar.visibility = View.GONE
                    vpViewModel.setpartneprefvalues(result)
                    vpViewModel.setpartneprefvalues(result)
                    // The next page of profiles is fetched from ST_LIMIT after the preference
                    // values are set.
                    vpViewModel.FetchNextSetProfiles(AppState.getInstance().ST_LIMIT)

                }
                return
            }

            if (arg.reqType == RequestTypeNew.PENDING_UNIFIED) {
                val response = arg.response
                var res = if (response != null) RetroConnectNew.INSTANCE.dataConverter(
                    response,
                    MailBoxParser::class.java
                ) else null

                if (res != null && res.RESPONSECODE == 1 && res.ERRCODE == 0) {
                    vpbinding.vpProgressBar.ProgressBar.visibility = View.GONE
                    // Paging advances by the page size. A start limit of 20 with 10 records
                    // becomes 30, and the 10 records are appended. RECORDLIST must be non-null
                    // whenever TOTALREC is positive.
                    if (res.TOTALREC > 0) {
                        AppState.getInstance().TOTALREC = res.TOTALREC
                        val instance = AppState.getInstance()
                        instance.unified_start_limit =
                            instance.unified_start_limit + res.RECORDLIST!!.size
                        for (mMemInfo in res.RECORDLIST!!) {
                            AppState.getInstance().unified_matriId_list.add(mMemInfo)
                        }

                    }
                }
                return
            }

            if (arg.reqType == RequestTypeNew.INTER_MEDIATE) {
                // The progress dialog is dismissed before parsing, so it closes even if parsing
                // fails.
                vpViewModel.progressPM.dismiss()
                val response = arg.response
                mCallInterMediateParserObj = if (response != null) RetroConnectNew.INSTANCE.dataConverter(
                    response,
                    InterMediateParser::class.java
                ) else null

                vpViewModel.intremedaite(
                    mCallInterMediateParserObj!!, vpbinding,
                    arguments?.getString("FROMPAGE"), arguments?.getInt("CARDVIEWPOSITION")
                )
                return
            }

            if (arg.reqType == RequestTypeNew.UNIFIED_INBOX_PMACCEPT) {
                val response = arg.response
                val o1_parser = if (response != null) RetroConnectNew.INSTANCE.dataConverter(
                    response,
                    PmAcceptParser::class.java
                ) else null

                if (o1_parser != null && o1_parser.ERRCODE == 0 && o1_parser.RESPONSECODE == 1) {
                    vpbinding.vpProgressBar.ProgressBar.visibility = View.GONE

                    // fromviewprofileflag is a companion flag shared by every instance of this
                    // fragment.
                    if (fromviewprofileflag) {
                        ViewCmmnDialogActivity.quick_remove_card = true
                    }

                    vpViewModel.progressPM.dismiss()
                    Toast.makeText(
                        activity?.applicationContext, "You have accepted the Personalized Message",
                        Toast.LENGTH_SHORT
                    ).show()
                    AnalyticsManager.sendEvent("PM Accept", "ViewProfile", "Accepted")
                    // RECORDLIST must contain at least one record, or indexing it throws.
                    if (o1_parser.RECORDLIST[0].COMACTIONTAG != null)
                        vpViewModel.MTag = o1_parser.RECORDLIST[0].COMACTIONTAG
                    vpViewModel.MActType = o1_parser.RECORDLIST[0].COMACTIONTYPE
                    if (o1_parser.RECORDLIST[0].COMACTIONHEADING != null)
                        vpViewModel.MHead = o1_parser.RECORDLIST[0].COMACTIONHEADING
                    if (o1_parser.RECORDLIST[0].COMDATE != null)
                        vpViewModel.MDate = o1_parser.RECORDLIST[0].COMDATE
                    if (o1_parser.RECORDLIST[0].COMMUNICATIONACTION.PRIMARYACTION != null) {
                        vpViewModel.MIdPrimary = o1_parser.RECORDLIST[0].COMMUNICATIONACTION.PRIMARYACTION.ID
                        vpViewModel.MPrimaryLabel =
                            o1_parser.RECORDLIST[0].COMMUNICATIONACTION.PRIMARYACTION.LABEL
                    }
                    if (o1_parser.RECORDLIST[0].COMMUNICATIONACTION.SECONDARYACTION != null) {
                        vpViewModel.MIdSec =
                            o1_parser.RECORDLIST[0].COMMUNICATIONACTION.SECONDARYACTION[0].ID
                        vpViewModel.MSecLabel =
                            o1_parser.RECORDLIST[0].COMMUNICATIONACTION.SECONDARYACTION[0].LABEL
                    }
                    vpViewModel.MPendingCnt = o1_parser.RECORDLIST[0].PENDINGCOUNT

                    // The second-day reminder marker tags a single accept event and is then
                    // cleared.
                    if (!GAVariables.PM_2nd_DAY_REMAINDER.equals("", ignoreCase = true)) {
                        AnalyticsManager.sendEvent(
                            "PM Accept",
                            "Not-" + GAVariables.PM_2nd_DAY_REMAINDER, "Accepted"
                        )
                        GAVariables.PM_2nd_DAY_REMAINDER = ""
                    }

                    // With message type 1 and the InterestPromo argument set to 1, the send/reply
                    // screen is not opened after accepting.
                    if (msgtype == 1 && requireArguments().getInt("InterestPromo", 0) == 1) {
                        return
                    }
                    vpViewModel.callSendorReplyActivityFirstTime()
                } else {
                    Toast.makeText(
                        activity, (Constants.fromAppHtml(o1_parser?.OUTPUTMESSAGE).toString() + "")
                        , Toast.LENGTH_SHORT
                    ).show()
                    vpViewModel.progressPM.dismiss()
                }
                return
            }

            // These list resets run before the response is parsed, so they happen even when the
            // undo request fails. Page type 1270 keeps its list entry unchanged.
            if (arg.reqType == RequestTypeNew.EI_SEND_UNDO) {
                if (vpViewModel.page_type != 1270) {
                    AppState.getInstance().Basiclist[vpViewModel.temp_position].LASTCOMMUNICATION =
                        0
                    AppState.getInstance().Basiclist[vpViewModel.temp_position].EIPMDET =
                        0
                }
                u.N = ""
                u.P = ""
                val response = arg.response
                val result = if (response != null) RetroConnectNew.INSTANCE.dataConverter(
                    response,
                    ApiResponse4::class.java
                ) else null

                if (result != null && result.RESPONSECODE == 1 && result.ERRCODE == 0) {
                    vpbinding.vpProgressBar.ProgressBar.visibility = View.GONE
                    // With the interest-expression flag set, the server's cancel text is shown,
                    // falling back to undo_consider. Otherwise the standard cancelled text is
                    // used.
                    if (vpViewModel.vpParser != null
                        && vpViewModel.vpParser?.PROFILEDET != null && vpViewModel.vpParser?.PROFILEDET?.COMMUNICATIONACTION != null
                        && vpViewModel.vpParser?.PROFILEDET?.COMMUNICATIONACTION?.EIEXPFLAG == 1
                    ) {
                        if (vpViewModel.vpParser?.PROFILEDET?.COMMUNICATIONACTION?.UNDOEICANCELTEXT != null && vpViewModel.vpParser?.PROFILEDET?.COMMUNICATIONACTION?.UNDOEICANCELTEXT != "") {
                            Toast.makeText(
                                getActivity(),
                                vpViewModel.vpParser?.PROFILEDET?.COMMUNICATIONACTION?.UNDOEICANCELTEXT,
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            Toast.makeText(
                                getActivity(),
                                getString(R.string.undo_consider),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        Toast.makeText(
                            getActivity(),
                            R.string.swipe_exp_int_cancelled,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    // The unblock and action bars are both hidden after a successful undo.
                    vpbinding.vpsupUnblckLayout.vpSubiconsContainerUnblock.visibility = View.GONE
                    vpbinding.vpsupeimpLayout.vpSubiconsContainer.visibility = View.GONE
                    // The suggestion entry is reset only when the entry at searchlist_position has
                    // the same matri id as the Basiclist entry at that position. Both lists are
                    // indexed by searchlist_position here, so the size check covers only the
                    // suggestion list.
                    if (AppState.getInstance().POST_EI_VP && AppState.getInstance().POST_EI_SUGGESTIONS_LIST != null
                        && AppState.getInstance().POST_EI_SUGGESTIONS_LIST.size > vpViewModel.searchlist_position
                        && AppState.getInstance().POST_EI_SUGGESTIONS_LIST[vpViewModel.searchlist_position].ID.equals(
                            AppState.getInstance().Basiclist[vpViewModel.searchlist_position].MATRIID,
                            ignoreCase = true
                        )
                    ) {
                        AppState.getInstance().POST_EI_SUGGESTIONS_LIST[vpViewModel.searchlist_position].INTERESETSENT =
                            0
                        AppState.getInstance().Basiclist[vpViewModel.temp_position].EIPMDET = 0

                    }
                    if (AppState.screenname.contains("SearchById") || AppState.screenname.contains("Chat Online Member") ||
                        AppState.screenname.contains("My Chats") || AppState.screenname.contains("ListviewEisuggested") || AppState.screenname.contains("MutualMatches") ||
                        AppState.screenname.contains("DiscoverMatches") || AppState.screenname.contains("EnlargePhoto-After-EI/ViewProfile")
                    ) {
                        AnalyticsManager.sendEvent("EI", AppState.screenname, "Undo Interest")
                    } else {
                        AnalyticsManager.sendEvent(
                            "EI",
                            SearchResultFragment.currentScreen + "/ViewProfile",
                            "Undo Interest"
                        )
                    }
                } else if (result != null && result.RESPONSECODE == 2) {
                    vpbinding.vpProgressBar.ProgressBar.visibility = View.GONE
                } else if (result != null && result.RESPONSECODE == 2) {
                    AnalyticsManager.sendErrorCode(
                        result.ERRCODE,
                        Constants.str_ExURL,
                        TAG
                    )
                    Toast.makeText(
                        getActivity(),
                        R.string.swipe_exp_int_error,
                        Toast.LENGTH_SHORT
                    ).show()
                }
                // The undo banner is hidden for every outcome of the undo request, including a
                // null or failed result.
                vpbinding.vpToastLayout.eiAcceptUndo.visibility = View.GONE
                return
            }

            if (arg.reqType == 17) {
                val response = arg.response
                val result = if (response != null) RetroConnectNew.INSTANCE.dataConverter(
                    response,
                    CommunicationParser::class.java
                ) else null

                val dataBean = result?.RATINGBARDET
                // The rating popup is shown whenever the response carries RATINGBARDET, before and
                // regardless of the success check below.
                if (result?.RATINGBARDET != null) {
                    Constants.openRatingPop(requireActivity(), dataBean)
                }

                if (result != null && result.RESPONSECODE == 1 && result.ERRCODE == 0) {

                    vpbinding.vpScroll.scrollTo(0, 0)
                    val bottomSheetBehavior =
                        BottomSheetBehavior.from(vpbinding.vpScroll)
                    // State 3 is BottomSheetBehavior.STATE_EXPANDED. The sheet is scrolled to the
                    // top and fully expanded so the undo banner set up by setEIUndo is in view.
                    bottomSheetBehavior.state = 3
                    if (activity is ViewProfilePagerActivity) {
                        PreferenceStore.getDefaultInstance()
                        if (PreferenceStore.getDefaultData(
                                0,
                                "viewProfileSinglePageLoad"
                            ) as Int == 1 && (activity as ViewProfilePagerActivity).mPagerAdapter
                                ?.firstcall!!
                        ) {
                            vpViewModel.savePMorEIResponse(result)
                        }
                    }
                    if (AppState.getInstance().Basiclist.size > 0) {
                        // EIPMDET is set to 2 for the entry at temp_position after a successful
                        // send. The undo paths set it back to 0.
                        AppState.getInstance().Basiclist[vpViewModel.temp_position].EIPMDET = 2
                    }
                    vpViewModel.setEIUndo(result, this, vpbinding)
                } else {
                    Constants.clicked = false
                    Toast.makeText(
                        getActivity(),
                        (Constants.fromAppHtml(result?.OUTPUTMESSAGE).toString() + ""),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                return
            }

            // Request type 30 serves two flows, chosen by unblock_type. When unblock_type is null
            // or anything other than 30, the response is a sent message and is handled in this
            // block. When it equals 30, the response finishes an unblock, and the code after this
            // block handles it.
            if (arg.reqType == 30) {
                vpbinding.vpScroll.scrollTo(0, 0)
                val bottomSheetBehavior =
                    BottomSheetBehavior.from(vpbinding.vpScroll)
                bottomSheetBehavior.state = 3
                val unblockType = vpViewModel.unblock_type
                if (unblockType == null || unblockType != 30) {
                    val intent = Intent()
                    val response = arg.response
                    val result = if (response != null) RetroConnectNew.INSTANCE.dataConverter(
                        response,
                        CommunicationParser::class.java
                    ) else null

                    val dataBean = result?.RATINGBARDET
                    if (dataBean != null) {
                        Constants.openRatingPop(requireActivity(), dataBean)
                    }

                    if (activity is ViewProfilePagerActivity) {
                        PreferenceStore.getDefaultInstance()
                        if (PreferenceStore.getDefaultData(
                                0,
                                "viewProfileSinglePageLoad"
                            ) as Int == 1 && (activity as ViewProfilePagerActivity).mPagerAdapter
                                ?.firstcall!!
                        ) {
                            vpViewModel.savePMorEIResponse(result!!)
                        }
                    }

                    if (result != null && result.RESPONSECODE == 1) {
                        vpbinding.vpProgressBar.ProgressBar.visibility = View.GONE
                        if (!vpViewModel.fromDaily6 && !vpViewModel.fromswipelay) {
                            if (AppState.getInstance().Basiclist.size > 0) {
                                // A direct send from the normal list marks the entry with EIPMDET
                                // 5. The daily and swipe entry points skip this and instead finish
                                // the host activity with result code 30.
                                AppState.getInstance().Basiclist[vpViewModel.temp_position].EIPMDET = 5
                            }

                            if (result.RECORDLIST != null) {

                                if (result.RECORDLIST.COMACTIONTAG != null) {
                                    intent.putExtra("ComActionTag", result.RECORDLIST.COMACTIONTAG)
                                }
                                intent.putExtra("ComActionType", result.RECORDLIST.COMACTIONTYPE)
                                if (result.RECORDLIST.COMACTIONHEADING != null)
                                    intent.putExtra("ComActionHeading", result.RECORDLIST.COMACTIONHEADING)
                                if (result.RECORDLIST.COMACTIONCONTENT != null)
                                    intent.putExtra("ComActionContent", result.RECORDLIST.COMACTIONCONTENT)
                                if (result.RECORDLIST.COMDATE != null)
                                    intent.putExtra("ComDate", result.RECORDLIST.COMDATE)
                                if (result.RECORDLIST.COMINFOID != null)
                                    intent.putExtra("ComInfoId", result.RECORDLIST.COMINFOID)
                                if (result.RECORDLIST.COMMUNICATIONACTION.PRIMARYACTION != null) {
                                    intent.putExtra(
                                        "PrimaryId",
                                        result.RECORDLIST.COMMUNICATIONACTION.PRIMARYACTION.ID
                                    )
                                    intent.putExtra(
                                        "PrimaryLabel",
                                        result.RECORDLIST.COMMUNICATIONACTION.PRIMARYACTION.LABEL
                                    )
                                }
                                if (result.RECORDLIST.COMMUNICATIONACTION.SECONDARYACTION != null) {
                                    intent.putExtra(
                                        "SecondaryId",
                                        result.RECORDLIST.COMMUNICATIONACTION.SECONDARYACTION.ID
                                    )
                                    intent.putExtra(
                                        "SecondaryLabel",
                                        result.RECORDLIST.COMMUNICATIONACTION.SECONDARYACTION.LABEL
                                    )
                                }
                                if (result.RECORDLIST.PENDINGCOUNT != null && result.RECORDLIST.PENDINGCOUNT != "")
                                    intent.putExtra("PendingCount", result.RECORDLIST.PENDINGCOUNT)
                                else intent.putExtra("PendingCount", "0")

                                vpViewModel.callforactivityresult(
                                    intent, 30,
                                    this, vpbinding
                                )
                                if (requireArguments().getString("FROMPAGE") != null && requireArguments().getString(
                                        "FROMPAGE"
                                    ) == "BULKEI"
                                    || requireArguments().getString("FROMPAGE") != null && requireArguments().getString("FROMPAGE") == "MATCHOFTHEDAY"
                                ) {
                                    AnalyticsManager.sendEvent("PM", AppState.screenname, "Send-Direct")
                                } else
                                    if (GAVariables.POST_SHORTLIST_VP.equals(
                                            "PostShortlist_VP",
                                            ignoreCase = true
                                        )
                                    ) {
                                        AnalyticsManager.sendEvent("PM", "PostShortlist_VP", "Send Mail")
                                        GAVariables.POST_SHORTLIST_VP = ""
                                    } else if (GAVariables.POST_REQUEST_VP.equals(
                                            "PostRequest",
                                            ignoreCase = true
                                        )
                                    ) {
                                        AnalyticsManager.sendEvent(
                                            "PM",
                                            GAVariables.POST_REQUEST_DETAILS, "Send Mail"
                                        )
                                        GAVariables.POST_REQUEST_VP = ""
                                    } else if (GAVariables.DISCOVER_PROMO_8th.equals(
                                            "DiscoverPromo_8thPosition",
                                            ignoreCase = true
                                        )
                                    ) {
                                        AnalyticsManager.sendEvent("PM", AppState.screenname, "Send Mail")
                                        GAVariables.DISCOVER_PROMO_8th = ""
                                    } else {
                                        AnalyticsManager.sendEvent("PM", "ViewProfile", "Send-Direct")
                                    }

                            }
                        } else {
                            // The result intent carries the action "Success" and result code 30
                            // back to the caller. The activity finishes right away, so the message
                            // toast outlives this screen.
                            intent.action = "Success"
                            Config.getInstance().showToast(
                                getActivity(),
                                "Message has been sent to " + vpViewModel.profileName
                            )
                            vpViewModel.returntype = 30
                            requireActivity().setResult(
                                vpViewModel.returntype,
                                intent
                            )
                            requireActivity().finish()
                            if (!vpViewModel.fromswipelay) {
                                AnalyticsManager.sendEvent("PM", "DailyRecommendations", "Send Interest")
                            } else if (vpViewModel.fromswipelay) {
                                AnalyticsManager.sendEvent("PM", "RegProf-SameDay-Profile-Rec", "Send Interest")
                            }
                        }

                        // A photo_allow value of "1" also grants photo access to the list entry at
                        // temp_position.
                        if (vpViewModel.photo_allow != null && vpViewModel.photo_allow == "1") {

                            ConstantsNew.photoAllowAPI(
                                AppState.getInstance()
                                    .Basiclist[vpViewModel.temp_position].MATRIID, vpViewModel.mListener, vpViewModel.retrofitApiCall)
                        }
                        return
                    }
                    // A failed send resets the list entry's communication state to 0. Basiclist
                    // must contain temp_position, or this assignment throws.
                    AppState.getInstance().Basiclist[vpViewModel.temp_position].LASTCOMMUNICATION = 0
                    AppState.getInstance().Basiclist[vpViewModel.temp_position].EIPMDET = 0
                    Config.getInstance().showToast(
                        requireActivity().applicationContext,
                        result?.OUTPUTMESSAGE
                    )
                    return
                }
                val response = arg.response
                val api = if (response != null) RetroConnectNew.INSTANCE.dataConverter(
                    response,
                    CommunicationParser::class.java
                ) else null

                // On a successful unblock, the list entry is marked BLOCKED = "N" and
                // unblock_intent is started with request code 30. unblock_intent must have been
                // set before this point.
                if (api != null && api.RESPONSECODE == 1 && api.ERRCODE == 0) {
                    vpbinding.vpProgressBar.ProgressBar.visibility = View.GONE
                    AppState.getInstance()
                        .Basiclist[vpViewModel.temp_position].BLOCKED = "N"
                    startActivityForResult(unblock_intent!!, 30)
                } else {
                    AnalyticsManager.sendErrorCode(api!!.ERRCODE, "", TAG)
                }
                return
            }

            if (arg.reqType == 1291) {
                val response = arg.response
                val result = if (response != null) RetroConnectNew.INSTANCE.dataConverter(
                    response,
                    ApiResponse4::class.java
                ) else null
                if (result != null) {
                    val responseCode = result.RESPONSECODE
                    if (responseCode == 1) {
                        val errCode = result.ERRCODE
                        if (errCode == 0) {
                            if (responseCode == 1 && errCode == 0) {
                                vpViewModel.deleteDialogView?.visibility = View.GONE
                                vpbinding.vpToastLayout.myEiResult.text =
                                    activity?.resources?.getString(R.string.call_you_shortly)
                                // Setting 1 here makes the next tap on my_ei_undo cancel the
                                // callback request. invite_info and privilege_info are kept so
                                // that cancel call can send them back.
                                vpViewModel.request_callback_undo = 1
                                vpViewModel.invite_info = result.INVITEINFO
                                vpViewModel.privilege_info = result.PRIVILEGEINFO
                                if (vpViewModel.photoavail) {
                                    VpCommonDet.instanceOf().showUndo(
                                        getActivity(),
                                        vpbinding.vpToastLayout.eiAcceptUndo,
                                        vpViewModel.vpParser?.PROFILEDET?.PHOTOINFO?.THUMBIMGS?.THUMBIMG?.get(0),
                                        vpViewModel.vpParser?.PROFILEDET?.PERSONALINFO?.NAME
                                    )
                                } else {
                                    VpCommonDet.instanceOf().showUndo(
                                        getActivity(),
                                        vpbinding.vpToastLayout.eiAcceptUndo,
                                        "",
                                        vpViewModel.vpParser?.PROFILEDET?.PERSONALINFO?.NAME
                                    )
                                }
                                vpViewModel.deleteDialog?.dismiss()
                                return
                            }
                            vpViewModel.deleteDialogView?.visibility = View.GONE
                            vpViewModel.deleteDialog?.dismiss()
                            Toast.makeText(getActivity(), "Request Failed.", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
                return
            }

            if (arg.reqType == 1292) {
                val response = arg.response
                val result = if (response != null) RetroConnectNew.INSTANCE.dataConverter(
                    response,
                    ApiResponse4::class.java
                ) else null
                if (result != null && result.RESPONSECODE == 1 && result.ERRCODE == 0) {
                    // Any result other than success, including a null one, shows "Request
                    // Failed.".
                    Toast.makeText(getActivity(), "Request Cancelled.", Toast.LENGTH_SHORT).show()
                    return
                }
                Toast.makeText(getActivity(), "Request Failed.", Toast.LENGTH_SHORT).show()
                return
            }

            if (arg.reqType == RequestTypeNew.UNBLOCK) {
                val response = arg.response
                val result = if (response != null) RetroConnectNew.INSTANCE.dataConverter(
                    response,
                    ApiResponse4::class.java
                ) else null

                if (result != null && result.RESPONSECODE == 1 && result.ERRCODE == 0) {

                    vpViewModel.Blocked_profile = "N"
                    vpViewModel.Ignored_profile = "N"
                    vpViewModel.Ignore_Check = "N"

                    val unblockType = vpViewModel.unblock_type
                    if (unblockType == null || unblockType != 1211) {
                        startActivityForResult(unblock_intent!!, 1078)
                    } else {
                        startActivityForResult(unblock_intent!!, 1211)
                    }
                    activity?.invalidateOptionsMenu()
                    return
                }
                AnalyticsManager.sendErrorCode(result?.ERRCODE!!, Constants.str_ExURL, TAG)
                return
            }

            if (arg.reqType == 1036) {
                val response = arg.response
                val result = if (response != null) RetroConnectNew.INSTANCE.dataConverter(
                    response,
                    RmDetailsParser::class.java
                ) else null
                if (result != null && result.RESPONSECODE == 1 && result.ERRCODE == 0) {
                    // The relationship manager's name is appended to rm_details with a leading
                    // space.
                    vpViewModel.RSM_NAME = result.NAME
                    vpViewModel.RSM_NUMBER = result.PHONENO
                    vpViewModel.rm_details.append(" " + vpViewModel.RSM_NAME)
                    val chatText: SpannableString
                    // Gender "F" fills the templates with "her". Any other value, including an
                    // empty one, uses "his".
                    if (result.GENDER.equals("F", ignoreCase = true)) {
                        chatText = SpannableString(
                            String.format(activity?.resources?.getString(R.string.chat_nthrough_whatsapp)!!, "her")
                        )
                        vpViewModel.text_call.text =
                            String.format(activity?.resources?.getString(R.string.call_at)!!, "her")
                        vpViewModel.rm_number.text = Constants.fromAppHtml(vpViewModel.RSM_NUMBER)
                    } else {
                        chatText = SpannableString(
                            String.format(activity?.resources?.getString(R.string.chat_nthrough_whatsapp)!!, "his")
                        )
                        vpViewModel.text_call.text =
                            String.format(activity?.resources?.getString(R.string.call_at)!!, "his")
                        vpViewModel.rm_number.text = Constants.fromAppHtml(vpViewModel.RSM_NUMBER)
                    }
                    // The span runs from index 24 to the end, so the formatted text needs at least
                    // 24 characters. A shorter string makes setSpan throw, and the outer catch
                    // then stops the handler before the popup becomes visible. The colour
                    // -16777216 is 0xFF000000 (opaque black), and flag 33 is
                    // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
                    chatText.setSpan(ForegroundColorSpan(-16777216), 24, chatText.length, 33)
                    vpViewModel.text_chat.text = chatText
                    vpViewModel.payment_success_progressbar?.visibility = View.GONE
                    vpViewModel.assisted_pop?.visibility = View.VISIBLE
                    return
                }
                // With no manager details, the toast is shown and the dialog is dismissed.
                Config.getInstance().showToast(
                    activity,
                    activity?.resources?.getString(R.string.no_relationship_manager)
                )
                vpViewModel.deleteDialog?.dismiss()
                return
            }

            if (arg.reqType == 22) {
                val response = arg.response
                val result = if (response != null) RetroConnectNew.INSTANCE.dataConverter(
                    response,
                    PhotoRequestParser::class.java
                ) else null

                val adViewIntent = ViewCmmnDialogActivity()
                    .returnIntentInitialize(result, true, 22)
                AnalyticsManager.sendEvent("Push Notification Hits", "Photo View Request", "Action 2")
                // RESPONSECODE 1 shows RESPONSEMSG. RESPONSECODE 2 prefers OUTPUTMESSAGE, then
                // RESPONSEMSG, then a fixed fallback. The result intent is passed on in every
                // case.
                if (result != null && result.RESPONSECODE == 1) {
                    Toast.makeText(activity?.applicationContext, Constants.fromAppHtml(
                            result.RESPONSEMSG),Toast.LENGTH_SHORT
                    ).show()
                } else if (result != null && result.RESPONSECODE == 2) {
                    val errmsg: String = if (result.OUTPUTMESSAGE != null && result.OUTPUTMESSAGE != "")
                        result.OUTPUTMESSAGE!!
                    else if (result.RESPONSEMSG != null && result.RESPONSEMSG != "")
                        result.RESPONSEMSG!!
                    else "Your request cannot be processed at this time."
                    Toast.makeText(activity?.applicationContext, Constants.fromAppHtml(errmsg),Toast.LENGTH_SHORT
                    ).show()
                }

                vpViewModel.callforactivityresult(adViewIntent!!, 22,
                    this, vpbinding)
                return
            }

            if (arg.reqType == RequestTypeNew.BLOCK_PROFILE) {
                val response = arg.response
                val result = if (response != null) RetroConnectNew.INSTANCE.dataConverter(
                        response,
                        ApiResponse4::class.java
                    ) else null

                // These results are handed to the view model unchecked, so a null response throws
                // at the assertion.
                vpViewModel.blockProfile(result!!, vpbinding)
                return
            }

            if (arg.reqType == RequestTypeNew.UNBLOCK_PROFILE) {
                val response = arg.response
                val result = if (response != null) RetroConnectNew.INSTANCE.dataConverter(
                    response,
                    UnblockProfileParser::class.java
                ) else null
                vpViewModel.UnblockProfile(result!!, vpbinding)
                return
            }

            if (arg.reqType == RequestTypeNew.IGNORE_PROFILE) {
                val response = arg.response
                val result = if (response != null) RetroConnectNew.INSTANCE.dataConverter(
                        response,
                        ApiResponse4::class.java
                    ) else null
                vpViewModel.ignoreProfile(result!!)
                return
            }

            if (arg.reqType == 1393) {
                val response = arg.response
                val result = if (response != null) RetroConnectNew.INSTANCE.dataConverter(
                    response,
                    AddHoroscopeParser::class.java
                ) else null
                vpViewModel.addtoviewHoroscope(result!!, vpViewModel.vpParser, vpbinding)
                return
            }

            // Every request type in this list, plus 1388, skips this block and falls through to
            // the search-result parsing at the end of update. Any other type not handled above
            // enters this block and returns, even if it matches neither inner branch.
            if (arg.reqType != RequestTypeNew.DASHBOARD_ONLINE_MATCHES && arg.reqType != RequestTypeNew.NODE_ALL_MATCHES
                && arg.reqType != RequestTypeNew.WHO_VIEWED_MYPROFILE && arg.reqType != RequestTypeNew.NODE_MUTUAL_MATCHES
                && arg.reqType != RequestTypeNew.MLFM_MATCHES_NODE && arg.reqType != RequestTypeNew.DASHBOARD_HORO_BASIC_VIEW_NODE
                && arg.reqType != RequestTypeNew.NODE_NEW_MATCHES && arg.reqType != RequestTypeNew.NODE_PREMIUM_MATCHES
                && arg.reqType != RequestTypeNew.SEARCH_PROFILES && arg.reqType != RequestTypeNew.NODE_MUTUAL_MATCHES
                && arg.reqType != RequestTypeNew.NODE_MLFM_MATCHES && arg.reqType != RequestTypeNew.NODE_SHORTLISTED_ME_MATCHES
                && arg.reqType != 1388
            ) {
                if (arg.reqType == RequestTypeNew.VIEWCONTACT_FREE) {
                    try {
                        val response = arg.response
                        val result = if (response != null) RetroConnectNew.INSTANCE.dataConverter(
                                response,
                                ViewContactParser::class.java
                            ) else null
                        if (result != null && result.RESPONSECODE == 1 && result.ERRCODE == 0) {
                            vpViewModel.vp_phone_number = result.PHONENO
                            vpViewModel.genderCheckContent = "Contact " + vpViewModel + ".profileName On"
                            AppState.getInstance().FREE_MEM = 1
                            vpViewModel.InvokeCommonDialog(
                                requireActivity(), vpViewModel.vp_phone_number, vpViewModel.profileMatriId,
                                vpViewModel.profileName, vpbinding.vpPPinfo.vpPPheaderLayout.vpPPImg,
                                vpViewModel.genderCheckContent!!,
                                true,
                                vpViewModel.fromparentcontact, "", 1,
                                vpViewModel.vp_phone_hidden, vpViewModel.vp_phone_comstatus.toString())
                        }
                    } catch (e: Exception) {
                        exe_track.TrackLog(e)
                    }
                    return
                }
                if (arg.reqType == RequestTypeNew.IGNORE_MULTIPLE_DELETE) {
                    try {
                        val response = arg.response
                        val result = if (response != null) RetroConnectNew.INSTANCE.dataConverter(
                                response,
                                IgnoreDeleteParser::class.java
                            ) else null

                        if (result != null && result.RESPONSECODE == 1) {
                            Config.getInstance()
                                    .showToast(requireActivity().applicationContext, result.MESSAGE)
                            vpViewModel.vpParser?.PROFILEDET?.OTHERINFO?.IGNORED = "N"
                            vpViewModel.Ignored_profile = "N"
                            vpViewModel.Ignore_Check = "N"
                            // After an ignore is removed, the action that was waiting on it is
                            // resumed. A protected photo opens the communication dialog with id
                            // 1201, and a waiting phone view goes through the same 1000 ms tap
                            // guard as the horoscope button.
                            if (vpViewModel.photo_protect_flag) {
                                vpViewModel.COMMUNICATION_ID = 1201
                                vpViewModel.viewCommunicationDialogActivity(requireActivity(), vpViewModel.vpParser, vpbinding)
                                vpViewModel.photo_protect_flag = false
                                activity?.invalidateOptionsMenu()
                            } else if (vpViewModel.view_mobile_flag) {
                                // This return leaves the flag set and the menu unchanged when the
                                // previous click was less than 1000 ms ago.
                                if (SystemClock.elapsedRealtime() - vpViewModel.lastClick < 1000) return
                                vpViewModel.fromparentcontact = false
                                if (getActivity() is ViewProfilePagerActivity) {
                                    vpViewModel.callViewPhone("31", vpbinding)
                                } else if (getActivity() is ViewProfileActivity) {
                                    vpViewModel.callViewPhone("42", vpbinding)
                                }

                                vpViewModel.view_mobile_flag = false
                                activity?.invalidateOptionsMenu()
                            } else {
                                // Outside page type 1270, the un-ignored profile is removed from
                                // Basiclist when its index is in range. The pager then moves to
                                // the next profile, or the activity finishes if the list is now
                                // empty. Page type 1270 keeps the list and only refreshes the
                                // pager adapter.
                                if (vpViewModel.page_type != 1270) {
                                    if (AppState.getInstance().Basiclist != null && AppState.getInstance().Basiclist.size > vpViewModel.searchlist_position)
                                        AppState.getInstance().Basiclist.removeAt(vpViewModel.searchlist_position)

                                    if (AppState.getInstance().Basiclist != null && AppState.getInstance().Basiclist.size > 0) {

                                        if (activity is ViewProfilePagerActivity) {
                                            (activity as ViewProfilePagerActivity).next()
                                        } else if (activity is ViewProfileDialogActivity) {
                                            (activity as ViewProfileDialogActivity).next()
                                        }
                                    } else {
                                        activity?.finish()
                                    }
                                    activity?.invalidateOptionsMenu()
                                } else {
                                    if (activity is ViewProfilePagerActivity)
                                        (activity as ViewProfilePagerActivity).mPagerAdapter.notifyDataSetChanged()
                                }
                            }
                        }
                    } catch (e: java.lang.Exception) {
                        exe_track.TrackLog(e)

                    }
                }
                return
            }

            // Only the request types listed above reach here. They are parsed as search results
            // and handed to the view model.
            val response = arg.response
            val result = if (response != null) RetroConnectNew.INSTANCE.dataConverter(
                response,
                SearchResultParser::class.java
            ) else null

            vpViewModel.setSearchResult(result)
            val fragmentActivity = getActivity()
            // The search result is built only while the fragment is attached and the response is
            // non-null.
            if (fragmentActivity != null) {
                val searchResponse = arg.response
                if (searchResponse != null) {
                    vpViewModel.ConstructSearchResult(vpViewModel.searchResult, fragmentActivity, arg.reqType, searchResponse)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * These fields are static, so every instance of this fragment reads and writes the same
     * values.
     */
    companion object {

        private val TAG = Companion::class.java.getSimpleName()

        /**
         * Must be set before any unblock result arrives. Each unblock branch asserts it is
         * non-null.
         */
        private var unblock_intent: Intent? = null
        private var req_promo_two_view = false
        private var msgtype = 0
        private var fromviewprofileflag = false

    }

}
