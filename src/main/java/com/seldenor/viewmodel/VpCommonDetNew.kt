/*
 * Gathers the shared view-profile helpers. Each instance builds its own Retrofit ApiInterface and
 * sends numbered requests through it. The same class also provides UI helpers for edit-request
 * labels, action icons, scroll margins, sharing, report abuse and the payment screen. Methods such
 * as callAPI, call_Request_CallBack and call_Request_CallBack_UNDO check the network, switch
 * views, then post a Bundle to callVPService. callVPService picks an endpoint by request code and
 * hands the Call to RetroConnectNew with that same code, so the NetRequestListenerNew receiver can
 * tell responses apart. The companion flag eiundo is shared by all instances; showUndo reads and
 * clears it four seconds after showing its undo view, which decides whether the promotion,
 * analytics event and notification go out.
 */
package com.seldenor.viewmodel

import Util.SharedHelpers
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.support.v4.media.session.a
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.camera.camera2.internal.X
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import com.seldenor.AppState
import com.seldenor.BmAppstate
import com.seldenor.ContextualPromotions
import com.seldenor.R
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.Config
import com.seldenor.common.Constants
import com.seldenor.common.GAVariables
import com.seldenor.common.RequestTypeNew
import com.seldenor.model.api.NetRequestListenerNew
import com.seldenor.model.api.RetroConnectNew
import com.seldenor.model.api.UrlparserNew
import com.seldenor.model.api.entity.ApiInterface
import com.seldenor.model.api.entity.ViewprofileParserNew
import com.seldenor.newviewprofile.ViewProfileDialogActivity
import com.seldenor.newviewprofile.VpCommonDet
import com.seldenor.safematrimony.ReportAbuseActivity
import com.seldenor.search.SearchResultFragment
import com.seldenor.upgrade.UpgradeMain
import parser.ApiResponse4
import retrofit2.Call
import storage.PreferenceStore as MyPreference
import webservice.ApiParamBuilder

/**
 * This class is used for View Profile common services. API functionality shared by edit and view profile is kept here.
 */
class VpCommonDetNew {

    /**
     * Nullable Retrofit proxy for ApiInterface. Every branch of callVPService checks it before
     * use, so if RetroConnectNew returns no Retrofit object, requests are silently not sent and
     * the receiver gets no callback.
     */
    private var retrofitApiCall: ApiInterface? = null

    init {
        // Runs once per instance. Because instanceOf returns a fresh object each time, every
        // caller that goes through instanceOf builds its own proxy.
        retrofitApiCall = RetroConnectNew.INSTANCE.retrofit()?.create(ApiInterface::class.java)
    }

    companion object{
        /**
         * No caching: each call constructs a new VpCommonDetNew and therefore runs the init block
         * again.
         */
        fun instanceOf(): VpCommonDetNew {
            return VpCommonDetNew()
        }

        /** The promo launch as the merged lambda class (camera2 workaround o, case 2) calls it. */
        @JvmStatic
        fun launchPromo(activity: Activity, memImage: String, name: String) {
            // launchPromo takes the image before the name, while getPromo takes the name first;
            // the arguments are swapped here on purpose, so keep this order if either signature
            // changes.
            instanceOf().getPromo(activity, name, memImage)
        }

        /**
         * Lives in the companion, so one value is shared by all instances. showUndo reads it when
         * its four-second delay ends: true suppresses the promotion, the EI analytics event and
         * the notification, and showUndo then sets it back to false.
         */
        var eiundo = false
    }


    /**
     * Loads the member image on a background thread and opens the contextual promotion screen
     * @param activity is the calling activity
     * @param name is member name
     * @param mem_image is member image url
     */

    private fun getPromo(activity: Activity, name: String, mem_image: String) {
        // Image loading runs on a new thread. A null member image ends that thread and the
        // promotion never opens; a null avatar still fails at !! on that thread.
        val clsPromotion = Thread {
            // Declared without a value; each branch below assigns it exactly once, or the thread
            // returns before it is used.
            val bitmap: Bitmap
            // An empty image string takes the placeholder-avatar path; ignoreCase has no effect
            // when comparing against "".
            if (!mem_image.equals("", ignoreCase = true)) {

                // The -1 means no fallback drawable. When loading yields null, the lambda returns
                // from the thread and the promotion screen is never opened.
                bitmap = Constants.loadImage(activity.getApplicationContext(), mem_image, -1) ?: return@Thread

            } else {
                // Picks the placeholder by the logged-in member's gender: "M" uses the add_photo_f
                // drawable, and any other value, including empty, uses add_photo_m.
                if ((AppState.getInstance().memberGender == "M")) {

                    bitmap = Constants.loadImage(activity.getApplicationContext(), "", R.drawable.add_photo_f_75x75_avatar)!!

                } else {

                    bitmap = Constants.loadImage(activity.getApplicationContext(), "", R.drawable.add_photo_m_75x75_avatar)!!

                }
            }

            // The intent is built with the context from BmAppstate but started from the passed
            // activity, on the worker thread that loaded the bitmap.
            val intent = Intent(BmAppstate.getInstance().context, ContextualPromotions::class.java)
            intent.putExtra("PROMO_TYPE", "IDEI")
            intent.putExtra("MEMBER_NAME", name)
            // The decoded Bitmap travels inside the intent as a Parcelable extra under the key
            // "imagebitmap", which ContextualPromotions is expected to read.
            intent.putExtra("imagebitmap", bitmap)
            intent.putExtra("MEMBER_MOBILE", "")

            activity.startActivity(intent)
        }
        // The thread is started and getPromo returns at once; the activity launch happens later,
        // only after the image has loaded.
        clsPromotion.start()
    }

