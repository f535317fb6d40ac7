package com.seldenor.view.viewProfile

import RetrofitBase.ApiClient
import RetrofitBase.BinaryImageJsonAdapter
import RetrofitBase.BmApiInterface
import RetrofitBase.BmGson
import Util.CallPatchDialogHelper
import Util.CircleImageView
import Util.LinearlayoutManager
import Util.PreferenceKeys
import Util.RouterClickListener
import Util.SharedHelpers
import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.method.ScrollingMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.util.Linkify
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import android.widget.Toolbar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.d
import androidx.appcompat.graphics.drawable.b
import androidx.appcompat.widget.Q
import androidx.camera.camera2.internal.X
import androidx.camera.camera2.internal.compat.workaround.u
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.chahinem.pageindicator.sample.a
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.seldenor.AppState
import com.seldenor.BmAppstate
import com.seldenor.R
import com.seldenor.WebViewActivity
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.BMThread
import com.seldenor.common.Config
import com.seldenor.common.Constants
import com.seldenor.common.Constants.fromAppHtml
import com.seldenor.common.Constants.loadGlideImage
import com.seldenor.common.ConstantsNew
import com.seldenor.common.ExceptionTrack
import com.seldenor.common.GAVariables
import com.seldenor.common.LogBuilder
import com.seldenor.common.RequestTypeNew
import com.seldenor.daily6.Daily6ViewprofileActivity
import com.seldenor.daily6.daily6_action
import com.seldenor.databinding.FragmentViewprofileBinding
import com.seldenor.editprof.BulkEiPromo
import com.seldenor.editprof.OwnProfileEdit
import com.seldenor.home.HomeScreen
import com.seldenor.model.api.CommonResult
import com.seldenor.model.api.IntentResult
import com.seldenor.model.api.RetroConnectNew
import com.seldenor.model.api.entity.MailBoxParser
import com.seldenor.model.api.entity.TRUSTBADGEITEM
import com.seldenor.model.api.entity.ViewprofileParserNew
import com.seldenor.modifiedunified.ReplyView
import com.seldenor.newviewprofile.FragmentCommunicator
import com.seldenor.newviewprofile.VPRequestListener
import com.seldenor.newviewprofile.ViewProfileDialogActivity
import com.seldenor.newviewprofile.ViewProfileIntentData
import com.seldenor.newviewprofile.VpCommonDet
import com.seldenor.pcsUpdate
import com.seldenor.registration.SwipeStateObserver
import com.seldenor.revamplogin.ProfileClickRouter
import com.seldenor.safematrimony.SafeMatrimonyActivity
import com.seldenor.search.SearchResultFragment
import com.seldenor.search.ViewUtil
import com.seldenor.socketchat.SocketChatWindow
import com.seldenor.trustbadge.TrustBadgeTabsActivity
import com.seldenor.ui.listeners.AdapterOnclickListener
import com.seldenor.upgrade.UpgradeMain
import com.seldenor.view.enlargePhoto.EnlargePhoto
import com.seldenor.view.identitybadge.BadgeClickListener
import com.seldenor.viewmodel.VpCommonDetNew
import com.seldenor.viewmodel.viewProfile.ViewProfileSharedViewmodel
import com.seldenor.viewmodel.viewProfile.ViewProfileViewModel
import com.seldenor.viewprofile.HoroDialogActivity
import com.seldenor.viewprofile.PMActivity
import com.seldenor.viewprofile.ViewCmmnDialogActivity
import java.net.URLEncoder
import java.util.ArrayList
import java.util.Locale
import java.util.Observable
import java.util.Observer
import parser.A1
import parser.AddHoroscopeParser
import parser.ApiResponse4
import parser.AstroMatchParser
import parser.CallIntermediateParser
import parser.CommunicationResponse as CommunicationParser
import parser.DiscoverMatchesParser
import parser.DiscoverParser.ProfileItem
import parser.HoroscopePercentageResponse as HoroMatchParser
import parser.IgnoreDeleteParser
import parser.InterMediateParser
import parser.MemberAlsoViewedResponse
import com.seldenor.model.api.entity.NotesParser
import parser.PartnerPreferenceParser
import parser.PhotoAccessParser
import parser.PhotoRequestParser
import parser.PmAcceptParser
import parser.ProfileSummary
import parser.RmDetailsParser
import parser.SearchResultParser
import parser.SimilarProfilesResponse as SimilarProfilesParser
import parser.UnblockProfileParser
import parser.ViewContactParser
import storage.PreferenceStore
import webservice.ApiParamBuilder