    /**
     * Shows the progress bar and fetches the relationship manager details of the profile.
     * @param payment_success_progressbar is linearlayout
     * @param assisted_pop is linearlayout
     * @param profileMatriId is the matri id
     * @param receiver is Netrequest listener
     */

    fun callAPI(payment_success_progressbar: LinearLayout, assisted_pop: LinearLayout, profileMatriId: String, receiver: NetRequestListenerNew) {
        // When there is no network nothing happens: the views keep their state and the receiver is
        // never called.
        if (Config.getInstance().isNetworkAvailable) {
            // Visibility is switched right away; the request itself is posted below, so the
            // progress bar is already shown by the time the request is enqueued.
            payment_success_progressbar.visibility = View.VISIBLE
            assisted_pop.visibility = View.GONE
            // Handler() binds to the calling thread's Looper, so this must run on a thread that
            // has one, such as the main thread. post defers the request to a later message on that
            // thread.
            Handler().post(Runnable {
                val constBundle = Bundle()
                constBundle.putString("urlConstant", "RELATION_SHIP_MANAGER")
                constBundle.putString("profileMatriId", profileMatriId)
                // Code 1036 selects the getrmdetails branch of callVPService, which reads exactly
                // the urlConstant and profileMatriId keys set here.
                callVPService(constBundle, 1036, receiver)
            })
        }
    }

    /* Api calling for whatsapp Rm*/
    fun callRMWhatsapptrack(viewedId: String, receiver: NetRequestListenerNew) {
        // Stays null only if whatsappRMtrack returns null; the check below then skips enqueueing.
        var call: Call<ApiResponse4>? = null
        val builder = StringBuilder()
        // The builder is later extended with Constants.APPVERSIONCODE, and the finished string is
        // passed as the first argument to the API call, as in every branch of callVPService.
        a.r(builder, '~')
        // Uses the static SearchResultFragment.RetroApiCall rather than this instance's
        // retrofitApiCall. The code 1400 picks the parameter set and is also the request code the
        // receiver sees.
        call = SearchResultFragment.RetroApiCall.whatsappRMtrack(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(ApiParamBuilder().buildParams(1400, viewedId)))
        if(call != null) {
            RetroConnectNew.INSTANCE.addToEnqueue(call, receiver, 1400)
        }
    }

    /**
     * Dispatches on requestMode through an if/else chain; the first matching branch wins and an
     * unmatched mode does nothing. Each branch builds the version string, calls one ApiInterface
     * method and enqueues the Call with the same code it matched. The RequestTypeNew branches read
     * the bundle with !!, so a null bundle or a missing key throws. The numeric branches read it
     * with ?., so a missing value is passed on as null.
     */
    fun callVPService(bundle: Bundle?, requestMode: Int, receiver: NetRequestListenerNew) {
        var call: Call<*>? = null

        if (requestMode == RequestTypeNew.UNIFIED_INBOX_PMACCEPT) {
            // Only the sender id key is read; the bundle must not be null here.
            val apiParam = UrlparserNew().getAPIParam(RequestTypeNew.UNIFIED_INBOX_PMACCEPT,bundle!!.getString("UNIFIED_INBOX_PMACCEPT_SENDERID")!!)
            if (retrofitApiCall != null) {
                val builder = StringBuilder()
                a.r(builder, '~')
                call = retrofitApiCall!!.apppmaccept(builder.append(Constants.APPVERSIONCODE).toString(), apiParam)
            }
            if (call != null) {
                RetroConnectNew.INSTANCE.addToEnqueue(call, receiver, RequestTypeNew.UNIFIED_INBOX_PMACCEPT)
            }
        } else if (requestMode == RequestTypeNew.UNBLOCK_PROFILE) {
            // Needs both urlConstant and UnBlockMatriId; a missing key throws at the !!.
            val apiParam = UrlparserNew().getAPIParam(RequestTypeNew.UNBLOCK_PROFILE,bundle!!.getString("urlConstant")!!,bundle.getString("UnBlockMatriId")!!)
            if (retrofitApiCall != null) {
                val builder = StringBuilder()
                a.r(builder, '~')
                call = retrofitApiCall!!.unblockfromVP(builder.append(Constants.APPVERSIONCODE).toString(), apiParam)
            }
            if (call != null) {
                RetroConnectNew.INSTANCE.addToEnqueue(call, receiver, RequestTypeNew.UNBLOCK_PROFILE)
            }
        }
        else if (requestMode == RequestTypeNew.EI_SEND_UNDO) {
            // Ignores the bundle entirely and passes an empty parameter, so callers may pass null
            // for this mode.
            val apiParam = UrlparserNew().getAPIParam(RequestTypeNew.EI_SEND_UNDO,"")
            if (retrofitApiCall != null) {
                val builder = StringBuilder()
                a.r(builder, '~')
                call = retrofitApiCall!!.appeisendundofromVP(builder.append(Constants.APPVERSIONCODE).toString(), apiParam)
            }
            if (call != null) {
                RetroConnectNew.INSTANCE.addToEnqueue(call, receiver, RequestTypeNew.EI_SEND_UNDO)
            }
        }

        else if (requestMode == RequestTypeNew.HOROMATCH) {
            // Needs four keys in this order: urlConstant, MatriId, viewprofilegender,
            // horoavilable. Any one missing throws before the request is built.
            val apiParam = UrlparserNew().getAPIParam(RequestTypeNew.HOROMATCH,bundle!!.getString("urlConstant")!!,bundle.getString("MatriId")!!,bundle.getString("viewprofilegender")!!,bundle.getString("horoavilable")!!)
        if (retrofitApiCall != null) {
            val builder = StringBuilder()
            a.r(builder, '~')
            call = retrofitApiCall!!.apphoromatch(builder.append(Constants.APPVERSIONCODE).toString(), apiParam)
        }
        if (call != null) {
            RetroConnectNew.INSTANCE.addToEnqueue(call, receiver, RequestTypeNew.HOROMATCH)
        }
    } else if (requestMode == 1292) {
        if (retrofitApiCall != null) {
            val builder = StringBuilder()
            a.r(builder, '~')
            // Code 1292 is filled by call_Request_CallBack_UNDO, which supplies urlConstant,
            // MatriId, invite_info and privilege_info in the order buildParams takes them here.
            call = retrofitApiCall!!.appsassistedcancel(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(ApiParamBuilder().buildParams(1292, bundle?.getString("urlConstant"), bundle?.getString("MatriId"), bundle?.getString("invite_info"), bundle?.getString("privilege_info"))))
        }
        if (call != null) {
            RetroConnectNew.INSTANCE.addToEnqueue(call, receiver, 1292)
        }
    } else if (requestMode == 22) {
        if (retrofitApiCall != null) {
            val builder = StringBuilder()
            a.r(builder, '~')
            // Photo-password approval reads only MatriId, and urlConstant is not used.
            call = retrofitApiCall!!.appPhotoPassApprove(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(ApiParamBuilder().buildParams(22, bundle?.getString("MatriId"))))
        }
        if (call != null) {
            RetroConnectNew.INSTANCE.addToEnqueue(call, receiver, 22)
        }
    } else if (requestMode == 1291) {
        if (retrofitApiCall != null) {
            val builder = StringBuilder()
            a.r(builder, '~')
            // Code 1291 is filled by call_Request_CallBack with urlConstant "request_callback" and
            // the profile MatriId.
            call = retrofitApiCall!!.appsassistedpopup(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(ApiParamBuilder().buildParams(1291, bundle?.getString("urlConstant"), bundle?.getString("MatriId"))))
        }
        if (call != null) {
            RetroConnectNew.INSTANCE.addToEnqueue(call, receiver, 1291)
        }
    } else if (requestMode == 1036) {
        if (retrofitApiCall != null) {
            val builder = StringBuilder()
            a.r(builder, '~')
            // Code 1036 is filled by callAPI with urlConstant "RELATION_SHIP_MANAGER" and
            // profileMatriId.
            call = retrofitApiCall!!.getrmdetails(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(ApiParamBuilder().buildParams(1036, bundle?.getString("urlConstant"), bundle?.getString("profileMatriId"))))
        }
        if (call != null) {
            RetroConnectNew.INSTANCE.addToEnqueue(call, receiver, 1036)
        }
    }

}


/*On Click call Request call Back Api*/
fun call_Request_CallBack(assisted_pop: LinearLayout, payment_success_progressbar: LinearLayout, profileMatriId: String, receiver: NetRequestListenerNew) {
    // Offline, the popup and progress bar are left unchanged and no request is made.
    if (Config.getInstance().isNetworkAvailable) {
        // The popup is hidden before the progress bar is shown, so the two never appear together
        // while the request is pending.
        assisted_pop.visibility = View.GONE
        payment_success_progressbar.visibility = View.VISIBLE
        // Needs a Looper on the calling thread, as in callAPI. The request goes through this
        // instance's own retrofitApiCall.
        Handler().post(Runnable {
            val constBundle = Bundle()
            constBundle.putString("urlConstant", "request_callback")
            constBundle.putString("MatriId", profileMatriId)
            callVPService(constBundle, 1291, receiver)
        })
    }
      }

    /* Undo Call*/
    fun call_Request_CallBack_UNDO(nrln: NetRequestListenerNew?, matriId: String?, inviteInfo: String?, privilegeInfo: String?) {
        // Unlike the other request helpers, this one changes no views; offline, it returns
        // silently.
        if (Config.getInstance().isNetworkAvailable) {
            Handler().post(Runnable {
                val constBundle = Bundle()
                constBundle.putString("urlConstant", "request_callback_undo")
                constBundle.putString("MatriId", matriId)
                constBundle.putString("invite_info", inviteInfo)
                constBundle.putString("privilege_info", privilegeInfo)
                // A new instance is made instead of using this, so the request uses a freshly
                // created proxy.
                val vcdn = instanceOf()
                // A null nrln passes the outer call and only fails here, when the posted runnable
                // runs on the looper.
                vcdn.callVPService(constBundle, 1292, nrln!!)
            })
        }

    }