class ViewProfileNewFragment : Fragment(), Observer, LifecycleOwner, VPRequestListener, FragmentCommunicator, ViewProfileNewActivity.moveVoiceInterface,
        TrustBadgeAdapter.OnItemClickListener {


    private var appstate: BmAppstate? = null
    lateinit var vpViewModel: ViewProfileViewModel

    private var myReceiver: BroadcastReceiver? = null
    private var equalityAdapter: a? = null

    lateinit var vpbinding: FragmentViewprofileBinding

    private lateinit var mListner: OnFragmentInteractionListener
    private var mCallInterMediateParserObj: CallIntermediateParser? = null
    private var mViewProfileSharedViewmodel: ViewProfileSharedViewmodel? = null

    private var prev_next_check = false
    private var next_fragment: Fragment? = null
    private var horopercentage: Int = 0
    private var mAudioPerBool = false
    private var vpview: View? = null

    private var Restrict_popup_shown = false
    private var identityPos: Int = 0
    private lateinit var trustBadgeAdapter: TrustBadgeAdapter
    val trustBadgeList: ArrayList<TRUSTBADGEITEM> = ArrayList()
    private var isShownFab: Boolean = false

    interface OnFragmentInteractionListener {
        fun removeExtraProfilesfromList()
    }

    /**
     * A blocked or ignored profile gets a confirmation dialog instead of the phone view. When both
     * flags are "Y", the block dialog wins.
     */
    private fun blockedProfileOrViewPhone() {
        val mIntent = Intent()
        if ((vpViewModel.blocked_profile != null && vpViewModel.blocked_profile.equals(
                "Y",
                true
        ))
            || (vpViewModel.ignored_profile != null && vpViewModel.ignored_profile.equals("Y", true))
        ) {
            // reqType is set before the dialog because showBlockIgnoreAlert receives it.
            vpViewModel.reqType = 1134
            mIntent.putExtra("type", 1032)
            mIntent.putExtra("blocked_profile", vpViewModel.blocked_profile)
            mIntent.putExtra("IGNORED_PROFILE", vpViewModel.ignored_profile)

            // position is forwarded only when the "Status" argument equals "Y", ignoring case.
            // requireArguments throws if the fragment has no arguments.
            if (requireArguments().getString("Status") != null && requireArguments().getString("Status").equals("Y", true)
            ) {
                mIntent.putExtra("position", requireArguments().getInt("position"))
            }
            if (vpViewModel.blocked_profile.equals("Y", true)) {
                vpViewModel.showBlockIgnoreAlert(
                    activity, vpViewModel.vpParser, vpViewModel.reqType,
                    mIntent,
                    getString(R.string.unblk_mem_confrm) + " " + vpViewModel.profileName + getActivity()?.resources?.getString(
                                R.string.unblk_mem_confrm_lang),"&BLK=1", vpViewModel.profileMatriId!!,  vpViewModel.mListener, vpViewModel.block_Check)
            } else if (vpViewModel.ignored_profile.equals("Y", true)) {
                // The flag is set before the ignore dialog opens, so the later response can be
                // tied to the phone-view path.
                vpViewModel.view_mobile_flag = true
                ShowCommonAlertDialog.instanceOf().setIgnoreAlert(requireActivity(),
                        getActivity()
                                ?.resources?.getString(R.string.rem_ignore_confirm_txt) + " " + vpViewModel.profileName + " " + getActivity()?.resources?.getString(
                                R.string.rem_frm_ignore_confirm_txt
                        ),
                    vpViewModel.mListener,
                    vpViewModel.profileMatriId!!, 1)
            }
        } else {
            // Taps within 1000 ms of vpViewModel.lastClick are dropped. Example: lastClick at 5000
            // and now at 5600 gives 600 < 1000, so nothing happens. lastClick is not updated here.
            if ((SystemClock.elapsedRealtime() - vpViewModel.lastClick < 1000)) {
                return
            }
            vpViewModel.fromparentcontact = false
            // The profile screen sends source "31" (the second branch named another host).
            if (activity is ViewProfileNewActivity) {
                vpViewModel.callViewPhone("31",vpbinding)
            } else if (activity is ViewProfileNewActivity) {
                vpViewModel.callViewPhone("42", vpbinding)
            }
        }
    }

    // Check whether the profile is blocked / ignored
    private fun checkblockIgoneStatus() {
        // A "Y" from SocketChatWindow.BLOCKED overrides block_Check. Otherwise an existing value
        // is kept and only null becomes "N".
        if (SocketChatWindow.BLOCKED != null && SocketChatWindow.BLOCKED.equals("Y", true)) {
            vpViewModel.block_Check = "Y"
        } else if (vpViewModel.block_Check == null) {
            vpViewModel.block_Check = "N"
        }
        // ignore_Check is recomputed on every call, so a missing IGNORED value resets it to "N".
        if (vpViewModel.vpParser?.PROFILEDET?.OTHERINFO?.IGNORED != null &&
            vpViewModel.vpParser?.PROFILEDET?.OTHERINFO?.IGNORED.equals("Y", true)) {
            vpViewModel.ignore_Check = "Y"
        } else {
            vpViewModel.ignore_Check = "N"
        }
    }

    private var headerHeight: Int = 0
    private var offset: Double = 0.0

    private var sheetState :Boolean? = false

    private var fromNotePage = false
    private var menu: Menu? = null
    private val mVPListener: ViewProfileNewFragment = this
    private val exe_track = ExceptionTrack.getInstance()
    private var currentScreen: String = ""



    private val mListener : AdapterOnclickListener = object : AdapterOnclickListener {
        override fun onClick(position: Int) {
            // -1 means no photo was chosen and is skipped.
            if (position != -1) vpViewModel.callEnlargePhoto(vpbinding, position)
        }
    }
    private val mAdapterOnClickLister : AdapterOnclickListener = object : AdapterOnclickListener {
        override fun onClick(position: Int) {
            val redirectType = trustBadgeList.get(position).LABEL.toString()
            // Labels are compared to localized strings, ignoring case. A label matching neither
            // string does nothing.
            if (trustBadgeList.size > 0 && redirectType.equals(activity?.resources?.getString(R.string.get_identity_badge), true)) {
                AnalyticsManager.sendEvent(
                    "TrustBadgePromo", "trust badge promo source", "VP-Strip-GetIdBadge-Click"
                )
                // The receiver is registered before the badge screen starts, so the upload result
                // can reach this fragment.
                registerUploadReceiver()
                var intent = Intent(context, TrustBadgeTabsActivity::class.java)
                // Only the identity-badge path tells the badge screen it came from "Intermediate".
                intent.putExtra("FromPage","Intermediate")
                startActivity(intent)
            } else if (trustBadgeList.size > 0 && redirectType.equals(activity?.resources?.getString(R.string.get_trust_badge), true)) {
                registerUploadReceiver()
                var intent = Intent(context, TrustBadgeTabsActivity::class.java)
                startActivity(intent)
            }

        }
    }

    companion object {

        // The handlers the listener and runnable classes call, each handing on to its body.
        @JvmStatic fun onPromoBannerSelect(fragment: ViewProfileNewFragment, v: View) = fragment.setPromoBannerLambda7(fragment, v)
        @JvmStatic fun onPromoBannerClick2(fragment: ViewProfileNewFragment, v: View?) = fragment.setPromoBannerLambda8(fragment, v!!)
        @JvmStatic fun onPromoBannerTap(fragment: ViewProfileNewFragment, v: View) = fragment.setPromoBannerLambda9(fragment, v)
        @JvmStatic fun onPromoBannerClose(fragment: ViewProfileNewFragment, v: View) = fragment.setPromoBannerLambda10(fragment, v)
        @JvmStatic fun onPromoBannerClick(fragment: ViewProfileNewFragment, v: View) = fragment.setPromoBannerLambda11(fragment, v)
        @JvmStatic fun onScrollToTopClick(fragment: ViewProfileNewFragment, v: View) = fragment.onScrollToTopClick(v)
        @JvmStatic fun onCreateViewTap(fragment: ViewProfileNewFragment, v: View) = fragment.onChatClick(v)
        @JvmStatic fun onCreateViewClick2(fragment: ViewProfileNewFragment, v: View) = fragment.onShortlistClick(v)
        @JvmStatic fun onCreateViewClick(fragment: ViewProfileNewFragment, v: View) = fragment.onCallNowClick(v)
        @JvmStatic fun forwardUpdateWithView(fragment: ViewProfileNewFragment, v: View) = fragment.onGoToMatchesClick(v)
        @JvmStatic fun onUpdateComplete(fragment: ViewProfileNewFragment) = fragment.showContextualPrompt()
        @JvmStatic fun invokeRequestDialog(fragment: ViewProfileNewFragment) = fragment.undoRequest()
        @JvmStatic fun onOptionsItemSelectedRun(fragment: ViewProfileNewFragment) = fragment.shortlistProfile()
        @JvmStatic fun onBottomSheetPeekHeight(fragment: ViewProfileNewFragment) = fragment.setBottomSheetPeekHeight()
        @JvmStatic fun refreshProfile(fragment: ViewProfileNewFragment) = fragment.goHomeAfterLastProfile()
        @JvmStatic fun runUpdateTask(fragment: ViewProfileNewFragment) = fragment.finishViewProfile()
        @JvmStatic fun runUpdateAction(fragment: ViewProfileNewFragment) = fragment.unblockProfile()
        @JvmStatic fun forwardUpdate(fragment: ViewProfileNewFragment) = fragment.onUnblockClick(fragment)
        @JvmStatic fun onUpdateMenuItem(fragment: ViewProfileNewFragment, item: MenuItem): Boolean = fragment.onSendInterestMenuClick(item)
        @JvmStatic fun onWebrtcSetup(fragment: ViewProfileNewFragment, dialog: Dialog) = fragment.onConnectSubmit(dialog)
        @JvmStatic fun setWebrtc2(fragment: ViewProfileNewFragment, dialog: Dialog) = fragment.onConnectLimitCrossed(dialog)
        @JvmStatic fun onDialogActionClick(dialog: Dialog, fragment: ViewProfileNewFragment, v: View) = fragment.onDialogCloseClick(dialog, v)
        @JvmStatic fun onUpdateDialogCancel(dialog: Dialog, fragment: ViewProfileNewFragment, di: DialogInterface) = fragment.onDialogCancel(dialog, di)
        @JvmStatic fun onScrollChanged(fragment: ViewProfileNewFragment, v: NestedScrollView, scrollX: Int, scrollY: Int, oldX: Int, oldY: Int) =
            fragment.onScrollChanged(v, scrollX, scrollY, oldX, oldY)
        @JvmStatic fun openSimilarViewPager(fragment: ViewProfileNewFragment, list: ArrayList<ProfileSummary>, index: Int) =
            fragment.openViewProfileFromSimilarAction(fragment, list, index)
        @JvmStatic fun openMemberAlsoViewed(fragment: ViewProfileNewFragment, list: ArrayList<ProfileSummary>, index: Int) =
            fragment.openViewProfileFromMemberAlsoViewedAction(fragment, list, index)
        @JvmStatic fun openViewProfileFromMemberAlsoViewed2(fragment: ViewProfileNewFragment, list: ArrayList<ProfileSummary>, index: Int) =
            fragment.openViewProfileFromMemberAlsoViewedViewPagerAction(fragment, list, index)
        @JvmStatic fun onSimilarProfilesLoaded(fragment: ViewProfileNewFragment, result: parser.SimilarProfilesResponse) =
            fragment.vpViewModel.callSimilarProfile(fragment.activity, result, fragment.vpbinding, fragment)
        @JvmStatic fun applyHoroscope(vpn: ViewprofileParserNew, fragment: ViewProfileNewFragment) = fragment.setHorosope(vpn)
        @JvmStatic fun onSecondaryActionClick(fragment: ViewProfileNewFragment, v: View) = onSecondaryActionOk(fragment, v)
        private const val COMM_TYPE_SAVE_NOTE = 1363
        @JvmStatic fun onSwipeStateChanged(fragment: ViewProfileNewFragment, collapsed: Boolean?) = fragment.onSheetCollapseChanged(collapsed)


        private val TAG: String = LogBuilder.makeLogTag("ViewProfile")

        /**
         * Companion fields are shared by every instance of this fragment, not kept per profile.
         */
        private var PHOTOTIGHTNCONTENT: String = ""

        private var PHOTOTIGHTNLABEL: String = ""

        private var checkDaily6 = false

        private var fromviewprofileflag = false

        private var de_block = false

        private var msgtype: Int = 0

        private var bottomBehavior: BottomSheetBehavior<*>? = null

        private var unblock_intent: Intent? = null

        private var req_promo_two_view = false

        // Inserts the similar profiles into the search list, then reopens the profile view at the chosen position.
        private fun openViewProfileFromSimilarViewPager(
            fragment: ViewProfileNewFragment,
            vpBasiclist: ArrayList<ProfileSummary>,
            pos: Int,
        ) {

            var Position: Int
            var POS: Int

            // The saved position is set only while it is -1, so later calls keep the first anchor.
            // For page_type 1270 the anchor is the last index of Basiclist.
            if (fragment.vpViewModel.page_type == 1270 && AppState.getInstance().save_searchpostion == -1) {
                AppState.getInstance().save_searchpostion =
                    AppState.getInstance().Basiclist.size - 1
            }
            if (AppState.getInstance().save_searchpostion == -1) {
                AppState.getInstance().save_searchpostion = fragment.vpViewModel.searchlist_position
            }
            Position = AppState.getInstance().save_searchpostion
            if (AppState.getInstance().loadedVSPProfile != null && AppState.getInstance().loadedVSPProfile.size > 0) {
                try {
                    for (matriid in AppState.getInstance().loadedVSPProfile) {
                        // Each id removes only its first match. The break right after removeAt
                        // keeps the loop from reading indices that have shifted.
                        for (j in 0 until AppState.getInstance().Basiclist.size) {
                            if (AppState.getInstance().Basiclist[j]
                                    .MATRIID == matriid
                            ) {
                                AppState.getInstance().Basiclist.removeAt(j)
                                break
                            }
                        }
                    }
                    AppState.getInstance().loadedVSPProfile.clear()
                } catch (e: Exception) {
                    fragment.exe_track.TrackLog(e)
                }
            }
            if (AppState.getInstance().loadedViewSimilarSingleVP != null && AppState.getInstance().loadedViewSimilarSingleVP.size > 0) {
                try {
                    for (matriid in AppState.getInstance().loadedViewSimilarSingleVP) {
                        for (j in 0 until AppState.getInstance().Basiclist.size) {
                            if (AppState.getInstance().Basiclist[j]
                                    .MATRIID == matriid
                            ) {
                                AppState.getInstance().Basiclist.removeAt(j)
                                break
                            }
                        }
                    }
                    AppState.getInstance().loadedViewSimilarSingleVP.clear()
                    // Once single-view ids are removed, insertion restarts from index 0.
                    Position = 0
                } catch (e: Exception) {
                    fragment.exe_track.TrackLog(e)
                }
            }

            var p = 1
            if (AppState.getInstance().fromVSPForSingleVP) {
                for (i in vpBasiclist) {
                    // Profiles go in right after the anchor, starting at Position + 1. With
                    // Position 4 and three profiles, they land at 5, 6 and 7, and p ends at 4.
                    AppState.getInstance().Basiclist.add(Position + p, i)
                    AppState.getInstance().loadedViewSimilarSingleVP.add(
                        AppState.getInstance().Basiclist[Position + p].MATRIID
                    )
                    p++
                }
            } else {
                for (i in vpBasiclist) {
                    if (fragment.vpViewModel.page_type == 1270) {
                        // For page_type 1270 the profiles are appended to the end of Basiclist
                        // instead of being inserted after the anchor.
                        AppState.getInstance().Basiclist.add(i)
                        if (AppState.getInstance().Basiclist.size != 0) {
                            AppState.getInstance().loadedVSPProfile.add(
                                AppState.getInstance().Basiclist[AppState.getInstance().Basiclist.size - 1].MATRIID
                            )
                        }
                    } else {
                        if (AppState.getInstance().Basiclist.size != 0) {
                            // The insert index must not exceed the list size. When it would, the
                            // profile goes to the front and its id is not recorded.
                            if (AppState.getInstance().Basiclist.size >= Position + p) {
                                AppState.getInstance().Basiclist.add(Position + p, i)
                                AppState.getInstance().loadedVSPProfile.add(
                                    AppState.getInstance().Basiclist[(Position + p)].MATRIID
                                )
                            } else AppState.getInstance().Basiclist.add(0, i)
                        } else AppState.getInstance().Basiclist.add(0, i)
                    }
                    p++
                }
            }

            // This branch runs once, because pending_flag becomes 1. Later calls use Position +
            // pos.
            if (fragment.vpViewModel.page_type == 1270 && AppState.getInstance().pending_flag == 0) {
                if (AppState.getInstance().Basiclist.size != 0) {
                    // Example: seven profiles plus three appended gives size 10 and p 4. With pos
                    // 1, POS is 7, the first appended profile.
                    POS = AppState.getInstance().Basiclist.size - p + pos
                    AppState.getInstance().pending_flag = 1
                } else POS = p + pos
            } else POS = Position + pos

            val vpintent = ViewProfileIntentData.ViewProfileIntentOf()
            vpintent.position = POS
            // page_type is switched to 1280 before it is copied into the intent, so the reopened
            // view skips the 1270 branches.
            fragment.vpViewModel.page_type = 1280
            vpintent.page_type = fragment.vpViewModel.page_type
            if (fragment.activity is ViewProfileNewActivity) {
                (fragment.activity as ViewProfileNewActivity).getViewSimilar()
            }
            Constants.callViewProfile(fragment.activity, vpintent, false, 1, 1)
            // The new profile view is launched first and this screen then finishes, so the new
            // view replaces it.
            fragment.activity?.finish()
        }


        // Shows the server's ACTIONCONTENT as HTML with a single OK button. Being in the companion
        // object, it takes the fragment explicitly as thiss.
        private fun onSecondaryActionOk(thiss :ViewProfileNewFragment,v : View)
        {
            var builder= AlertDialog.Builder(thiss.requireActivity())
            builder.a.f = Constants.fromAppHtml(thiss.vpViewModel.vpParser?.PROFILEDET?.COMMUNICATIONACTION?.ACTIONCONTENT)
            builder.e("OK", null)
            builder.i()
            return
        }

        // When no PRIMARYACTION is present, this falls back to showing ACTIONCONTENT as a message
        // instead of opening a screen.
        private fun onSecondaryActionPrimary(thiss : ViewProfileNewFragment,v : View)
        {
            if(thiss.vpViewModel.vpParser?.PROFILEDET?.COMMUNICATIONACTION?.PRIMARYACTION != null)
            {
                // The !! cannot fail because of the null check above. The ID is stored on the view
                // model before branching, so later code sees the chosen action.
                thiss.vpViewModel.PRIMARYACTION = thiss.vpViewModel.vpParser?.PROFILEDET?.COMMUNICATIONACTION?.PRIMARYACTION?.ID!!
                // Only IDs 2 and 40 open ReplyView. Every other ID shows ACTIONCONTENT in a
                // dialog.
                if (thiss.vpViewModel.PRIMARYACTION == 2 || thiss.vpViewModel.PRIMARYACTION == 40)
                {
                    var bundle1 = Bundle()
                    // The raw profile JSON travels as a nested Bundle under BUNDLESTRING, not as a
                    // plain string extra.
                    bundle1.putString("BUNDLEDATA", thiss.vpViewModel.jsonInString)
                    val i = Intent(BmAppstate.getInstance().context, ReplyView::class.java)
                    i.putExtra("MEMBERNAME", thiss.vpViewModel.vpParser?.PROFILEDET?.PERSONALINFO?.NAME)
                    i.putExtra("MEMBERID", thiss.vpViewModel.profileMatriId)
                    // This is put as a Byte, so the receiver has to read it with getByteExtra.
                    i.putExtra("FROMVIEWPROFILE", 1.toByte())
                    i.putExtra("BUNDLESTRING", bundle1)
                    i.putExtra("MEMBERMESSAGE", thiss.vpViewModel.vpParser?.PROFILEDET?.COMMUNICATIONACTION?.ACTIONCONTENT)
                    PreferenceStore.getInstance()
                    // The preference defaults to 0, and only 0 or 1 select a thumbnail source. For
                    // any other value, or when the matching list is missing, memPhotoUrl keeps
                    // whatever value it already held.
                    val NodeCallFromApi = PreferenceStore.getValue(0, "NodeCallFromApi") as Int
                    // The thumbnail field to use depends on the NodeCallFromApi flag
                    if (NodeCallFromApi == 0
                            && thiss.vpViewModel.vpParser?.PROFILEDET?.PHOTOINFO != null
                            && thiss.vpViewModel.vpParser?.PROFILEDET?.PHOTOINFO?.THUMBIMGS != null)
                    {
                        thiss.vpViewModel.memPhotoUrl = thiss.vpViewModel.vpParser?.PROFILEDET?.PHOTOINFO?.THUMBIMGS?.THUMBIMG?.get(0)
                    }
                    else if ((PreferenceStore.getValue(0, "NodeCallFromApi") as Int) == 1
                            && thiss.vpViewModel.vpParser?.PROFILEDET?.PHOTOINFO != null
                            && thiss.vpViewModel.vpParser?.PROFILEDET?.PHOTOINFO?.THUMBIMGSDET != null)
                    {
                        thiss.vpViewModel.memPhotoUrl = thiss.vpViewModel.vpParser?.PROFILEDET?.PHOTOINFO?.THUMBIMGSDET?.get(0)
                    }

                    // MEMBERPHOTO is left out entirely when the URL is null or empty.
                    if (thiss.vpViewModel.memPhotoUrl!= null && thiss.vpViewModel.memPhotoUrl!!.length > 0)
                    {
                        i.putExtra("MEMBERPHOTO", thiss.vpViewModel.memPhotoUrl)
                    }
                    // The result comes back through onActivityResult with request code 1333.
                    thiss.startActivityForResult(i, 1333)
                    thiss.requireActivity().overridePendingTransition(R.anim.left_right, R.anim.right_left)
                } else
                {
                    var builder= AlertDialog.Builder(thiss.requireActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert)
                    builder.a.f = Constants.fromAppHtml(thiss.vpViewModel.vpParser?.PROFILEDET?.COMMUNICATIONACTION?.ACTIONCONTENT)
                    builder.e("OK", null)
                    val msg = builder.i().findViewById<View>(android.R.id.message) as TextView?
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    {
                        msg!!.setTextIsSelectable(true)
                    } else {
                        msg!!.movementMethod = LinkMovementMethod.getInstance()
                        Linkify.addLinks(msg, Linkify.PHONE_NUMBERS)
                    }
                }
            }
            else
            {
                var builder= AlertDialog.Builder(thiss.requireActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert)
                builder.a.f = Constants.fromAppHtml(thiss.vpViewModel.vpParser?.PROFILEDET?.COMMUNICATIONACTION?.ACTIONCONTENT)
                builder.e("OK", null)
                val msg = builder.i().findViewById<View>(android.R.id.message) as TextView?
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                {
                    msg!!.setTextIsSelectable(true)
                } else {
                    msg!!.movementMethod = LinkMovementMethod.getInstance()
                    Linkify.addLinks(msg, Linkify.PHONE_NUMBERS)
                }
            }

        }


        /**
         * move to next profile in view profile page
         */
        fun moveToNextProfile(fragment: ViewProfileNewFragment) {
            // The last profile is reached when the position is the final index of the search
            // count, of the post-interest suggestions list, or of Basiclist once it holds more
            // entries than the search count. A zero search count also counts as the end.
            if (fragment.vpViewModel.getSearchlist_position() == AppState.getInstance().SEARCH_TOTAL_CNT - 1
                || AppState.getInstance().SEARCH_TOTAL_CNT == 0
                || (AppState.getInstance().POST_EI_VP && fragment.vpViewModel.getSearchlist_position() == AppState.getInstance().POST_EI_SUGGESTIONS_LIST.size-1)
                || (AppState.getInstance().Basiclist.size > AppState.getInstance().SEARCH_TOTAL_CNT && fragment.vpViewModel.getSearchlist_position() == AppState.getInstance().Basiclist.size-1)
            ) {
                Toast.makeText(fragment.activity?.applicationContext, "Moving to Matches Section", Toast.LENGTH_SHORT).show()
                // The POST_EI_VP path goes straight back to home, and only when hosted in
                // ViewProfileNewActivity. Otherwise the jump is delayed so the toast shows
                // first.
                if (!AppState.getInstance().POST_EI_VP) {
                    android.os.Handler().postDelayed({
                        fragment.goHomeAfterLastProfile()
                    }, 2000) // waiting for 2 seconds to show toast at first then move to matches section
                } else {
                    if (fragment.activity is ViewProfileNewActivity) {
                        (fragment.activity as ViewProfileNewActivity).backToHome()
                    }
                }
            } else {
                // The 50 ms post runs the page change after the current call returns. The toast
                // uses the app-wide context rather than the fragment's activity.
                Handler().postDelayed({
                    if (fragment.activity is ViewProfileNewActivity) {
                        (fragment.activity as ViewProfileNewActivity).next()
                    } else if (fragment.activity is ViewProfileDialogActivity) {
                        (fragment.activity as ViewProfileDialogActivity).next()
                    }
                    val context: Context = BmAppstate.getInstance().getContext()
                    val resources: Resources? = BmAppstate.getInstance().getContext().resources
                    Toast.makeText(context, resources?.getString(R.string.viewprofile_moved_to_next), Toast.LENGTH_SHORT).show()
                }, 50)
            }

        }

        fun loadSimilarProfile(vpNewFragObject: ViewProfileNewFragment, a1: A1) { vpNewFragObject.callSimilarProfile(a1) }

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

    // Collapses the bottom sheet when the observed flag becomes true
    private fun onSheetCollapseChanged(collapsed: Boolean?) {
        // A null value is treated the same as false.
        if (collapsed == true) {
            BottomSheetBehavior.from(vpbinding.vpScroll).state = BottomSheetBehavior.STATE_COLLAPSED
            // The peek height is reapplied after collapsing, so the collapsed sheet uses the
            // current height.
            setBottomSheetPeekHeight()
        }
    }

    private fun undoRequest() {
        // 10 is the background priority level; this thread's own priority is restored at the end.
        val prevPriority = android.os.Process.getThreadPriority(android.os.Process.myTid())
        android.os.Process.setThreadPriority(10)
        vpbinding.vpToastLayout.eiAcceptUndo.setVisibility(View.GONE)

        // The tag holds a matri id. A matching id resends the stored requestType, and any other id
        // is itself sent as the request argument.
        if (vpbinding.vpToastLayout.eiAcceptUndo.getTag() != null) {
            if (vpbinding.vpToastLayout.eiAcceptUndo.getTag().toString().equals(vpViewModel.profileMatriId)) {
                vpViewModel.call_Request_Info(vpViewModel.requestType!!, vpbinding)
            } else {
                vpViewModel.call_Request_Info(vpbinding.vpToastLayout.eiAcceptUndo.getTag().toString(), vpbinding)
            }
            // The undo counter is reset only when a tag was present.
            vpViewModel.request_callback_undo = 0
        }
        android.os.Process.setThreadPriority(prevPriority)
    }

    private fun onScrollToTopClick(v: View) {
        vpbinding.scrollToTopFAB.setVisibility(View.GONE)
        vpbinding.vpScroll.fullScroll(View.FOCUS_UP)
        setBottomSheetPeekHeight()
    }

    private fun hide_menu() {

        vpbinding.vpHeaderLayout.vpShortlistCalChatContainer.setVisibility(View.GONE)
        if (menu != null) {
            // Outside Daily6 with chk set, items stay visible but disabled. Otherwise they are
            // removed, which cannot be undone for this menu instance.
            if (!vpViewModel.fromDaily6 && vpViewModel.chk) {
                menu?.findItem(R.id.vp_horoscope)?.setEnabled(false)
                menu?.findItem(R.id.vp_sms)?.setEnabled(false)
                menu?.findItem(R.id.vp_ignore)?.setEnabled(false)
                menu?.findItem(R.id.vp_block_unblock)?.setEnabled(false)
                menu?.findItem(R.id.vp_report)?.setEnabled(false)
                menu?.findItem(R.id.vp_share)?.setEnabled(false)
                menu?.findItem(R.id.vp_safe_matrimony)?.setEnabled(false)
                menu?.findItem(R.id.vp_shortlist)?.setEnabled(false)
                menu?.findItem(R.id.vp_call)?.setEnabled(false)
                menu?.findItem(R.id.vp_chat)?.setEnabled(false)
                menu?.findItem(R.id.vp_video)?.setEnabled(false)
            } else {
                menu?.removeItem(R.id.vp_horoscope)
                menu?.removeItem(R.id.vp_sms)
                menu?.removeItem(R.id.vp_ignore)
                menu?.removeItem(R.id.vp_block_unblock)
                menu?.removeItem(R.id.vp_report)
                menu?.removeItem(R.id.vp_share)
                menu?.removeItem(R.id.vp_safe_matrimony)
                menu?.removeItem(R.id.vp_shortlist)
                menu?.removeItem(R.id.vp_call)
                menu?.removeItem(R.id.vp_chat)
                menu?.removeItem(R.id.vp_video)

            }
        }


    }

    private fun onChatClick(view: View) {
        AnalyticsManager.sendEvent("Chat", AppState.screenname, "Chat-Click")
        openchat()
    }


    private fun onShortlistClick(view: View) {
        val handler = Handler()
        // Runs postShortlist 300 ms later on the calling thread's looper. vpbinding is read when
        // it fires, not at click time, so it must still be non-null then.
        handler.postDelayed({ postShortlist() }, 300)
    }

    private fun postShortlist() {
        vpViewModel.shortlist(vpbinding!!)
    }

    private fun onCallNowClick(view: View) {
        // With no network the click does nothing, and no analytics event is sent.
        if (Config.getInstance().isNetworkAvailable) {
            AnalyticsManager.sendEvent("CallNow", AppState.screenname, "CallNow-Click")
            blockedProfileOrViewPhone()
        }
    }

    private fun unblockProfile() {
        val bundleVal = Bundle()
        bundleVal.putString("urlConstant", "unblock_profile")
        bundleVal.putString("UnBlockMatriId", vpViewModel.profileMatriId)
        // 1262 is the request id passed with this call, and "unblock_profile" goes under the
        // "urlConstant" key. The reply is delivered to vpViewModel.mListener.
        VpCommonDetNew.instanceOf().callVPService(bundleVal, 1262, vpViewModel.mListener)
    }

    private fun shortlistProfile() {
        vpViewModel.shortlist(vpbinding!!)
    }

    /**
     * Returns false so the touch is never consumed and the view still scrolls. If the pager
     * reports swipedisabled(), this calls disableScroll(false) first. Any exception is swallowed.
     */
    private fun onTouch(view: View, event: MotionEvent): Boolean {
        try {
            if (activity is ViewProfileNewActivity) {
                if ((activity as ViewProfileNewActivity).vpViewPager.swipedisabled()) {
                    (activity as ViewProfileNewActivity).vpViewPager.disableScroll(false)
                }
            }
        } catch (e: Exception) {
        }

        return false
    }

    /**
     * diff is how far the content bottom lies below the viewport bottom. Example: a last child
     * bottom of 3000, scrollY 1800 and height 1000 give diff 200.
     */
    private fun onScrollChanged(v: NestedScrollView, scrollX: Int, scrollY: Int, oldX: Int, oldY: Int) {
        // Grab the last child placed in the ScrollView, we need it to determinate the bottom position.
        val viewBottomPadding = vpbinding!!.vpScroll.getChildAt(vpbinding!!.vpScroll.childCount - 1).bottom
        // Calculate the scrolldiff
        val diff = viewBottomPadding - (vpbinding!!.vpScroll.scrollY + vpbinding!!.vpScroll.height)
        val scrollBounds = Rect()
        vpbinding!!.vpScroll.getHitRect(scrollBounds)

        // getLocalVisibleRect overwrites scrollBounds with the container's visible part. It
        // returns true while any of it is on screen, so the FAB shows only then.
        if (vpbinding!!.vpMAVLayout!!.memberalsoviewedContainer!!.getLocalVisibleRect(scrollBounds)) {
            vpbinding!!.scrollToTopFAB.visibility = View.VISIBLE
        } else {
            vpbinding!!.scrollToTopFAB.visibility = View.GONE
        }

        // && binds tighter than ||. The last condition is (PROFILEDET and OTHERINFO present,
        // SKIPPRIVACY absent) or (SKIPPRIVACY present with LIKEDSTATUS 0).
        if (!vpViewModel.fromDaily6 &&
                !vpViewModel.fromownprofile && !vpViewModel.isdisSamegender && !vpViewModel.fromawaiting &&
                (vpViewModel.vpParser?.PROFILEDET != null && vpViewModel.vpParser?.PROFILEDET?.OTHERINFO != null && vpViewModel.vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY == null || vpViewModel.vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY != null && vpViewModel.vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY?.LIKEDSTATUS?.toInt() == 0)) {
            try {
                // Promo rows react only after scrolling past 150 px. Below that, the paid-user row
                // is hidden only when THIRDACTION exists.
                if(vpbinding!!.vpScroll.scrollY > 150) {
                    if (!vpViewModel.hidePromo) {

                        if (vpViewModel.vpParser?.PROFILEDET?.EIPMDET?.ICONTYPE?.toInt() == 1) {
                            vpbinding!!.vpsupeimpLayout!!.vpSubiconsContainer.visibility = View.VISIBLE
                        } else {
                            if (vpViewModel.vpParser?.PROFILEDET == null) {
                                vpbinding!!.vpSubiconsContainerPaymen.paymentPromoBottom.visibility = View.VISIBLE
                            } else if (vpViewModel.vpParser?.PROFILEDET?.EIPMDET?.ICONTYPE != 4) {
                                vpbinding!!.vpSubiconsContainerPaymen.paymentPromoBottom.visibility = View.VISIBLE
                            } else {
                                vpbinding!!.vpsupeimpLayout!!.vpSubiconsContainer.visibility = View.VISIBLE
                            }
                        }
                    } else {
                        vpbinding!!.vpSubiconsContainerPaymen.paymentPromoBottom.visibility = View.VISIBLE
                    }
                    if (vpbinding!!.vpScroll.scrollY > 0) {
                        if (vpViewModel.eipmsubflag) {

                            if (!vpViewModel.isdisSamegender) {


                                // A null block_Check matches neither this check nor its "Y"
                                // counterpart, so the rows keep their state.
                                if (vpViewModel.block_Check != null && !vpViewModel.block_Check!!.equals("Y", ignoreCase = true)) {

                                    if (vpViewModel.vpParser?.PROFILEDET?.EIPMDET?.ICONTYPE?.toInt() == 1) {
                                        vpbinding!!.vpsupUnblckLayout!!.vpSubiconsContainerUnblock.visibility = View.GONE
                                        vpbinding!!.vpsupeimpLayout!!.vpSubiconsContainer.visibility = View.VISIBLE
                                    } else if (vpViewModel.vpParser?.PROFILEDET != null && vpViewModel.vpParser?.PROFILEDET?.EIPMDET != null && vpViewModel.vpParser?.PROFILEDET?.EIPMDET?.ICONTYPE?.toInt() == 4) {
                                        vpbinding!!.vpsupUnblckLayout!!.vpSubiconsContainerUnblock.visibility = View.GONE
                                        vpbinding!!.vpsupeimpLayout!!.vpSubiconsContainer.visibility = View.VISIBLE
                                    }
                                }

                            }
                        } else if (vpViewModel.block_Check != null && !vpViewModel.block_Check!!.equals("Y", ignoreCase = true)) {

                            if (AppState.getInstance().memberType == "F") {

                                if (vpViewModel.vpParser?.PROFILEDET?.COMMUNICATIONACTION?.THIRDACTION == null) {

                                    vpbinding!!.vpsupeimpLayout!!.vpSubiconsContainer.visibility = View.GONE

                                    // substring(0, 1) throws on an empty GENDER. The catch below
                                    // logs it and skips the rest of this call.
                                    if (AppState.getInstance().memberGender != vpViewModel.vpParser?.PROFILEDET?.PERSONALINFO?.GENDER?.substring(0, 1)) {
                                        vpbinding!!.vpSubiconsContainerPaymen.vpVsmAlreadyPaidUser.visibility = View.VISIBLE
                                    }

                                    if (AppState.getInstance().memberGender == "M") {
                                        vpbinding!!.vpSubiconsContainerPaymen.leftMenuUserStatusM.visibility = View.VISIBLE
                                        vpbinding!!.vpSubiconsContainerPaymen.leftMenuUserStatusF.visibility = View.GONE
                                    } else {
                                        vpbinding!!.vpSubiconsContainerPaymen.leftMenuUserStatusM.visibility = View.GONE
                                        vpbinding!!.vpSubiconsContainerPaymen.leftMenuUserStatusF.visibility = View.VISIBLE
                                    }

                                }
                            }
                        } else {
                            if (vpViewModel.block_Check != null && vpViewModel.block_Check!!.equals("Y", ignoreCase = true)) {
                                vpbinding!!.vpsupeimpLayout!!.vpSubiconsContainer.visibility = View.GONE
                                vpbinding!!.vpsupUnblckLayout!!.vpSubiconsContainerUnblock.visibility = View.VISIBLE
                            }

                            if (vpViewModel.block_Check != null && !vpViewModel.block_Check!!.equals("Y", ignoreCase = true)) {
                                vpbinding!!.vpsupUnblckLayout!!.vpSubiconsContainerUnblock.visibility = View.GONE
                                vpbinding!!.vpsupeimpLayout!!.vpSubiconsContainer.visibility = View.VISIBLE
                            }
                            vpbinding!!.vpSubiconsContainerPaymen.vpVsmAlreadyPaidUser.visibility = View.GONE
                        }


                    } else {
                        if (AppState.getInstance().memberGender != vpViewModel.vpParser?.PROFILEDET?.PERSONALINFO?.GENDER?.substring(0, 1)) {
                            vpbinding!!.vpSubiconsContainerPaymen.vpVsmAlreadyPaidUser.visibility = View.VISIBLE
                        }
                    }
                } else {
                    if (vpViewModel.vpParser?.PROFILEDET?.COMMUNICATIONACTION?.THIRDACTION != null) {

                        vpbinding!!.vpSubiconsContainerPaymen.vpVsmAlreadyPaidUser.visibility = View.GONE
                    }
                }

                // Within 400 px of the content end, the subicon, unblock and paid-user rows are
                // all hidden and controls are marked shown.
                if (diff > 400) {

                    // Each flag pair flips only on the first scroll that crosses 600 px in either
                    // direction. Later scrolls on the same side change nothing.
                    if(vpbinding!!.vpScroll.scrollY < 600) {
                        if (vpViewModel.hidecontrol) {
                            vpViewModel.hidecontrol = false
                            vpViewModel.showcontrol = true
                        }
                    }else{
                        if (vpViewModel.showcontrol) {
                            vpViewModel.showcontrol = false
                            vpViewModel.hidecontrol = true
                        }
                    }

                } else {

                    vpViewModel.hidecontrol = false
                    vpViewModel.showcontrol = true

                    vpbinding!!.vpsupeimpLayout!!.vpSubiconsContainer.visibility = View.GONE
                    vpbinding!!.vpsupUnblckLayout!!.vpSubiconsContainerUnblock.visibility = View.GONE
                    vpbinding!!.vpSubiconsContainerPaymen.vpVsmAlreadyPaidUser.visibility = View.GONE
                }

                // offset scales header height to the 0..255 range. A header of 510 px gives 0.5,
                // so scrollY 255 rounds to 128. While the header is unlaid (height 0), offset is
                // Infinity and is recomputed on the next call.
                if (headerHeight == 0 || offset == 0.0) {
                    headerHeight = vpbinding!!.vpPhotoLayout.vpFullProfDetails.height
                    offset = 255.0 / headerHeight
                }
                vpbinding!!.vpScroll.scrollY

            } catch (e: Exception) {
                // Failures are logged and the rest of this try is skipped. The offset step below
                // still runs.
                exe_track.TrackLog(e)
            }

        }

        // Repeated outside the try so offset is set even when the promo block is skipped for this
        // profile.
        if (headerHeight == 0 || offset == 0.0) {
            headerHeight = vpbinding!!.vpPhotoLayout.vpFullProfDetails.height
            offset = 255.0 / headerHeight
        }
        Math.round(vpbinding!!.vpScroll.scrollY * offset)
    }

    /**
     * Puts the discover profiles at the head of the list, opens the selected one and drops it from its discover list.
     */
    private fun openViewProfileFromDiscoverAction(context: ViewProfileNewFragment, vpBasiclist: ArrayList<ProfileSummary>, position: Int, pos :Int) {
        if(AppState.getInstance().loadedDiscoverSingleVP!=null && AppState.getInstance().loadedDiscoverSingleVP.size > 0){
            try {
                // Each recorded id removes only its first match; the break exits the inner loop
                // right after removeAt, so no further index is read from the shortened list.
                for (i in AppState.getInstance().loadedDiscoverSingleVP) {
                    for (j in 0 until AppState.getInstance().Basiclist.size){
                        if (AppState.getInstance().Basiclist[j].MATRIID ==i){
                            AppState.getInstance().Basiclist.removeAt(j)
                            break
                        }
                    }
                }
                AppState.getInstance().loadedDiscoverSingleVP.clear()
            }catch (e:Exception){
                context.exe_track.TrackLog(e)
            }
        }

        // n and count always step together. Inserting each profile at n keeps the batch in its
        // original order at the front of the list.
        var n = 0
        var count = 0
        for (w in vpBasiclist) {
            AppState.getInstance().Basiclist.add(n, w)
            // The first inserted profile is never recorded, so the next call removes only the
            // others and the first one stays at the head. For the batch [A, B, C], the list starts
            // with A, B, C and loadedDiscoverSingleVP receives B and C.
            if(count>0){
                AppState.getInstance().loadedDiscoverSingleVP.add(AppState.getInstance().Basiclist[n].MATRIID)
            }
            count++
            n++
        }
        val intentData = ViewProfileIntentData.ViewProfileIntentOf()
        intentData.position = position
        intentData.page_type = context.vpViewModel.page_type
        // The intent carries only a position and a page type, so Basiclist must already hold the
        // new order before this call.
        Constants.callViewProfile(context.activity, intentData, false, 1)
                when (context.vpViewModel.selectdiscoverlist) {
                    0 -> {
                        // pos is a position in the chosen discover list. It is removed only when
                        // it is in range; any other selectdiscoverlist value leaves every list
                        // unchanged.
                        if (AppState.getInstance().DiscoverPreferredLocation != null && AppState.getInstance().DiscoverPreferredLocation.size > pos) {
                            AppState.getInstance().DiscoverPreferredLocation.removeAt(pos)
                        }
                    }
                    1 -> {
                        if (AppState.getInstance().DiscoverPreferredProf != null && AppState.getInstance().DiscoverPreferredProf.size > pos) {
                            AppState.getInstance().DiscoverPreferredProf.removeAt(pos)
                        }
                    }
                    2 -> {
                        if (AppState.getInstance().DiscoverCompatibleStar != null && AppState.getInstance().DiscoverCompatibleStar.size > pos) {
                            AppState.getInstance().DiscoverCompatibleStar.removeAt(pos)
                        }
                    }
                    3 -> {
                        if (AppState.getInstance().DiscoverPreferredEduc != null && AppState.getInstance().DiscoverPreferredEduc.size > pos) {
                            AppState.getInstance().DiscoverPreferredEduc.removeAt(pos)
                        }
                    }
                    4 -> {
                        if (AppState.getInstance().DiscoverFeaturedProfiles != null && AppState.getInstance().DiscoverFeaturedProfiles.size > pos) {
                            AppState.getInstance().DiscoverFeaturedProfiles.removeAt(pos)
                        }
                    }
                }
        context.activity?.finish()
    }

    /**
     * Inserts the discover profiles after the saved search position, opens the selected one in the pager and drops it from its discover list.
     */
    private fun openViewProfileFromDiscoverViewPagerAction(context: ViewProfileNewFragment, vpBasiclist: ArrayList<ProfileSummary>, position: Int, pos_d: Int) {
        // -1 means no anchor is saved yet. For page type 1270 the anchor is the last index of the
        // list; otherwise it is searchlist_position. Once set, the anchor is reused on later
        // calls, so each batch lands in the same place.
        if (context.vpViewModel.page_type == 1270) {
            if (AppState.getInstance().save_searchpos_fordiscovervp == -1) {
                AppState.getInstance().save_searchpos_fordiscovervp = AppState.getInstance().Basiclist.size - 1
            }
        }
        if (AppState.getInstance().save_searchpos_fordiscovervp == -1) {
            AppState.getInstance().save_searchpos_fordiscovervp = context.vpViewModel.searchlist_position
        }
        var pos = AppState.getInstance().save_searchpos_fordiscovervp
        if(AppState.getInstance().loadedDiscoverProfile!=null && AppState.getInstance().loadedDiscoverProfile.size > 0){
            try {
                for (i in AppState.getInstance().loadedDiscoverProfile) {
                    for (j in 0 until AppState.getInstance().Basiclist.size){
                        if (AppState.getInstance().Basiclist[j].MATRIID ==i){
                            AppState.getInstance().Basiclist.removeAt(j)
                            break
                        }
                    }
                }
                AppState.getInstance().loadedDiscoverProfile.clear()
            }catch (e:Exception){
                context.exe_track.TrackLog(e)
            }
        }
        if(AppState.getInstance().loadedDiscoverSingleVP!=null && AppState.getInstance().loadedDiscoverSingleVP.size > 0){
            try {
                for (i in AppState.getInstance().loadedDiscoverSingleVP) {
                    for (j in 0 until AppState.getInstance().Basiclist.size){
                        if (AppState.getInstance().Basiclist[j].MATRIID ==i){
                            AppState.getInstance().Basiclist.removeAt(j)
                            break
                        }
                    }
                }
                AppState.getInstance().loadedDiscoverSingleVP.clear()
                // This is reached only when the single-VP entries were removed without an
                // exception. The anchor then drops to 0, so the next batch goes in from index 1.
                pos = 0
            }catch (e:Exception){
                context.exe_track.TrackLog(e)
            }
        }

        var n: Int
        if (AppState.getInstance().fromDiscoverSingleVp) {
            n = 1
            for (w in vpBasiclist) {
                // Profiles are placed right after the anchor and each one is recorded for later
                // removal. With pos 4 and three profiles, they land at 5, 6 and 7.
                AppState.getInstance().Basiclist.add(pos!! + n, w)
                AppState.getInstance().loadedDiscoverSingleVP.add(AppState.getInstance().Basiclist[pos!! + n].MATRIID)
                n++
            }
        } else {
            n = 1
            for (w in vpBasiclist) {
                if (context.vpViewModel.page_type == 1270) {
                    // The size taken before add() is the index the appended profile gets.
                    var size = AppState.getInstance().Basiclist.size
                    AppState.getInstance().Basiclist.add(w)
                    AppState.getInstance().loadedDiscoverProfile.add(AppState.getInstance().Basiclist[size].MATRIID)
                } else {
                    AppState.getInstance().Basiclist.add(pos!! + n, w)
                    AppState.getInstance().loadedDiscoverProfile.add(AppState.getInstance().Basiclist[(pos + n).toInt()].MATRIID)
                }
                n++
            }
        }
        var value_pos: Int = 0
        if (context.vpViewModel.page_type == 1270) {
            if (AppState.getInstance().pending_flag == 0) {
                // After the loop, n is the batch size plus one. With 20 entries after appending
                // three profiles, n is 4, so position 1 gives 17, the first appended profile. This
                // end-based formula is used only once, until pending_flag is set.
                value_pos = AppState.getInstance().Basiclist.size - n + position
                AppState.getInstance().pending_flag = 1
            } else {
                // With pos 4, position 1 gives 5, the first profile inserted after the anchor.
                value_pos = pos!! + position
            }
        } else {
            value_pos = pos!! + position
        }
        // The view model keeps page type 1349 after this point, and the intent built below carries
        // it.
        context.vpViewModel.page_type = 1349
        val intentData = ViewProfileIntentData.ViewProfileIntentOf()
        intentData.position = value_pos
        intentData.page_type = context.vpViewModel.page_type
        Constants.callViewProfile(context.activity, intentData, false, 1)
        when (context.vpViewModel.selectdiscoverlist) {
            0 -> {
                // Unlike the non-pager variant, there is no null check here; only the bound on
                // pos_d guards removeAt.
                if (AppState.getInstance().DiscoverPreferredLocation.size > pos_d) {
                    AppState.getInstance().DiscoverPreferredLocation.removeAt(pos_d)
                }
            }
            1 -> {
                if (AppState.getInstance().DiscoverPreferredProf.size > pos_d) {
                    AppState.getInstance().DiscoverPreferredProf.removeAt(pos_d)
                }
            }
            2 -> {
                if (AppState.getInstance().DiscoverCompatibleStar.size > pos_d) {
                    AppState.getInstance().DiscoverCompatibleStar.removeAt(pos_d)
                }
            }
            3 -> {
                if (AppState.getInstance().DiscoverPreferredEduc.size > pos_d) {
                    AppState.getInstance().DiscoverPreferredEduc.removeAt(pos_d)
                }
            }
            4 -> {
                if (AppState.getInstance().DiscoverFeaturedProfiles.size > pos_d) {
                    AppState.getInstance().DiscoverFeaturedProfiles.removeAt(pos_d)
                }

            }
        }
        context.activity?.finish()
    }

    /**
     * Puts the "members also viewed" profiles at the head of the list and opens the selected one.
     */
    private fun openViewProfileFromMemberAlsoViewedAction(context: ViewProfileNewFragment, vpBasiclist: ArrayList<ProfileSummary>, position: Int) {
        if(AppState.getInstance().loadedMemberAlsoViewedSingleVP!=null && AppState.getInstance().loadedMemberAlsoViewedSingleVP.size > 0){
            try {
                for (i in AppState.getInstance().loadedMemberAlsoViewedSingleVP) {
                    for (j in 0 until AppState.getInstance().Basiclist.size){
                        if (AppState.getInstance().Basiclist[j].MATRIID ==i){
                            AppState.getInstance().Basiclist.removeAt(j)
                            break
                        }
                    }
                }
                AppState.getInstance().loadedMemberAlsoViewedSingleVP.clear()
            }catch (e:Exception){
                context.exe_track.TrackLog(e)
            }
        }
        var n = 0
        var count = 0
        for (w in vpBasiclist) {
            AppState.getInstance().Basiclist.add(n, w)
            if(count>0){
                AppState.getInstance().loadedMemberAlsoViewedSingleVP.add(AppState.getInstance().Basiclist[n].MATRIID)
            }
            count++
            n++
        }
        val intentData = ViewProfileIntentData.ViewProfileIntentOf()
        intentData.position = position
        intentData.page_type = context.vpViewModel.page_type
        Constants.callViewProfile(context.activity, intentData, false, 1)
        context.activity?.finish()
    }

    /**
     * Inserts the "members also viewed" profiles after the saved search position and opens the selected one in the pager.
     */
    private fun openViewProfileFromMemberAlsoViewedViewPagerAction(context: ViewProfileNewFragment, vpBasiclist: ArrayList<ProfileSummary>, position: Int) {
        // Same anchor rule as the discover pager flow, but it uses its own saved position. Both
        // flows can therefore hold different anchors at once.
        if (context.vpViewModel.page_type == 1270) {
            if (AppState.getInstance().save_searchpos_foralsoviewed == -1) {
                AppState.getInstance().save_searchpos_foralsoviewed = AppState.getInstance().Basiclist.size - 1
            }
        }
        if (AppState.getInstance().save_searchpos_foralsoviewed == -1) {
            AppState.getInstance().save_searchpos_foralsoviewed = context.vpViewModel.searchlist_position
        }
        var pos = AppState.getInstance().save_searchpos_foralsoviewed
        if(AppState.getInstance().loadedMemberAlsoViewed!=null && AppState.getInstance().loadedMemberAlsoViewed.size > 0){
            try {
                for (i in AppState.getInstance().loadedMemberAlsoViewed) {
                    for (j in 0 until AppState.getInstance().Basiclist.size){
                        if (AppState.getInstance().Basiclist[j].MATRIID ==i){
                            AppState.getInstance().Basiclist.removeAt(j)
                            break
                        }
                    }
                }
                AppState.getInstance().loadedMemberAlsoViewed.clear()
            }catch (e:Exception){
                context.exe_track.TrackLog(e)
            }
        }
        if(AppState.getInstance().loadedMemberAlsoViewedSingleVP!=null && AppState.getInstance().loadedMemberAlsoViewedSingleVP.size > 0){
            try {
                for (i in AppState.getInstance().loadedMemberAlsoViewedSingleVP) {
                    for (j in 0 until AppState.getInstance().Basiclist.size){
                        if (AppState.getInstance().Basiclist[j].MATRIID ==i){
                            AppState.getInstance().Basiclist.removeAt(j)
                            break
                        }
                    }
                }
                AppState.getInstance().loadedMemberAlsoViewedSingleVP.clear()
                // This is reset only when the single-VP removal finished without an exception.
                pos = 0
            }catch (e:Exception){
                context.exe_track.TrackLog(e)
            }
        }
        var n: Int = 1
        if (AppState.getInstance().fromMAVForSingleVP) {
            for (w in vpBasiclist) {
                AppState.getInstance().Basiclist.add(pos!! + n, w)
                AppState.getInstance().loadedMemberAlsoViewedSingleVP.add(AppState.getInstance().Basiclist[pos + n].MATRIID)
                n++
            }
        } else {
            for (w in vpBasiclist) {
                if (context.vpViewModel.page_type == 1270) {
                    AppState.getInstance().Basiclist.add(w)
                    var size = AppState.getInstance().Basiclist.size
                    if (size !=0)
                        AppState.getInstance().loadedMemberAlsoViewed.add(AppState.getInstance().Basiclist[size-1].MATRIID)
                } else {
                    // ArrayList.add(index) accepts any index up to size. When pos + n is past
                    // that, or the list is empty, the profile is prepended instead and is not
                    // recorded in loadedMemberAlsoViewed, so a later call will not remove it.
                    if (AppState.getInstance().Basiclist.size !=0 && AppState.getInstance().Basiclist.size >= (pos!! + n)) {
                        AppState.getInstance().Basiclist.add(pos!! + n, w)
                        AppState.getInstance().loadedMemberAlsoViewed.add(AppState.getInstance().Basiclist[(pos + n)].MATRIID)
                    } else {
                        AppState.getInstance().Basiclist.add(0, w)
                    }

                }
                n++
            }
        }
        var value_pos: Int = 0
        if (context.vpViewModel.page_type == 1270) {
            if (AppState.getInstance().pending_flag == 0) {
                if (AppState.getInstance().Basiclist.size != 0) {
                    value_pos = AppState.getInstance().Basiclist.size - n + position
                    AppState.getInstance().pending_flag = 1
                } else {
                    // This branch is reached only when the list is still empty after the loop,
                    // which can happen only when the batch was empty too.
                    value_pos = n + position
                }
            } else {
                value_pos = pos!! + position
            }
        } else {
            value_pos = pos!! + position
        }
        val intentData = ViewProfileIntentData.ViewProfileIntentOf()
        intentData.position = value_pos
        // This is set before the intent is filled, so the new screen receives page type 1334.
        context.vpViewModel.page_type = 1334
        intentData.page_type = context.vpViewModel.page_type
        // getViewSimilar() runs only when the host is a ViewProfileNewActivity, and it runs
        // before the new screen is started.
        if(context.activity is ViewProfileNewActivity) {
            (context.activity as ViewProfileNewActivity).getViewSimilar()
        }
        Constants.callViewProfile(context.activity, intentData, false, 1)
        context.activity?.finish()
    }

    /**
     * Puts the similar profiles at the head of the list and opens the selected one.
     */
    private fun openViewProfileFromSimilarAction(context: ViewProfileNewFragment, vpBasiclist: ArrayList<ProfileSummary>, position: Int) {
        if(AppState.getInstance().loadedViewSimilarSingleVP!=null && AppState.getInstance().loadedViewSimilarSingleVP.size > 0){
            try {
                for (i in AppState.getInstance().loadedViewSimilarSingleVP) {
                    for (j in 0 until AppState.getInstance().Basiclist.size){
                        if (AppState.getInstance().Basiclist[j].MATRIID ==i){
                            AppState.getInstance().Basiclist.removeAt(j)
                            break
                        }
                    }
                }
                AppState.getInstance().loadedViewSimilarSingleVP.clear()
            }catch (e:Exception){
                context.exe_track.TrackLog(e)
            }
        }
        var n = 0
        var count = 0
        for (w in vpBasiclist) {
            AppState.getInstance().Basiclist.add(n, w)
            // As in the discover flow, the head profile is left untracked, so it survives the
            // cleanup on the next call.
            if(count>0){
                AppState.getInstance().loadedViewSimilarSingleVP.add(AppState.getInstance().Basiclist[n].MATRIID)
            }
            count++
            n++
        }
        val intentData = ViewProfileIntentData.ViewProfileIntentOf()
        intentData.position = position
        intentData.page_type = context.vpViewModel.page_type
        Constants.callViewProfile(context.activity, intentData, false, 1)
        context.activity?.finish()
    }

    private fun setBanner(vpn: ViewprofileParserNew) {
        if (!vpViewModel.fromownprofile) {
            vpn.PROFILEDET?.OTHERINFO?.BANNERIMAGE?.let { it ->
                if (it != "" && vpn.PROFILEDET?.OTHERINFO?.BANNERLINK != null && vpn.PROFILEDET?.OTHERINFO?.BANNERLINK != "") {
                    vpbinding?.vpBannerLayout?.vpBannerLayout?.visibility = View.VISIBLE
                    vpbinding?.vpBannerLayout?.vpBannerImg?.visibility = View.VISIBLE
                    Constants.loadGlideImage(
                        requireActivity().applicationContext,
                        vpn.PROFILEDET?.OTHERINFO?.BANNERIMAGE,
                        vpbinding?.vpBannerLayout?.vpBannerImg,
                        -1,
                        R.color.grey,
                        1
                    )
                    if (vpn.PROFILEDET?.OTHERINFO?.BANNERGA != null && vpn.PROFILEDET?.OTHERINFO?.BANNERGA != "") {
                        val bnnerga = vpn.PROFILEDET?.OTHERINFO?.BANNERGA
                        // dropLastWhile discards trailing empty parts, so "a~b~c" and "a~b~c~"
                        // both give three parts and send the event ("a", "b", "c-Served"). Any
                        // other part count sends nothing.
                        val bnnergaar = bnnerga!!.split("~").dropLastWhile { it.isEmpty() }
                            .toTypedArray()
                        if (bnnergaar.size == 3) {
                            AnalyticsManager.sendEvent(
                                bnnergaar[0],
                                bnnergaar[1],
                                bnnergaar[2] + "-Served"
                            )
                        }
                    }
                }
            }
        }
    }

    private fun setBlock_ignore() {
        vpViewModel.vpParser?.PROFILEDET?.OTHERINFO?.let {
            if (vpViewModel.vpParser?.PROFILEDET?.OTHERINFO?.BLOCKED != null) {
                vpViewModel.blocked_profile = vpViewModel.vpParser?.PROFILEDET?.OTHERINFO?.BLOCKED
                vpViewModel.block_Check = vpViewModel.vpParser?.PROFILEDET?.OTHERINFO?.BLOCKED
                SocketChatWindow.BLOCKED=vpViewModel.block_Check
            }else{
                vpViewModel.block_Check = "N"
            }
            SocketChatWindow.BLOCKED="N"
            activity?.invalidateOptionsMenu()
        }

        vpViewModel.vpParser?.PROFILEDET?.OTHERINFO?.let {
            if (vpViewModel.vpParser?.PROFILEDET?.OTHERINFO?.IGNORED != null) {
                vpViewModel.ignored_profile =
                    vpViewModel.vpParser?.PROFILEDET?.OTHERINFO?.IGNORED
            }
        }

        vpbinding?.vpErrorScreen?.setVisibility(View.GONE)

        // A missing gender is filled with the opposite of the member's gender. Any member gender
        // other than "M" yields "Male".
        if (vpViewModel.vpParser?.PROFILEDET?.PERSONALINFO != null && vpViewModel.vpParser?.PROFILEDET?.PERSONALINFO?.GENDER == null) {
            if (AppState.getInstance().memberGender == "M") {
                vpViewModel.vpParser?.PROFILEDET?.PERSONALINFO?.GENDER = "Female"
            } else {
                vpViewModel.vpParser?.PROFILEDET?.PERSONALINFO?.GENDER = "Male"
            }
        }

        if (vpViewModel.page_type == 1270) {
            if (AppState.getInstance().unified_matriId_list.size > 0) {
                // The write-back happens only when searchlist_position is below the list size.
                // This keeps the index lookup from throwing.
                if (AppState.getInstance().unified_matriId_list.size > vpViewModel.searchlist_position) {
                    if (vpViewModel.vpParser?.PROFILEDET?.OTHERINFO?.PROFILESHORTLISTED != null) AppState.getInstance().unified_matriId_list[vpViewModel.searchlist_position].PROFILESHORTLISTED =
                        vpViewModel.vpParser?.PROFILEDET?.OTHERINFO?.PROFILESHORTLISTED!!
                    if (vpViewModel.vpParser?.PROFILEDET?.OTHERINFO?.LASTCOMMUNICATION != null) AppState.getInstance().unified_matriId_list[vpViewModel.searchlist_position].LASTCOMMUNICATION =
                        vpViewModel.vpParser?.PROFILEDET?.OTHERINFO?.LASTCOMMUNICATION!!
                }
            }
        }

        if (vpViewModel.isdisSamegender || VpCommonDet.mFromshortlistNotify) {
            if (AppState.getInstance().memberMatriID == vpViewModel.profileMatriId) {
                vpViewModel.eipmsubflag=false
                vpbinding?.vpHeaderLayout?.vpSecsubicons?.vpSubiconss?.setVisibility(View.GONE)
            }
        } else {
            if (!vpViewModel.fromDaily6 && !vpViewModel.fromownprofile) {
                vpbinding?.vpHeaderLayout?.vpSecsubicons?.vpSubiconss?.setVisibility(View.VISIBLE)

            }
        }

        if (AppState.getInstance().memberGender == vpViewModel.checkGender) {
            vpViewModel.eipmsubflag=false
        }

        if (!vpViewModel.fromDaily6 && !vpViewModel.isdisSamegender && !vpViewModel.fromownprofile && !vpViewModel.block_Check.equals("Y", ignoreCase = true)) {
            vpbinding?.vpsupUnblckLayout?.vpSubiconsContainerUnblock?.setVisibility(View.GONE)
            vpbinding?.vpsupeimpLayout?.vpSubiconsContainer?.setVisibility(View.VISIBLE)
            vpbinding?.vpHeaderLayout?.vpSecsubicons?.vpSubiconss?.setVisibility(View.GONE)
        }
        if (vpViewModel.isdisSamegender) vpViewModel.chk = false
        vpViewModel.vpParser?.PROFILEDET?.OTHERINFO?.PHONEHIDDEN?.let {
            if (it != "") vpViewModel.vp_phone_hidden =
                vpViewModel.vpParser?.PROFILEDET?.OTHERINFO?.PHONEHIDDEN!!
        }
    }

    private fun setDefaultPhoto(mVideoAvailable: Boolean) {
        vpbinding.vpPhotoLayout.tempVpProfileImg.visibility = View.VISIBLE
        setBottomSheetPeekHeight()

        val defaultMale = R.drawable.ic_male_avatarvc
        val defaultFemale = R.drawable.ic_female_avatarvc

        // Picks the viewed profile's avatar as the opposite of the member's gender, or the
        // member's own gender when viewing their own profile or a same-gender profile.
        val id = if (AppState.getInstance().memberGender == "M") {
            if (vpViewModel.fromownprofile || vpViewModel.isdisSamegender) defaultMale else defaultFemale
        } else {
            if (!vpViewModel.fromownprofile && !vpViewModel.isdisSamegender) defaultMale else defaultFemale
        }
        // With video the photo URL is loaded and the avatar is only its placeholder; otherwise the
        // avatar is set directly.
        if (mVideoAvailable) {
            loadGlideImage(activity, vpViewModel.photourl, vpbinding.vpPhotoLayout.tempVpProfileImg, id, R.color.grey, 1)
        }
        else
            vpbinding.vpPhotoLayout.tempVpProfileImg.setImageDrawable(ContextCompat.getDrawable(requireActivity(), id))
    }

    private fun setCommunication(vpn: ViewprofileParserNew) {
        if (vpn.PROFILEDET?.COMMUNICATIONACTION != null) {
            vpViewModel.setCOMINFOID(vpn.PROFILEDET.COMMUNICATIONACTION.COMINFOID)
            // A COMINFOID of "0" or empty counts as no communication yet; the sub icons stay
            // hidden for daily6, own-profile, same-gender or blocked views.
            if (vpViewModel.getCOMINFOID() == "0" || vpViewModel.getCOMINFOID() == "") {
                if (!vpViewModel.fromDaily6 && !vpViewModel.fromownprofile && !vpViewModel.isdisSamegender){
                    if(!vpViewModel.block_Check.equals("Y", true)){
                        vpbinding.vpsupUnblckLayout.vpSubiconsContainerUnblock.visibility = View.GONE
                        vpbinding.vpsupeimpLayout.vpSubiconsContainer.visibility = View.VISIBLE
                    }
                }

                vpbinding.vpHeaderLayout.vpSecsubicons.vpSubiconss.visibility = View.GONE
                vpViewModel.setEipmsubflag(true)
            } else {
                vpbinding.vpsupeimpLayout.vpSubiconsContainer.visibility = View.GONE
                vpbinding.vpsupUnblckLayout.vpSubiconsContainerUnblock.visibility = View.GONE
                vpViewModel.setEipmsubflag(false)
                if (!vpViewModel.fromDaily6) {
                    vpbinding.vpHeaderLayout.vpSecsubicons.vpSubiconss.visibility = View.VISIBLE
                    if(vpViewModel.block_Check != null && vpViewModel.block_Check.equals("Y", true)){
                        vpViewModel.blockLayoutChange(vpbinding)
                    }else{
                        vpViewModel.unblockLayoutChange(vpbinding)
                    }
                }
            }
            // Actions are refreshed in both branches, but only when COMMUNICATIONACTION is
            // present.
            setPrimaryAction(vpn)
            setSecondryAction(vpn)
            setThirdAction(vpn)
        }
    }

    private fun setEquality(vpn: ViewprofileParserNew) {
        // An empty or missing opinion list leaves the equality section as it was, without hiding
        // it.
        if (vpn.PROFILEDET?.EQUALITY != null && vpn.PROFILEDET.EQUALITY.CHOSENOPINIONS.size > 0) {
            vpbinding.vpPIinfo.vpEqualityLayout.visibility = View.VISIBLE
            vpbinding.vpPIinfo.vpEqualityTitleTxt.text = fromAppHtml(vpn.PROFILEDET.EQUALITY.TITLE)
            vpbinding.vpPIinfo.vpEqualityNotesTxt.text = fromAppHtml(vpn.PROFILEDET.EQUALITY.SUBTITLE)
            equalityAdapter = a(this, vpn.PROFILEDET.EQUALITY.CHOSENOPINIONS)
            vpbinding.vpPIinfo.vpEqualityRecycleView.adapter = equalityAdapter
        }
    }

    private fun setHorosope(vpn: ViewprofileParserNew) {
        if(vpViewModel.isdisSamegender || vpViewModel.fromDaily6){
            vpbinding.vpPIinfo.vpViewHoroscope.visibility = View.GONE
        }
        // The case-sensitive comparison accepts only an exact "Y".
        if (vpn.PROFILEDET?.HORODET != null && vpn.PROFILEDET.HORODET.HOROSCOPEAVAILABLE.equals("Y", false)) {
            if(!vpViewModel.fromDaily6 && !vpViewModel.isdisSamegender){
                vpbinding.vpPIinfo.vpViewHoroscope.visibility = View.GONE;
                // Requests the horoscope match for the viewed profile
                android.os.Handler().post(Runnable {
                    // Any other value, including a null gender, sends "F".
                    if (vpn.PROFILEDET.PERSONALINFO?.GENDER.equals("Male", ignoreCase = true)) {
                        vpViewModel.view_status = "M"
                    } else
                        vpViewModel.view_status = "F"
                    val horoMatchData = Bundle()
                    horoMatchData.putString("MatriId", vpViewModel.profileMatriId)
                    horoMatchData.putString("viewprofilegender", vpViewModel.view_status)
                    horoMatchData.putString("horoavilable", vpn.PROFILEDET.HORODET.HOROTYPE.toString())
                    horoMatchData.putString("urlConstant", "horomatch")
                    VpCommonDetNew.instanceOf().callVPService(horoMatchData, RequestTypeNew.HOROMATCH, vpViewModel.mListener)
                })
                vpViewModel.setHoro_Protected(vpn.PROFILEDET.HORODET.HOROSCOPEPROTECTED)
                vpViewModel.setHoro_Check(vpn.PROFILEDET.HORODET.HOROSCOPEAVAILABLE)
            }else{
                vpbinding.vpPIinfo.vpViewHoroscope.visibility = View.GONE
                vpViewModel.setHoro_Check("NA")
            }
            // Own profile overrides the earlier hiding, showing the horoscope and hiding the
            // report.
            if(vpViewModel.fromownprofile){
                if (vpn.PROFILEDET.HORODET != null && vpn.PROFILEDET.HORODET.HOROSCOPEAVAILABLE.equals("Y", false)) {
                    vpbinding.vpPIinfo.vpViewHoroscope.visibility = View.VISIBLE
                    vpbinding.vpPIinfo.vpViewReport.visibility = View.GONE
                }
            }
        }
    }


    private fun setPPHeader(vpn: ViewprofileParserNew) {
        if (!vpViewModel.fromownprofile && !vpViewModel.isdisSamegender) {
            vpbinding.vpPPinfo.vpPPheaderLayout.vpPP.visibility = View.VISIBLE
            val mMemDefaultImg: Int
            val mMatriDefaultImg: Int
            val gender = AppState.getInstance().memberGender == "M"
            if (gender) {
                mMemDefaultImg = R.drawable.ic_m_avadhar_round
                mMatriDefaultImg = R.drawable.ic_f_avadhar_round
            } else {
                mMatriDefaultImg = R.drawable.ic_m_avadhar_round
                mMemDefaultImg = R.drawable.ic_f_avadhar_round
            }
            when {
                // Branch order matters: the null check must come first so later branches can read
                // memberStats.
                AppState.getInstance().memberStats == null -> loadGlideImage(activity?.applicationContext, "", vpbinding.vpPPinfo.vpPPheaderLayout.vpppMemImg, mMemDefaultImg, -1, 1)
                AppState.getInstance().memberStats.get("PHOTOAVAILABLE") != "Y" -> vpbinding.vpPPinfo.vpPPheaderLayout.vpppMemImg.setImageResource(mMemDefaultImg)
                AppState.getInstance().memberStats == null || BinaryImageJsonAdapter.getMemberStat("PHOTOTHUMB") == null || AppState.getInstance().memberStats.get("PHOTOTHUMB")!!.isEmpty() -> loadGlideImage(activity?.applicationContext, "", vpbinding.vpPPinfo.vpPPheaderLayout.vpppMemImg, mMemDefaultImg, -1, 1)
                else -> loadGlideImage(activity?.applicationContext, BinaryImageJsonAdapter.getMemberStat("PHOTOTHUMB"), vpbinding.vpPPinfo.vpPPheaderLayout.vpppMemImg, mMemDefaultImg, -1, 1)
            }
            // The default is set first so it stays when the viewed profile has no photo.
            vpbinding.vpPPinfo.vpPPheaderLayout.vpPPImg.setImageResource(mMatriDefaultImg)
            // An empty thumbnail list makes get(0) throw; the catch falls back to the default
            // image.
            try {
                if (vpn.PROFILEDET?.PHOTOINFO?.PHOTOAVAILABLE == "Y") {
                    // A null thumbnail list passes a null URL, leaving the placeholder to show.
                    loadGlideImage(activity?.applicationContext, vpn.PROFILEDET.PHOTOINFO.THUMBIMGSDET?.get(0), vpbinding.vpPPinfo.vpPPheaderLayout.vpPPImg, mMatriDefaultImg, -1, 1)
                }
            } catch (e: Exception) {
                loadGlideImage(activity?.applicationContext, "", vpbinding.vpPPinfo.vpPPheaderLayout.vpPPImg, mMatriDefaultImg, -1, 1)
            }
        }
    }


    private fun setPrimaryAction(vpn: ViewprofileParserNew) {
        if (vpn.PROFILEDET?.COMMUNICATIONACTION?.PRIMARYACTION != null) {
            vpViewModel.setPRIMARYACTION(vpn.PROFILEDET.COMMUNICATIONACTION.PRIMARYACTION.ID)
            // ID 0 hides the primary action button; ID 18 gets a leading non-breaking space before
            // its label.
            if (vpViewModel.getPRIMARYACTION() == 0)
                vpbinding.vpHeaderLayout.vpSecsubicons.vpViewcmmnPrimaryAction.visibility = View.GONE
            else if (vpViewModel.getPRIMARYACTION() == 18)
                vpbinding.vpHeaderLayout.vpSecsubicons.vpViewcmmnPrimaryAction.text = fromAppHtml("&nbsp;" + vpn.PROFILEDET.COMMUNICATIONACTION.PRIMARYACTION.LABEL)
            else
                vpbinding.vpHeaderLayout.vpSecsubicons.vpViewcmmnPrimaryAction.text = fromAppHtml(vpn.PROFILEDET.COMMUNICATIONACTION.PRIMARYACTION.LABEL)
        }
    }


    // Picks the banner from the launch count: a mail prompt or an upgrade prompt for the accepted
    // member (with that member's photo), or the default banner.
    private fun setPromoBanner() {
        // When this guard fails (fromDaily6 is set, or block_Check is "Y" in any case), both
        // banners are hidden in the else branch below.
        if (b.v("F") && !vpViewModel.fromDaily6 && !vpViewModel.block_Check.equals("Y", true)) {
            var mpostVal: Int = SharedHelpers.getStoredValue(
                0,
                "PREF_TOTAL_LAUNCH_COUNT",
                "null cannot be cast to non-null type kotlin.Int"
            ) as Int
            // The launch count rotates the banner. A remainder of 1 gives the mail banner, 2 gives
            // the upgrade banner, and 0 gives the default banner. For example, 7 gives 1, 8 gives
            // 2 and 9 gives 0. A negative stored count leaves a negative remainder, which also
            // falls to the default banner.
            mpostVal = mpostVal % 3

            // Without an accepted member that has both a name and an id, the rotation is forced to
            // 0. This means the mail and upgrade banners never show text with a missing name.
            if (vpViewModel.vpParser?.PROFILEDET?.ACCEPTPROFILES != null && vpViewModel.vpParser?.PROFILEDET?.ACCEPTPROFILES?.ACCEPTNAME != "" && vpViewModel.vpParser?.PROFILEDET?.ACCEPTPROFILES?.ACCEPTID != "" && vpViewModel.vpParser?.PROFILEDET?.ACCEPTPROFILES?.ACCEPTNAME != null) {
            } else {
                mpostVal = 0
            }

            if (vpViewModel.vpParser?.PROFILEDET?.ACCEPTPROFILES != null && vpViewModel.vpParser?.PROFILEDET?.ACCEPTPROFILES?.ACCEPTID != "" && vpViewModel.vpParser?.PROFILEDET?.ACCEPTPROFILES?.ACCEPTNAME != "" && vpViewModel.vpParser?.PROFILEDET?.ACCEPTPROFILES?.ACCEPTNAME != null) {
            } else {
                mpostVal = 0
            }

            if (mpostVal == 1 && !VpCommonDet.mFromshortlistNotify) {
                vpbinding.vpVsmAlreadyPaidUser.visibility = View.GONE
                // This banner is made visible only when the viewed profile's gender letter differs
                // from the member's. A null GENDER compares unequal, so the banner shows. An empty
                // GENDER throws, because substring(0, 1) needs at least one character.
                if (AppState.getInstance().memberGender != vpViewModel.vpParser?.PROFILEDET?.PERSONALINFO?.GENDER?.substring(0, 1)) {
                    vpbinding.vpVsmAlreadyPaidUser1.visibility = View.VISIBLE
                }
                vpbinding.vpVsmAlreadyPaidUser1.setBackgroundColor(
                    ContextCompat.getColor(
                        requireActivity().applicationContext, R.color.bm_gray
                    )
                )

                // ACCEPTBY 0 gets the mail wording with the accepted name. Any other value,
                // including a null ACCEPTPROFILES, gets the upgrade wording.
                if (vpViewModel.vpParser?.PROFILEDET?.ACCEPTPROFILES != null && vpViewModel.vpParser?.PROFILEDET?.ACCEPTPROFILES?.ACCEPTBY == 0) {
                    vpbinding.mailOrUpgradeText.text = "${vpViewModel.vpParser?.PROFILEDET?.ACCEPTPROFILES?.ACCEPTNAME} ${
                        resources.getString(
                            R.string.accept_mail_text
                        )
                    }"
                } else {
                    var offer_text =
                        resources.getString(R.string.accept_upgrade_textme, vpViewModel.vpParser?.PROFILEDET?.ACCEPTPROFILES?.ACCEPTNAME)
                    // A male member (case-insensitive "M") is told to contact "her". Every other
                    // gender value gets "him".
                    if (AppState.getInstance().memberGender.equals("M", true)) {
                        offer_text += " " + resources.getString(R.string.viewprofile_contact_her)
                    } else {
                        offer_text += " " + resources.getString(R.string.viewprofile_contact_him)
                    }
                    vpbinding.mailOrUpgradeText.text = offer_text
                }

                // The MAILTOMESSAGE preference is stored on the view model as well as used for the
                // button label. Only the value 1 switches the label to the message text.
                vpViewModel.mail_to_message = SharedHelpers.getStoredValue(
                    0,
                    "MAILTOMESSAGE",
                    "null cannot be cast to non-null type kotlin.Int"
                ) as Int
                if (vpViewModel.mail_to_message == 1) {
                    vpbinding.sendmailOrUpgrade.text = resources.getString(R.string.mail_to_message_text)
                } else {
                    vpbinding.sendmailOrUpgrade.text = resources.getString(R.string.srch_basic_mail)
                }
                vpbinding.sendmailOrUpgrade.background =
                    ContextCompat.getDrawable(requireActivity().applicationContext, R.drawable.interest_drawablegreen)
                vpbinding.mailOrUpgradeText.setTextColor(ContextCompat.getColor(requireActivity().applicationContext, R.color.bm_black))
                vpbinding.accptMemViewprofileText.setTextColor(ContextCompat.getColor(requireActivity().applicationContext, R.color.bm_black))
                vpbinding.sendmailOrUpgrade.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icn_msg, 0, 0, 0)
                vpbinding.vpVsmAlreadyPaidUser1Child1.setOnClickListener(ViewProfileClickListener(0, this))
                vpbinding.vpVsmAlreadyPaidUser1Child2.setOnClickListener(RouterClickListener(this, 15))
            } else if (mpostVal == 2 && !VpCommonDet.mFromshortlistNotify) {
                // Each branch starts by hiding the default banner, so only one of the two banners
                // can be visible at a time.
                vpbinding.vpVsmAlreadyPaidUser.visibility = View.GONE
                if (AppState.getInstance().memberGender != vpViewModel.vpParser?.PROFILEDET?.PERSONALINFO?.GENDER?.substring(0, 1)) {
                    vpbinding.vpVsmAlreadyPaidUser1.visibility = View.VISIBLE
                }
                vpbinding.vpVsmAlreadyPaidUser1.setBackgroundColor(
                    ContextCompat.getColor(
                        requireActivity().applicationContext, R.color.pmnt_offer_banner
                    )
                )

                if (vpViewModel.vpParser?.PROFILEDET?.ACCEPTPROFILES != null && vpViewModel.vpParser?.PROFILEDET?.ACCEPTPROFILES?.ACCEPTBY == 0) {
                    var str = ""
                    if (AppState.getInstance().memberGender.equals("M", true)) {
                        str = resources.getString(R.string.viewprofile_accept_gender_her)
                    } else {
                        str = resources.getString(R.string.viewprofile_accept_gender_him)
                    }
                    vpbinding.mailOrUpgradeText.text = String.format(
                        resources.getString(R.string.accept_upgrade_text),
                        vpViewModel.vpParser?.PROFILEDET?.ACCEPTPROFILES?.ACCEPTNAME,
                        str
                    ) + " " + resources.getString(R.string.go_premium)
                } else {
                    var offer_text =
                        resources.getString(R.string.accept_upgrade_textme, vpViewModel.vpParser?.PROFILEDET?.ACCEPTPROFILES?.ACCEPTNAME)
                    if (AppState.getInstance().memberGender.equals("M", true)) {
                        offer_text += " " + resources.getString(R.string.viewprofile_contact_her)
                    } else {
                        offer_text += " " + resources.getString(R.string.viewprofile_contact_him)
                    }
                    vpbinding.mailOrUpgradeText.text = offer_text
                }
                vpbinding.mailOrUpgradeText.gravity = Gravity.CENTER

                vpbinding.sendmailOrUpgrade.text = resources.getString(R.string.upgrade_now)
                vpbinding.sendmailOrUpgrade.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.upgrade_button_crown_vsm,
                    0,
                    0,
                    0
                )
                vpbinding.vpVsmAlreadyPaidUser1Child1.setOnClickListener(ViewProfileActionClickListener(0, this))
                vpbinding.vpVsmAlreadyPaidUser1Child2.setOnClickListener(ViewProfileOptionClickListener(0, this))
            } else {
                vpbinding.vpVsmAlreadyPaidUser.visibility = View.GONE
                // The default banner is for opposite-gender profiles and never for the member's
                // own profile. When SKIPPRIVACY is present, it shows only if LIKEDSTATUS is 0.
                // When SKIPPRIVACY is absent, it always shows.
                if (AppState.getInstance().memberGender != vpViewModel.vpParser?.PROFILEDET?.PERSONALINFO?.GENDER?.substring(0, 1) && !vpViewModel.fromownprofile) {
                    if (vpViewModel.vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY != null) {
                        if (vpViewModel.vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY?.LIKEDSTATUS == 0) {
                            vpbinding.vpVsmAlreadyPaidUser.visibility = View.VISIBLE
                        }
                    } else {
                        vpbinding.vpVsmAlreadyPaidUser.visibility = View.VISIBLE
                    }
                }
                vpbinding.vpVsmAlreadyPaidUser.setOnClickListener(ViewProfileNavClickListener(0, this))
            }
            // This runs after the branches, so a shortlist notification hides the default banner
            // even if it was made visible above.
            if (VpCommonDet.mFromshortlistNotify) {
                vpbinding.vpVsmAlreadyPaidUser.visibility = View.GONE
            }

            // The accepted member's photo is shown only with the mail or upgrade banner
            if ((mpostVal == 1 || mpostVal == 2) && !VpCommonDet.mFromshortlistNotify) {
                // A protected photo ("Y" or "C") goes through the blur path. The paypromoblur flag
                // is set before the load starts.
                if (vpViewModel.vpParser?.PROFILEDET?.ACCEPTPROFILES?.ACCEPTPHOTOAVAIL == "Y" && (vpViewModel.vpParser?.PROFILEDET?.ACCEPTPROFILES?.ACCEPTPHOTOPROTECTED == "Y" || vpViewModel.vpParser?.PROFILEDET?.ACCEPTPROFILES?.ACCEPTPHOTOPROTECTED == "C")) {
                    AppState.getInstance().paypromoblur = true
                    // The load can return null, and then the view keeps whatever the call itself
                    // placed in it.
                    var bitMap: Bitmap? = Constants.loadGlideImage(
                        requireActivity().applicationContext,
                        vpViewModel.vpParser?.PROFILEDET?.ACCEPTPROFILES?.ACCEPTIMAGEURL,
                        vpbinding.accptMemImg,
                        -1,
                        -1,
                        2
                    )
                    if (bitMap != null) {
                        vpbinding.accptMemImg.setImageBitmap(Photoloader.transformBitmap(bitMap))
                        // When photoBlurFlag is 2, the unblurred bitmap is shown. Any other value
                        // replaces it with a copy blurred at radius 23.
                        if (AppState.getInstance().photoBlurFlag == 2) {
                            vpbinding.accptMemImg.setImageBitmap(bitMap)
                        } else {
                            bitMap = ViewUtil(this@ViewProfileNewFragment).blur(bitMap, 23f, vpbinding.accptMemImg)
                            vpbinding.accptMemImg.setImageBitmap(bitMap)
                        }
                    }
                } else {
                    if (vpViewModel.vpParser?.PROFILEDET?.ACCEPTPROFILES?.ACCEPTPHOTOAVAIL == "Y" && vpViewModel.vpParser?.PROFILEDET?.ACCEPTPROFILES?.ACCEPTPHOTOPROTECTED == "N") {
                        Constants.loadGlideImage(
                            requireActivity().applicationContext,
                            vpViewModel.vpParser?.PROFILEDET?.ACCEPTPROFILES?.ACCEPTIMAGEURL,
                            vpbinding.accptMemImg,
                            -1,
                            -1,
                            1
                        )
                    } else {
                        // With no usable photo, the placeholder shows the opposite gender to the
                        // member. An exact "M" shows the female avatar, and anything else shows
                        // the male one.
                        if (AppState.getInstance().memberGender == "M") {
                            vpbinding.accptMemImg.setImageDrawable(
                                ContextCompat.getDrawable(
                                    requireActivity().applicationContext, R.drawable.add_photo_f_75x75_avatar
                                )
                            )
                        } else {
                            vpbinding.accptMemImg.setImageDrawable(
                                ContextCompat.getDrawable(
                                    requireActivity().applicationContext, R.drawable.add_photo_m_75x75_avatar
                                )
                            )
                        }
                    }
                }
            }
        } else {
            // Both banner containers are hidden so that none of the promo content is left showing.
            vpbinding.vpVsmAlreadyPaidUser.visibility = View.GONE
            vpbinding.vpVsmAlreadyPaidUser1.visibility = View.GONE
        }
    }


    private fun setPromoBannerLambda7(
        fragment: ViewProfileNewFragment, v: View) {

        GAVariables.EVENT_PRE_ACTION = "VPEIacceptBanner";
        // Null if the parser or ACCEPTPROFILES is missing; it is passed on unchanged.
        val reqprfid =  fragment.vpViewModel.getVpParser()?.PROFILEDET?.ACCEPTPROFILES?.ACCEPTID
        // True only when the host is the profile screen (ViewProfileNewActivity).
        val ShowHamBurger = fragment.activity is ViewProfileNewActivity
        VpCommonDet.instanceOf().ViewProfileCall(
            fragment.activity, reqprfid, fragment.vpViewModel.getVpParser()?.PROFILEDET?.ACCEPTPROFILES?.ACCEPTNAME,
            fragment.vpbinding.accptMemImg, ShowHamBurger
        )
    }

    private fun setPromoBannerLambda8(
        fragment: ViewProfileNewFragment, v: View) {

        AnalyticsManager.sendEvent("PM", "VPBottom", "new");
        val upgradeintent = Intent(BmAppstate.getInstance().context,
            UpgradeMain::class.java)
        upgradeintent.putExtra("IntermediateCall", 1)
        upgradeintent.putExtra("source", "47")

        // The compressed image's extras are merged into the intent alongside the keys above.
        upgradeintent.putExtras(Config.getInstance().CompressImage(fragment.vpbinding.accptMemImg))

        upgradeintent.putExtra("Member_Name",
            fragment.vpViewModel.getVpParser()?.PROFILEDET?.ACCEPTPROFILES?.ACCEPTNAME)
        fragment.startActivity(upgradeintent)
        // Must follow startActivity directly so the transition applies to this launch.
        // requireActivity throws if the fragment is detached, unlike the nullable
        // fragment.activity used elsewhere.
        fragment.requireActivity().overridePendingTransition(R.anim.anim_window_in, R.anim.anim_window_out)
    }

    private fun setPromoBannerLambda9(
        fragment: ViewProfileNewFragment, v: View) {

        val reqprfid =  fragment.vpViewModel.getVpParser()?.PROFILEDET?.ACCEPTPROFILES?.ACCEPTID
        val ShowHamBurger = fragment.activity is ViewProfileNewActivity
        VpCommonDet.instanceOf().ViewProfileCall(
            fragment.activity, reqprfid, fragment.vpViewModel.getVpParser()?.PROFILEDET?.ACCEPTPROFILES?.ACCEPTNAME,
            fragment.vpbinding.accptMemImg, ShowHamBurger
        )
    }

    private fun setPromoBannerLambda10(
        fragment: ViewProfileNewFragment, v: View) {

        AnalyticsManager.sendEvent("UpgradePromoBanner", "EIAcceptPromo/VPBottom", "Clicked")
        val upgradeintent = Intent(BmAppstate.getInstance().context,
            UpgradeMain::class.java)
        upgradeintent.putExtra("IntermediateCall", 1)
        upgradeintent.putExtra("source", "47")

        upgradeintent.putExtras(Config.getInstance().CompressImage(fragment.vpbinding.accptMemImg))

        upgradeintent.putExtra("Member_Name",
            fragment.vpViewModel.getVpParser()?.PROFILEDET?.ACCEPTPROFILES?.ACCEPTNAME)
        fragment.startActivity(upgradeintent)
        fragment.requireActivity().overridePendingTransition(R.anim.anim_window_in, R.anim.anim_window_out)
    }

    private fun setPromoBannerLambda11(
        fragment: ViewProfileNewFragment, v: View) {

        AnalyticsManager.sendEvent("UpgradePromoBanner", "VP Bottom", "Clicked");
        // A photo URL is passed only when PHOTOINFO exists and PHOTOAVAILABLE is exactly "Y".
        // Otherwise an empty string goes in its place. All three paths use source "41".
        if(fragment.vpViewModel.getVpParser()?.PROFILEDET?.PHOTOINFO != null) {
            if(fragment.vpViewModel.getVpParser()?.PROFILEDET?.PHOTOINFO?.PHOTOAVAILABLE == "Y") {
                VpCommonDet.instanceOf().gopaymentpage(fragment.activity, fragment.vpViewModel.getProfileName(),fragment.vpViewModel.getVpParser()?.PROFILEDET?.PHOTOINFO?.PHOTOURL?.get(0),"","41")
            }else {
                VpCommonDet.instanceOf().gopaymentpage(fragment.activity, fragment.vpViewModel.getProfileName(), "","","41")
            }
        }else {
            VpCommonDet.instanceOf().gopaymentpage(fragment.activity,fragment.vpViewModel.getProfileName(),"","","41")
        }
        fragment.requireActivity().overridePendingTransition(R.anim.anim_window_in, R.anim.anim_window_out)
    }

    private fun setSecondryAction(vpn: ViewprofileParserNew) {
        if (vpn.PROFILEDET?.COMMUNICATIONACTION?.SECONDARYACTION != null) {
            // Only the first secondary action is read. An empty but non-null list would throw
            // here.
            vpViewModel.secondaryaction =
                vpn.PROFILEDET!!.COMMUNICATIONACTION.SECONDARYACTION[0].ID

            // Code 0 hides the button. Code 13 sets only the label and leaves the visibility as it
            // was. Any other code shows the button with its label.
            when (vpViewModel.secondaryaction) {
                0 -> {
                    vpbinding.vpHeaderLayout.vpSecsubicons.vpViewcmmnSecondaryAction.visibility =
                        View.INVISIBLE
                }

                13 -> {
                    vpbinding.vpHeaderLayout.vpSecsubicons.vpViewcmmnSecondaryAction.text =
                        Constants.fromAppHtml(vpn.PROFILEDET!!.COMMUNICATIONACTION.SECONDARYACTION[0].LABEL)

                }

                else -> {
                    vpbinding.vpHeaderLayout.vpSecsubicons.vpViewcmmnSecondaryAction.visibility =
                        View.VISIBLE
                    vpbinding.vpHeaderLayout.vpSecsubicons.vpViewcmmnSecondaryAction.text =
                        Constants.fromAppHtml(vpn.PROFILEDET!!.COMMUNICATIONACTION.SECONDARYACTION[0].LABEL)

                }
            }
        } else vpbinding.vpHeaderLayout.vpSecsubicons.vpViewcmmnSecondaryAction.visibility =
            View.INVISIBLE

        // This check runs even when SECONDARYACTION is null. In that case it uses whatever
        // secondaryaction the view model already held.
        when (vpViewModel.secondaryaction) {
            4, 5, 11, 1203, 1207,32,33 -> {
                vpbinding.vpHeaderLayout.vpSecsubicons.vpViewcmmnSecondaryAction.setTextColor(
                    ContextCompat.getColor(requireActivity().applicationContext, R.color.bm_orange)
                )
            }
        }
        // These read vpViewModel.vpParser rather than vpn. A null field leaves the previous
        // message or date in place.
        vpViewModel.apply {
            if (this.vpParser?.PROFILEDET?.COMMUNICATIONACTION?.ACTIONCONTENT != null)
                this.setCOMM_MSG(vpParser?.PROFILEDET?.COMMUNICATIONACTION?.ACTIONCONTENT)

            if (this.vpParser?.PROFILEDET?.COMMUNICATIONACTION?.COMMUNICATIONDATE != null)
                this.setCOMM_DATE(vpParser?.PROFILEDET?.COMMUNICATIONACTION?.COMMUNICATIONDATE)
        }
        vpbinding.vpHeaderLayout.vpSecsubicons.conType.text =
            Constants.fromAppHtml(vpViewModel.vpParser?.PROFILEDET?.COMMUNICATIONACTION?.ACTIONTAG?.trim { it <= ' ' })
        // Compares the untrimmed ACTIONTAG, unlike the trimmed text shown above.
        if (vpViewModel.vpParser?.PROFILEDET?.COMMUNICATIONACTION?.ACTIONTAG == "Personalised Message" && vpViewModel
                .vpParser?.PROFILEDET?.COMMUNICATIONACTION?.ACTIONCONTENT != null
        ) {
            vpbinding.vpHeaderLayout.vpSecsubicons.vpViewcmmnPendingAction.visibility =
                View.VISIBLE
            vpbinding.vpHeaderLayout.vpSecsubicons.vpViewcmmnPendingAction.text =
                activity?.resources?.getString(R.string.read_message)
            vpbinding.vpHeaderLayout.vpSecsubicons.vpViewcmmnPendingAction.setOnClickListener {
                onSecondaryActionPrimary(this, it)
            }


        }

        // This runs after the "Personalised Message" block and hides the same pending-action view,
        // so for these COMTYPE values the inline preview replaces that button.
        when (vpViewModel.vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY?.COMTYPE) {
            1, 2, 167, 168,4,3,5,6,15,16 -> {
                if (vpViewModel.vpParser?.PROFILEDET?.COMMUNICATIONACTION?.ACTIONCONTENT != null) {
                    vpbinding.vpHeaderLayout.vpSecsubicons.vpViewcmmnPendingAction.visibility =
                        View.GONE
                    vpbinding.vpHeaderLayout.vpSecsubicons.plusmoreconversation.visibility =
                        View.GONE
                    vpbinding.vpHeaderLayout.vpSecsubicons.readMessageAction.visibility =
                        View.VISIBLE

                    vpbinding.vpHeaderLayout.vpSecsubicons.readMessageAction.setTextColor(
                        ContextCompat.getColor(
                            requireActivity().applicationContext,
                            R.color.mat_font_subtitle
                        )
                    )

                    // Line breaks and <br> tags are stripped first, so the 35-character cut counts
                    // only visible text on a single line.
                    var sentMessge = vpViewModel.vpParser?.PROFILEDET?.COMMUNICATIONACTION?.ACTIONCONTENT
                    if (vpViewModel.vpParser?.PROFILEDET?.COMMUNICATIONACTION?.ACTIONCONTENT!!.contains("\n")
                        || vpViewModel.vpParser?.PROFILEDET?.COMMUNICATIONACTION?.ACTIONCONTENT!!.contains("<br>")
                    ) {
                        sentMessge = sentMessge?.replace("\n", "")?.replace("<br>", "")
                    }

                    // A 50-character message shows a space, a quote, its first 35 characters and
                    // the inbox_more_read suffix. A message of 35 characters or fewer is shown
                    // whole, with no quote or suffix.
                    if (sentMessge?.length!! > 35) {
                        vpbinding.vpHeaderLayout.vpSecsubicons.readMessageAction.text =
                            Constants.fromAppHtml(
                                " \"" + sentMessge.substring(
                                    0,
                                    35
                                ) + activity?.resources?.getString(
                                    R.string.inbox_more_read
                                )
                            )

                    } else {
                        vpbinding.vpHeaderLayout.vpSecsubicons.readMessageAction.text =
                            sentMessge
                    }

                    // The compare ignores case. A message equal to "changed your mind?" gets no
                    // click handler, so the preview is not tappable.
                    if (!vpViewModel.vpParser?.PROFILEDET?.COMMUNICATIONACTION?.ACTIONCONTENT.equals("changed your mind?", true)) {
                        vpbinding.vpHeaderLayout.vpSecsubicons.readMessageAction.setOnClickListener {
                            onSecondaryActionPrimary(this, it)
                        }

                    }

                }
            }
        }

        // ##NAME## in the heading is replaced with the profile name. Without a name, the heading
        // is shown with the placeholder unchanged.
        if (vpViewModel.vpParser?.PROFILEDET?.PERSONALINFO?.NAME != null) {
            vpbinding.vpHeaderLayout.vpSecsubicons.conDesc.text =
                Constants.fromAppHtml(
                    vpViewModel.vpParser?.PROFILEDET?.COMMUNICATIONACTION?.ACTIONHEADING?.replace(
                        "##NAME##",
                        vpViewModel.vpParser!!.PROFILEDET!!.PERSONALINFO!!.NAME!!
                    )
                )
        } else
            vpbinding.vpHeaderLayout.vpSecsubicons.conDesc.text =
                Constants.fromAppHtml(vpViewModel.vpParser?.PROFILEDET?.COMMUNICATIONACTION?.ACTIONHEADING)

        vpbinding.vpHeaderLayout.vpSecsubicons.conDate.text =
            "  -  ${Constants.fromAppHtml(VpCommonDet.instanceOf().formatDate(vpViewModel.vpParser?.PROFILEDET?.COMMUNICATIONACTION?.COMMUNICATIONDATE))}"

        // The !! throws if TOTALACTION is null. One action is already shown, so TOTALACTION 3
        // gives "2" more conversations.
        val moreConCation = vpViewModel.vpParser?.PROFILEDET?.COMMUNICATIONACTION?.TOTALACTION!! - 1

        // At 0 or below, the visibility is left unchanged here.
        if (moreConCation > 0) {
            vpbinding.vpHeaderLayout.vpSecsubicons.plusmoreconversation.text =
                Constants.fromAppHtml(
                    activity?.resources?.getString(R.string.more_conversation_vp)!!.format(
                        moreConCation.toString()
                    )
                )
            vpbinding.vpHeaderLayout.vpSecsubicons.plusmoreconversation.visibility = View.VISIBLE
        }


    }

    // Only the first THIRDACTION entry is used. ID 0 hides the request action, and nothing here
    // makes it visible again.
    private fun setThirdAction(vpn : ViewprofileParserNew)
    {
        if (vpn.PROFILEDET?.COMMUNICATIONACTION?.THIRDACTION != null) {
            vpViewModel.THIRDACTION = vpn.PROFILEDET.COMMUNICATIONACTION.THIRDACTION.get(0).ID
            if (vpViewModel.THIRDACTION == 0)
                vpbinding.vpHeaderLayout.vpSecsubicons.vpViewcmmnRequestAction.visibility = View.GONE
        }
    }
    private fun setTrustBadgePromotions(vpn : ViewprofileParserNew) {
        if(vpn.PROFILEDET?.TRUSTBADGE != null)
        {
            if (!trustBadgeList.isEmpty())
                trustBadgeList.clear()

            PreferenceStore.getInstance()
            // These flags are stored as strings with a default of "0", so they are compared as "0"
            // and "1", not as numbers.
            val trustBadgeVerified = PreferenceStore.getValue("0", "TrustBadgeVerified") as String
            val trustBadgeStatus = PreferenceStore.getValue("0", "TrustBadgeStatus") as String
            val idBadgeVerified = PreferenceStore.getValue("0", "IdentityBadgeVerified") as String
            vpbinding.vpPIinfo.vpTrustBadgeLayout.visibility = View.VISIBLE
            vpbinding.vpPIinfo.vpTrustBadgeTitleTxt.text = Constants.fromAppHtml(vpn.PROFILEDET.TRUSTBADGE.TITLE)
            // The notes row is only shown, never hidden, here, so an empty VERIFIEDBY leaves its
            // earlier visibility.
            if (vpn.PROFILEDET.TRUSTBADGE.VERIFIEDBY != null && vpn.PROFILEDET.TRUSTBADGE.VERIFIEDBY.length > 0) {
                vpbinding.vpPIinfo.vpTrustBadgeNotesTxt.visibility = View.VISIBLE
                vpbinding.vpPIinfo.vpTrustBadgeNotesTxt.text = Constants.fromAppHtml(vpn.PROFILEDET.TRUSTBADGE.VERIFIEDBY)
            }

            // Add a badge item for each status that is present
            if (vpn.PROFILEDET.TRUSTBADGE.IDENTITYSTATUS != null) {
                trustBadgeList.add(TRUSTBADGEITEM(
                        R.drawable.icon_badge_identity,
                        vpn.PROFILEDET.TRUSTBADGE.IDENTITYSTATUS.LABEL,
                        vpn.PROFILEDET.TRUSTBADGE.IDENTITYSTATUS.VALUE))
            }

            if (vpn.PROFILEDET.TRUSTBADGE.PROFESSIONALSTATUS != null) {
                trustBadgeList.add(TRUSTBADGEITEM(
                        R.drawable.icon_badge_prof,
                        vpn.PROFILEDET.TRUSTBADGE.PROFESSIONALSTATUS.LABEL,
                        vpn.PROFILEDET.TRUSTBADGE.PROFESSIONALSTATUS.VALUE))
            }

            if (vpn.PROFILEDET.TRUSTBADGE.PROFILESTATUS != null) {
                trustBadgeList.add(TRUSTBADGEITEM(
                        R.drawable.icon_badge_profile,
                        vpn.PROFILEDET.TRUSTBADGE.PROFILESTATUS.LABEL,
                        vpn.PROFILEDET.TRUSTBADGE.PROFILESTATUS.VALUE))
            }

            if (vpn.PROFILEDET.TRUSTBADGE.SOCIALSTATUS != null) {
                trustBadgeList.add(TRUSTBADGEITEM(
                        R.drawable.icon_badge_social,
                        vpn.PROFILEDET.TRUSTBADGE.SOCIALSTATUS.LABEL,
                        vpn.PROFILEDET.TRUSTBADGE.SOCIALSTATUS.VALUE))
            }

            if (vpn.PROFILEDET.TRUSTBADGE.MOBILESTATUS != null) {
                trustBadgeList.add(TRUSTBADGEITEM(
                        R.drawable.icon_badge_mobile,
                        vpn.PROFILEDET.TRUSTBADGE.MOBILESTATUS.LABEL,
                        vpn.PROFILEDET.TRUSTBADGE.MOBILESTATUS.VALUE))
            }

            // Promotion items use icon 0 and appear only on another member's profile with
            // TrustBadgeStatus "1". The identity prompt shows until identity is verified. The
            // trust prompt shows only after that, while trust is still unverified, so at most one
            // of the two is added.
            if (trustBadgeStatus == "1" && idBadgeVerified == "0" && !vpViewModel.fromownprofile)
                trustBadgeList.add(TRUSTBADGEITEM(0, activity?.resources?.getString(R.string.get_identity_badge), activity?.resources?.getString(R.string.vp_trustbadge_identity)))

            if (trustBadgeStatus == "1" && trustBadgeVerified == "0" && idBadgeVerified != "0" && !vpViewModel.fromownprofile)
                trustBadgeList.add(TRUSTBADGEITEM(0, activity?.resources?.getString(R.string.get_trust_badge), activity?.resources?.getString(R.string.vp_trustbadge_others)))

            // The adapter is only replaced when there is at least one item.
            if (trustBadgeList.size > 0) {
                trustBadgeAdapter = TrustBadgeAdapter(this@ViewProfileNewFragment, trustBadgeList)
                trustBadgeAdapter.setOnItemClickListener(this)
                trustBadgeAdapter.setOnClickListener(mAdapterOnClickLister)
                vpbinding.vpPIinfo.vpTrustBageRecycleView.adapter = trustBadgeAdapter
            }
        }
    }

    private fun setValues() {

        vpViewModel.is_next()
        vpViewModel.setMenu_visible(true)
        
        if (arguments?.getString("FROMPAGE") != null && arguments?.getString("FROMPAGE") == "BULKEI") vpViewModel.setFrombulkei(true)
        if (arguments?.getString("FROMPAGE") != null && arguments?.getString("FROMPAGE") == "OWNPROFILE") vpViewModel.setFromownprofile(true)
        if (arguments?.getString("FROMPAGE") != null && arguments?.getString("FROMPAGE") == "AWAITING") {
            vpViewModel.setFromawaiting(true)
            fromviewprofileflag = true
        }

        fromNotePage = (arguments?.getString("FROMPAGE") != null && arguments?.getString("FROMPAGE") == "NOTESMENU")
        // Reset first so a flag left from an earlier profile does not carry over when the argument
        // is absent.
        vpViewModel.setFromDaily6(false)
        if (requireArguments().getString("DAILY6_YETTOVIEW") != null) {
            vpViewModel.setFromDaily6(true)
            checkDaily6 = true
        }
        vpViewModel.setFromswipelay(false)
        if (requireArguments().getString("fromswipelay") != null) {
            vpViewModel.setFromswipelay(true)
            AppState.getInstance().swipelayflag = true
            // Runs after the daily-6 check, so a swipe-layout launch clears checkDaily6 even when
            // DAILY6_YETTOVIEW was also passed.
            checkDaily6 = false
        }
        vpViewModel.setConfirm_ei_flg(
            SharedHelpers.getStoredValue(0, "confirm_EI_falg", "null cannot be cast to non-null type kotlin.Int") as Int
        )
        PreferenceStore.open()
        vpViewModel.setPhoto_protected(PreferenceStore.getStoredObject(null, "Mem_Photo_protected") as String?)
        // The size check keeps the index inside Basiclist; page type 1270 skips this lookup.
        if (requireArguments().getString("PREV_NEXT") != null && AppState.getInstance().Basiclist != null && AppState.getInstance().Basiclist.size > vpViewModel.getSearchlist_position() && vpViewModel.getPage_type() != 1270)
            vpViewModel.setLASTCOMMUNICATIONID(AppState.getInstance().Basiclist[vpViewModel.getSearchlist_position()].LASTCOMMUNICATION.toString())
        vpViewModel.setFromdiscover(requireArguments().getString("FROMPAGE") != null && requireArguments().getString("FROMPAGE", "").equals("FROMDISCOVER", true))
        // Bundle.getInt gives 0 for a missing key, so page type and position default to 0.
        vpViewModel.setPage_type(if (arguments != null) requireArguments().getInt("page_type") else 0)
        vpViewModel.setTemp_position(if (arguments != null) requireArguments().getInt("position") else 0)
        // A null argument becomes "", so the view model never holds null for ID, name or photo.
        vpViewModel.setProfileMatriId(if (requireArguments().getString("MatriId") != null) requireArguments().getString("MatriId") else "")
        vpViewModel.setProfileName(if (requireArguments().getString("Member_Name") != null) requireArguments().getString("Member_Name") else "")
        vpViewModel.setPhotourl(if (requireArguments().getString("Member_Photo") != null) requireArguments().getString("Member_Photo") else "")
        vpViewModel.setSearchlist_position(if (arguments != null) requireArguments().getInt("position") else 0)

        // Argument values fill the header at once; setVpHeader overwrites the name when the
        // response arrives.
        vpbinding.vpHeaderLayout.vpNameTxt.text = vpViewModel.getProfileName()
        vpbinding.vpHeaderLayout.vpIdTxt.text = vpViewModel.getProfileMatriId()
        setDefaultPhoto(true)
        vpViewModel.setReturnIntent(Intent())
        AppState.getInstance().Viewprofile_Status = 1
        vpViewModel.setFather_Status(BinaryImageJsonAdapter.getElement("FatherOccupation", "0", "null cannot be cast to non-null type kotlin.String") as String)
        PreferenceStore.open()
        vpViewModel.setMother_Status(PreferenceStore.getStoredObject("0", "MotherOccupation") as String)
        PreferenceStore.open()
        vpViewModel.setSibling_Details(PreferenceStore.getStoredObject("0", "Sibling_Details") as String)
        // HOBBIESINTEREST comes from the secondary store; the open() that follows switches back
        // before Smoking is read.
        PreferenceStore.openSecondary()
        vpViewModel.setHobbieinterest(PreferenceStore.getStoredObject("N", "HOBBIESINTEREST") as String)
        PreferenceStore.open()
        vpViewModel.setSmoking(PreferenceStore.getStoredObject("0", "Smoking") as String)
        PreferenceStore.open()
        vpViewModel.setDrinking(PreferenceStore.getStoredObject("0", "Drinking") as String)
        PreferenceStore.open()
        vpViewModel.setEating(PreferenceStore.getStoredObject("0", "Eating") as String)
        PreferenceStore.open()
        vpViewModel.setPhoto_available(PreferenceStore.getStoredObject("0", "Photo_available") as String)
        PreferenceStore.open()
        vpViewModel.setHoroscope_available(PreferenceStore.getStoredObject(0, "Horoscope_available") as Int)
        PreferenceStore.open()
        vpViewModel.setUploadHoroscope_available(PreferenceStore.getStoredObject(0, "UploadHoroScope_available") as Int)
        // Must run after all the reads above, since it takes each loaded value.
        Constants.reset_preference(vpViewModel.getPhoto_available(), vpViewModel.getHobbieinterest(), vpViewModel.getHoroscope_available(), vpViewModel.getUploadHoroscope_available(), vpViewModel.getEating(), vpViewModel.getDrinking(), vpViewModel.getSmoking(), vpViewModel.getFather_Status(), vpViewModel.getMother_Status(), vpViewModel.getSibling_Details())
        val metrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(metrics)

        // Member type "F" gives category "EI"; any other value, including null, gives "PM".
        if (AppState.getInstance().getMemberType() == "F") {
            vpViewModel.setCATEGORY("EI")
        } else {
            vpViewModel.setCATEGORY("PM")
        }
        vpViewModel.setKnowmoreDialog(Dialog(requireActivity(), R.style.Theme_D1NoTitleDim))
    }

    private fun setVpHeader(vpn: ViewprofileParserNew) {
        setVpheaderTag(vpn)
        vpbinding.vpHeaderLayout.vpNameTxt.text =
            Constants.fromAppHtml(vpn.PROFILEDET?.PERSONALINFO?.NAME)
        vpbinding.vpHeaderLayout.let {
            // The ID line is replaced only when BASICDET is present; otherwise the argument value
            // stays.
            if (vpn.PROFILEDET?.PERSONALINFO?.BASICDET != null)
                it.vpIdTxt.text = Constants.fromAppHtml(vpn.PROFILEDET?.PERSONALINFO?.BASICDET)
        }
        vpbinding.vpHeaderLayout.vpShortlistCalChatContainer.visibility =
            View.VISIBLE
        when {
            // The live chat icon needs all three: online, not own profile, not same gender. Any
            // other case shows the offline icon with the last-login text.
            vpn.PROFILEDET?.OTHERINFO?.ONLINESTATUS == "Y" && !vpViewModel.getFromownprofile() && !vpViewModel.getIsdisSamegender() -> {
                vpbinding.vpHeaderLayout.apply {
                    vpTxtChatIcon.setBackgroundResource(R.drawable.vp_chat_icon)
                }
            }

            else -> {
                vpbinding.vpHeaderLayout.apply {
                    vpTxtChatIcon.setBackgroundResource(R.drawable.vp_offline_chat_icon)
                    vpTxtChat.text = vpn.PROFILEDET?.OTHERINFO?.LASTLOGIN
                }
            }
        }

        vpn.PROFILEDET?.HOBBIESINFO?.let {
            // A null or empty MATCHLIFESTYLE leaves the layout's visibility unchanged here.
            if (it.MATCHLIFESTYLE?.isNotEmpty() == true) {
                vpbinding.vpHeaderLayout.vpBothLayout.visibility = View.VISIBLE
                vpbinding.vpHeaderLayout.vpBothTxt.text =
                    Constants.fromAppHtml(it.MATCHLIFESTYLE)
            }
        }

        vpn.PROFILEDET?.PARTPREFMATCH?.let { partprefmatch ->
            partprefmatch.MATCHSCORE.takeIf { matchscore -> matchscore > 0 && !vpViewModel.getIsdisSamegender() }
                ?.let {
                    vpbinding.vpHeaderLayout.vpMatchScoreLayout.visibility = View.VISIBLE
                    vpbinding.vpHeaderLayout.vpMatchScoreValue.text =
                        it.toString() + "%"
                    vpbinding.vpHeaderLayout.vpMatchProgress.secondaryProgress =
                        partprefmatch.MATCHSCORE
                }
        }
    }

    private fun setVpPIBasicInfo(vpn: ViewprofileParserNew) {
            vpn.PROFILEDET?.PERSONALINFO?.let {
                vpbinding.vpPIinfo.vpPIBasicLayout.visibility = View.VISIBLE
                vpbinding.vpPIinfo.vpPIBasicTitleTxt.text =
                    Constants.fromAppHtml(it.TITLE)
                ViewProfileUtilNew.getInstance().constructBasicView(
                    requireActivity(),
                    1,
                    vpn,
                    vpbinding.vpPIinfo.vpPIBasicTable,
                    mVPListener
                )
            }

        // Contact details are never built for the member's own profile or a same-gender profile.
        if (vpn.PROFILEDET?.CONTACTINFO != null && !vpViewModel.getFromownprofile() && !vpViewModel.getIsdisSamegender()) {
            vpbinding.vpPIinfo.vpContactLaout.visibility = View.VISIBLE
            ViewProfileUtilNew.getInstance().constructBasicView(
                requireActivity(),
                1007,
                vpn,
                vpbinding.vpPIinfo.vpPIContactHideTable,
                mVPListener
            )
            // Member type "F" shows the unlock text; other types show the view-details link
            // instead.
            if (AppState.getInstance().getMemberType().equals("F", true) && !vpViewModel.getIsdisSamegender()
            )
                vpbinding.vpPIinfo.vpUnlockTxt.visibility = View.VISIBLE
            else
                vpbinding.vpPIinfo.vpViewDetails.visibility = View.VISIBLE
        }
    }

    private fun setVpPIFamilyInfo(vpn: ViewprofileParserNew) {
        if (vpn.PROFILEDET?.FAMILYINFO != null) {
            vpn.PROFILEDET?.FAMILYINFO?.let {
                vpbinding.vpPIinfo.vpPIFamilyLayout.visibility = View.VISIBLE
                vpbinding.vpPIinfo.vpPIFamilyTitleTxt.text =
                    Constants.fromAppHtml(it.TITLE)
                ViewProfileUtilNew.getInstance().constructFamilyView(
                    requireActivity(),
                    3,
                    vpn,
                    vpbinding.vpPIinfo.vpPIFamilyTable,
                    mVPListener
                )
            }
        }
    }

    private fun setVpPIHobbiewInfo(vpn: ViewprofileParserNew) {

        if (vpn.PROFILEDET?.HOBBIESINFO != null) {
            vpn.PROFILEDET?.HOBBIESINFO?.let {
                vpbinding.vpPIinfo.vpPIHobbiesLayout.visibility = View.VISIBLE
                vpbinding.vpPIinfo.vpPIHobbiesTitleTxt.text =
                    Constants.fromAppHtml(it.TITLE)
                ViewProfileUtilNew.getInstance().constructHobbies(
                    requireActivity(),
                    11,
                    vpn,
                    vpbinding.vpPIinfo.vpPIHobbiesTable,
                    mVPListener
                )
            }
        }
    }

    private fun setVpPIReligiousInfo(vpn: ViewprofileParserNew) {
        if (vpn.PROFILEDET?.RELIGIOUSINFO != null) {
            vpn.PROFILEDET?.RELIGIOUSINFO?.let {
                vpbinding.vpPIinfo.vpPIReligiousLayout.visibility = View.VISIBLE
                vpbinding.vpPIinfo.vpPIReligiousTitleTxt.text =
                    Constants.fromAppHtml(it.TITLE)
                ViewProfileUtilNew.getInstance().constructReligiousView(
                    requireActivity(),
                    vpViewModel.getHoro_Check()!!,
                    vpn,
                    vpbinding.vpPIinfo.vpPIReligiousTable,
                    mVPListener
                )
            }
        }
        // Runs whether or not RELIGIOUSINFO is present.
        setHorosope(vpn)
    }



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
                                androidx.core.content.ContextCompat.getColor(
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

    private fun setcallOption() {
        // Any non-zero calloption_vp opens the phone view, whatever the notification type.
        if (requireArguments().getInt("calloption_vp", 0) != 0) {
            vpViewModel.callViewPhone("", vpbinding)
        }
       // Each branch below needs msgtype and a second argument to match. Missing arguments read as
       // 0, so a plain profile open matches none of them.
       msgtype = requireArguments().getInt("frompushnotification", 0)
        if (msgtype == 3 && requireArguments().getInt("InterestPromo", 0) == 1) {
            vpViewModel.COMMUNICATION_ID = 7
            vpViewModel.viewCommunicationDialogActivity(requireActivity(), vpViewModel.vpParser, vpbinding)
        }
        if (msgtype == 1 && requireArguments().getInt("InterestPromo", 0) == 1) {
            vpViewModel.firstTimePMAccept(vpViewModel.profileMatriId)
        }
        if (msgtype == 4 && requireArguments().getInt("InterestPromo", 0) == 1) {
            vpViewModel.callViewPhone("", vpbinding)
            AnalyticsManager.sendEvent("Push Notification Hits", "Accept Interest", "Action 1")
        }
        // For type 16, a CommunicationId of COMM_TYPE_ADDPHOTO opens the photo dialog, while 0
        // only logs the hit.
        if (msgtype == 16 && requireArguments().getInt("CommunicationId", 0) == RequestTypeNew.COMM_TYPE_ADDPHOTO) {
            VpCommonDet.instanceOf().AddPhotoDialog(activity, vpViewModel.profileMatriId)
            AnalyticsManager.sendEvent("Push Notification Hits", "Request Photo", "Action 2")
        }else if(msgtype == 16 && requireArguments().getInt("CommunicationId", 0) == 0){
            AnalyticsManager.sendEvent("Push Notification Hits", "Request Photo", "Action 1")
        }
        if (msgtype == 20 && requireArguments().getInt("CommunicationId", 0) == 22) {
            // Handler() binds to the calling thread's looper, so callVPService runs on a later
            // pass of that loop, not inside this call.
            Handler().post {
                val bundle = Bundle()
                bundle.putString("MatriId", vpViewModel.profileMatriId)
                VpCommonDetNew.instanceOf().callVPService(bundle, 22, vpViewModel.mListener)
            }
        }
        if ((msgtype == 15 || msgtype == 12 || msgtype == 5) && requireArguments().getInt("InterestPromo", 0) == 1) {
            vpViewModel.sendinterestOrsendmail(vpbinding, requireActivity(), this)
        }
    }
    /**
     * Each preference section is made visible only when its parsed block is present. Absent
     * sections keep their layout's default visibility.
     */
    private fun setvpPPBsacisInfo(vpn : ViewprofileParserNew) {

        // Basic
        if(vpn.PROFILEDET?.MEMBERPREF?.BASICPREF != null) {
            vpbinding.vpPPinfo.vpPPBasicLayout.visibility = View.VISIBLE
            vpbinding.vpPPinfo.vpPPBasicTitleTxt.text = Constants.fromAppHtml(vpn.PROFILEDET.MEMBERPREF.BASICPREF.TITLE)
            // The number tells constructPPView which section to build: 1 Basic, 2 Religious, 3
            // Professional, 4 Location, 5 Looking For.
            ViewProfileUtilNew.getInstance().constructPPView(requireActivity(), 1, vpn, vpbinding.vpPPinfo.vpPPBasicTable,
                mVPListener)
        }

        if(vpn.PROFILEDET?.MEMBERPREF?.RELIGIOUS != null) {
            // Religious
            vpbinding.vpPPinfo.vpPPReligiousLayout.visibility = View.VISIBLE
            vpbinding.vpPPinfo.vpPPReligiousTitleTxt.text = Constants.fromAppHtml(vpn.PROFILEDET.MEMBERPREF.RELIGIOUS.TITLE)
            ViewProfileUtilNew.getInstance().constructPPView(requireActivity(), 2, vpn, vpbinding.vpPPinfo.vpPPReligiousTable,
                mVPListener)
        }

        //work
        if(vpn.PROFILEDET?.MEMBERPREF?.PROFESSIONAL != null) {
            vpbinding.vpPPinfo.vpPPProfessionalLayout.visibility = View.VISIBLE
            vpbinding.vpPPinfo.vpPPProfessionalTitleTxt.text = Constants.fromAppHtml(vpn.PROFILEDET.MEMBERPREF.PROFESSIONAL.TITLE)
            ViewProfileUtilNew.getInstance().constructPPView(requireActivity(), 3, vpn, vpbinding.vpPPinfo.vpPPProfessionalTable,
                mVPListener)
        }
        //location
        if(vpn.PROFILEDET?.MEMBERPREF?.LOCATION != null) {
            vpbinding.vpPPinfo.vpPPLocationLayout.visibility = View.VISIBLE
            vpbinding.vpPPinfo.vpPPLocationTitleTxt.text = Constants.fromAppHtml(vpn.PROFILEDET.MEMBERPREF.LOCATION.TITLE)
            ViewProfileUtilNew.getInstance().constructPPView(requireActivity(), 4, vpn, vpbinding.vpPPinfo.vpPPLocationTable,
                mVPListener)

        }
        // looking For
        if(vpn.PROFILEDET?.MEMBERPREF?.LOOKINGFOR != null){

            // Unlike the other sections, Looking For also needs a non-empty VALUE. A present but
            // empty entry stays hidden.
            if(vpn.PROFILEDET.MEMBERPREF?.LOOKINGFOR?.VALUE != null && vpn.PROFILEDET.MEMBERPREF?.LOOKINGFOR?.VALUE?.length != 0){
                vpbinding.vpPPinfo.vpPPLookingLayout.visibility = View.VISIBLE
                vpbinding.vpPPinfo.vpPPLookingTitleTxt.text =
                    Constants.fromAppHtml(vpn.PROFILEDET.MEMBERPREF.LOOKINGFOR.TITLE)
                ViewProfileUtilNew.getInstance().constructPPView(requireActivity(), 5, vpn, vpbinding.vpPPinfo.vpPPLookingTable,
                    mVPListener)
            }
        }
    }




    private fun setvpPPheader(vpn: ViewprofileParserNew){
        // The header shows only when the match score is above 0 and the viewed profile is not the
        // same gender. Otherwise the whole block is hidden.
        if(vpn.PROFILEDET?.PARTPREFMATCH != null &&
            vpn.PROFILEDET.PARTPREFMATCH.MATCHSCORE > 0 && !vpViewModel.isdisSamegender) {

            vpbinding.vpPPinfo.vpPPheaderLayout.vpppHeaderTxt.text =
                Constants.fromAppHtml(vpn.PROFILEDET.MEMBERPREF.TITLE)
            // With a score of 75, the label reads "75%" and the secondary progress is set to 75.
            vpbinding.vpPPinfo.vpPPheaderLayout.vpPPHeaderscore.text =  "${vpn.PROFILEDET.PARTPREFMATCH.MATCHSCORE}%"
            vpbinding.vpPPinfo.vpPPheaderLayout.vpPPMatchProgress.secondaryProgress = vpn.PROFILEDET.PARTPREFMATCH.MATCHSCORE
        }else{
            vpbinding.vpPPinfo.vpPPheaderLayout.vpPP.visibility = View.GONE
        }
    }

    private fun showNotesDialog(comment: String) {

        val builder = AlertDialog.Builder(requireActivity(), R.style.MyAlertDialogStyle)
        val inflater = requireActivity().getLayoutInflater()
        val dialogView = inflater.inflate(R.layout.save_notes_dialog, null)
        builder.setView(dialogView)
        val alertDialog = builder.create()

        val notesEditText: TextView = dialogView.findViewById(R.id.edit_notes_textView) as TextView
        val composeNotesEditText: EditText = dialogView.findViewById(R.id.editText_notes) as EditText
        val notesSendCommBtn: TextView = dialogView.findViewById(R.id.notes_send_comm_btn) as TextView
        val notesEditBtn: TextView = dialogView.findViewById(R.id.notes_edit_btn) as TextView
        val notesBtnSubmit: TextView = dialogView.findViewById(R.id.notes_btn_submit) as TextView
        val notesBtnCancel: TextView = dialogView.findViewById(R.id.notes_btn_cancel) as TextView
        val minimumTxt =  dialogView.findViewById(R.id.minimumtxt) as View
        val errMinimumTxt =  dialogView.findViewById(R.id.errminimumtxt) as View
        val notesEditLayout: LinearLayout = dialogView.findViewById(R.id.notes_edit_layout) as LinearLayout
        val notesComposeLayout: LinearLayout = dialogView.findViewById(R.id.notes_compose_layout) as LinearLayout
        val notesTopLayout: LinearLayout = dialogView.findViewById(R.id.notes_top_layout) as LinearLayout
        val notesTopLayoutNew: LinearLayout = dialogView.findViewById(R.id.notes_top_layoutnew) as LinearLayout
        val notesvpName : TextView = dialogView.findViewById(R.id.notes_vp_name) as TextView
        val notesvpText: TextView = dialogView.findViewById(R.id.notes_vp_text) as TextView
        val notesvpImage: CircleImageView = dialogView.findViewById(R.id.notes_comm_image) as CircleImageView
        // The dialog opens in read-only mode, with the note shown and the compose area hidden.
        notesEditLayout.visibility = View.VISIBLE
        notesTopLayout.visibility = View.VISIBLE
        notesComposeLayout.visibility = View.GONE
        notesSendCommBtn.visibility = View.GONE
        notesTopLayoutNew.visibility =View.GONE
        notesvpName.text = vpViewModel.matriId

        // A member whose gender is "M" gets the female placeholder avatar, and anyone else gets
        // the male one.
        var defaultImage = if (AppState.getInstance().memberGender == "M") R.drawable.add_photo_f_75x75_avatar else R.drawable.add_photo_m_75x75_avatar
        if(vpViewModel.basicDet != null){
            val basics =  vpViewModel.basicDet
            // Removes every occurrence of "<matriId> |" from the summary. For example, with
            // matriId "X1", "X1 | 28 yrs" becomes " 28 yrs".
            val matriId =vpViewModel.matriId+" |"
            notesvpText.text = Constants.fromAppHtml(basics!!.replace(matriId, ""))
        }


        composeNotesEditText.setText("" + comment)
        notesEditText.setText("" + comment)
        Constants.loadGlideImage(requireActivity().applicationContext,vpViewModel.photourl,notesvpImage,
            defaultImage, -1, 1)

        // The edit button switches to compose mode, and nothing switches back except cancel.
        notesEditBtn.setOnClickListener {
            notesEditLayout.visibility = View.GONE
            notesEditBtn.visibility = View.GONE
            notesTopLayoutNew.visibility= View.VISIBLE
            notesComposeLayout.visibility = View.VISIBLE
            notesTopLayout.visibility =View.GONE
            notesEditText.setText("" + comment)
            notesEditText.movementMethod = ScrollingMovementMethod()
        }



        // Restores read-only mode before closing, so the views are reset if this dialog view is
        // shown again.
        notesBtnCancel.setOnClickListener {
            notesEditLayout.visibility = View.VISIBLE
            notesEditBtn.visibility = View.VISIBLE
            notesTopLayout.visibility = View.VISIBLE
            notesComposeLayout.visibility = View.GONE
            notesSendCommBtn.visibility = View.GONE
            notesTopLayoutNew.visibility = View.GONE
            alertDialog.cancel()
            alertDialog.dismiss()
        }

        notesBtnSubmit.setOnClickListener {
            // At least 30 characters are needed, counting spaces, since the text is not trimmed.
            // Shorter input keeps the dialog open and shows the minimum hint.
            if (composeNotesEditText.text.toString().length >= 30)
            {
                // These values are set on the view model before the call, which receives no note
                // argument, so they carry the note to it.
                vpViewModel.saveNoteText = composeNotesEditText.text.toString()
                vpViewModel.PROFILE_MATRI_ID = vpViewModel.profileMatriId
                vpViewModel.COMMUNICATION_ID = COMM_TYPE_SAVE_NOTE
                vpViewModel.viewCommunicationDialogActivity(activity!!, vpViewModel.vpParser, vpbinding)
                // The submit button is hidden once the note is handed off.
                notesBtnSubmit.visibility = View.GONE
                vpbinding.sendCommunicationBtn.setFont(vpbinding.sendCommunicationBtn.text.toString(), R.dimen.texthint, R.dimen.texthint)
                alertDialog.cancel()
                alertDialog.dismiss()
            }
            else{
                minimumTxt.visibility = View.VISIBLE
                errMinimumTxt.visibility = View.GONE
              }

        }

        alertDialog.show()
    }

    // Saves the note if it fits the allowed length, otherwise shows the matching error.
    private fun onNotesDialogSave(
        editTextNotes: EditText,
        fragment: ViewProfileNewFragment,
        alertDialogNotes: d,
        notesEditLayout: LinearLayout,
        notesEditBtn: TextView,
        notesTopLayout: LinearLayout,
        notesComposeLayout: LinearLayout,
        notesSendCommBtn: TextView,
        notesTopLayoutnew: LinearLayout,
        minimumtxt: TextView,
        errminimumtxt: TextView,
        editNotes: View
    ) {
        // Only a note of 1 to 499 characters is saved; an empty note reaches the toast branch
        // instead.
        if (editTextNotes.text.toString().length in 1..499) {
            fragment.vpViewModel.updateSavedNotes(editTextNotes.text.toString())
            alertDialogNotes.cancel()
            alertDialogNotes.dismiss()
            notesEditLayout.visibility = View.VISIBLE
            notesEditBtn.visibility = View.VISIBLE
            notesTopLayout.visibility = View.VISIBLE
            notesComposeLayout.visibility = View.GONE
            notesSendCommBtn.visibility = View.GONE
            notesTopLayoutnew.visibility = View.GONE
        }else if (editTextNotes.text.toString().length > 500) {
            minimumtxt.visibility = View.GONE
            errminimumtxt.visibility = View.VISIBLE
        } else {
            Toast.makeText(fragment.activity, Constants.fromAppHtml(fragment.requireActivity().resources.getString(R.string.view_profile_notes_warn)), Toast.LENGTH_SHORT).show()
        }
    }

    private fun show_menu() {
        val vpHoro = menu?.findItem(R.id.vp_horoscope)
        val blockUnblock = menu?.findItem(R.id.vp_block_unblock)
        checkblockIgoneStatus()
        // Any block_Check other than exactly "Y", including null, shows the Block label.
        if (vpViewModel.block_Check != null && vpViewModel.block_Check == "Y") {
            blockUnblock?.title = getString(R.string.vp_profile_unblock)
        } else {
            blockUnblock?.title = getString(R.string.vp_profile_block)
        }
        // Any horo_Check other than exactly "Y" offers a horoscope request rather than a view.
        if (vpViewModel.horo_Check != null && vpViewModel.horo_Check == "Y") {
            vpHoro?.title = getString(R.string.view_horoscope)
        } else {
            vpHoro?.title = getString(R.string.request_horoscope)
        }
        // If anything in this block throws, the horoscope title keeps the "view" or "request"
        // value set just above it.
        try {
            if (vpViewModel.vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY != null) {
                if (vpViewModel.vpParser != null && vpViewModel.vpParser?.PROFILEDET != null && vpViewModel.vpParser?.PROFILEDET?.OTHERINFO != null) {
                    if (vpViewModel.vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY?.HOROSCOPEREQCOMSTATUS == 1) {
                        menu?.findItem(R.id.vp_horoscope)?.title = vpViewModel.vpParser?.PROFILEDET?.COMMONLABEL?.HOROREQUESTED
                    }
                }
            }
            // A protected horoscope replaces any title set in the block above, so the
            // password-request status wins over the plain request status.
            if (vpViewModel.vpParser?.PROFILEDET?.HORODET?.HOROSCOPEPROTECTED == "Y") {
                menu?.findItem(R.id.vp_horoscope)?.title = vpViewModel.vpParser?.PROFILEDET?.COMMONLABEL?.HOROREQUEST
                if (vpViewModel.vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY != null) {
                    if (vpViewModel.vpParser != null && vpViewModel.vpParser?.PROFILEDET != null && vpViewModel.vpParser?.PROFILEDET?.OTHERINFO != null) {
                        if (vpViewModel.vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY?.HOROSCOPEPWDREQCOMSTATUS == 1) {
                            menu?.findItem(R.id.vp_horoscope)?.title = vpViewModel.vpParser?.PROFILEDET?.COMMONLABEL?.HOROREQUESTED
                        }
                    }
                }
            }
        } catch (e1: Exception) {
        }
        // Without a menu nothing below runs, including the shortlist icon and label in the header
        // layout.
        if (menu != null) {
            menu?.findItem(R.id.vp_horoscope)?.isEnabled = true
            menu?.findItem(R.id.vp_sms)?.isEnabled = true
            menu?.findItem(R.id.vp_ignore)?.isEnabled = true
            if (vpViewModel.ignore_Check != null && vpViewModel.ignore_Check == "Y") {
                menu?.findItem(R.id.vp_ignore)?.title = getString(R.string.remove_ignore_txt)
            } else {
                menu?.findItem(R.id.vp_ignore)?.title = getString(R.string.ignore_txt)
            }
            menu?.findItem(R.id.vp_block_unblock)?.isEnabled = true
            menu?.findItem(R.id.vp_report)?.isEnabled = true
            menu?.findItem(R.id.vp_share)?.isEnabled = true
            menu?.findItem(R.id.vp_safe_matrimony)?.isEnabled = true
            menu?.findItem(R.id.vp_call)?.isEnabled = true

            // SAVENOTES is compared as the string "1", while SHOWVIDEOICON below is compared as
            // the number 1.
            if (vpViewModel.vpParser?.PROFILEDET?.REQUESTINFO?.SAVENOTES != null && vpViewModel.vpParser?.PROFILEDET?.REQUESTINFO?.SAVENOTES == "1") {
                menu?.findItem(R.id.vp_notes)?.setVisible(true);
            } else {
                menu?.findItem(R.id.vp_notes)?.setVisible(false);
            }
            if ((vpViewModel.vpParser?.PROFILEDET?.OTHERINFO?.SHOWVIDEOICON != null) &&
                (vpViewModel.vpParser?.PROFILEDET?.OTHERINFO?.SHOWVIDEOICON == 1)
            ) {
                menu?.findItem(R.id.vp_video)?.setVisible(true)
            } else {
                menu?.findItem(R.id.vp_video)?.setVisible(false)
            }
            // The String?.equals extension is null-safe and case-sensitive here, so a null or
            // lowercase flag shows the profile as not shortlisted.
            if (vpViewModel.vp_shortlist_check.equals("Y", false)) {
                if (menu != null) {
                    menu?.findItem(R.id.vp_shortlist)?.setIcon(R.drawable.ic_star_black_filled_24dp)
                }
                vpbinding.vpHeaderLayout.vpTxtShortlistIcon.setBackgroundResource(R.drawable.ic_star_black_filled_24dp)
                vpbinding.vpHeaderLayout.vpTxtShortlist.text = requireActivity().getString(R.string.srch_basic_shortlisted)
                // sheetState must be non-null here; it starts as false, and true selects the black
                // call icon instead of ic_call_vec.
                if (sheetState!!) {
                    menu?.findItem(R.id.vp_call)?.setIcon(R.drawable.ic_call_black_24dp)
                } else {
                    menu?.findItem(R.id.vp_call)?.setIcon(R.drawable.ic_call_vec)
                }

            } else {
                // When not shortlisted, sheetState picks black or white/vector variants for the
                // shortlist, call and video icons together.
                if (sheetState!!) {
                    menu?.findItem(R.id.vp_shortlist)?.setIcon(R.drawable.ic_star_border_black_24dp)
                    menu?.findItem(R.id.vp_call)?.setIcon(R.drawable.ic_call_black_24dp)
                    menu?.findItem(R.id.vp_video)?.setIcon(R.drawable.ic_video_call_active_icon)
                } else {
                    menu?.findItem(R.id.vp_shortlist)?.setIcon(R.drawable.ic_star_border_white_24dp)
                    menu?.findItem(R.id.vp_call)?.setIcon(R.drawable.ic_call_vec)
                    menu?.findItem(R.id.vp_video)?.setIcon(R.drawable.ic_video_call_black)
                }
                vpbinding.vpHeaderLayout.vpTxtShortlistIcon.setBackgroundResource(R.drawable.ic_star_border_black_24dp)
                vpbinding.vpHeaderLayout.vpTxtShortlist.text = requireActivity().getString(R.string.srch_basic_shortlist)
            }
            menu?.findItem(R.id.vp_shortlist)?.isEnabled = true
            menu?.findItem(R.id.vp_chat)?.isEnabled = true
        }
    }

    private fun onSendInterestClick(
        fragment: ViewProfileNewFragment,
        item: MenuItem
    ): Boolean {
        fragment.vpViewModel.sendinterestOrsendmail(fragment.vpbinding, fragment.requireActivity(), fragment)
        // Returning true marks the menu selection as handled.
        return true
    }

    private fun onUnblockClick(
        fragment: ViewProfileNewFragment
    ) {
        val bundle = Bundle()
        bundle.putString("urlConstant", "unblock_profile")
        bundle.putString("UnBlockMatriId", fragment.vpViewModel.profileMatriId)
        // The bundle carries the action name under "urlConstant" and the profile id to unblock;
        // the view model's mListener is passed as the callback.
        VpCommonDetNew.instanceOf().callVPService(bundle, 1262, fragment.vpViewModel.mListener)
    }


    /** Opens the home screen after the last profile has been viewed. */
    private fun goHomeAfterLastProfile() {
        if (activity is ViewProfileNewActivity) {
            (activity as ViewProfileNewActivity).removeNonBasiclistElement()
        }

        if (activity != null) {
            val intent = Intent(activity, HomeScreen::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("FromDailySwipe",true)
            activity?.startActivity(intent)
            HomeScreen.tab_selected = 0
            activity?.finish()
        }
    }

    private fun finishViewProfile() {
        // The flag is set only when this page was opened with FROMPAGE "BULKEI", before the
        // activity closes.
        if (requireArguments().getString("FROMPAGE") != null && requireArguments().getString("FROMPAGE") == "BULKEI") {
            BulkEiPromo.ViewProfileActionTaken = 2
        }
        activity?.finish()
    }

    private fun onSendInterestMenuClick(item: MenuItem): Boolean {
        vpViewModel.sendinterestOrsendmail(vpbinding, requireActivity(), this)
        return true
    }

    private fun onDialogCloseClick(dialog: Dialog, view: View) {
        dialog.dismiss()
        activity?.finish()
    }

    private fun onDialogCancel(dialog: Dialog, dialogInterface: DialogInterface) {
        dialog.dismiss()
        activity?.finish()
    }

    private fun onGoToMatchesClick(view: View) {
        if (Config.getInstance().isNetworkAvailable()) {
            Bundle().putInt("page_type", 1017)
            // When opened with the prev/next argument, result 1030 goes back to the caller.
            // HomeScreen is also started only when the current request type is 1162. Nothing
            // happens without a network.
            if (requireArguments().getString("viewprofile_prev_next") != null) {
                AppState.getInstance().VIEWPROFILE_TAB_TO_MATCHINGPROFILE = true
                vpViewModel.setReturntype(1030)
                activity?.setResult(vpViewModel.getReturntype(), vpViewModel.getReturnIntent())
                activity?.finish()
                if (Constants.CurrentReqType == 1162) {
                    val intent = Intent(BmAppstate.getInstance().getContext(), HomeScreen::class.java)
                    activity?.startActivity(intent)
                }
            } else {
                val intent = Intent(BmAppstate.getInstance().getContext(), HomeScreen::class.java)
                activity?.startActivity(intent)
                activity?.finish()
            }
        }
    }

    private fun callSimilarProfile(httpResponse: A1) {
        vpViewModel.callSimilarProfile(activity,httpResponse,vpbinding,this)

    }

    private fun updateSharedPref(type: Int) {

        // The store is opened (as ViewProfileNewActivity.updateSharedPref does) and the flag written. Any
        // other type leaves the store untouched.
        when(type) {

        2 -> {  PreferenceStore.getInstance(); PreferenceStore.putValue("Drinking", "1") }
        3 -> {  PreferenceStore.getInstance(); PreferenceStore.putValue("Eating", "1") }
        1 -> {  PreferenceStore.getInstance(); PreferenceStore.putValue("Smoking", "1") }
        6 -> {  PreferenceStore.getInstance(); PreferenceStore.putValue("AncestralOrigin", "Y") }

        }

    }

    override fun InvokeRequestDialog(toastMsg: String?, reqType: String?, promoView: View?) {

        // A profile the user has blocked cannot receive requests, so this stops before any request
        // or undo state changes.
        if(vpViewModel.getVpParser()?.getPROFILEDET()?.getOTHERINFO()?.getBLOCKED() != null && vpViewModel.getVpParser()?.getPROFILEDET()?.getOTHERINFO()?.getBLOCKED()=="Y") {
            Toast.makeText(activity,Constants.fromAppHtml(resources.getString(R.string.unblock_send_request)),Toast.LENGTH_SHORT).show()
            return
        }

        // This comparison ignores case and is false for a null reqType, which falls through to the
        // deferred-request path.
        if(reqType.equals("19",true)) {

            vpViewModel.callViewHoroscope(requireActivity(),vpViewModel.getVpParser(),vpbinding)
            VpCommonDetNew.instanceOf().changeContent(requireActivity(), 1, promoView,vpViewModel.getVpParser(), reqType)

        } else {

            // A non-null tag means an earlier request is still waiting in its undo window. It is
            // sent now, before the new one replaces it, so it is not lost. If the tag holds the
            // profile's matri id, reqType is sent instead of the tag.
            if(vpbinding.vpToastLayout.eiAcceptUndo.getTag()!=null) {

                if(vpbinding.vpToastLayout.eiAcceptUndo.getTag().toString() ==  vpViewModel.getProfileMatriId()) {

                    if (reqType != null) {
                        vpViewModel.call_Request_Info(reqType, vpbinding)
                    }
                } else {
                    vpViewModel.call_Request_Info(vpbinding.vpToastLayout.eiAcceptUndo.getTag().toString(), vpbinding)
                }

                vpViewModel.setRequest_callback_undo(0)

                // The pending runnable is cancelled because its request has just been sent
                // directly.
                if(vpViewModel.getRequestunRunnable() != null) {
                    if (vpViewModel.getRequestunHandler() != null) {
                        vpViewModel.getRequestunHandler()!!.removeCallbacks(vpViewModel.getRequestunRunnable()!!)
                    }
                }
            }

            vpViewModel.setRequestType(reqType)

            VpCommonDetNew.instanceOf().changeContent(activity, 1, promoView, vpViewModel.getVpParser(),vpViewModel.getRequestType())

            vpbinding.vpToastLayout.eiAcceptUndo.visibility = View.VISIBLE
            // The tag keeps the pending request type, which the next call reads to flush it.
            vpbinding.vpToastLayout.eiAcceptUndo.tag = reqType
            vpbinding.vpToastLayout.myEiResult.text = toastMsg
            vpbinding.vpToastLayout.myEiResult.tag = promoView
            vpViewModel.setRequest_callback_undo(3)

            // The request goes out only after the 4000 ms undo window. If there is no handler,
            // nothing is posted.
            vpViewModel.setRequestunRunnable(ViewProfileDeferredRunnable(1,  this))
            vpViewModel.getRequestunHandler()?.postDelayed(vpViewModel.getRequestunRunnable()!!, 4000)


        }
    }

    /****************************Start Show Contextual Prompt*******/
    private fun showContextualPrompt() {
       Constants.checkContextualEnable(activity,"REQUEST2", vpViewModel.getProfileName(), vpbinding.vpPPinfo.vpPPheaderLayout.vpPPImg,"",null)
    }

    override val lifecycle: Lifecycle
        get() = super.lifecycle

    fun init() {
        AppState.getInstance().shortlistStauts = ""
        val bundle = requireArguments().getString("PREV_NEXT")
        if (bundle != null) {
            if (AppState.getInstance().Basiclist != null && AppState.getInstance().unified_matriId_list != null) {
                // Paging only runs when no also-viewed, view-similar or discover single-profile
                // list is loaded and POST_EI_VP is false. If any of those holds, this block
                // fetches nothing.
                if ((AppState.getInstance().loadedMemberAlsoViewedSingleVP == null || AppState.getInstance().loadedMemberAlsoViewedSingleVP.size == 0) &&
                        (AppState.getInstance().loadedViewSimilarSingleVP == null || AppState.getInstance().loadedViewSimilarSingleVP.size == 0 )&&
                        (AppState.getInstance().loadedDiscoverSingleVP == null || AppState.getInstance().loadedDiscoverSingleVP.size == 0 )&&
                        !AppState.getInstance().POST_EI_VP) {
                    if (vpViewModel.getPage_type() == 1270) {
                        // The next page is requested when the viewer reaches the second-to-last
                        // loaded profile. For example, with 20 ids loaded, position 18 triggers
                        // it. The fetch happens only while the total count exceeds the current
                        // start limit and the position is still below that limit.
                        if (vpViewModel.getSearchlist_position() == AppState.getInstance().unified_matriId_list.size - 2) {
                            // This lock is on the fragment instance, so it only serialises the
                            // check-then-fetch within this fragment.
                            synchronized(this) {
                                if (AppState.getInstance().TOTALREC > AppState.getInstance().unified_start_limit) {
                                    if (vpViewModel.getSearchlist_position() < AppState.getInstance().unified_start_limit) {
                                        vpViewModel.FetchNextSetProfiles(AppState.getInstance().unified_start_limit)
                                    }
                                }
                            }
                        }
                    } else {
                        // Other page types page through Basiclist, using SEARCH_TOTAL_CNT and
                        // ST_LIMIT instead of the unified counters.
                        if (vpViewModel.getSearchlist_position() == AppState.getInstance().Basiclist.size - 2) {
                            synchronized(this) {
                                if (AppState.getInstance().SEARCH_TOTAL_CNT > AppState.getInstance().ST_LIMIT) {
                                    if (vpViewModel.getSearchlist_position() < AppState.getInstance().ST_LIMIT) {
                                        vpViewModel!!.FetchNextSetProfiles(AppState.getInstance().ST_LIMIT)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        if (vpViewModel.getFromDaily6()) {
            vpViewModel.setTemp_position(requireArguments().getInt("position", 0))
            val comAction = vpViewModel.getVpParser()?.getPROFILEDET()?.getCOMMUNICATIONACTION()
            // The server's like label is used only when EIEXPFLAG is 1. Otherwise the default text
            // depends on the member's gender, matched case-insensitively, so "M" gets
            // like_her_profile.
            if (comAction != null && comAction.getEIEXPFLAG() == 1) {
                vpbinding.vpViewProfilePromo.dailyActionTitle.setText(vpViewModel.getVpParser()?.getPROFILEDET()?.getCOMMUNICATIONACTION()?.getLIKELABEL())
            } else {
                vpbinding.vpViewProfilePromo.dailyActionTitle.setText(activity?.resources?.getString(R.string.like_his_profile))
                if (AppState.getInstance().getMemberGender().equals("M", true)) {
                    vpbinding.vpViewProfilePromo.dailyActionTitle.setText(activity?.resources?.getString(R.string.like_her_profile))
                }
            }
            // Both branches hide these views, so they stay hidden whatever getFromDaily6 returns.
            vpbinding.vpViewProfilePromo.vpDaily6.visibility = View.GONE
            vpbinding.vpViewProfilePromo.dailySwipeViewProfile.visibility = View.GONE
        } else {
            vpbinding.vpViewProfilePromo.vpDaily6.visibility = View.GONE
            vpbinding.vpViewProfilePromo.dailySwipeViewProfile.visibility = View.GONE
        }

        if (Config.getInstance().isNetworkAvailable()) {
            // Set when the page is built from the pager's stored profile; the first-viewed tracking is then skipped
            var loadedFromPager = false
            if(activity is ViewProfileNewActivity){
                PreferenceStore.getInstance()
                // The cast throws if the stored value is not an Int. The value 1 enables reuse of
                // the pager's stored profile.
                val singlePageLoad = PreferenceStore.getValue(0, "viewProfileSinglePageLoad") as Int
                if(singlePageLoad == 1){
                    // Reuse needs all of these: this is not the adapter's first call, the stored
                    // matri id matches this profile case-insensitively, and a stored object
                    // exists.
                    if (!(activity as ViewProfileNewActivity).mPagerAdapter.firstcall) {
                        if(((activity as ViewProfileNewActivity)).store_extra_obj_matriid != null && ((activity as ViewProfileNewActivity).store_extra_obj_matriid).equals(vpViewModel.getProfileMatriId(), true)){
                            if(((activity as ViewProfileNewActivity)).store_extra_obj != null){
                                instantiateViewProfileFragment()
                                loadedFromPager = true
                            }
                        }
                    }
                }
            }
            if (!loadedFromPager) {
                val pageType = vpViewModel.getPage_type()
                if (pageType == 0 || pageType == 1048 || pageType == 1213 || pageType == 1390 || pageType == 1016 || pageType == 1300 || pageType == 1024 || pageType == 1386 || pageType == 1015 || pageType == 1270 || pageType == 1342 || pageType == 1389 || pageType == 1387 || pageType == 1388 || pageType == 1500 || pageType == 1017 || pageType == 1501 || pageType == 1512) {
                    // The first viewed id is written only once, until getViewedId is reset
                    // elsewhere in AppState.
                    if (!AppState.getInstance().getViewedId) {
                        AppState.getInstance().getFirstViewedId = requireArguments().getString("MatriId")
                        AppState.getInstance().getViewedId = true
                    }
                }
            }
        }


        if (!vpViewModel.getFromDaily6() && !vpViewModel.getIsdisSamegender() && vpViewModel.getBlock_Check().equals("Y", true)) {
            vpbinding.vpsupUnblckLayout.vpSubiconsContainerUnblock.visibility = View.GONE
            vpbinding.vpsupeimpLayout.vpSubiconsContainer.visibility = View.VISIBLE
        }
        vpViewModel.getViewedMemDetail()
    }

    fun initializeViews(vpParser: ViewprofileParserNew) {
        // Setters run in this order. An exception in any of them is printed and all later steps
        // are skipped.
        try {
            setBlock_ignore()
            setPromoBanner()
            setMemberPhoto(vpParser)
            setVpHeader(vpParser)
            setCommunication(vpParser)
            setVpPIBasicInfo(vpParser)
            setVpPIReligiousInfo(vpParser)
            setVpPIprofessInfo(vpParser)
            setVpPIFamilyInfo(vpParser)
            setVpPIHobbiewInfo(vpParser)
            setTrustBadgePromotions(vpParser)
            setEquality(vpParser)
            setvpPPheader(vpParser)
            setvpPPBsacisInfo(vpParser)
            vpViewModel.setVpDiscoverList(requireActivity(), this, vpbinding)
            vpViewModel!!.setEIPMdetails(vpbinding)
            setBanner(vpParser)
            setcallOption()
            setBottomSheetPeekHeight()

            if(vpViewModel.getFromDaily6() || vpViewModel.getFrombulkei() || vpViewModel.getFromownprofile() || vpViewModel.getFromawaiting() || vpViewModel.getIsdisSamegender()){
            }else{
                if(vpViewModel.getSimilarApiCall() && !VpCommonDet.mFromshortlistNotify){
                    vpbinding.vpBannerLayout.viewSimilarLoading.visibility =View.VISIBLE
                    // The flag is cleared before posting, so a second initializeViews call does
                    // not queue another view-similar request.
                    vpViewModel.setSimilarApiCall(false)

                    // Posting defers the list reset and request until after the current message
                    // finishes. Handler() binds to the calling thread's looper.
                    Handler().post(object : BMThread() {
                        override fun run() {
                            vpViewModel.setVSStartLimit(0)
                            if(vpViewModel.getViewSimilarProfileList() != null){
                                vpViewModel.getViewSimilarProfileList()?.clear()
                            }
                            viewSimilarRequest()
                        }
                    })
                }
            }
            if (vpViewModel.getFromDaily6()) {
                // If the fragment is detached, activity is null and !! throws. The outer catch
                // then swallows the exception.
                vpbinding.vpScroll.setPadding(0, activity?.resources?.getDimension(R.dimen._20sdp)!!.toInt(), 0, activity?.resources?.getDimension(R.dimen._30sdp)!!.toInt())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun moveActivity() {
        // The voice call screen is opened only while mAudioPerBool is false.
        if (!mAudioPerBool) {
            vpViewModel.moveVoiceCallActivity()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        try {
            vpViewModel.setRequestunHandler(Handler())
            vpViewModel.setEiunHandler(Handler())

            vpViewModel.setEiunHandler(Handler())
            vpViewModel.setRequestunHandler(Handler())
            vpViewModel.setPmunHandler(Handler())
            vpViewModel.setReturnIntent(Intent())
            // setValues runs after the handlers and return intent are set on the view model.
            setValues()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Request-code checks run first and can change resultCode, so the order of the blocks matters.
     * Any exception is printed and passed to exe_track rather than rethrown.
     */
    override fun onActivityResult(requestcode: Int, resultcode: Int, data: Intent?) {
        val requestCode = requestcode
        var resultCode = resultcode
        try {
            super.onActivityResult(requestCode, resultCode, data)

            // Change text and background of the tag based on the user action taken in the opened activity.
            if (requestCode == 111 && data != null) {
                val actiontype = data.getIntExtra("ACTIONTYPE", -1)
                val actiontaken = data.getBooleanExtra("ACTIONTAKEN", false)
                val text = data.getStringExtra("ActualTextValue") ?: ""
                // Each host activity type keeps its own clickedTextView. It is cleared after the
                // update so a later result does not restyle the same tag. Nothing changes unless
                // ACTIONTAKEN is true.
                if (actiontaken && activity is ViewProfileNewActivity && (activity as ViewProfileNewActivity).clickedTextView != null) {
                    (activity as ViewProfileNewActivity).clickedTextView!!.text = text
                    (activity as ViewProfileNewActivity).clickedTextView!!.background = null
                    updateSharedPref(actiontype)
                    (activity as ViewProfileNewActivity).clickedTextView = null
                } else if (actiontaken && activity is ViewProfileNewActivity && (activity as ViewProfileNewActivity).clickedTextView != null) {
                    (activity as ViewProfileNewActivity).clickedTextView!!.text = text
                    (activity as ViewProfileNewActivity).clickedTextView!!.background = null
                    updateSharedPref(actiontype)
                    (activity as ViewProfileNewActivity).clickedTextView = null
                } else if (actiontaken && activity is Daily6ViewprofileActivity && (activity as Daily6ViewprofileActivity).clickedTextView != null) {
                    (activity as Daily6ViewprofileActivity).clickedTextView!!.text = text
                    (activity as Daily6ViewprofileActivity).clickedTextView!!.background = null
                    updateSharedPref(actiontype)
                    (activity as Daily6ViewprofileActivity).clickedTextView = null
                }
            }

            // Because && binds tighter than ||, 1080 and 1081 count only with RESULT_OK, while 999
            // is taken whatever the result. The request code then replaces the result code, so the
            // photo branches below match on it; 999 has no branch and returns early.
            if ((requestCode == 1080 || requestCode == 1081) && resultCode == Activity.RESULT_OK || requestCode == 999)
                resultCode = requestCode
            if (requestCode == 222) {
                PreferenceStore.getInstance()
                // The flag is keyed by the member's matri ID and is set for request 222 whatever
                // the result code.
                PreferenceStore.putData("SHARE_PROFILE_" + AppState.getInstance().memberMatriID, true)
            }
            if (requestCode == 1134) {
                var MSGSTATUS = " "
                // The "blocked" extra is read second, so it overrides IGNORE_FROM when both are
                // present; with neither, MSGSTATUS stays a single space and matches nothing.
                if (data!!.getStringExtra("IGNORE_FROM") != null)
                    MSGSTATUS = data.getStringExtra("IGNORE_FROM")!!
                if (data.getStringExtra("blocked") != null)
                    MSGSTATUS = data.getStringExtra("blocked")!!
                if (MSGSTATUS == "Sendmail" && AppState.getInstance().memberType == "P") {
                    vpViewModel.ignored_profile = "N"
                    // Mail is sent only when the message status is 0; ignored_profile is cleared
                    // either way.
                    if (vpViewModel.vpParser?.PROFILEDET?.COMMUNICATIONACTION?.MESSAGECOMSTATUS == 0) {
                        vpViewModel.callExpressSendMail()
                    }
                }
                if (MSGSTATUS == "shortlisted") {
                    val r = vpViewModel.profileMatriId
                    vpViewModel.callIntentForResult(
                        5,
                        r,
                        vpViewModel.profileName,
                        vpbinding.vpPPinfo.vpPPheaderLayout.vpPPImg,
                        vpViewModel.vp_shortlist_check!!,
                        "",
                        vpViewModel.PRIMARYACTION,
                        0, false,
                    )
                }
            }

            // This runs for every request code, not only 1134, so any result carrying "blocked"
            // clears both flags.
            if (data != null && data.getStringExtra("blocked") != null) {
                if (vpViewModel.blocked_profile == "Y" || vpViewModel.ignored_profile == "Y") {
                    vpViewModel.blocked_profile = "N"
                    vpViewModel.ignored_profile = "N"
                }
            }
            // ERRCODE 96 on result 6 or 1 turns the result into 0, which falls to the else branch
            // and skips all later handling.
            if ((resultCode == 6 || resultCode == 1) && data != null && data.getIntExtra("ERRCODE", 0) == 96)
                resultCode = 0

            // Codes in the first group run the shared handling after this block. Codes with their
            // own branch return early, and any other code, including 0, returns without touching
            // the view model.
            when (resultCode) {
                1, 2, 6, 7, 32, 33, 38, 39, 1031,
                4, 11, 17, 22, 25, 30, 1211, 1333,
                1200, 1201, 1202, 1203, 1204, 1205, 1206, 1207,
                1282, 1283, 1284,
                1155 -> {
                    // handled by the common result handling below
                }
                1032 -> {
                    vpViewModel.callforactivityresult(data!!, resultCode, this, vpbinding)
                    mViewProfileSharedViewmodel?.shorListed = true
                    mViewProfileSharedViewmodel?.sheetState = sheetState!!
                    vpViewModel.vp_shortlist_check = "Y"
                    return
                }
                // The image URI travels through AppState.PhotoUri rather than as an intent extra.
                1080 -> {
                    val imageIntent = Intent(BmAppstate.getInstance().context, EnlargePhoto::class.java)
                    imageIntent.putExtra("page_type", 1083)
                    AppState.getInstance().PhotoUri = vpViewModel.capturedImageUri
                    startActivity(imageIntent)
                    return
                }
                1081 -> {
                    val selectedImage = data!!.data
                    val photoName = VpCommonDetNew.instanceOf().getPath1(selectedImage!!, requireActivity())
                    val imageIntent = Intent(BmAppstate.getInstance().context, EnlargePhoto::class.java)
                    imageIntent.putExtra("page_type", 1083)
                    imageIntent.putExtra("PHOTONAME", photoName)
                    AppState.getInstance().PhotoUri = selectedImage
                    startActivity(imageIntent)
                    return
                }
                1021 -> {
                    // Removed from shortlist
                    mViewProfileSharedViewmodel?.sheetState = sheetState!!
                    mViewProfileSharedViewmodel?.shorListed = false
                    vpViewModel.vp_shortlist_check = "N"
                    if (vpViewModel.blocked_profile == "Y" || vpViewModel.ignored_profile == "Y") {
                        if (data!!.action != null) {
                            vpViewModel.blocked_profile = "N"
                            vpViewModel.ignored_profile = "N"
                        }
                    }
                    // The search total is reduced only when the current request type is 1016.
                    if (Constants.CurrentReqType == 1016)
                        AppState.getInstance().SEARCH_TOTAL_CNT--

                    vpViewModel.sendCommunicationBroadcast(requireActivity(), vpViewModel.profileMatriId, ConstantsNew.COMMUNICATION_SHORTLIST, "N")
                    return
                }
                1078 -> {
                    // Only a "Success" action sets result 30 on the host and finishes it; any
                    // other action just returns.
                    if (data != null && data.action != null && data.action == "Success") {
                        val hostActivity = getActivity()
                        vpViewModel.returnIntent?.action = "Success"
                        Config.getInstance().showToast(hostActivity, "Message has been sent to " + vpViewModel.profileName)
                        vpViewModel.returntype = 30
                        requireActivity().setResult(vpViewModel.returntype, vpViewModel.returnIntent)
                        hostActivity?.finish()
                        AnalyticsManager.sendEvent("PM", "DailyRecommendations", "Send Interest")
                    }
                    return
                }
                1156, 1181 -> {
                    if (data != null && data.getIntExtra("conversation_count", 0) > 0) {
                        // One conversation is already shown, so the label counts the rest: a count
                        // of 3 shows "+2". A count of 1 hides both the pending and primary
                        // actions; a count of 0 or no extra leaves the view as it is.
                        val count = data.getIntExtra("conversation_count", 0) - 1
                        if (count > 0) {
                            vpbinding.vpHeaderLayout.vpSecsubicons.vpViewcmmnPendingAction.text = "+" + count + " " + activity?.resources?.getString(R.string.more_conversation)
                            return
                        }
                        vpbinding.vpHeaderLayout.vpSecsubicons.vpViewcmmnPendingAction.visibility = View.GONE
                        vpbinding.vpHeaderLayout.vpSecsubicons.vpViewcmmnPrimaryAction.visibility = View.GONE
                    }
                    return
                }
                1184 -> {
                    VpCommonDetNew.instanceOf().viewMatchingProfile(requireActivity(), vpViewModel.returnIntent!!)
                    return
                }
                1374 -> {
                    if (vpViewModel.fromDaily6)
                        daily6_action.ExpressInterestInvoke(vpViewModel.temp_position, vpbinding.vpPPinfo.vpPPheaderLayout.vpppMemImg, getActivity())
                    else
                        vpViewModel.showEIUndo(2, vpbinding)
                    return
                }
                1394 -> {
                    vpViewModel.HOROSCOPERESULT_CALLBACK = data!!.getIntExtra("HOROSCOPERESULT_CALLBACK", 0)
                    vpViewModel.HOROSCOPETYPE_CALLBACK = data.getIntExtra("HOROSCOPETYPE_CALLBACK", 0)
                    if (data.getStringExtra("HOROSCOPEURL_CALLBACK") != null)
                        vpViewModel.HOROSCOPEURL = data.getStringExtra("HOROSCOPEURL_CALLBACK")
                    vpViewModel.callViewHoroscope(requireActivity(), vpViewModel.vpParser, vpbinding)
                    return
                }
                1399 -> {
                    vpViewModel.callAddhoroscopetoViewHoroscope()
                    return
                }
                1514 -> {
                    vpViewModel.callViewHoroscope(requireActivity(), vpViewModel.vpParser, vpbinding)
                    return
                }
                1377, 1378 -> {
                    vpViewModel.photo_allow = data!!.getStringExtra("Photo_allow")
                    if (AppState.getInstance().memberType == "F") {
                        if (vpViewModel.fromDaily6) {
                            daily6_action.ExpressInterestInvoke(vpViewModel.temp_position, vpbinding.vpPPinfo.vpPPheaderLayout.vpPPImg, getActivity())
                            // The photo-allow call is made only when photo_allow is "1", using the
                            // daily6 entry at temp_position.
                            if (vpViewModel.photo_allow != null && vpViewModel.photo_allow == "1") {
                                val profileID = AppState.getInstance().daily6_list[vpViewModel.temp_position].ID
                                ConstantsNew.photoAllowAPI(profileID, vpViewModel.MListener, vpViewModel.retrofitApiCall)
                            }
                        } else
                            vpViewModel.showEIUndo(1, vpbinding)
                    } else {
                        if (vpViewModel.fromDaily6)
                            vpViewModel.call_PM_Info(vpViewModel.profileMatriId!!, vpbinding)
                        else
                            vpViewModel.showPMUndo(vpbinding, requireActivity(), this@ViewProfileNewFragment)
                    }
                    return
                }
                1379 -> {
                    // The match is case-insensitive. Clearing CATEGORY_ACTION stops a later skip
                    // from being tagged as MatchScore.
                    if (vpViewModel.CATEGORY_ACTION.equals("MatchScore", true)) {
                        AnalyticsManager.sendEvent("EI", "ViewProfile-MatchScore", "Skip Confirm Popup ")
                        vpViewModel.CATEGORY_ACTION = ""
                    } else
                        AnalyticsManager.sendEvent("EI", "ViewProfile", "Skip Confirm Popup ")
                    return
                }
                else -> return
            }

            if (resultCode == 1204) {
                // Setting the status to 1 marks the horoscope as requested; the menu title is
                // changed to match.
                val skipprivacy = vpViewModel.vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY
                if (skipprivacy != null) {
                    skipprivacy.HOROSCOPEREQCOMSTATUS = 1
                }
                // This has its own try so a failed menu update does not stop the shared handling
                // below.
                try {
                    val menuItem = menu?.findItem(R.id.vp_horoscope)
                    menuItem?.title = getString(R.string.vp_horoscope_req)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // 1155 is forwarded only when RESPONSECODE is 1. Every other code in the shared group
            // is forwarded unconditionally with data!!, so a null intent throws here and ends in
            // the outer catch.
            if (resultCode == 1155) {
                if (data != null && data.extras != null && data.extras!!.getInt("RESPONSECODE") == 1) {
                    vpViewModel.callforactivityresult(data, resultCode, this, vpbinding)
                }
            } else {
                vpViewModel.callforactivityresult(data!!, resultCode, this, vpbinding)
                // Expand the sheet when returning from the enlarge page
                val fromPage = data.getStringExtra("FromPage")
                // Returning from the enlarge page expands the bottom sheet.
                if (fromPage != null && fromPage.isNotEmpty() && data.getStringExtra("FromPage").equals("Enlarge")) {
                    val bottomSheetBehavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(vpbinding.vpScroll)
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                }

                // Only "Y" or "N" updates the shortlist state; null, empty or other values keep
                // the current one.
                if (AppState.getInstance().shortlistStauts != null && AppState.getInstance().shortlistStauts!!.isNotEmpty() && AppState.getInstance().shortlistStauts == "Y") {
                    mViewProfileSharedViewmodel?.shorListed = true
                    mViewProfileSharedViewmodel?.sheetState = sheetState!!
                    vpViewModel.vp_shortlist_check = "Y"
                } else if (AppState.getInstance().shortlistStauts != null && AppState.getInstance().shortlistStauts!!.isNotEmpty() && AppState.getInstance().shortlistStauts == "N") {
                    mViewProfileSharedViewmodel?.shorListed = false
                    mViewProfileSharedViewmodel?.sheetState = sheetState!!
                    vpViewModel.vp_shortlist_check = "N"
                }
                try {
                    // A filled star means shortlisted. Otherwise the outline is black when
                    // sheetState is true and white when it is false.
                    if (vpViewModel.vp_shortlist_check.equals("Y")) {
                        menu?.findItem(R.id.vp_shortlist)?.setIcon(R.drawable.ic_star_black_filled_24dp)
                    } else {
                        if (sheetState!!)
                            menu?.findItem(R.id.vp_shortlist)?.setIcon(R.drawable.ic_star_border_black_24dp)
                        else
                            menu?.findItem(R.id.vp_shortlist)?.setIcon(R.drawable.ic_star_border_white_24dp)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Reached only by codes that fall through the when block; early returns leave
            // hidePromo unchanged.
            vpViewModel.hidePromo = true
        } catch (e: Exception) {
            e.printStackTrace()
            exe_track.TrackLog(e)
        }
    }

    /**
     * The listener is set only when the host is one of these two activities and implements the
     * interface. Under any other host, such as Daily6ViewprofileActivity, it stays null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (activity is ViewProfileNewActivity) {
            if (context is OnFragmentInteractionListener) {
                mListner = context
            }
        }
        if (activity is ViewProfileNewActivity) {
            if (context is OnFragmentInteractionListener) {
                mListner = context
            }
        }
    }

    override fun onClick(view: View, position: Int) {
        // for retrieving at what position , identity id has been clicked
        identityPos = position
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            super.onCreate(savedInstanceState)
            // This view model is built per fragment. The shared one below is scoped to the
            // activity, so all pages in a pager see the same sheetState and swipeState.
            vpViewModel = ViewProfileViewModel(activity)
            mViewProfileSharedViewmodel = ViewModelProviders.of(requireActivity()).get(ViewProfileSharedViewmodel::class.java)

            vpViewModel.setSimilarApiCall(true)
            // Reset here and again in onDestroy, so a value left by an earlier screen does not
            // carry into this one.
            Constants.clicked = false
            setHasOptionsMenu(true)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        this.menu = menu
        // Cleared first so items from the host or an earlier inflation don't pile up. Viewing
        // one's own profile also hides the shortlist/call/chat container.
        menu.clear()
        if (vpViewModel.fromownprofile) {
            inflater.inflate(R.menu.ownviewprofile, menu)
            vpbinding!!.vpHeaderLayout.vpShortlistCalChatContainer.visibility = View.GONE
        } else {
            inflater.inflate(R.menu.viewprofilenew, menu)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        var page_type = 0
        val status = ""
        try {
            vpbinding = DataBindingUtil.inflate<FragmentViewprofileBinding>(inflater, R.layout.fragment_viewprofile, container, false, null)
            // The returned view is the binding root. This second inflation is held only in vpview
            // and dropped in onDestroy.
            vpview = inflater.inflate(R.layout.fragment_viewprofile, container, false)
            vpbinding!!.viewModel = vpViewModel
            vpViewModel.setSimilarApiCall(true)
            vpbinding!!.vpProgressBar!!.ProgressBar!!.visibility = View.VISIBLE

            vpbinding!!.vpsupeimpLayout!!.vpSubiconsContainer!!.visibility = View.GONE
            vpbinding!!.vpHeaderLayout!!.vpSecsubicons!!.vpSubiconss!!.visibility = View.GONE

            vpViewModel!!.marguments = arguments
            // A missing "MatriId" gives the text "null", not an empty string, because toString is
            // called on a nullable value.
            vpViewModel.matriId = arguments?.getString("MatriId").toString()
            bottomBehavior = BottomSheetBehavior.from(vpbinding!!.vpScroll)
            // Toggle the action bar transparency with the bottom sheet state
            bottomBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // The state is handled on a later pass of the view's message queue. newState
                    // is captured now, so a fast run of changes is replayed in order.
                    bottomSheet.post {

                            when (newState) {
                                BottomSheetBehavior.STATE_EXPANDED -> {
                                    // The pager host is given profileMatriId, while the other two
                                    // hosts receive matriId.
                                    if (activity is ViewProfileNewActivity) {
                                        mViewProfileSharedViewmodel?.sheetState = true
                                        sheetState = true
                                        (activity as ViewProfileNewActivity).changeABTransparantNew(vpViewModel.profileMatriId, 255)
                                    }

                                     if(activity is ViewProfileNewActivity){
                                         mViewProfileSharedViewmodel?.sheetState = true
                                         sheetState = true
                                        (activity as ViewProfileNewActivity).changeABTransparant(vpViewModel.matriId, 255)
                                    }
                                    if(activity is Daily6ViewprofileActivity){
                                        (activity as Daily6ViewprofileActivity).changeABTransparant(vpViewModel.matriId, 255)

                                    }
                                }
                                // Any state other than expanded, including a drag that starts from
                                // expanded, clears the title and sets alpha 0. Expanded uses 255,
                                // which is fully opaque. States not listed, such as hidden, leave
                                // the bar and flags unchanged.
                                BottomSheetBehavior.STATE_DRAGGING, BottomSheetBehavior.STATE_SETTLING, BottomSheetBehavior.STATE_COLLAPSED -> {
                                    if (activity is ViewProfileNewActivity) {
                                        mViewProfileSharedViewmodel?.sheetState = false
                                        sheetState = false
                                        (activity as ViewProfileNewActivity).changeABTransparantNew("", 0)
                                    }
                                    if(activity is ViewProfileNewActivity){
                                        mViewProfileSharedViewmodel?.sheetState = false
                                        sheetState = false
                                        (activity as ViewProfileNewActivity).changeABTransparant("", 0)
                                    }
                                    if(activity is Daily6ViewprofileActivity){
                                        sheetState = false
                                        (activity as Daily6ViewprofileActivity).changeABTransparant("", 0)
                                    }
                                }
                            }
                        }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })

            try {
                // A missing "viewprof" fails the !! check and falls back to "".
                vpViewModel!!.status = requireArguments().getString("viewprof")!!
            } catch (e: Exception) {
                vpViewModel!!.status = ""
            }

            //Add LifeCycle Observer
            lifecycle.addObserver(vpViewModel!!)
            vpViewModel!!.addObserver(this)

            AppState.getInstance().mMoveVoiceCallActivity = this

            hide_menu()
            Constants.viewnoalreadyviewed = 0
            AppState.getInstance().paypromoblur = false
            AppState.getInstance().returnIntent = null

            // Tied to viewLifecycleOwner, so the observation ends with this view and is added
            // again on recreation.
            mViewProfileSharedViewmodel?.swipeState?.observe(viewLifecycleOwner, SwipeStateObserver(this, 2))
            vpbinding!!.vpPIinfo!!.vpTrustBageRecycleView!!.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            vpbinding!!.vpDiscoverLayout!!.vpDiscoverSmililarProfiles!!.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            vpbinding!!.vpPIinfo!!.vpEqualityRecycleView!!.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            vpbinding!!.vpHeaderLayout!!.vpSimilarLayout!!.vpSimilarProfiles!!.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            vpbinding!!.vpPMLLayout!!.vpPML!!.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            val wrappedLinearLayoutManager = LinearlayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            // Prefetches four rows of the vertical list ahead of scrolling.
            wrappedLinearLayoutManager.isItemPrefetchEnabled = true
            wrappedLinearLayoutManager.setInitialPrefetchItemCount(4)
            vpbinding!!.vpMAVLayout!!.mavRecycler!!.layoutManager = wrappedLinearLayoutManager

            val activity = activity
            if (activity != null) {
                vpViewModel!!.setFullDetails(activity, vpbinding!!.vpPhotoLayout.vpFullProfDetails)
            }

            // getInt returns 0 for an absent key, so position and page_type both default to 0.
            vpViewModel.searchlist_position = if (arguments != null) requireArguments().getInt("position") else 0
            vpViewModel.page_type = if (arguments != null) requireArguments().getInt("page_type") else page_type
            vpViewModel.photourl = if (requireArguments().getString("Member_Photo") != null) requireArguments().getString("Member_Photo") else status
            init()
            vpbinding?.scrollToTopFAB?.setOnClickListener(ViewProfileActionClickListener(1, this))

            vpbinding!!.vpHeaderLayout.chatHolder.setOnClickListener(ViewProfileOptionClickListener(1, this))

            vpbinding!!.vpHeaderLayout.shortlistedHolder.setOnClickListener(ViewProfileNavClickListener(1, this))

            vpbinding!!.vpHeaderLayout.callHolder.setOnClickListener(ProfileClickRouter(this, 9))

        } catch (e: Exception) {
            exe_track.TrackLog(e)
        }

        return vpbinding!!.root
    }


    /**
     * Resets app-wide view-profile flags so the next profile screen starts clean.
     */
    override fun onDestroy() {
        AppState.getInstance().Viewprofile_Status = 0
        com.bumptech.glide.b.b(requireActivity().applicationContext).a()
        Constants.clicked = false
        if (appstate == null) {
            appstate = requireActivity().applicationContext as BmAppstate
        }
        AppState.getInstance().VIEW_PROFILE_FLAG = true
        vpViewModel!!.COMM_MSG = ""
        vpViewModel!!.menu_visible = false
        if (vpview != null) vpview = null
        System.gc()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Incremented on every view teardown and persisted, so recreating the view also counts.
        AppState.getInstance().Viewprofile_count_rateus++
        PreferenceStore.putInt(X.k(PreferenceKeys.of("ViewProfileRateusCount")), AppState.getInstance().Viewprofile_count_rateus)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.vp_edit -> {
                activity?.finish()
            }
            R.id.vp_sms -> {
                if (b.v("P")) {
                    vpViewModel.callSMSActivity(
                        requireActivity(),
                        vpViewModel.vpParser!!,
                        vpbinding
                    )
                } else {
                    val message: String = getString(
                        R.string.to_send_an_sms,
                        vpViewModel.profileName
                    )
                    vpViewModel.InvokeCommonDialog(
                        requireActivity(),
                        vpViewModel.vp_phone_number,
                        vpViewModel.profileMatriId, vpViewModel.profileName,
                        vpbinding.vpPPinfo.vpPPheaderLayout.vpPPImg,
                        message,
                        false,
                        vpViewModel.fromparentcontact,
                        "92",
                        3,
                        vpViewModel.vp_phone_hidden,
                        vpViewModel.vp_phone_comstatus.toString()
                    )
                }
                return true
            }
            // With no network the tap does nothing. Like share, chat, shortlist and notes, it then
            // reaches the final return false.
            R.id.vp_call -> if (Config.getInstance().isNetworkAvailable()) {
                blockedProfileOrViewPhone()
            }
            R.id.vp_horoscope -> {
                if (b.v("P")) {
                    vpViewModel.callViewHoroscope(
                        requireActivity(),
                        vpViewModel.vpParser!!,
                        vpbinding
                    )
                } else if (vpViewModel.vpParser?.getPROFILEDET()
                        ?.getHORODET()?.getHOROSCOPEPROTECTED().equals(
                            "Y",
                            true
                        ) || vpViewModel.vpParser?.getPROFILEDET()
                        ?.getHORODET()?.getHOROSCOPEAVAILABLE().equals("N", true)
                ) {
                    vpViewModel.callViewHoroscope(
                        requireActivity(),
                        vpViewModel.vpParser!!,
                        vpbinding
                    )
                } else {
                    vpViewModel.callAddhoroscopetoViewHoroscope()
                }
                return true
            }
            R.id.vp_safe_matrimony -> {
                AnalyticsManager.sendEvent("ViewProfile", "SafeMatrimony", "Click")
                val i = Intent(BmAppstate.getInstance().getContext(), SafeMatrimonyActivity::class.java)
                // The empty-string prefix turns the id into text, so a null profileMatriId is sent
                // as "null".
                i.putExtra(
                    "FRM_VIEWPROFILE_MATRIID",
                    "" + vpViewModel.profileMatriId
                )
                activity?.startActivity(i)
                return true
            }
            R.id.vp_block_unblock -> {
                // A null block_Check takes the else branch, the same as any value other than N.
                if (vpViewModel.block_Check != null && vpViewModel.block_Check == "N") {
                    ShowCommonAlertDialog.instanceOf().setBlockAlert(requireActivity(),
                        activity?.getString(R.string.block_confirm_txt) + " " + vpViewModel.profileName + "?", vpViewModel.mListener, vpViewModel.profileMatriId!!
                    )
                } else {
                    if (AppState.getInstance().profileFromRefineSearch) {
                        ShowCommonAlertDialog.instanceOf().setUnBlockAlert(requireActivity(),
                            activity?.getString(R.string.unblk_mem_confrm) + "<Font color='#4ab883'> " + vpViewModel.profileName + " </Font>" + activity?.getString(
                                R.string.block_confirm_txt_lang
                            ), vpViewModel.mListener, vpViewModel.profileMatriId!!
                        )
                    } else {
                        // Posted to the current thread's queue, so the dialog opens after this
                        // menu callback has returned.
                        Handler().post {
                            ShowCommonAlertDialog.instanceOf().setBlockAlert(requireActivity(),
                                activity?.getString(R.string.block_confirm_txt) + " " + vpViewModel.profileName + "?", vpViewModel.mListener, vpViewModel.profileMatriId!!
                            )
                        }
                    }
                }
                return true
            }
            R.id.vp_ignore -> {
                // Only Y offers removal from the ignore list, passing 1. Anything else, including
                // null, asks to ignore and passes 0.
                if (vpViewModel.ignore_Check != null && vpViewModel.ignore_Check == "Y") {
                    ShowCommonAlertDialog.instanceOf().setIgnoreAlert(
                        requireActivity(),
                        activity?.getString(R.string.rem_ignore_confirm_txt) + " " + vpViewModel.profileName + " " + activity?.getString(
                            R.string.rem_frm_ignore_confirm_txt
                        ), vpViewModel.mListener, vpViewModel.profileMatriId!!, 1
                    )
                } else {
                    ShowCommonAlertDialog.instanceOf().setIgnoreAlert(
                        requireActivity(),
                        activity?.getString(R.string.ignore_confirm_txt) + " " + vpViewModel.profileName + "?",
                        vpViewModel.mListener,
                        vpViewModel.profileMatriId!!,
                        0
                    )
                }
                return true
            }

            R.id.vp_report -> {
                VpCommonDetNew.instanceOf().vpReportAbuse(activity, vpViewModel.profileMatriId)
                return true
            }

            R.id.vp_share -> {
                vpViewModel.vpshareProfile(activity, vpViewModel.vpParser)
            }
            R.id.vp_chat -> {
                openchat()
            }
            R.id.vp_shortlist -> {
                // The shortlist action runs 300 ms later. The runnable keeps a reference to this
                // fragment until then.
                Handler().postDelayed(
                    ViewProfileDeferredRunnable(2, this)
                    , 300
                )
            }
            R.id.vp_notes -> {
                vpViewModel.callgetSavedNotes_ContentAPI()
            }
        }
        return false
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Unless the sheet is open, the action bar for this profile is reset on every menu
        // preparation.
        if (activity is ViewProfileNewActivity) {
            if (!sheetState!!)
                (activity as ViewProfileNewActivity).changeABTransparantNew(
                    vpViewModel.profileMatriId, 0
                )
        }
        // The full menu needs menu_visible and chk, and neither fromDaily6 nor own profile. Own
        // profile shows only the edit item, with its icon following sheetState.
        if (vpViewModel.menu_visible && !vpViewModel.fromDaily6 && vpViewModel.chk && !vpViewModel.fromownprofile) {
            show_menu()
        } else if (vpViewModel.fromownprofile) {
            menu.findItem(R.id.vp_edit).isVisible = true
            menu.findItem(R.id.vp_edit).isEnabled = true
            if (sheetState!!) {
                menu.findItem(R.id.vp_edit)?.setIcon(R.drawable.ic_edit_black_vector)
            } else {
                menu.findItem(R.id.vp_edit)?.setIcon(R.drawable.ic_edit_vector)
            }
        } else {
            hide_menu()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {

        if (requestCode == 131) {
            // A denied permission whose name contains PHONE or AUDIO sets the matching flag. This
            // loop only sets the flags and never clears them.
            for (i in 0 until permissions.size) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    if (permissions[i].contains("PHONE")) {
                        vpViewModel.mPhonePerBool = true
                    }
                    if (permissions[i].contains("AUDIO")) {
                        mAudioPerBool = true
                    }
                }
            }

            PreferenceStore.getInstance()
            // Stored whatever the grant result, so the prompt is recorded as already asked.
            PreferenceStore.putData(Constants.PHONE_STATE_ASKED, 1)
            // Only when neither flag is set does the voice call start and the pending permission
            // list get cleared. Any denial that includes audio shows the VOICE path popup, and a
            // phone-only denial shows PHONE.
            if (!vpViewModel.mPhonePerBool && !mAudioPerBool) {
                vpViewModel.moveVoiceCallActivity()
                Constants.permissionsList.clear()
            } else if (vpViewModel.mPhonePerBool && mAudioPerBool) {
                Constants.showPermissionpathpopup(
                    activity, "VOICE"
                )
            } else if (!mAudioPerBool && vpViewModel.mPhonePerBool) {
                Constants.showPermissionpathpopup(
                    activity, "PHONE"
                )
            } else if (mAudioPerBool && !vpViewModel.mPhonePerBool) {
                Constants.showPermissionpathpopup(
                    activity, "VOICE"
                )
            }
        }
    }


    override fun onResume() {
        super.onResume()
        try {

            // Reports the finished photo upload and refreshes the photo. A failure while setting
            // the photo is swallowed so the rest of resume still runs.
            if (OwnProfileEdit.img_upload_flag == 1) {
                AnalyticsManager.sendEvent(
                "Add photo" ,
                "AddPhotoToViewPhoto",
                AppState.screenname + "-Add photo-Done"
                )
                PreferenceStore.getInstance()
                PreferenceStore.putData("RESTRICTIONCREATEDDAYS", "1")
                try {
                    setMemberPhoto(vpViewModel.vpParser!!)
                } catch (e: Exception) {

                }
            }
            // The popup is consumed once: the flag and both markers are cleared before pcsUpdate
            // starts, so a later resume does not open it again.
            if (Constants.show_popup && (Constants.show_self_pcs.equals(
                    "photo",
                    true
                ) || Constants.show_parent_pcs.equals("horo", true))
            ) {
                Constants.show_popup = false
                Constants.show_self_pcs = ""
                Constants.show_parent_pcs = ""
                startActivity(Intent(activity, pcsUpdate::class.java))
            }
            // For the profile whose id matches EISENT_ID, a click reloads EI info. Otherwise the
            // undo view is shown once and the markers are reset. The non-empty check keeps an
            // empty EISENT_ID from matching.
            if (Constants.EISENT_ID == vpViewModel.profileMatriId && Constants.clicked) {
                vpViewModel.call_EI_Info(vpbinding, vpViewModel.profileMatriId!!)
            } else if (Constants.EISENT_ID == vpViewModel.profileMatriId && !Constants.clicked && !Constants.EISENT_ID.equals(
                    "",
                    ignoreCase = true
                )
            ) {
                vpViewModel.showEIUndo(1, vpbinding)
                Constants.EISENT_ID = ""
                Constants.clicked = false
            }


            // With hidePromo set, the sub-icons are hidden when profile details, the communication
            // action or its third action is missing.
            if (vpViewModel.hidePromo) {
                if (vpViewModel.vpParser?.getPROFILEDET() != null) {
                    if (vpViewModel.vpParser?.getPROFILEDET()
                            ?.getCOMMUNICATIONACTION() == null ||
                        vpViewModel.vpParser?.getPROFILEDET()?.getCOMMUNICATIONACTION()
                            ?.getTHIRDACTION() == null) {
                        vpbinding.vpsupeimpLayout.vpSubiconsContainer.visibility = View.GONE
                    }
                } else {
                    vpbinding.vpsupeimpLayout.vpSubiconsContainer.visibility = View.GONE
                }
            }

            // headerHeight stays 0 while the header has no measured height, so the measurement is
            // retried on each resume until a non-zero height is read.
            if (headerHeight == 0 || offset == 0.0) {
                headerHeight = vpbinding.vpPhotoLayout.vpFullProfDetails.height
                // offset scales scroll distance to an alpha of 0..255 across the header height.
                // For example, a 510 px header gives offset 0.5, so scrollY 400 gives alpha 200,
                // the threshold checked in the scroll listener.
                offset = (255.0 / headerHeight)
            }
            vpbinding.vpScroll.scrollY
            vpbinding.vpScroll.setOnTouchListener { v, event ->
                if (Constants.NOTES == "") {
                    false
                } else {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> if (!sheetState!!) {
                            (activity as ViewProfileNewActivity?)?.changeABTransparantNew(
                                vpViewModel.profileMatriId,
                                0
                            )
                        }
                        MotionEvent.ACTION_UP -> {
                            if (!sheetState!!) {
                                if ((activity as ViewProfileNewActivity?)?.destinationMatriId.equals(
                                        "",
                                        true
                                    ) && Constants.OVERALL_ACTION
                                ) {
                                    (activity as ViewProfileNewActivity?)?.changeABTransparantNew(
                                        vpViewModel.profileMatriId,
                                        0
                                    )
                                }
                            }
                        }
                        else -> {
                        }
                    }
                    false
                }
            }
            vpbinding.vpScroll.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
                override fun onScrollChange(v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                    // Alpha is only recomputed while the scroll is within the header. Past it,
                    // only the name-visibility check below changes the action bar.
                    if (scrollY <= headerHeight) {
                        var alpha = scrollY * offset
                        if (scrollY == 0) alpha = 0.0
                        if (alpha >= 200 && !sheetState!!) {
                            if ((activity as ViewProfileNewActivity?)?.destinationMatriId.equals(
                                    "",
                                    true
                                ) && Constants.OVERALL_ACTION
                            ) {
                                (activity as ViewProfileNewActivity?)?.actionBarTransBack()
                            }

                        } else if (!sheetState!!) {
                            (activity as ViewProfileNewActivity?)?.changeABTransparant(
                                scrollY, 1
                            )
                        }
                    }
                    // An upward scroll (scrollY below oldScrollY) shows the action bar and returns
                    // early, skipping the visibility check on the profile name.
                    if (scrollY < oldScrollY) {
                        if (!sheetState!!) {
                            (activity as ViewProfileNewActivity?)?.showActionBar(
                                vpViewModel.profileMatriId
                            )
                        }
                        return
                    }
                    var flag = false
                    val gone = Rect()

                    // getGlobalVisibleRect returns true when any part of the profile name is on
                    // screen. The Rect is a required output and its contents are not read.
                    if (vpbinding.vpPhotoLayout.vpProfilename.getGlobalVisibleRect(gone)) {
                        flag = true
                    }
                    if (flag) { //View is on screen - you can do your stuff
                        if (!sheetState!!) {
                            if ((activity as ViewProfileNewActivity?)?.destinationMatriId.equals(
                                    "",
                                    true
                                ) && Constants.OVERALL_ACTION
                            ) {
                                (activity as ViewProfileNewActivity?)?.changeABTransparant(
                                    scrollY, 1
                                )
                            }
                        }
                    } else {
                        if (!sheetState!!) {
                            (activity as ViewProfileNewActivity?)?.actionBarTransBack()
                        }
                    }
                }
            })
            setWebrtc()
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        try {
            // Case-sensitive comparison: only an uppercase Y shows the filled star. Otherwise the
            // border star's colour follows sheetState.
            if (vpViewModel.vp_shortlist_check.equals("Y", false)) {
                menu?.findItem(R.id.vp_shortlist)?.setIcon(R.drawable.ic_star_black_filled_24dp)
            } else {
                if (sheetState!!) {
                    menu?.findItem(R.id.vp_shortlist)
                        ?.setIcon(R.drawable.ic_star_border_black_24dp)
                } else {
                    menu?.findItem(R.id.vp_shortlist)
                        ?.setIcon(R.drawable.ic_star_border_white_24dp)
                }
            }
        } catch (e: Exception) {

        }

    }


    override fun onStop() {
        super.onStop()
        // Pending EI callbacks are dropped so they cannot run after the fragment has stopped.
        if (vpViewModel.eiHandler != null) {
            vpViewModel.eiHandler?.removeCallbacksAndMessages(null)
        }
        if (vpViewModel.eiunHandler != null) {
            vpViewModel.eiunHandler?.removeCallbacksAndMessages(null)
        }
        com.bumptech.glide.b.b(requireActivity().applicationContext).a()
    }




    fun openViewProfileFromDiscover(id: Int) {

        AppState.getInstance().fromDiscoverSingleVp = true
        var vpBasiclist = ArrayList<ProfileSummary>()

        // saving all the previous Basiclist values
        AppState.getInstance().Basiclist_For_Discover_SingleProf = ArrayList()
        // Basiclist may be null. The old entries are copied to Basiclist_For_Discover_SingleProf
        // before clearing so that list can be restored later; when null, an empty list is created
        // instead.
        if (AppState.getInstance().Basiclist != null) {
            AppState.getInstance().Basiclist_For_Discover_SingleProf.addAll(AppState.getInstance().Basiclist)
            AppState.getInstance().Basiclist.clear()
        } else {
            AppState.getInstance().Basiclist = ArrayList()
        }


        // The first entry is the currently viewed profile, built from the parsed view-profile
        // data. Any missing level in the chain leaves that field null.
        var ps = ProfileSummary()


        ps.MATRIID = vpViewModel.getProfileMatriId()
        ps.NAME = vpViewModel.getVpParser()?.PROFILEDET?.PERSONALINFO?.NAME
        // AGE and HEIGHT both take the combined AGEHEIGHT value, as CASTE/SUBCASTE and
        // CITY/STATE/COUNTRY share one source each.
        ps.AGE = vpViewModel.getVpParser()?.PROFILEDET?.PERSONALINFO?.AGEHEIGHT
        ps.CITY = vpViewModel.getVpParser()?.PROFILEDET?.LOCATIONINFO?.LIVESIN
        ps.PROFILESTATUS = 0
        ps.HEIGHT = vpViewModel.getVpParser()?.PROFILEDET?.PERSONALINFO?.AGEHEIGHT
        ps.RELIGION = vpViewModel.getVpParser()?.PROFILEDET?.RELIGIOUSINFO?.RELIGION
        ps.CASTE = vpViewModel.getVpParser()?.PROFILEDET?.RELIGIOUSINFO?.CASTESUBCASTE
        ps.SUBCASTE = vpViewModel.getVpParser()?.PROFILEDET?.RELIGIOUSINFO?.CASTESUBCASTE
        ps.STAR = vpViewModel.getVpParser()?.PROFILEDET?.RELIGIOUSINFO?.STARRAASI
        ps.STATE = vpViewModel.getVpParser()?.PROFILEDET?.LOCATIONINFO?.LIVESIN
        ps.COUNTRY = vpViewModel.getVpParser()?.PROFILEDET?.LOCATIONINFO?.LIVESIN
        ps.EDUCATION = vpViewModel.getVpParser()?.PROFILEDET?.PROFESSIONALINFO?.STUDIED
        ps.OCCUPATION = vpViewModel.getVpParser()?.PROFILEDET?.PROFESSIONALINFO?.WORK
        val photoinfo = vpViewModel.getVpParser()?.PROFILEDET?.PHOTOINFO

        // Without PHOTOINFO the entry is marked as having no photo and gets no thumbnail.
        if (photoinfo == null) {
            ps.PHOTOAVAILABLE = "N"
        } else {
            ps.PHOTOAVAILABLE = vpViewModel.getVpParser()?.PROFILEDET?.PHOTOINFO?.PHOTOAVAILABLE
            ps.PHOTOPROTECTED = "N"
            // the thumbnail source depends on whether the profile came from the node API
            if ((SharedHelpers.getStoredValue(0, "NodeCallFromApi", "null cannot be cast to non-null type kotlin.Int") as Int) == 0
                && vpViewModel.getVpParser()?.PROFILEDET?.PHOTOINFO?.THUMBIMGS != null
            ) {
                ps.THUMBNAME = vpViewModel.getVpParser()?.PROFILEDET?.PHOTOINFO?.THUMBIMGS?.THUMBIMG?.get(0)
            } else if ((SharedHelpers.getStoredValue(0, "NodeCallFromApi", "null cannot be cast to non-null type kotlin.Int") as Int) == 1
            ) {
                val thumgimg = vpViewModel.getVpParser()?.PROFILEDET?.PHOTOINFO?.THUMBIMGSDET
                if (thumgimg != null) {
                    ps.THUMBNAME = vpViewModel.getVpParser()?.PROFILEDET?.PHOTOINFO?.THUMBIMGSDET?.get(0)
                }
            }
        }
        ps.PHONEVERIFIED = vpViewModel.getVpParser()?.PROFILEDET?.OTHERINFO?.PHONEVERIFIED
        ps.ONLINESTATUS = vpViewModel.getVpParser()?.PROFILEDET?.OTHERINFO?.ONLINESTATUS
        ps.LASTLOGIN = vpViewModel.getVpParser()?.PROFILEDET?.OTHERINFO?.LASTLOGIN
        ps.IDEALMATCH = "N"
        ps.HIGHLIGHTTYPE = ""

        ps.PROFILESHORTLISTED = "N"

        ps.LASTCOMMUNICATION = 0
        ps.LASTCOMMUNICATIONDATE = "0000-00-00"
        ps.LASTCOMMUNICATIONID = "N"
        ps.PROFILEHIGHLIGHTTYPE = 0
        ps.IGNORED = "N"
        ps.BLOCKED = "N"
        ps.EIPMDET = 1
        ps.NRITAG = 0
        // Only this leading entry records which discover list was selected; the discover entries
        // below get 0.
        ps.RANDOMDISCOVERID = vpViewModel.getSelectdiscoverlist()

        vpBasiclist.add(ps)

        // pick the selected discover list and set the matching analytics action
        val lists = when(vpViewModel.getSelectdiscoverlist()){
            // Selections 0–4 choose a discover list and set the matching analytics action. Any
            // other value gives an empty list and leaves EVENT_PRE_ACTION unchanged.
            0 ->{
                GAVariables.EVENT_PRE_ACTION = "DiscoverinVP-City"
                AppState.getInstance().DiscoverPreferredLocation
            }
            1 ->{
                GAVariables.EVENT_PRE_ACTION = "DiscoverinVP-Profession"

                AppState.getInstance().DiscoverPreferredProf
            }
            2->{
                GAVariables.EVENT_PRE_ACTION = "DiscoverinVP-Matchesstar"

                AppState.getInstance().DiscoverCompatibleStar
            }
            3 ->{
                GAVariables.EVENT_PRE_ACTION = "DiscoverinVP-Education"

                AppState.getInstance().DiscoverPreferredEduc
            }
            4 -> {
                GAVariables.EVENT_PRE_ACTION = "DiscoverinVP-Featured"

                AppState.getInstance().DiscoverFeaturedProfiles
            }
            else ->{
               // With an empty list the pager holds only the current profile.
               ArrayList<ProfileItem>()
            }
        }

        // Discover items supply only id, name, age, city and thumbnail; every other field is null
        // or a fixed placeholder.
        for (i in lists.indices) {
            ps = ProfileSummary()

            ps.MATRIID = lists[i].MATRIID
            ps.NAME = lists[i].NAME
            ps.AGE = lists[i].AGE
            ps.CITY = lists[i].CITY
            ps.THUMBNAME = lists[i].THUMBNAME
            ps.PROFILESTATUS = 0
            ps.HEIGHT = null
            ps.RELIGION = null
            ps.CASTE = null
            ps.SUBCASTE = null
            ps.STAR = null
            ps.STATE = null
            ps.COUNTRY = null
            ps.EDUCATION = null
            ps.OCCUPATION = null
            ps.PHOTOAVAILABLE = null
            ps.PHOTOPROTECTED = "N"
            ps.PHONEVERIFIED = null
            ps.ONLINESTATUS = null
            ps.LASTLOGIN = null
            ps.IDEALMATCH = "N"
            ps.HIGHLIGHTTYPE = ""
            ps.PROFILESHORTLISTED = "N"
            ps.LASTCOMMUNICATION = 0
            ps.LASTCOMMUNICATIONDATE = "0000-00-00"
            ps.LASTCOMMUNICATIONID = "N"
            ps.PROFILEHIGHLIGHTTYPE = 0
            ps.IGNORED = "N"
            ps.BLOCKED = "N"
            ps.EIPMDET = 1
            ps.NRITAG = 0
            ps.RANDOMDISCOVERID = 0

            vpBasiclist.add(ps)
        }
        // Index 0 of vpBasiclist holds the profile being viewed, so discover item id sits at id +
        // 1; for example, id 2 opens position 3.
        val pos: Int = id + 1
        // With no attached activity nothing opens, but AppState has already been changed above
        // (flag set, Basiclist backed up and cleared).
        activity?.runOnUiThread {
            openViewProfileFromDiscoverAction(this,vpBasiclist,pos,id)
        }
    }

    /**
     * Unlike openViewProfileFromDiscover, this leaves Basiclist and fromDiscoverSingleVp untouched
     * and adds no leading current-profile entry.
     */
    fun openViewProfileFromDiscover_ViewPager(id: Int) {
        // "DISCOVER" is always placed at index 0, so the newest source comes first.
        if (AppState.getInstance().current_vsp_or_msv.size == 0) {
            AppState.getInstance().current_vsp_or_msv.add("DISCOVER")
        } else {
            AppState.getInstance().current_vsp_or_msv.add(0, "DISCOVER")
        }


        var vpBasiclist = ArrayList<ProfileSummary>()

        val lists = when(vpViewModel.getSelectdiscoverlist()){
            0 ->{
                GAVariables.EVENT_PRE_ACTION = "DiscoverinVP-City"
                AppState.getInstance().DiscoverPreferredLocation
            }
            1 ->{
                GAVariables.EVENT_PRE_ACTION = "DiscoverinVP-Profession"

                AppState.getInstance().DiscoverPreferredProf
            }
            2->{
                GAVariables.EVENT_PRE_ACTION = "DiscoverinVP-Matchesstar"
                AppState.getInstance().DiscoverCompatibleStar
            }
            3 ->{
                GAVariables.EVENT_PRE_ACTION = "DiscoverinVP-Education"

                AppState.getInstance().DiscoverPreferredEduc
            }
            4 -> {
                GAVariables.EVENT_PRE_ACTION = "DiscoverinVP-Featured"

                AppState.getInstance().DiscoverFeaturedProfiles
            }
            else ->{
                ArrayList<ProfileItem>()
            }
        }

        for (i in lists.indices) {
            var ps = ProfileSummary()

            ps.MATRIID = lists[i].MATRIID
            ps.NAME = lists[i].NAME
            ps.AGE = lists[i].AGE
            ps.CITY = lists[i].CITY
            ps.THUMBNAME = lists[i].THUMBNAME
            ps.PROFILESTATUS = 0
            ps.HEIGHT = null
            ps.RELIGION = null
            ps.CASTE = null
            ps.SUBCASTE = null
            ps.STAR = null
            ps.CITY = lists[i].CITY
            ps.STATE = null
            ps.COUNTRY = null
            ps.EDUCATION = null
            ps.OCCUPATION = null
            // Here PHOTOAVAILABLE is copied from the discover item rather than nulled, and
            // RANDOMDISCOVERID is left at its default.
            ps.PHOTOAVAILABLE = lists[i].PHOTOAVAILABLE
            ps.PHOTOPROTECTED = "N"
            ps.PHONEVERIFIED = null
            ps.ONLINESTATUS = null
            ps.LASTLOGIN = null
            ps.IDEALMATCH = "N"
            ps.HIGHLIGHTTYPE = ""
            ps.PROFILESHORTLISTED = "N"
            ps.LASTCOMMUNICATION = 0
            ps.LASTCOMMUNICATIONDATE = "0000-00-00"
            ps.LASTCOMMUNICATIONID = "N"
            ps.PROFILEHIGHLIGHTTYPE = 0
            ps.IGNORED = "N"
            ps.BLOCKED = "N"
            ps.EIPMDET = 1
            ps.NRITAG = 0

            vpBasiclist.add(ps)
        }
        val pos: Int = id + 1
        activity?.runOnUiThread {
            openViewProfileFromDiscoverViewPagerAction(this,vpBasiclist,pos,id)
        }
    }


    /**
     * Builds a list with the currently viewed profile at index 0, followed by every
     * member-also-viewed profile in order, then opens the tapped one.
     */
    fun openViewProfileFromMemberAlsoViewed(position: Int) {
        AppState.getInstance().fromMAVForSingleVP = true
        val summaryArrayList = arrayListOf<ProfileSummary>()
        // Copies the current Basiclist into a fresh list before clearing it, so the copy keeps its
        // entries after the clear below.
        AppState.getInstance().Basiclist_For_MAV_SingleProf = ArrayList()
        var actualBasicListRef: ArrayList<ProfileSummary>? = AppState.getInstance().Basiclist
        if (actualBasicListRef != null) {
            AppState.getInstance().Basiclist_For_MAV_SingleProf.addAll(actualBasicListRef)
            actualBasicListRef.clear()
        } else {
            // Makes sure Basiclist is non-null from here on.
            AppState.getInstance().Basiclist = ArrayList()
        }
        var baseProfileSummary = ProfileSummary()
        baseProfileSummary.MATRIID = vpViewModel.profileMatriId
        baseProfileSummary.NAME = vpViewModel.vpParser?.PROFILEDET?.PERSONALINFO?.NAME
        // The detail parser has combined fields, so AGEHEIGHT fills both AGE and HEIGHT,
        // CASTESUBCASTE fills both caste fields, and LIVESIN fills city, state and country.
        baseProfileSummary.AGE = vpViewModel.vpParser?.PROFILEDET?.PERSONALINFO?.AGEHEIGHT
        baseProfileSummary.CITY = vpViewModel.vpParser?.PROFILEDET?.LOCATIONINFO?.LIVESIN
        baseProfileSummary.PROFILESTATUS = 0
        baseProfileSummary.HEIGHT = vpViewModel.vpParser?.PROFILEDET?.PERSONALINFO?.AGEHEIGHT
        baseProfileSummary.RELIGION = vpViewModel.vpParser?.PROFILEDET?.RELIGIOUSINFO?.RELIGION
        baseProfileSummary.CASTE = vpViewModel.vpParser?.PROFILEDET?.RELIGIOUSINFO?.CASTESUBCASTE
        baseProfileSummary.SUBCASTE = vpViewModel.vpParser?.PROFILEDET?.RELIGIOUSINFO?.CASTESUBCASTE
        baseProfileSummary.STAR = vpViewModel.vpParser?.PROFILEDET?.RELIGIOUSINFO?.STARRAASI
        baseProfileSummary.STATE = vpViewModel.vpParser?.PROFILEDET?.LOCATIONINFO?.LIVESIN
        baseProfileSummary.COUNTRY = vpViewModel.vpParser?.PROFILEDET?.LOCATIONINFO?.LIVESIN
        baseProfileSummary.EDUCATION = vpViewModel.vpParser?.PROFILEDET?.PROFESSIONALINFO?.STUDIED
        baseProfileSummary.OCCUPATION = vpViewModel.vpParser?.PROFILEDET?.PROFESSIONALINFO?.WORK

        // The thumbnail comes from THUMBIMGS or THUMBIMGSDET depending on the stored API mode
        run exitForLoop@{
            // With no photo info the profile is marked as having no photo and no thumbnail is set.
            if (vpViewModel.vpParser?.PROFILEDET?.PHOTOINFO == null) {
                baseProfileSummary.PHOTOAVAILABLE = "N"
              return@exitForLoop
            }
            baseProfileSummary.PHOTOAVAILABLE = vpViewModel.vpParser?.PROFILEDET?.PHOTOINFO?.PHOTOAVAILABLE
            baseProfileSummary.PHOTOPROTECTED = "N"
            // Mode 0 takes the first entry of THUMBIMGS.THUMBIMG. Any other mode, or a null
            // THUMBIMGS, falls through to the mode 1 check.
            if (SharedHelpers.getStoredValue(
                    0,
                    "NodeCallFromApi", "null cannot be cast to non-null type kotlin.Int"
                ) as Int == 0
                &&
                vpViewModel.vpParser?.PROFILEDET?.PHOTOINFO?.THUMBIMGS != null
            ) {
                baseProfileSummary.THUMBNAME = vpViewModel.vpParser?.PROFILEDET?.PHOTOINFO?.THUMBIMGS?.THUMBIMG?.get(0)
                // Leaves the block so the mode 1 branch is never tried once a mode 0 thumbnail is
                // set.
                return@exitForLoop
            }
            if (SharedHelpers.getStoredValue(
                    0,
                    "NodeCallFromApi", "null cannot be cast to non-null type kotlin.Int"
                ) as Int == 1
                &&
                vpViewModel.vpParser?.PROFILEDET?.PHOTOINFO?.THUMBIMGSDET != null
            ) {
                // If neither branch matches, THUMBNAME stays unset.
                baseProfileSummary.THUMBNAME = vpViewModel.vpParser?.PROFILEDET?.PHOTOINFO?.THUMBIMGSDET?.get(0)
            }
        }


        baseProfileSummary.PHONEVERIFIED = vpViewModel.vpParser?.PROFILEDET?.OTHERINFO?.PHONEVERIFIED
        baseProfileSummary.ONLINESTATUS = vpViewModel.vpParser?.PROFILEDET?.OTHERINFO?.ONLINESTATUS
        baseProfileSummary.LASTLOGIN = vpViewModel.vpParser?.PROFILEDET?.OTHERINFO?.LASTLOGIN
        baseProfileSummary.IDEALMATCH = "N"
        baseProfileSummary.HIGHLIGHTTYPE = ""
        baseProfileSummary.PROFILESHORTLISTED = "N"
        baseProfileSummary.LASTCOMMUNICATION = 0
        baseProfileSummary.LASTCOMMUNICATIONDATE = "0000-00-00"
        baseProfileSummary.LASTCOMMUNICATIONID = "N"

        baseProfileSummary.PROFILEHIGHLIGHTTYPE = 0
        baseProfileSummary.IGNORED = "N"
        baseProfileSummary.BLOCKED = "N"
        baseProfileSummary.EIPMDET = 1
        baseProfileSummary.NRITAG = 0
        // Only the base entry carries the discover id.
        baseProfileSummary.RANDOMDISCOVERID = vpViewModel.selectdiscoverlist
        summaryArrayList.add(baseProfileSummary)

        // memberAlsoViewedProfileList must be non-null here. An empty list leaves only the base
        // entry.
        for (listIndex in vpViewModel.memberAlsoViewedProfileList!!.indices) {
            val profileSummary = ProfileSummary()
            profileSummary.MATRIID = vpViewModel.memberAlsoViewedProfileList?.get(listIndex)?.ID
            profileSummary.NAME = vpViewModel.memberAlsoViewedProfileList?.get(listIndex)?.NAME
            profileSummary.AGE = vpViewModel.memberAlsoViewedProfileList?.get(listIndex)?.AGE
            profileSummary.CITY = vpViewModel.memberAlsoViewedProfileList?.get(listIndex)?.CITY
            // Only the first photo URL is used. A null or empty PHOTOURL leaves THUMBNAME unset.
            if(vpViewModel.memberAlsoViewedProfileList?.get(listIndex)?.PHOTOURL?.isNotEmpty() == true) {
                profileSummary.THUMBNAME = vpViewModel.memberAlsoViewedProfileList?.get(listIndex)?.PHOTOURL!![0]
            }
            profileSummary.PROFILESTATUS = 0
            profileSummary.HEIGHT = vpViewModel.memberAlsoViewedProfileList?.get(listIndex)?.HEIGHT
            profileSummary.RELIGION = vpViewModel.memberAlsoViewedProfileList?.get(listIndex)?.RELIGION
            profileSummary.CASTE = vpViewModel.memberAlsoViewedProfileList?.get(listIndex)?.CASTE
            profileSummary.SUBCASTE = vpViewModel.memberAlsoViewedProfileList?.get(listIndex)?.SUBCASTE
            profileSummary.STAR = vpViewModel.memberAlsoViewedProfileList?.get(listIndex)?.STAR
            profileSummary.CITY = vpViewModel.memberAlsoViewedProfileList?.get(listIndex)?.CITY
            profileSummary.STATE = vpViewModel.memberAlsoViewedProfileList?.get(listIndex)?.STATE
            profileSummary.COUNTRY = vpViewModel.memberAlsoViewedProfileList?.get(listIndex)?.COUNTRY
            profileSummary.EDUCATION = vpViewModel.memberAlsoViewedProfileList?.get(listIndex)?.EDUCATION
            profileSummary.OCCUPATION = vpViewModel.memberAlsoViewedProfileList?.get(listIndex)?.OCCUPATION
            profileSummary.PHOTOAVAILABLE = vpViewModel.memberAlsoViewedProfileList?.get(listIndex)?.PHOTOAVAILABLE
            profileSummary.PHOTOPROTECTED = "N"
            profileSummary.PHONEVERIFIED = vpViewModel.memberAlsoViewedProfileList?.get(listIndex)?.PHONEVERIFIED
            profileSummary.ONLINESTATUS = vpViewModel.memberAlsoViewedProfileList?.get(listIndex)?.ONLINESTATUS
            profileSummary.LASTLOGIN = vpViewModel.memberAlsoViewedProfileList?.get(listIndex)?.LASTLOGIN
            profileSummary.IDEALMATCH = "N"
            profileSummary.HIGHLIGHTTYPE = ""
            profileSummary.PROFILESHORTLISTED = "N"
            profileSummary.LASTCOMMUNICATION = 0
            profileSummary.LASTCOMMUNICATIONDATE = "0000-00-00"
            profileSummary.LASTCOMMUNICATIONID = "N"
            profileSummary.PROFILEHIGHLIGHTTYPE = 0
            profileSummary.IGNORED = "N"
            profileSummary.BLOCKED = "N"
            profileSummary.EIPMDET = 1
            profileSummary.NRITAG = 0
            summaryArrayList.add(profileSummary)
        }
        // The position is shifted by one because index 0 holds the viewed profile. For example,
        // tapping position 2 opens index 3. If the fragment has no activity, nothing is opened.
        activity?.runOnUiThread(ViewProfileListRunnable(this@ViewProfileNewFragment, summaryArrayList, position + 1, 1))
    }


    fun openViewProfileFromMemberAlsoViewed_ViewPager(CURRENTPOSITION: Int) {
        // Either branch leaves "MSV" at index 0, so the newest marker is always first in
        // current_vsp_or_msv.
        if(AppState.getInstance().current_vsp_or_msv.size == 0){
            AppState.getInstance().current_vsp_or_msv.add("MSV")
        }else{
            AppState.getInstance().current_vsp_or_msv.add(0, "MSV")
        }

        val vspProfileList: ArrayList<ProfileSummary>
        vspProfileList = ArrayList()
        // Requires vpViewModel and its memberAlsoViewedProfileList to be non-null, or !! throws
        // before any row is built; output rows keep the source order, so index i in both lists is
        // the same profile.
        for (i in vpViewModel?.memberAlsoViewedProfileList!!.indices) {
            val iProfileDet = ProfileSummary()
            iProfileDet.MATRIID = vpViewModel?.memberAlsoViewedProfileList?.get(i)?.ID
            iProfileDet.NAME = vpViewModel?.memberAlsoViewedProfileList?.get(i)?.NAME
            iProfileDet.AGE = vpViewModel?.memberAlsoViewedProfileList?.get(i)?.AGE
            iProfileDet.CITY = vpViewModel?.memberAlsoViewedProfileList?.get(i)?.CITY
            // Only the first photo becomes the thumbnail; a null or empty PHOTOURL leaves
            // THUMBNAME unset.
            if (vpViewModel?.memberAlsoViewedProfileList?.get(i)?.PHOTOURL != null && vpViewModel?.memberAlsoViewedProfileList?.get(i)?.PHOTOURL?.size!! > 0)
                iProfileDet.THUMBNAME = vpViewModel?.memberAlsoViewedProfileList?.get(i)?.PHOTOURL!![0]

            iProfileDet.PROFILESTATUS = 0
            iProfileDet.HEIGHT = vpViewModel?.memberAlsoViewedProfileList?.get(i)?.HEIGHT
            iProfileDet.RELIGION = vpViewModel?.memberAlsoViewedProfileList?.get(i)?.RELIGION
            iProfileDet.CASTE = vpViewModel?.memberAlsoViewedProfileList?.get(i)?.CASTE
            iProfileDet.SUBCASTE = vpViewModel?.memberAlsoViewedProfileList?.get(i)?.SUBCASTE
            iProfileDet.STAR = vpViewModel?.memberAlsoViewedProfileList?.get(i)?.STAR
            iProfileDet.CITY = vpViewModel?.memberAlsoViewedProfileList?.get(i)?.CITY
            iProfileDet.STATE = vpViewModel?.memberAlsoViewedProfileList?.get(i)?.STATE
            iProfileDet.COUNTRY = vpViewModel?.memberAlsoViewedProfileList?.get(i)?.COUNTRY
            iProfileDet.EDUCATION = vpViewModel?.memberAlsoViewedProfileList?.get(i)?.EDUCATION
            iProfileDet.OCCUPATION = vpViewModel?.memberAlsoViewedProfileList?.get(i)?.OCCUPATION
            iProfileDet.PHOTOAVAILABLE = vpViewModel?.memberAlsoViewedProfileList?.get(i)?.PHOTOAVAILABLE
            // These flags are not read from the source entry; every row gets the same fixed
            // values.
            iProfileDet.PHOTOPROTECTED = "N"
            iProfileDet.PHONEVERIFIED = vpViewModel?.memberAlsoViewedProfileList?.get(i)?.PHONEVERIFIED
            iProfileDet.ONLINESTATUS = vpViewModel?.memberAlsoViewedProfileList?.get(i)?.ONLINESTATUS
            iProfileDet.LASTLOGIN = vpViewModel?.memberAlsoViewedProfileList?.get(i)?.LASTLOGIN
            iProfileDet.IDEALMATCH = "N"
            iProfileDet.HIGHLIGHTTYPE = ""
            iProfileDet.PROFILESHORTLISTED = "N"
            iProfileDet.LASTCOMMUNICATION = 0
            iProfileDet.LASTCOMMUNICATIONDATE = "0000-00-00"
            iProfileDet.LASTCOMMUNICATIONID = "N"
            iProfileDet.PROFILEHIGHLIGHTTYPE = 0
            iProfileDet.IGNORED = "N"
            iProfileDet.BLOCKED = "N"
            iProfileDet.EIPMDET = 1
            iProfileDet.NRITAG = 0
            vspProfileList.add(iProfileDet)
        }

        // Does nothing if the fragment has no activity. The position passed is one past the given
        // index, e.g. 0 becomes 1.
        activity?.runOnUiThread(ViewProfileListRunnable(this, vspProfileList, CURRENTPOSITION + 1, 2))
    }


    fun openViewProfileFromSimilar_ViewPager(position: Int) {


        // Either branch leaves "VSP" at index 0; adding at the front keeps entries already in the
        // list behind it.
        if(AppState.getInstance().current_vsp_or_msv.size == 0) {
            AppState.getInstance().current_vsp_or_msv.add("VSP")
        }else{
            AppState.getInstance().current_vsp_or_msv.add(0,"VSP")
        }
        // Convert each similar profile into a summary entry for the profile pager
        val profileSummaryArrayList = ArrayList<ProfileSummary>()
        // Throws if the similar-profile list is null; an empty list opens the pager with no
        // entries.
        for(j in vpViewModel.getViewSimilarProfileList()!!.indices){

            val profileSummaryJ = ProfileSummary()
            profileSummaryJ.MATRIID = vpViewModel.getViewSimilarProfileList()?.get(j)?.ID
            profileSummaryJ.NAME = vpViewModel.getViewSimilarProfileList()?.get(j)?.NAME
            profileSummaryJ.AGE = vpViewModel.getViewSimilarProfileList()?.get(j)?.AGE
            profileSummaryJ.CITY = vpViewModel.getViewSimilarProfileList()?.get(j)?.CITY
            // Only the first photo URL is the thumbnail; a null or empty PHOTOURL leaves none.
            profileSummaryJ.THUMBNAME = vpViewModel.getViewSimilarProfileList()?.get(j)?.PHOTOURL?.firstOrNull()
            profileSummaryJ.PROFILESTATUS = 0
            profileSummaryJ.HEIGHT = vpViewModel.getViewSimilarProfileList()?.get(j)?.HEIGHT
            profileSummaryJ.RELIGION = vpViewModel.getViewSimilarProfileList()?.get(j)?.RELIGION
            profileSummaryJ.CASTE = vpViewModel.getViewSimilarProfileList()?.get(j)?.CASTE
            profileSummaryJ.SUBCASTE = vpViewModel.getViewSimilarProfileList()?.get(j)?.SUBCASTE
            profileSummaryJ.STAR = vpViewModel.getViewSimilarProfileList()?.get(j)?.STAR
            profileSummaryJ.CITY = vpViewModel.getViewSimilarProfileList()?.get(j)?.CITY
            profileSummaryJ.STATE = vpViewModel.getViewSimilarProfileList()?.get(j)?.STATE
            profileSummaryJ.COUNTRY = vpViewModel.getViewSimilarProfileList()?.get(j)?.COUNTRY
            profileSummaryJ.EDUCATION = vpViewModel.getViewSimilarProfileList()?.get(j)?.EDUCATION
            profileSummaryJ.OCCUPATION = vpViewModel.getViewSimilarProfileList()?.get(j)?.OCCUPATION
            profileSummaryJ.PHOTOAVAILABLE = vpViewModel.getViewSimilarProfileList()?.get(j)?.PHOTOAVAILABLE
            // Fields the similar-profile entries do not supply get fixed values, such as not
            // shortlisted, ignored or blocked.
            profileSummaryJ.PHOTOPROTECTED = "N"
            profileSummaryJ.PHONEVERIFIED = vpViewModel.getViewSimilarProfileList()?.get(j)?.PHONEVERIFIED
            profileSummaryJ.ONLINESTATUS = vpViewModel.getViewSimilarProfileList()?.get(j)?.ONLINESTATUS
            profileSummaryJ.LASTLOGIN = vpViewModel.getViewSimilarProfileList()?.get(j)?.LASTLOGIN
            profileSummaryJ.IDEALMATCH = "N"
            profileSummaryJ.HIGHLIGHTTYPE = ""
            profileSummaryJ.PROFILESHORTLISTED = "N"
            profileSummaryJ.LASTCOMMUNICATION = 0
            profileSummaryJ.LASTCOMMUNICATIONDATE = "0000-00-00"
            profileSummaryJ.LASTCOMMUNICATIONID = "N"
            profileSummaryJ.PROFILEHIGHLIGHTTYPE =0
            profileSummaryJ.IGNORED = "N"
            profileSummaryJ.BLOCKED = "N"
            profileSummaryJ.EIPMDET = 1
            profileSummaryJ.NRITAG = 0

            profileSummaryArrayList.add(profileSummaryJ)

        }

        // The pager is opened one past the tapped index, e.g. position 2 opens at 3.
        val nextPosition = position + 1
        // Nothing opens if the fragment has no activity; otherwise the pager is opened on the UI
        // thread.
        activity?.runOnUiThread { openViewProfileFromSimilarViewPager(this, profileSummaryArrayList, nextPosition) }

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

    /**
     * Forwards only inside ViewProfileNewActivity with a view-model listener set. The call goes
     * through mListner, so it does nothing while that is null.
     */
    fun removeExtraProfilesfromList() {
        if (activity is ViewProfileNewActivity)
            if (vpViewModel.mListener != null) {
                mListner?.removeExtraProfilesfromList()
            }
    }

    fun sendinterestOrsendmail() {
        vpViewModel.sendinterestOrsendmail(vpbinding, requireActivity(), this)
    }

    fun setBottomSheetPeekHeight() {
        try {
            if (activity is Daily6ViewprofileActivity) {
                (activity as Daily6ViewprofileActivity).changeABTransparant("", 0)
            }
            vpbinding.scrollToTopFAB.visibility = View.GONE
            // Runs on the current thread's looper after 300 ms.
            Handler().postDelayed(ViewProfileSecondaryRunnable(0, this@ViewProfileNewFragment), 300)
            val vto = vpbinding.vpScroll.viewTreeObserver
            // Adding a listener to an observer that is not alive throws, so the listener is
            // registered only while it is alive.
            if (vto.isAlive) {
                vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    @Suppress("DEPRECATION")
                    override fun onGlobalLayout() {
                        // Global layout fires on every layout pass, so the listener removes itself
                        // first to run only once. It re-reads the observer instead of using vto,
                        // which may no longer be alive by now.
                        vpbinding.vpScroll.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        try {
                            val bottomSheetBehavior = BottomSheetBehavior.from(vpbinding.vpScroll)
                            // The peek leaves all of the scroll view except the details block,
                            // with 20 px of the block still showing. For example, a 1800 px scroll
                            // view and a 600 px block give 1800 - 580 = 1220.
                            val peekHeight1 = vpbinding.vpScroll.height - (vpbinding.vpPhotoLayout.vpFullProfDetails.height - 20)
                            bottomSheetBehavior.setPeekHeight(peekHeight1)
                            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setMemberPhoto(vpParser: ViewprofileParserNew) {
        if (vpViewModel.vpParser?.profiledet?.photoinfo != null) {
            if (vpViewModel.vpParser?.profiledet?.photoinfo?.photoavailable == "Y") {
                vpViewModel.photoavail = true
                // When photoavailable is "Y", photourl must be non-null; a null list throws here.
                vpViewModel.photocount = vpViewModel.vpParser?.profiledet?.photoinfo?.photourl?.size!!
            }
            vpViewModel.photoProtected = vpViewModel.vpParser?.profiledet?.photoinfo?.photoprotected!!
            vpViewModel.nophotoflag = true

            // The profile is the viewer's own when the logged-in ID matches the profile's ID.
            if (AppState.getInstance().memberMatriID == vpViewModel.profileMatriId) {
                // Own profile: hide the shortlist action
                try {
                    val toolbar = activity?.findViewById<Toolbar>(R.id.toolbar)
                    if (toolbar != null) {
                        val myMenu = toolbar.menu
                        myMenu?.findItem(R.id.vp_shortlist)?.isVisible = false
                    }
                } catch (e: Exception) {
                }

                AppState.getInstance().CURRENT_PAGE_TYPE = 1048
                vpViewModel.photo_view_type = 1079
            } else
                vpViewModel.photo_view_type = 1078
        }
        if (vpParser.profiledet?.photoinfo != null) {
            // Whenever photoinfo is present, photourl must be non-null for these size checks.
            if (vpParser.profiledet?.photoinfo?.photourl?.size!! > 0){
                vpbinding.vpPhotoLayout.vpIndicatorLayout.visibility = View.VISIBLE
            }
            if (vpParser.profiledet?.photoinfo?.photourl?.size!! > 1) {
                vpbinding.vpPhotoLayout.pagerPageIndicator.visibility = View.VISIBLE
            }
            if (vpParser.profiledet?.photoinfo?.photourl?.size!! == 0) {
                // An empty list gets one blank entry so the pager still shows one page. This runs
                // after the size checks above, so the indicators stay hidden, and the label below
                // reads "1/1".
                vpParser.profiledet?.photoinfo?.photourl?.add("")
            }
            var photoset: String? = ""
            if (vpParser.profiledet?.otherinfo?.skipprivacy != null) {
                if (vpParser.profiledet?.otherinfo?.skipprivacy?.photopwdreqcomstatus == 1) {
                    photoset = activity?.resources?.getString(R.string.sent_request_vp)
                }
            }
            // These are only overwritten with non-null values, and they live in the companion, so
            // every instance of this fragment shares them.
            if (vpParser.profiledet!!.professionalinfo!!.phototightncontent != null) PHOTOTIGHTNCONTENT =
                    vpParser.profiledet!!.professionalinfo!!.phototightncontent
            if (vpParser.profiledet!!.professionalinfo!!.phototightnlabel != null && vpParser.profiledet!!.professionalinfo!!.phototightnlabel!!.isNotEmpty()) PHOTOTIGHTNLABEL =
                    vpParser.profiledet!!.professionalinfo!!.phototightnlabel
            vpViewModel.vpPhotoPagerAdapter = VPPhotoPagerAdapter(
                    requireActivity(), vpParser.profiledet?.photoinfo?.photourl!!, vpViewModel.photoProtected, vpViewModel.fromownprofile,
                    vpViewModel.isdisSamegender, photoset.toString(), PHOTOTIGHTNCONTENT.toString(),
                    vpParser.profiledet!!.professionalinfo!!.restrictedphotopos, PHOTOTIGHTNLABEL.toString())
            vpbinding.vpPhotoLayout.pager.adapter = vpViewModel.vpPhotoPagerAdapter
            vpViewModel.vpPhotoPagerAdapter.setOnClickListener(mListener)

            // Attach the page indicator to the pager, replacing any earlier listener
            val pagerPageIndicator = vpbinding.vpPhotoLayout.pagerPageIndicator
            val pager = vpbinding.vpPhotoLayout.pager
            // Any listener from an earlier call is removed before a new one is added, so repeated
            // calls do not stack indicator listeners.
            val previousListener = pagerPageIndicator.e0
            if (previousListener != null) {
                pager.removeOnPageChangeListener(previousListener)
            }
            pagerPageIndicator.setCount(pager.adapter!!.count)
            val indicatorListener = com.chahinem.pageindicator.b(pagerPageIndicator)
            pagerPageIndicator.e0 = indicatorListener
            pager.addOnPageChangeListener(indicatorListener)
            pagerPageIndicator.a(0)
            vpbinding.vpPhotoLayout.indicator.text = "1/" + vpParser.profiledet?.photoinfo?.photourl?.size
            vpbinding.vpPhotoLayout.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                override fun onPageScrollStateChanged(state: Int) {}

                override fun onPageSelected(position: Int) {
                    try {
                        if (activity is ViewProfileNewActivity) {
                            vpParser.profiledet!!.photoinfo!!.photourl!!.size
                        }
                        (activity as ViewProfileNewActivity).vpViewPager.disableScroll(true)
                    } catch (e: Exception) {
                    }
                    // Position is zero-based. For example, page index 2 of 5 photos shows "3/5".
                    vpbinding.vpPhotoLayout.indicator.text = "" + (position + 1) + "/" + vpParser.profiledet?.photoinfo?.photourl?.size
                }
            })
        } else {
            if (!vpViewModel.isdisSamegender && !vpViewModel.fromownprofile) {
                val memberPhoto = ArrayList<String>()
                memberPhoto.add("")
                // A viewer whose gender is "M", in any case, sees "Her"; every other value gives
                // "Him".
                val gender = if (AppState.getInstance().memberGender.equals("M", true)) "Her" else "Him"
                var photoset = String.format(requireActivity().resources.getString(R.string.request_to_add_photo), gender)
                // && binds tighter than ||, so status 1 counts only when skipprivacy is non-null,
                // while status 3 counts on its own.
                if (vpParser.profiledet?.otherinfo?.skipprivacy != null && vpParser.profiledet?.otherinfo?.skipprivacy?.photoreqcomstatus == 1 || vpParser.profiledet?.otherinfo?.skipprivacy?.photoreqcomstatus == 3) {
                    photoset = activity?.resources?.getString(R.string.sent_request_vp)!!
                }
                vpViewModel.vpPhotoPagerAdapter = VPPhotoPagerAdapter(requireActivity(), memberPhoto, vpViewModel.photoProtected, vpViewModel.fromownprofile,
                        vpViewModel.isdisSamegender, photoset, PHOTOTIGHTNCONTENT, -1, PHOTOTIGHTNCONTENT)
                vpbinding.vpPhotoLayout.pager.adapter = vpViewModel.vpPhotoPagerAdapter
                val requestPhotoText = String.format(requireActivity().resources.getString(R.string.request_to_add_photo), gender)
                // Only the "request photo" placeholder is clickable
                if (photoset == requestPhotoText) {
                    vpViewModel.vpPhotoPagerAdapter.setOnClickListener(mListener)
                }
            } else {
                val memberPhoto = ArrayList<String>()
                memberPhoto.add("")
                vpViewModel.vpPhotoPagerAdapter = VPPhotoPagerAdapter(requireActivity(), memberPhoto, vpViewModel.photoProtected, vpViewModel.fromownprofile,
                        vpViewModel.isdisSamegender, "", PHOTOTIGHTNCONTENT, -1, PHOTOTIGHTNCONTENT)
                vpbinding.vpPhotoLayout.pager.adapter = vpViewModel.vpPhotoPagerAdapter
            }
        }
        // The header is set on every path, after the pager adapter is in place.
        setPPHeader(vpParser)
    }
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
                    // The payment source code depends on the photo. With a photo, "44" is used
                    // and the first photo url is passed. Without one, the profile screen uses "33".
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
                            if (getActivity() is ViewProfileNewActivity)
                                VpCommonDetNew.instanceOf()
                                    .gopaymentpage(getActivity(), vpViewModel.profileName, "", "", "33")
                            else if (getActivity() is ViewProfileNewActivity)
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
                            if (getActivity() is ViewProfileNewActivity)
                                VpCommonDetNew.instanceOf().gopaymentpage(
                                    getActivity(), vpViewModel.profileName, "", "", "33",
                                    vpViewModel.vpParser?.PROFILEDET?.PROFESSIONALINFO?.INSTORGPROMOPM
                                )
                            else if (getActivity() is ViewProfileNewActivity)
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
                            if (getActivity() is ViewProfileNewActivity)
                                VpCommonDetNew.instanceOf()
                                    .gopaymentpage(getActivity(), vpViewModel.profileName, "", "", "33")
                            else if (getActivity() is ViewProfileNewActivity)
                                VpCommonDetNew.instanceOf()
                                    .gopaymentpage(getActivity(), vpViewModel.profileName, "", "", "44")
                        }
                    }
                    // The profile screen views the phone with source "34".
                    R.id.vpViewDetails -> {

                        if (getActivity() is ViewProfileNewActivity) {
                            vpViewModel.callViewPhone("34", vpbinding)
                        } else if (getActivity() is ViewProfileNewActivity) {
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
                if (activity is ViewProfileNewActivity) {
                    (activity as ViewProfileNewActivity).changeABTransparant("", 0)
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
                    vpViewModel.horo_Check = result.PROFILEDET?.HORODET?.HOROSCOPEAVAILABLE
                    vpViewModel.HOROSCOPEURL = result.PROFILEDET?.HORODET?.HOROSCOPEURL

                    vpbinding.vpPIinfo.vpUnlockTxt.text = Constants.fromAppHtml(
                        activity?.resources?.getString(
                            R.string.upgarde_contact,
                            ViewProfileUtilNew.getInstance().getGenderText(requireActivity())
                        ))

                    vpViewModel.block_Check = result.PROFILEDET?.OTHERINFO?.BLOCKED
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

                    if (activity is ViewProfileNewActivity) {
                        PreferenceStore.getDefaultInstance()
                        // The cache runs only when the default preference
                        // "viewProfileSinglePageLoad" is 1 and the pager adapter reports its first
                        // call. firstcall must be non-null, or the assertion throws.
                        if (PreferenceStore.getDefaultData(
                                0,
                                "viewProfileSinglePageLoad"
                            ) as Int == 1 && (activity as ViewProfileNewActivity).mPagerAdapter?.firstcall!!
                        ) {
                            (activity as ViewProfileNewActivity).store_extra_obj = result
                            (activity as ViewProfileNewActivity).store_extra_obj_matriid =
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
                    if (isAdded && activity is ViewProfileNewActivity) {
                        key_id = (activity as ViewProfileNewActivity).fromMatriId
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
                        vpViewModel.blocked_profile = "N"
                        vpViewModel.ignored_profile = "N"
                        vpViewModel.ignore_Check = "N"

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

                    if (activity is ViewProfileNewActivity) {
                        PreferenceStore.getDefaultInstance()
                        if (PreferenceStore.getDefaultData(
                                0,
                                "viewProfileSinglePageLoad"
                            ) as Int == 1 && (activity as ViewProfileNewActivity).mPagerAdapter!!.firstcall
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
                    if (activity is ViewProfileNewActivity) {
                        PreferenceStore.getDefaultInstance()
                        if (PreferenceStore.getDefaultData(
                                0,
                                "viewProfileSinglePageLoad"
                            ) as Int == 1 && (activity as ViewProfileNewActivity).mPagerAdapter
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

                    if (activity is ViewProfileNewActivity) {
                        PreferenceStore.getDefaultInstance()
                        if (PreferenceStore.getDefaultData(
                                0,
                                "viewProfileSinglePageLoad"
                            ) as Int == 1 && (activity as ViewProfileNewActivity).mPagerAdapter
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

                    vpViewModel.blocked_profile = "N"
                    vpViewModel.ignored_profile = "N"
                    vpViewModel.ignore_Check = "N"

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
                            vpViewModel.genderCheckContent = "Contact " + vpViewModel.profileName + " On"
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
                            vpViewModel.ignored_profile = "N"
                            vpViewModel.ignore_Check = "N"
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
                                if (getActivity() is ViewProfileNewActivity) {
                                    vpViewModel.callViewPhone("31", vpbinding)
                                } else if (getActivity() is ViewProfileNewActivity) {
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

                                        if (activity is ViewProfileNewActivity) {
                                            (activity as ViewProfileNewActivity).next()
                                        } else if (activity is ViewProfileDialogActivity) {
                                            (activity as ViewProfileDialogActivity).next()
                                        }
                                    } else {
                                        activity?.finish()
                                    }
                                    activity?.invalidateOptionsMenu()
                                } else {
                                    if (activity is ViewProfileNewActivity)
                                        (activity as ViewProfileNewActivity).mPagerAdapter.notifyDataSetChanged()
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
    


    override fun onLongClick(view: View, position: Int) {

    }

     fun  viewSimilarRequest(){
        vpViewModel.viewSimilarRequest(activity,this)
    }

    private fun instantiateViewProfileFragment() {
    }

    override fun menuFragmentCommunicator(pos: Int) {
    }
}