    /**the purpose of this function is to change the text content to the request or requested label of an edit request.
     * @param act - Activity
     * @param Type - 1 shows the requested label, anything else the request label
     * @param tv - TextView whose text is changed
     * @param vpn - ViewprofileParserNew
     * @param contact_type - edit request type
     * */
    fun changeContent(act: Activity?, Type: Any, tv: View?, vpn: ViewprofileParserNew?, contact_type: String?) {
        // The view must be a non-null TextView, otherwise this cast throws before any label is
        // chosen.
        val textView = tv as TextView
        var tvrequest = ""
        var tvrequested = ""
        // A null contact_type makes the when match nothing, leaving both labels empty. A
        // non-numeric string throws NumberFormatException. Codes with no branch, such as 6, 7 or
        // 8, also leave both labels empty.
        when (contact_type?.toInt()) {
            1 -> {
                // Kotlin's toString on a null value gives the text "null", so a missing label
                // object shows up as that word rather than as an empty string.
                tvrequest = vpn?.PROFILEDET?.COMMONLABEL?.EATINGHABITSREQUEST.toString()
                tvrequested = vpn?.PROFILEDET?.COMMONLABEL?.EATINGHABITSREQUESTED.toString()
            }
            2 -> {
                tvrequest = vpn?.PROFILEDET?.COMMONLABEL?.DRINKINGHABITSREQUEST.toString()
                tvrequested = vpn?.PROFILEDET?.COMMONLABEL?.DRINKINGHABITSREQUESTED.toString()

            }
            3 -> {
                tvrequest = vpn?.PROFILEDET?.COMMONLABEL?.SMOKINGHABITSREQUEST.toString()
                tvrequested = vpn?.PROFILEDET?.COMMONLABEL?.SMOKINGHABITSREQUESTED.toString()

            }
            4 -> {
                tvrequest = vpn?.PROFILEDET?.COMMONLABEL?.GOTHRAREQUEST.toString()
                tvrequested = vpn?.PROFILEDET?.COMMONLABEL?.GOTHRAREQUESTED.toString()

            }
            5 -> {
                tvrequest = vpn?.PROFILEDET?.COMMONLABEL?.STARRAASIREQUEST.toString()
                tvrequested = vpn?.PROFILEDET?.COMMONLABEL?.STARRAASIREQUESTED.toString()

            }
            9 -> {
                // Example: contact_type "9" picks the annual-income pair; Type 1 then shows
                // ANNUALINCOMEREQUESTED, and any other Type shows ANNUALINCOMEREQUEST.
                tvrequest = vpn?.PROFILEDET?.COMMONLABEL?.ANNUALINCOMEREQUEST.toString()
                tvrequested = vpn?.PROFILEDET?.COMMONLABEL?.ANNUALINCOMEREQUESTED.toString()

            }
            10 -> {
                tvrequest = vpn?.PROFILEDET?.COMMONLABEL?.ANCESTRALORIGINREQUEST.toString()
                tvrequested = vpn?.PROFILEDET?.COMMONLABEL?.ANCESTRALORIGINREQUESTED.toString()

            }
            11 -> {
                tvrequest = vpn?.PROFILEDET?.COMMONLABEL?.ABOUTFAMILYREQUEST.toString()
                tvrequested = vpn?.PROFILEDET?.COMMONLABEL?.ABOUTFAMILYREQUESTED.toString()

            }
            19 -> {
                tvrequest = vpn?.PROFILEDET?.COMMONLABEL?.HOROREQUEST.toString()
                tvrequested = vpn?.PROFILEDET?.COMMONLABEL?.HOROREQUESTED.toString()

            }


        }

        // Type is Any, so this is equality with the Int 1: a Long 1L or the String "1" does not
        // match and falls through to the request label.
        if (Type == 1)
            textView.text = (Constants.fromAppHtml(tvrequested))
        else
            textView.text = (Constants.fromAppHtml(tvrequest))

    }


    /**the purpose of this function is to set the bottom margin of the scroll view based on the screen density.
     * */
    fun daily6Param(customScroll: NestedScrollView, activity: Activity) {
        // The scroll view's parent must give it FrameLayout.LayoutParams, otherwise this cast
        // throws ClassCastException.
        val params = customScroll.layoutParams as FrameLayout.LayoutParams
        val metrics = DisplayMetrics()
        val wm = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getMetrics(metrics)
        // The margins are raw pixels, not dp, and every branch zeroes the left, top and right
        // margins. Only exact bucket values match: a device reporting 420 or 560 dpi takes the
        // else branch, which sets a 160 px bottom margin, as does XXXHIGH.
        when (metrics.densityDpi) {
            DisplayMetrics.DENSITY_LOW ->
            {
                params.setMargins(0, 0, 0, 70)
                // The params must be reassigned so the view requests a new layout; changing the
                // margins on the object alone does not re-measure.
                customScroll.layoutParams = params
            } // Density Value=120
            DisplayMetrics.DENSITY_MEDIUM ->
            {
                params.setMargins(0, 0, 0, 70)
                customScroll.layoutParams = params
            } // Density Value=160
            DisplayMetrics.DENSITY_HIGH ->
            {
                params.setMargins(0, 0, 0, 100)
                customScroll.layoutParams = params
            } // Density Value=240
            DisplayMetrics.DENSITY_XHIGH ->
            {
                params.setMargins(0, 0, 0, 120)
                customScroll.layoutParams = params
            } // Density Value=320
            DisplayMetrics.DENSITY_XXHIGH ->
            {
                params.setMargins(0, 0, 0, 160)
                customScroll.layoutParams = params
            } // Density Value=480
            else ->
            {
                params.setMargins(0, 0, 0, 160)
                customScroll.layoutParams = params
            }

            // Density Value=other
        }
    }
    /**the purpose of this function is to convert file URI to file path.
     * @param uri - Uri
     * @param activity - Activity
     * @return - String
     */
    fun getPath1(uri: Uri, activity: Activity): String {
        // Asks the content resolver for the DATA column only, which holds the file path for
        // media-store URIs.
        val projection = arrayOf(MediaStore.MediaColumns.DATA)
        // A null cursor, for example from a provider that cannot resolve the URI, throws here.
        val cursor = activity.contentResolver.query(uri, projection, null, null, null)!!
        val path: String?
        try {
            val column_index = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
            // The result of moveToFirst is not checked; on an empty cursor the getString below
            // fails.
            cursor.moveToFirst()
            path = cursor.getString(column_index)
        } finally {
            // Runs whether or not the reads above throw, so the cursor is always released.
            cursor.close()
        }
        // A row whose DATA value is null makes this throw instead of returning an empty path.
        return path!!
    }


    /**the purpose of this function is to go to payment page.
     *
     * @param context - activity
     * @param memberName - String
     * @param src - String
     * @param frompg - String
     * @param Paymentrack - source for screen name
     * @param payPageContent - promo content
     */

    fun gopaymentpage(context: Activity?, memberName: String?, src: String?, frompg: String, Paymentrack: String, vararg payPageContent: String?) {

        // The intent is built from the application context held by BmAppstate; only the launch
        // depends on context.
        val intent = Intent(BmAppstate.getInstance().context, UpgradeMain::class.java)
        intent.putExtra("IntermediateCall", 1)
        intent.putExtra("fromsrchURL", src)
        intent.putExtra("source", Paymentrack)
        intent.putExtra("Member_Name", memberName)
        // Only the first vararg element counts. Example: gopaymentpage(act, "Ravi", src, pg,
        // track, "promo") sets promoContent to "promo" and overwrites Member_Name with "". With no
        // extra argument, or an empty or null first one, Member_Name stays "Ravi".
        if (payPageContent.isNotEmpty() && !payPageContent[0].isNullOrEmpty()) {
            intent.putExtra("promoContent", payPageContent[0])
            intent.putExtra("Member_Name", "")
        }
        // A null context means no screen opens, but the analytics event below is still sent.
        context?.startActivity(intent)
        context?.overridePendingTransition(R.anim.anim_window_in,R.anim.anim_window_out)
        AnalyticsManager.sendEvent("UpgradePromoBanner", "EIPendingPromo/Listview", "Clicked")

    }

    /*changing the actiontype icon based on the status*/
    fun setPrimarySecondaryActionIcon(activity:Activity,actionType:Int,text:String,ActionView:TextView,setstatus:Int)
    {
        // Maps an action type and a status to a left compound drawable. For types 1, 6, 13, 17,
        // 18, 30, 58 and 60–76, a status other than 1 or 2 leaves the previous drawable in place.
        // For 2, 5, 10, 21–25, 35 and 36, any status other than 1 gets the orange or secondary
        // icon. Type 20 changes only for statuses 1 and 2.
        when (actionType) {
            1, 6 -> {
                if (setstatus == 1) {
                    ActionView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity.applicationContext, R.drawable.reminder_inbox), null, null, null)
                } else if (setstatus == 2) {
                    ActionView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity.applicationContext, R.drawable.reminder_orange), null, null, null)
                }
            }
            2, 10 -> {
                if (setstatus == 1) {
                    // Status 1 with text "YES" in any case shows the tick; other text shows the
                    // reply icon.
                    if (text.equals("YES", ignoreCase = true)) {
                        ActionView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity.applicationContext, R.drawable.unified_inbox_tick), null, null, null)
                    } else {
                        ActionView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity.applicationContext, R.drawable.reply_inbox), null, null, null)
                    }
                } else {

                    ActionView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity.applicationContext, R.drawable.reply_orange), null, null, null)
                }

            }
            3, 8, 9, 12, 14, 15, 16, 19, 26, 27, 31, 34 ->
            {
                // These types show no icon at all, which also clears any icon left from an earlier
                // binding.
                ActionView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
            4 -> {
                ActionView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity.applicationContext, R.drawable.unified_inbox_cross), null, null, null)
            }
            5, 35 -> {
                if (setstatus == 1) {
                    if (text.equals("YES", ignoreCase = true)) {
                        ActionView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity.applicationContext, R.drawable.unified_inbox_tick), null, null, null)
                    } else {
                        // Example: actionType 35 with setstatus 1 and text "no" shows
                        // matches_inbox; with setstatus 3 it shows matches_orange, because this
                        // else catches every status except 1.
                        ActionView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity.applicationContext, R.drawable.matches_inbox), null, null, null)
                    }
                } else {

                    ActionView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity.applicationContext, R.drawable.matches_orange), null, null, null)
                }
            }
            7 -> {
                ActionView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity.applicationContext, R.drawable.unified_inbox_tick), null, null, null)
            }
            11 -> {
                ActionView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity.applicationContext, R.drawable.unified_inbox_cross), null, null, null)
            }
            13 -> {
                if (setstatus == 1) {
                    ActionView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity.applicationContext, R.drawable.phone_inbox), null, null, null)
                } else if (setstatus == 2) {
                    ActionView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity.applicationContext, R.drawable.phone_orange), null, null, null)
                }
            }
            17 -> {
                if (setstatus == 1) {
                    ActionView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity.applicationContext, R.drawable.send_interest_inbox), null, null, null)
                } else if (setstatus == 2) {
                    ActionView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity.applicationContext, R.drawable.send_interest_orange), null, null, null)
                }

            }
            18 -> {
                if (setstatus == 1) {
                    ActionView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity.applicationContext, R.drawable.send_paid_inbox), null, null, null)
                } else if (setstatus == 2) {
                    ActionView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity.applicationContext, R.drawable.send_paid_orange), null, null, null)
                }
            }
            20 -> {
                if (setstatus == 1) {
                    if (text.equals("YES", ignoreCase = true)) {
                        ActionView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity.applicationContext, R.drawable.unified_inbox_tick), null, null, null)
                    } else
                    {
                        ActionView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity.applicationContext, R.drawable.add_photo_inbox), null, null, null)

                    }
                } else if (setstatus == 2) {
                    ActionView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity.applicationContext, R.drawable.add_photo_orange), null, null, null)
                }
            }

            21 -> {
                if (setstatus == 1) {
                    if (text.equals("YES", ignoreCase = true)) {
                        ActionView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity.applicationContext, R.drawable.unified_inbox_tick), null, null, null)
                    } else
                    {
                         // For type 21, status 1 shows the tick whether or not the text is "YES";
                         // only other statuses differ.
                         ActionView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity.applicationContext, R.drawable.unified_inbox_tick), null, null, null)
                    }

                } else {
                    ActionView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity.applicationContext, R.drawable.view_reference_orange), null, null, null)

                }
            }

            22 -> {
                if (setstatus == 1) {
                    if (text.equals("YES", ignoreCase = true)) {
                        ActionView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity.applicationContext, R.drawable.unified_inbox_tick), null, null, null)
                    } else
                    {
                         ActionView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity.applicationContext, R.drawable.photo_password_inbox), null, null, null)
                    }

                } else {
                    // Unlike the other branches, this loads the drawable through the activity
                    // itself instead of its application context.
                    ActionView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.photo_password), null, null, null)

                }
            }
            23 -> {
                if (setstatus == 1) {
                    if (text.equals("YES", ignoreCase = true)) {
                        ActionView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity.applicationContext, R.drawable.unified_inbox_tick), null, null, null)
                    } else
                    {
                         // Type 23, like 21, 24 and 25, shows the tick for status 1 whatever the
                         // text is.
                         ActionView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity.applicationContext, R.drawable.unified_inbox_tick), null, null, null)
                    }

                } else {
                    ActionView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity.applicationContext, R.drawable.accept_horoscope_orange), null, null, null)

                }
            }
            24 -> {
                if (setstatus == 1) {
                    if (text.equals("YES", ignoreCase = true)) {
                        ActionView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity.applicationContext, R.drawable.unified_inbox_tick), null, null, null)
                    } else
                    {
                         ActionView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity.applicationContext, R.drawable.unified_inbox_tick), null, null, null)
                    }

                } else {
                    ActionView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity.applicationContext, R.drawable.horoscope_vp), null, null, null)

                }
            }
            25 -> {
                if (setstatus == 1) {
                    if (text.equals("YES", ignoreCase = true)) {
                        ActionView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity.applicationContext, R.drawable.unified_inbox_tick), null, null, null)
                    } else
                    {
                         ActionView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity.applicationContext, R.drawable.unified_inbox_tick), null, null, null)
                    }

                } else {
                    ActionView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity.applicationContext, R.drawable.approve_horoscope_green), null, null, null)

                }
            }
            30 -> {
                if (setstatus == 1) {
                    ActionView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity.applicationContext, R.drawable.send_mail_inbox), null, null, null)
                } else if (setstatus == 2) {
                    ActionView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity.applicationContext, R.drawable.send_orange), null, null, null)
                }
            }
            32, 33 ->
            {
                ActionView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity.applicationContext, R.drawable.unified_inbox_cross), null, null, null)

            }
            36 -> {
                    if (setstatus == 1) {
                        if (text.equals("YES", ignoreCase = true)) {
                            ActionView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity.applicationContext, R.drawable.unified_inbox_tick), null, null, null)
                        } else
                        {
                            ActionView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity.applicationContext, R.drawable.unified_editrequst_inbox), null, null, null)
                        }

                    } else {
                        ActionView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity.applicationContext, R.drawable.unified_editrequst), null, null, null)

                    }
            }
            40 -> {
                ActionView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity.applicationContext, R.drawable.unified_inbox_tick), null, null, null)

            }
            in 41..57, 59, in 77..93 ->
            {

                // Covers 41–57, 59 and 77–93; these ranges do not overlap the 58 and 60–76 branch
                // below, so the order of the two branches does not change the result.
                ActionView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity.applicationContext, R.drawable.unified_inbox_cross), null, null, null)

            }
            58, in 60..76 -> {
                if (setstatus == 1) {
                    // Example: actionType 65 with setstatus 1 gives the tick, with 2 gives
                    // accepted_orange, and with 0 keeps whatever drawable was already set.
                    ActionView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity.applicationContext, R.drawable.unified_inbox_tick), null, null, null)
                } else if (setstatus == 2) {
                    ActionView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity.applicationContext, R.drawable.accepted_orange), null, null, null)
                }
            }
            else ->
            {
                // Any unlisted type, such as 28, 29, 37–39 or 94 and above, clears the icon.
                ActionView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)

            }
        }
        // Runs after every branch, including those that left the drawable unchanged.
        ActionView.refreshDrawableState()
    }

    //to display the undo option for 4 seconds
    fun showUndo(activity:Activity,viewContainer:View,mem_image:String,mem_name:String)
    {
        // The undo view shows at once and stays visible for the 4000 ms passed to postDelayed
        // below.
        viewContainer.visibility=View.VISIBLE
        // this is captured so the delayed runnable can call the private getPromo on the same
        // instance.
        val vcdn=this
        // Handler() binds to the calling thread's Looper, so showUndo must be called from a thread
        // that has one, normally the main thread.
        Handler().postDelayed({
            viewContainer.visibility = View.GONE


            /*Added for community promotions*/


            if (!eiundo && X.s("F") && Constants.search_by_ID) {
                // The promotion opens only when no undo happened, X.s("F") is true and
                // Constants.search_by_ID is set.
                vcdn.getPromo(activity,mem_name,mem_image)
            }

            /*Community promotions over*/

            /*GA for sentsuccess*/
            if (!eiundo && X.s("F")) {
                // The default label. It switches to the confirm-popup label only when the stored
                // confirm_EI_falg value equals 1.
                var screenName = "Send Interest"
                if (SharedHelpers.getStoredValue(0, "confirm_EI_falg", "null cannot be cast to non-null type kotlin.Int") as Int == 1)   {
                    screenName = "Send Interest Confirm Popup"
                }
                // Checked in order: first the screen names, then EVENT_PRE_ACTION, then the
                // discover-promo flag. The first match decides the event label, so a screen name
                // like "SearchById" wins even when EVENT_PRE_ACTION also holds "VSP".
                if (AppState.screenname.contains("SearchById") || AppState.screenname.contains("Chat Online Member") || AppState.screenname.contains("My Chats") || AppState.screenname.contains("ListviewEisuggested") || AppState.screenname.contains("MutualMatches") || AppState.screenname.contains("Ignored") || AppState.screenname.contains("Blocked")) {
                    AnalyticsManager.sendEvent("EI", AppState.screenname, screenName)
                } else if (GAVariables.EVENT_PRE_ACTION.contains("VSP") || GAVariables.EVENT_PRE_ACTION.contains("MAV") || GAVariables.EVENT_PRE_ACTION.contains("EISuggestion") || GAVariables.EVENT_PRE_ACTION.contains(GAVariables.Enlarge_EI)) {
                    // Example: EVENT_PRE_ACTION "VSP" on an unlisted screen sends the label
                    // "VSP/ViewProfile".
                    AnalyticsManager.sendEvent("EI", GAVariables.EVENT_PRE_ACTION + "/ViewProfile", screenName)
                } else {
                    if (GAVariables.DISCOVER_PROMO_8th.equals("DiscoverPromo_8thPosition", ignoreCase = true)) {
                        AnalyticsManager.sendEvent("EI", AppState.screenname, screenName)
                        // Cleared after one use, so the next send-interest falls through to the
                        // currentScreen label unless the flag is set again.
                        GAVariables.DISCOVER_PROMO_8th = ""
                    } else {
                        AnalyticsManager.sendEvent("EI", SearchResultFragment.currentScreen + "/ViewProfile", screenName)
                    }
                }
            }

            // Unlike the two blocks above, this notification does not depend on X.s("F"); it needs
            // only no undo and a non-empty image.
            if (!eiundo && !mem_image.equals("", ignoreCase = true)) {

                Config.getInstance().EINotify(mem_image, mem_name)
            }

            // Must stay after all three checks. Resetting earlier would let an undone interest
            // still send the promotion, the analytics event and the notification.
            eiundo =  false


            if(VpCommonDet.mFromshortlistNotify)
            {
                // Runs only when VpCommonDet.mFromshortlistNotify is set. The activity must then
                // be a ViewProfileDialogActivity, otherwise the cast throws inside the delayed
                // runnable.
                val fragment=activity as ViewProfileDialogActivity
                // next() is called only after the four-second undo window has closed.
                fragment.next()
           }


        }, 4000)

    }

    // fun for tracking button clicks
    fun trackga(str:String?,fr:Int){

        // A null str or an unlisted code, such as "6" or "19", sends nothing. fr equal to 1 sends
        // the plain label, and any other fr sends the "-Undo" label; for example, "9" with fr 0
        // sends "Annual Income-Undo". These codes differ from changeContent's: "7" and "8" appear
        // here, while "19" does not.
        if (str != null) {
            when (str) {
                "1" -> {
                    if (fr == 1){
                        AnalyticsManager.sendEvent("Send Request", "Viewprofile", "Eating Habits")

                    }
                    else
                        AnalyticsManager.sendEvent("Send Request", "Viewprofile", "Eating Habits-Undo")
                }
                "2" -> {
                    if (fr == 1)
                        AnalyticsManager.sendEvent("Send Request", "Viewprofile", "Drinking Habits")
                    else
                        AnalyticsManager.sendEvent("Send Request", "Viewprofile", "Drinking Habits-Undo")
                }
                "3" -> {
                    if (fr == 1)
                        AnalyticsManager.sendEvent("Send Request", "Viewprofile", "Smoking Habits")
                    else
                        AnalyticsManager.sendEvent("Send Request", "Viewprofile", "Smoking Habits-Undo")
                }
                "4" -> {
                    if (fr == 1)
                        AnalyticsManager.sendEvent("Send Request", "Viewprofile", "Gothram")
                    else
                        AnalyticsManager.sendEvent("Send Request", "Viewprofile", "Gothram-Undo")
                }
                "5" -> {
                    if (fr == 1)
                        AnalyticsManager.sendEvent("Send Request", "Viewprofile", "StarDetails")
                    else
                        AnalyticsManager.sendEvent("Send Request", "Viewprofile", "StarDetails-Undo")
                }
                "7" ->
                    if (fr == 1)
                        AnalyticsManager.sendEvent("Send Request", "Viewprofile", "Education in Detail")
                    else
                        AnalyticsManager.sendEvent("Send Request", "Viewprofile", "Education in Detail-Undo")

                "8" ->
                    if (fr == 1)
                        AnalyticsManager.sendEvent("Send Request", "Viewprofile", "Occupation in Detail")
                    else
                        AnalyticsManager.sendEvent("Send Request", "Viewprofile", "Occupation in Detail-Undo")

                "9" ->
                    if (fr == 1)
                        AnalyticsManager.sendEvent("Send Request", "Viewprofile", "Annual Income")
                    else
                        AnalyticsManager.sendEvent("Send Request", "Viewprofile", "Annual Income-Undo")

                "10" ->
                    if (fr == 1)
                        AnalyticsManager.sendEvent("Send Request", "Viewprofile", "AncestralOrigin")
                    else
                        AnalyticsManager.sendEvent("Send Request", "Viewprofile", "AncestralOrigin-Undo")

                "11" ->
                    if (fr == 1)
                        AnalyticsManager.sendEvent("Send Request", "Viewprofile", "AboutMyFamily")
                    else
                        AnalyticsManager.sendEvent("Send Request", "Viewprofile", "AboutMyFamily-Undo")


            }

        }
    }



    /*
    * function takes 2 params
    * @activity - activity object
    * @vp_obj- Viewprofile Object
    * */
    fun vpshareProfile(activity:Activity,vp_obj: ViewprofileParserNew)  {
        // Every exception below is caught and dropped, so any failure simply ends without a share
        // sheet and without an error.
        try {
            // Sent before any checks, so the click is counted even when nothing can be shared.
            AnalyticsManager.sendEvent("ProfileShare-" + activity.getString(R.string.app_name), "View Profile", "Clicked")

            val targetShareIntents = ArrayList<Intent>()
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.type = "text/plain"
            // Lists every activity that accepts a plain-text ACTION_SEND; each one is then matched
            // against a fixed set of package-name fragments.
            val resInfos = activity.packageManager.queryIntentActivities(shareIntent, 0)
            if (!resInfos.isEmpty()) {
                for (resInfo in resInfos) {
                    val packageName = resInfo.activityInfo.packageName
                    val defaultSmsPackage = android.provider.Telephony.Sms.getDefaultSmsPackage(activity.applicationContext)
                    // getDefaultSmsPackage can return null; the SMS match is then skipped. This
                    // check runs on every loop pass, not once.
                    if (packageName!!.contains("com.whatsapp") || (defaultSmsPackage != null && packageName.contains(defaultSmsPackage)) || packageName.contains("com.android.email") || packageName.contains("com.bsb.hike") || packageName.contains("com.google.android.gm") || packageName.contains("com.tencent.mm") || packageName.contains("com.google.android.apps.docs")) {
                        val intent = Intent()
                        intent.component  = ComponentName(packageName, resInfo.activityInfo.name)
                        intent.action = Intent.ACTION_SEND
                        intent.type = "text/plain"
                        if (vp_obj.PROFILEDET?.OTHERINFO?.SHAREURL == null || vp_obj.PROFILEDET.OTHERINFO.SHAREURL.equals("",ignoreCase = true)) {
                            // Writes the default into the passed vp_obj, so other readers of the
                            // same object see the filled-in URL afterwards.
                            vp_obj.PROFILEDET?.OTHERINFO?.SHAREURL = "http://m.profiles.example"
                        }
                        intent.putExtra(Intent.EXTRA_TEXT, vp_obj.PROFILEDET?.OTHERINFO?.SHAREURL)
                        // The subject is the text before the first "http". Example: "Profile of A
                        // " followed by the link gives the subject "Profile of A ". If "http" is
                        // absent, indexOf gives -1, substring throws and the outer catch ends the
                        // share.
                        val http=vp_obj.PROFILEDET?.OTHERINFO?.SHAREURL?.indexOf("http")
                        intent.putExtra(Intent.EXTRA_SUBJECT, vp_obj.PROFILEDET?.OTHERINFO?.SHAREURL?.substring(0,http!!))
                        intent.setPackage(packageName)
                        // Excludes this one Docs upload activity even though its package matched
                        // the filter above.
                        if (!resInfo.activityInfo.name.equals("com.google.android.apps.docs.shareitem.UploadSharedItemActivity", ignoreCase = true))
                            targetShareIntents.add(intent)
                    }
                }
                // The chooser is built from the first matched intent, and the rest become extra
                // initial intents. removeAt(0) runs before toTypedArray, so the first target is
                // not listed twice.
                if (!targetShareIntents.isEmpty() && !vp_obj.PROFILEDET?.OTHERINFO?.SHAREURL.equals("", ignoreCase = true)) {
                    val chooserIntent = Intent.createChooser(targetShareIntents.removeAt(0), "Share profile with")
                    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetShareIntents.toTypedArray())

                    MyPreference.getInstance()
                    // Name, mobile and photo URL are stored before the chooser opens, so they are
                    // in place when the activity gets its result.
                    MyPreference.putValue("SHARE_NAME", vp_obj.PROFILEDET?.PERSONALINFO?.NAME)
                    MyPreference.getInstance()
                    MyPreference.putValue("SHARE_MOBILE", vp_obj.PROFILEDET?.OTHERINFO?.PHONENO)

                    // The photo URL is stored only when PHOTOINFO exists; otherwise any earlier
                    // SHARE_PHOTO value stays in the store.
                    if (vp_obj.PROFILEDET?.PHOTOINFO != null) {
                        MyPreference.getInstance()
                        MyPreference.putValue("SHARE_PHOTO", vp_obj.PROFILEDET.PHOTOINFO.PHOTOURL)
                    }
                    // Request code 222 identifies this share when the result comes back to the
                    // activity's onActivityResult.
                    activity.startActivityForResult(chooserIntent, 222)
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Action method to launch Report Abuse Screen
     * @param act - Activity
     * @param currentMemId - Member id
     */
    fun vpReportAbuse(act: Activity?, currentMemId: String?) {
        val intent = Intent(BmAppstate.getInstance().context, ReportAbuseActivity::class.java)
        // The string concatenation turns a null id into the text "null" rather than leaving the
        // extra empty.
        intent.putExtra("FRM_VIEWPROFILE_MATRIID", "" + currentMemId)
        // A null act means the report screen is not opened.
        act?.startActivity(intent)
    }
    
    /**
     * Returns to the caller with the matching profile result and closes the screen
     *
     * @param activity - Activity object
     * @param returnIntent - intent object
     */
    fun viewMatchingProfile(activity: Activity, returnIntent: Intent) {
        // Offline, the screen stays open and no result is set.
        if (Config.getInstance().isNetworkAvailable) {
            // The result code 1184 and returnIntent are set before finish, so the calling activity
            // receives them when this one closes.
            activity.setResult(1184, returnIntent)
            activity.finish()
        }
    }

    

}
