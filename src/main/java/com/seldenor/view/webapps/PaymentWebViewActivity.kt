/*
 * Hosts a payment web page in a WebView and bridges it to native features. onCreate sets up the
 * WebView, shows a loading dialog that closes when a page finishes, registers WebAppEvents under
 * the JavaScript name "onWebAppsClick" and loads the URL passed in the intent. The page sends JSON
 * messages to WebAppEvents.onResponse, which dispatches on "event_name" to storage, analytics,
 * UPI, location, contact and navigation handlers, and native results go back by running page
 * functions through loadUrl("javascript:...") or evaluateJavascript. Fields set by those events
 * (callbackKey, webViewBack, paymentSystemBack, secondPageUrl) decide what onBackPressed does, and
 * onResume reads static status flags from UPIWebViewActivity to report UPI results to the page.
 */
package com.seldenor.view.webapps

import RetrofitBase.ApiClient
import RetrofitBase.BinaryImageJsonAdapter
import RetrofitBase.BmApiInterface
import RetrofitBase.ResponseListener
import RetrofitBase.ThreadJsonAdapter

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.databinding.DataBindingUtil

import com.appsflyer.AppsFlyerLib
import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.Config
import com.seldenor.common.Constants
import com.seldenor.common.ExceptionTrack
import com.seldenor.common.WebAppClient
import com.seldenor.databinding.ActivityPaymentWebviewBinding
import com.seldenor.home.BaseActivityNew
import com.seldenor.home.HomeScreen
import com.seldenor.home.PaymentSuccess
import com.seldenor.revamplogin.SplashScreenActivity
import com.seldenor.rewards.RewardsPopupActivity
import com.seldenor.search.SearchResultFragment
import com.seldenor.settings.NotificationSettings
import com.seldenor.upgrade.PaymentFailure
import com.soltefen.mobile.Glassbox
import com.soltefen.mobile.exceptions.GlassboxRecordingException
import com.gamooga.livechat.client.LiveChatActivity
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.razorpay.ApplicationDetails
import com.razorpay.BaseRazorpay

import java.io.IOException
import java.net.URISyntaxException

import kotlin.properties.Delegates

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import parser.RewardsResponse

import request_type.RequestParams

import storage.PreferenceStore

import webservice.ApiRequestBuilder

import retrofit2.Call
import retrofit2.Response

/**
 * As a ResponseListener the activity gets the reward-detail API reply in onReceiveResult under
 * request code 1417, which is the code the "RewardsPaid" event enqueues with.
 */
class PaymentWebViewActivity : BaseActivityNew(), ResponseListener  {
    /**
     * Set in onCreate; every method that touches the WebView or loader dereferences it, so none of
     * them may run before onCreate.
     */
    private lateinit var mBinding: ActivityPaymentWebviewBinding
    /**
     * Delegates.notNull makes a read before any assignment throw IllegalStateException.
     */
    private var pckid by Delegates.notNull<Int>()
    private var pckrate by Delegates.notNull<Int>()
    private var pckname: String? = null
    private var pckgdiscountrate: String? = null
    /**
     * Points at the AlertDialog held by loadingDialog; it is shown in onCreate and again by the
     * "TryAgain" event, and dismissed whenever a page finishes loading.
     */
    private var dialog: AlertDialog? = null
    private var loadingDialog: Util.DialogHolder? = null
    /**
     * Set by the "callBackRequired" event; while it is "1" the next back press calls the page's
     * appBackEventHandler instead of navigating, then it becomes "0" so only one press is
     * intercepted.
     */
    private var callbackKey:String? = null
    /**
     * Becomes true when location permission is granted or the settings dialog returns OK, and
     * false on denial or cancel.
     */
    private var isLocationPermissionNeed : Boolean = false
    private var  mLocationRequest : LocationRequest?= null
    private var  mLocationSettingsRequest : LocationSettingsRequest?= null
    /**
     * Created lazily by the "PayBranchLocation" event; checkLocationSettings and
     * stopLocationUpdates dereference it with !!, so both need that event to have run first.
     */
    private var  mFusedLocationClient: FusedLocationProviderClient?= null
    private val  isLocPermissionCalled : Boolean = false
    /**
     * Built once in checkLocationSettings and reused, so stopLocationUpdates removes the same
     * instance that was registered.
     */
    private var mLocationCallback: LocationCallback? = null
    private var mCurrentLocation: Location? = null
    /**
     * Last coordinates sent to the page; reset to 0.0 when the location settings dialog is
     * launched.
     */
    var userLat: Double = 0.0
    var userLng: Double = 0.0
    /**
     * Set to 1 by "GoBackEvent"; the next back press (or "RetailBackClear") steps back in WebView
     * history and resets it to 0.
     */
    private var webViewBack :Int = 0
    /**
     * Set by "PaymentThirdPage"; while non-empty, a back press reloads this URL with history, form
     * data and cache cleared, then empties it so the reload happens once.
     */
    private var secondPageUrl : String = ""
    /**
     * Set by "PaymentSystemBack"; "1" makes the back press clear the web-app flags and restart at
     * the splash screen.
     */
    private  var paymentSystemBack: String =""

    /**
     * Only flag 0 does anything: it zeroes the web-app state in Constants and clears HomeScreen's
     * pending mailbox, notification, prime and bundle navigation targets. Any other value leaves
     * them as they are. Both callers pass 0 just before finishing and opening the splash screen.
     */
    private fun ResetWebAppsFlag(flag: Int)
    {
        if (flag == 0) {
            Constants.UserInWebApps = 0
            Constants.WebAppsFullyLoaded = 0
            HomeScreen.moveToMailbox = false
            HomeScreen.MovetoMailboxAccept = false
            HomeScreen.MovetoMailboxpending = false
            HomeScreen.moveToInAppNotify = false
            HomeScreen.MovetoMailboxSent = false
            HomeScreen.explorePrime = false
            HomeScreen.mailboxBundle = null
        }
    }
    /**
     * Routes a failed transaction either to the page or to a native screen, based on the stored
     * "PAYMENT_WEBVIEW" value. When it is 1, the page's PaymentFailure function receives the
     * reason, with an empty reason replaced by "trid", so reason "" produces
     * javascript:PaymentFailure(trid). Otherwise the PaymentFailure activity opens with "Reason"
     * and "PaymentMode" extras.
     */
    private fun callTxnFailurePage(reason:String, paymentMode:String){
        val from = ThreadJsonAdapter.getStoredValue(0, "PAYMENT_WEBVIEW") as Int
        if(from == 1)//if payment from webviews
        {
            WebAppsFragment.UPIFailureReason= if(reason == "") "trid" else reason
            mBinding.wvPaymentWeb.loadUrl("javascript:PaymentFailure("+WebAppsFragment.UPIFailureReason+")")
            // Cleared straight after use so a later failure does not reuse this reason.
            WebAppsFragment.UPIFailureReason= ""
        }
        else
        {
            var intent = Intent(applicationContext, PaymentFailure::class.java)
            intent.putExtra("Reason", reason)
            intent.putExtra("PaymentMode", paymentMode)
            startActivity(intent)
        }
    }
    /**
     * Asks Play services whether device settings allow the location request. If they do, it starts
     * updates whose callback sends the first fix to the page. If they need a change the user can
     * make, it opens the system dialog with request code 125, and onActivityResult calls this
     * method again when the answer is OK. It runs from the "PayBranchLocation" event and from the
     * two 125 result handlers.
     */
    private fun checkLocationSettings()
    {
        // The request is kept in a field and reused across calls instead of being rebuilt.
        if (mLocationRequest == null)
            mLocationRequest = LocationRequest()

        mLocationRequest!!.N2()
        mLocationRequest!!.M2(5000)
        mLocationRequest!!.O2()

        // The settings request is built from this list, which holds the single request configured
        // above.
        val locationRequests: ArrayList<LocationRequest> = ArrayList()
        if (mLocationRequest != null)
            locationRequests.add(mLocationRequest!!)

        val builder = LocationSettingsRequest.Builder()
        locationRequests.forEach { builder.addLocationRequest(it) }
        // setAlwaysShow(true) marks location as required to continue, which changes how the
        // settings dialog is worded; setNeedBle(false) leaves Bluetooth Low Energy out of the
        // check.
        builder.setAlwaysShow(true)
        builder.setNeedBle(false)
        mLocationSettingsRequest = builder.build()
        // Created only when absent, so repeated calls keep the one callback that
        // stopLocationUpdates later removes.
        if (mLocationCallback == null)
            mLocationCallback = object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult) {
                    super.onLocationResult(locationResult)
                    mCurrentLocation = locationResult.K2()
                    // A result with no location is skipped and updates keep running until a fix
                    // arrives.
                    if (mCurrentLocation != null) {
                        userLat = mCurrentLocation!!.latitude
                        userLng = mCurrentLocation!!.longitude
                        // The page receives numeric arguments, for example
                        // PayBranchLocation(12.97, 77.59); updates stop after this first fix so
                        // the page is called only once per request.
                        mBinding.wvPaymentWeb.loadUrl("javascript:PayBranchLocation("+userLat+", "+userLng+")")
                        stopLocationUpdates()
                    }
                }
            }
        val apiClientBuilder = GoogleApiClient.Builder(this)
        apiClientBuilder.addApi(LocationServices.a)
        apiClientBuilder.b().g()
        LocationRequest.K2().O2()
        val client = LocationServices.b(this)
        // The check is asynchronous; a listener added with an Activity runs on the main thread and
        // is removed when the activity stops.
        val task = client.checkLocationSettings(mLocationSettingsRequest!!)
        task.addOnCompleteListener(this) { task1 ->
            try {
                // All location settings are satisfied. The client can initialize
                // location requests here.
                task1.getResult(ApiException::class.java)
                // Looper.myLooper() here is the main looper, because the Activity-scoped listener
                // runs on the main thread, so location callbacks arrive there too.
                mFusedLocationClient!!.requestLocationUpdates(
                    mLocationRequest!!,
                    mLocationCallback!!,
                    Looper.myLooper()!!)
            } catch (exception: ApiException) {
                when (exception.M.M) {
                    // resolution required
                    6 -> try {

                        // Cast to a resolvable exception.
                        val resolvable = exception as ResolvableApiException

                        // Show the dialog by calling startResolutionForResult(),
                        // and check the result in onActivityResult().
                        resolvable.startResolutionForResult(
                            this@PaymentWebViewActivity,
                            125
                        )

                        // Coordinates are cleared and updates requested right after the dialog is
                        // launched; the user's answer arrives separately in onActivityResult under
                        // the same code 125.
                        userLat = 0.0
                        userLng = 0.0
                        isLocationPermissionNeed = false
                        mFusedLocationClient!!.requestLocationUpdates(
                            mLocationRequest!!,
                            mLocationCallback!!,
                            Looper.myLooper()!!)
                    } catch (e: IntentSender.SendIntentException) {
                        // If the dialog cannot be sent, the failure is only logged and the page
                        // receives no location reply.
                        e.printStackTrace()
                    } catch (sie: ClassCastException) {
                        // Ignore, should be an impossible error.
                        exception.printStackTrace()
                    }

                    // settings change unavailable
                    8502 -> stopLocationUpdates()
                }
            }
        }
    }
    /**
     * Turns each auto-pay app into {"AppName", "AppPkgName"}, appends it to autoAppsList, then
     * puts the manual list under "UPIAppsList" and the auto list under "AutoUPIAppsList" and
     * passes the whole object to the page's sendUPIAppsList. With one auto-pay app the page gets
     * {"UPIAppsList":[...],"AutoUPIAppsList":[{"AppName":...,"AppPkgName":...}]}. On JSONException
     * nothing is sent.
     */
    private fun handleUpiAppsList(autoAppsList: JSONArray, appsList: JSONObject, UPIAppsList: JSONArray, app: List<ApplicationDetails>){
        try {
            for (appsList in app) {
                println("Autoupi list"+appsList)
                val appsListObj = JSONObject()
                appsListObj.put("AppName", appsList.appName)
                appsListObj.put("AppPkgName", appsList.packageName)
                autoAppsList.put(appsListObj)
            }
            appsList.put("UPIAppsList", UPIAppsList)
            appsList.put("AutoUPIAppsList", autoAppsList)
            mBinding.wvPaymentWeb.loadUrl("javascript:sendUPIAppsList("+appsList+")")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
    /**
     * FLAG_ACTIVITY_CLEAR_TOP with NEW_TASK makes an existing splash instance come forward with
     * the activities above it finished, instead of stacking a new one on top.
     */
    private fun movetoSplash() {
        val splashIntent = Intent(this,SplashScreenActivity::class.java)
        splashIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(splashIntent)
    }

    private fun openWhatsApp (countryCode:String, whatsappNo:String, msg: String, decrypt: Boolean){
        val pm : PackageManager = this.packageManager
        val Intvent = Intent(Intent.ACTION_VIEW)
        var contactNo = ""

        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, which is how
            // the installed check works.
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
            if (decrypt) {
                contactNo = Config.getInstance().getDecryptedPhoneDetails(whatsappNo)
            } else {
                contactNo = whatsappNo
            }
            if (contactNo.equals("null", true)) {
                return
            } else if (contactNo.equals("", true))
                return

        } catch (e: PackageManager.NameNotFoundException) {
            Config.getInstance().showToast(this, resources.getString(R.string.whatsApp_not_installed))
            return
        }

        try {
            var countryCodeNo = ""
            if (decrypt) {
                countryCodeNo = "+" + Config.getInstance().getDecryptedPhoneDetails(countryCode).toString()
            }
            val url = when {
                // An empty message still produces a "&text=" parameter with no value.
                msg.isNotEmpty() -> "https://api.whatsapp.com/send?phone=" + countryCodeNo + contactNo + "&text=" + msg
                else -> "https://api.whatsapp.com/send?phone=" + countryCodeNo + contactNo + "&text="
            }
            // The intent is pinned to the WhatsApp package and started only if that package
            // resolves it; otherwise nothing happens.
            Intvent.setPackage("com.whatsapp")
            Intvent.data = Uri.parse(url)
            if (Intvent.resolveActivity(pm) != null) {
                startActivity(Intvent)
            }
        } catch (E: Exception) {
            E.printStackTrace()
        }
    }
    /**
     * Sends the page the UPI apps it can offer. Apps that support UPI are gathered through
     * Razorpay's callback into manualAppsList as {"AppName", "AppPkgName"} objects. When
     * recurringofferflag is "1", the auto-pay apps are fetched as well and handleUpiAppsList sends
     * both lists. Any other value, including the "0" default from "page_rendered", sends only the
     * manual list.
     */
    private fun passUPIAppsToWebview(recurringofferflag:String){
        val manualAppsList = JSONArray()
        BaseRazorpay.getAppsWhichSupportUpi(applicationContext) { app ->
            try {
                val appsList = JSONObject()
                for (appsList in app) {
                    val appsListObj = JSONObject()
                    appsListObj.put("AppName", appsList.appName)
                    appsListObj.put("AppPkgName", appsList.packageName)
                    manualAppsList.put(appsListObj)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        // Only the exact string "1" turns on the auto-pay list.
        if(recurringofferflag == "1"){
            val autoAppsList = JSONArray()
            val appsList = JSONObject()
            BaseRazorpay.getAppsWhichSupportAutoPayIntent(applicationContext) { list ->
                handleUpiAppsList(autoAppsList, appsList, manualAppsList, list)
            }
        }
        else{
            try {
                var appsList = JSONObject()
                appsList.put("UPIAppsList", manualAppsList)
                mBinding.wvPaymentWeb.loadUrl("javascript:sendUPIAppsList("+appsList+")")
            } catch (e: JSONException) {
                // Unlike the other JSON steps in this class, a failure here is rethrown as a
                // RuntimeException instead of being logged.
                throw RuntimeException(e)
            }
        }
        var jsonObjTmp = JSONObject()
        jsonObjTmp.toString()
    }
    /**
     * JSONObject.quote turns the text into an escaped, double-quoted JavaScript string, so
     * "Transaction failed or canceled" becomes upiPaymentGatewayResponse("Transaction failed or
     * canceled"). A null value callback discards whatever the script returns.
     */
    private fun sendHdfcUPIPaymentStatus(result:String){
        mBinding.wvPaymentWeb.evaluateJavascript("upiPaymentGatewayResponse("+JSONObject.quote(result)+")", null)
    }
    /**
     * Builds a status digit followed by the reason in single quotes, so (0, "Declined") becomes
     * javascript:upiPaymentStatus(0,'Declined'); a null reason is inserted as 'null'.
     */
    private fun sendUPIPaymentStatus(UPISuccess:Int, reason:String?){
        var result = UPISuccess.toString()+",'"+reason+"'"
        mBinding.wvPaymentWeb.loadUrl("javascript:upiPaymentStatus("+result+")")
    }
    /**
     * Both the client and the callback are dereferenced with !!, so this may run only after
     * "PayBranchLocation" has created the client and checkLocationSettings has created the
     * callback.
     */
    private fun stopLocationUpdates() {
        mFusedLocationClient!!.removeLocationUpdates(mLocationCallback!!)
    }
    /**
     * Code 125 is the location settings dialog: OK retries checkLocationSettings, and any other
     * result tells the page PayBranchLocation(0,0). Code 225 is the UPI WebAppsActivity started by
     * the "WebViewURL" event; its "response" extra, or a fixed failure text when it is missing,
     * goes to the page through sendHdfcUPIPaymentStatus.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == 125) {
            if (resultCode == RESULT_OK) {
                isLocationPermissionNeed = true
                checkLocationSettings()
            } else {
                isLocationPermissionNeed = false
                mBinding.wvPaymentWeb.loadUrl("javascript:PayBranchLocation(0,0)")
            }
        }
        else if(requestCode == 225){
            val response = data?.getStringExtra("response")
            if (response != null) {
                sendHdfcUPIPaymentStatus(response)
            } else {
                sendHdfcUPIPaymentStatus("Transaction failed or canceled")
            }
        }
    }
    /**
     * For code 125 only the first grant result counts; an empty array, which a cancelled request
     * yields, is treated as a denial and the page gets PayBranchLocation(0,0).
     * Constants.permissionsList is cleared in both cases.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if(requestCode == 125)
        {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            {
                isLocationPermissionNeed = true
                checkLocationSettings()
            }
            else
            {
                isLocationPermissionNeed = false
                mBinding.wvPaymentWeb.loadUrl("javascript:PayBranchLocation(0,0)")
            }
            Constants.permissionsList.clear()
        }
    }

    inner class WebAppEvents {
        @JavascriptInterface
        fun onResponse(resJson: String) {
            try {
                val receivedObj = JSONObject(resJson)
                val event = receivedObj.getString("event_name")

                when (event) {
                    "PageClose"->{
                        finish()
                    }
                    "GoBackEvent"->{
                        webViewBack = 1
                    }
                    "getSharedPrefValue"->{
                        // Reads the stored value for the key in "event_data" and answers through
                        // the page's getSharedPrefResponse as {"Value": ...}.
                        val saveDataObj = AppState.getInstance().getWebEventValue(receivedObj.optString("event_data",""))
                        val valueObj = JSONObject()
                        valueObj.put("Value", saveDataObj)
                        runOnUiThread { runSharedPrefResponse(valueObj) }
                    }
                    "removeSharedPrefKey"->{
                        // These branches let the page remove, save or clear its own key-value data
                        // in AppState; the format of "event_data" is interpreted by AppState.
                        AppState.getInstance().removeWebEventKey(receivedObj.optString("event_data",""))
                    }
                    "saveSharedPrefData"->{
                        AppState.getInstance().saveWebEventData(receivedObj.optString("event_data",""))
                    }
                    "clearSharedPrefData"->{
                        AppState.getInstance().clearAllWebEventData()
                    }
                    "saveWebJsonCache"->{
                        // The JSON cache branches store, trim by key, empty (by saving "") or read
                        // back the page's cached JSON in AppState; a read is answered through
                        // getWebJsonResponse as {"Value": ...}.
                        AppState.getInstance().setWebJsonData(receivedObj.optString("web_json_data",""))
                    }
                    "updateWebJsonCache"->{
                        AppState.getInstance().removeKeyFromWebJson(receivedObj.optString("web_json_key",""))
                    }
                    "removeWebJsonCache" -> {
                        AppState.getInstance().setWebJsonData("")
                    }
                    "getWebJsonCache" -> {
                        val webJsonData = AppState.getInstance().getWebJsonData()
                        val webJsonDataObj = JSONObject()
                        webJsonDataObj.put("Value", webJsonData)
                        runOnUiThread { runWebJsonResponse(webJsonDataObj) }
                    }
                    "TryAgain" ->{
                        // The stored second-page URL is cleared, so a later back press no longer
                        // reloads it; the URL in this message is loaded instead, and the loading
                        // dialog shown here closes in onPageFinished.
                        secondPageUrl = ""
                        var secondPageUrl = receivedObj.getString("SecondPageURL")
                        runOnUiThread(object: Runnable{
                            override fun run() {
                                if (dialog != null && !dialog!!.isShowing)
                                    dialog!!.show()
                                mBinding.wvPaymentWeb.clearHistory()
                                mBinding.wvPaymentWeb.clearFormData()
                                mBinding.wvPaymentWeb.clearCache(true)
                                mBinding.wvPaymentWeb.loadUrl(secondPageUrl)
                            }
                        })
                    }
                    "Payment_Success"->{
                        // Saves a true flag under the member ID followed by "paidwelcomebanner",
                        // then opens the native PaymentSuccess screen. PreferenceStore.edit() is
                        // called before each putPreference, as throughout this class.
                        PreferenceStore.edit()
                        PreferenceStore.putPreference(AppState.getInstance().getMemberMatriID() + "paidwelcomebanner", true)
                        val paymentSuccessPage = Intent(applicationContext, PaymentSuccess::class.java)
                        startActivity(paymentSuccessPage)
                    }
                    "PaymentThirdPage"->{
                        // Only stores the URL; onBackPressed is what later reloads it.
                        secondPageUrl = receivedObj.getString("SecondPageURL")

                    }
                    "screenGATrack" -> {
                        AnalyticsManager.sendScreenViewFA(this@PaymentWebViewActivity, receivedObj.getString("screenName"))
                    }
                    "eventGATrack" -> {
                        // "eventValue" is optional: when it is missing or empty the value is 0,
                        // and "25" becomes 25L. A non-numeric string throws NumberFormatException,
                        // the outer catch swallows it and the event is not sent. The label key is
                        // read as "lable".
                        val value: Long = if (receivedObj.has("eventValue") && receivedObj.getString("eventValue").isNotEmpty()) receivedObj.getString("eventValue").toLong() else 0
                        AnalyticsManager.sendEvent(receivedObj.getString("eventCategory"), receivedObj.getString("eventAction"), receivedObj.getString("lable"), value)
                    }
                    "commonFirebaseTracking"->{
                        ExceptionTrack.getInstance().FirebaseErrorsTrackLog(receivedObj.getString("error"), receivedObj.getString("message"), receivedObj.getString("input"))
                    }
                    "appsFlyerTracking" -> {
                        // "event_value" is expected to be an array of {"key", "value"} pairs that
                        // become the event's parameter map; [{"key":"plan","value":"gold"}] gives
                        // {plan=gold}. The event name comes from "event_data".
                        val eventValue = HashMap<String, Any>()
                        if (receivedObj.has("event_value")) {
                            val arrayList: JSONArray = receivedObj.optJSONArray("event_value")
                            for (i in 0 until arrayList.length()) {
                                val jsonObject = arrayList.getJSONObject(i)
                                eventValue[jsonObject.getString("key")] = jsonObject.getString("value")
                            }
                        }
                        val eventName: String = receivedObj.getString("event_data")
                        AppsFlyerLib.getInstance().logEvent(this@PaymentWebViewActivity, eventName, eventValue)
                    }
                    "appsFlyerCustomerId" -> {
                        // An empty or missing "customer_id" falls back to the device's
                        // Settings.Secure.ANDROID_ID.
                        var customerId = receivedObj.optString("customer_id", "")
                        if (customerId.isEmpty()) {
                            customerId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
                        }
                        AppsFlyerLib.getInstance().setCustomerUserId(customerId)
                    }
                    "WebViewURL" -> {
                        // Type "PaymentUPIUrl" opens the URL in WebAppsActivity for result 225,
                        // and that result is forwarded to the page by onActivityResult; any other
                        // type hands the URL to the system with ACTION_VIEW.
                        val from = receivedObj.optString("Type", "")
                        if (from.equals("PaymentUPIUrl")) {
                            val intent = Intent(this@PaymentWebViewActivity, WebAppsActivity::class.java)
                            intent.putExtra("upi_url", receivedObj.getString("URL"))
                            intent.putExtra(Constants.KEY_WEBAPPS_PAGE_VIEW, Constants.KEY_WEBAPPS_PAGE_MAILBOX)
                            startActivityForResult(intent, 225)
                        } else {
                            val intent = Intent("android.intent.action.VIEW")
                            intent.data = Uri.parse(receivedObj.getString("URL"))
                            startActivity(intent)
                        }
                    }

                    "UPI-PAYMENT" -> {
                        // Stores the mobile number and email in encrypted form first. It then
                        // continues only if the network is up and at least one installed app
                        // supports UPI: the full original message goes to UPIWebViewActivity with
                        // ForUpiApp false. Otherwise the page's ClearPayment runs and an error
                        // toast is shown.
                        PreferenceStore.edit()
                        PreferenceStore.putPreference("Mem_Mobile", Constants.getEncryptText(receivedObj.optString("MOBILENO","")))
                        PreferenceStore.edit()
                        PreferenceStore.putPreference("Mem_Email", Constants.getEncryptText(receivedObj.optString("EMAILID","")))
                        if(Config.getInstance().isNetworkAvailable() && BaseRazorpay.getAppsWhichSupportUpi(this@PaymentWebViewActivity).size > 0){
                            val intent= Intent(applicationContext, UPIWebViewActivity::class.java)
                            intent.putExtra("UPIEventObj", resJson)
                            intent.putExtra("ForUpiApp", false)
                            startActivity(intent)
                        }
                        else{
                            runOnUiThread(object: Runnable{
                                override fun run() {
                                    mBinding.wvPaymentWeb.loadUrl("javascript:ClearPayment()")
                                }
                            })
                            Toast.makeText(this@PaymentWebViewActivity, resources.getString(R.string.error_upi), Toast.LENGTH_SHORT).show()
                        }
                    }
                    "UPFRONT-UPI-PAYMENT" -> {
                        // Same gate and target as "UPI-PAYMENT", but with ForUpiApp true and
                        // without saving mobile or email.
                        if(Config.getInstance().isNetworkAvailable() && BaseRazorpay.getAppsWhichSupportUpi(this@PaymentWebViewActivity).size > 0) {
                            val intent = Intent(applicationContext, UPIWebViewActivity::class.java)
                            intent.putExtra("UPIEventObj", resJson)
                            intent.putExtra("ForUpiApp", true)
                            startActivity(intent)
                        }
                        else{
                            runOnUiThread(object: Runnable{
                                override fun run() {
                                    mBinding.wvPaymentWeb.loadUrl("javascript:ClearPayment()")
                                }
                            })
                            Toast.makeText(this@PaymentWebViewActivity, resources.getString(R.string.error_upi), Toast.LENGTH_SHORT).show()
                        }
                    }
                    "DIALPAD" -> {
                        // ACTION_DIAL only opens the dialer with the number filled in; the user
                        // still places the call.
                        val dialIntent = Intent("android.intent.action.DIAL")
                        dialIntent.data = Uri.parse("tel:" + receivedObj.getString("MobileNumber"))
                        startActivity(dialIntent)
                    }
                    "callBackRequired"->{
                        // Storing "1" arms the one-time back-press handoff to the page described
                        // at callbackKey.
                        callbackKey = receivedObj.getString("callbackKey")
                    }
                    "viewphwhatsapp","Whatsapp"-> {
                        // Both event names share this branch and always pass decrypt true, so the
                        // number and country code are decrypted and the code gets a "+" prefix.
                        openWhatsApp(receivedObj.getString("countryCode"),receivedObj.getString("whatsappNo"),receivedObj.getString("msg"),true)
                    }
                    "MAILTO" -> {
                        val intent = Intent(Intent.ACTION_SEND)
                        // The "message/rfc822" type narrows the chooser to email apps; when none
                        // can handle it, ActivityNotFoundException is caught and a toast is shown.
                        intent.type = "message/rfc822"
                        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(receivedObj.getString("EmailId")))
                        intent.putExtra(Intent.EXTRA_SUBJECT, "")
                        intent.putExtra(Intent.EXTRA_TEXT, "")
                        try {
                            startActivity(Intent.createChooser(intent, "Send mail..."))
                        } catch (ex: ActivityNotFoundException) {
                            Toast.makeText(this@PaymentWebViewActivity, "There are no email clients installed.", Toast.LENGTH_SHORT).show()
                        }
                    }
                    "Movetopage" -> {
                        // The page number defaults to 2. It is appended to the web-apps base URL
                        // and stored in SplashScreenActivity.baseUrl before HomeScreen opens with
                        // "From" set to "revamp"; base ".../app" and pageNum 3 give ".../app/3".
                        var pageNum = 2
                        if(receivedObj.has("pageNum"))
                            pageNum =  receivedObj.getInt("pageNum")
                        val webIntent = Intent(this@PaymentWebViewActivity, HomeScreen::class.java )
                        webIntent.putExtra("From", "revamp")
                        webIntent.putExtra("url", "\$baseUrl")
                        val baseUrl = AppState.getInstance().getWebAppsBaseUrl() + "/$pageNum"
                        SplashScreenActivity.baseUrl = baseUrl
                        webIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        webIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        startActivity(webIntent)
                    }
                    "GamoogaOpen" -> {
                        // Tag and priority are stored in RequestParams before the chat opens, and
                        // gamoogaSendMsg is reset afterwards.
                        RequestParams.gamoogaTag = receivedObj.getString("GammogaTag")
                        RequestParams.gamoogaPriority = receivedObj.getString("GammogaPriority")
                        Constants.openGamoogaChat(this@PaymentWebViewActivity, receivedObj.getString("SHOWCHAT"), null, receivedObj.getString("FROMPAGE"))
                        AppState.getInstance().gamoogaSendMsg = false
                    }
                    "Gamooga_Close" -> {
                        try {
                            // The safe call does nothing when there is no open chat instance, and
                            // any exception from finishing it is ignored.
                            LiveChatActivity.n0?.finish()
                        }
                        catch (e:Exception) {
                        }
                    }
                    "Gamooga_Timer2_Flag" -> {
                        // "1" stores GamoogaShow as true; any other value stores false.
                        var dummy = receivedObj.getString("UPDATEVAL")
                        if(dummy == "1") {
                            PreferenceStore.edit()
                            PreferenceStore.putPreference("GamoogaShow", true)
                        }
                        else {
                            PreferenceStore.edit()
                            PreferenceStore.putPreference("GamoogaShow", false)
                        }
                    }
                    "RetailBackClear"->{
                        // Steps back one page and clears the back flag.
                        mBinding.wvPaymentWeb.goBack()
                        webViewBack = 0
                    }
                    "MoveToSplash"->{
                        // Same exit as onBackPressed when paymentSystemBack is "1": reset the
                        // web-app flags, clear the direct dashboard URL, finish and start the
                        // splash screen.
                        ResetWebAppsFlag(0)
                        HomeScreen.DashBoardDirectUrl = ""
                        finish()
                        movetoSplash()
                    }
                    "PaymentSystemBack"->{
                        // Only the value "1" changes back-press behaviour.
                        paymentSystemBack= receivedObj.getString("PaymentStatus")
                    }
                    "page_rendered"->{
                        runOnUiThread(object: Runnable{
                            override fun run() {
                                // Runs on the UI thread because passUPIAppsToWebview calls into
                                // the WebView; a missing flag defaults to "0", which sends only
                                // the manual UPI list.
                                passUPIAppsToWebview(receivedObj.optString("recurringofferflag","0"))
                            }
                        })
                    }
                    "RewardsPaid"->{
                        // With a network connection, it shows the inline loader and enqueues the
                        // reward-detail request for this reward and package under code 1417, which
                        // onReceiveResult handles. Without a connection nothing happens. The
                        // version header is built by BinaryImageJsonAdapter.appendPrefix with "~",
                        // followed by Constants.APPVERSIONCODE.
                        val strRewardId = receivedObj.getString("RewardId")
                        var strSourcePackageid = receivedObj.getString("PaymentPackageId")
                        val activeNetwork = Config.getInstance().isNetworkAvailable()
                        if (activeNetwork) {
                            runOnUiThread(object: Runnable{
                                override fun run() {
                                    mBinding.pbLoader.visibility = View.VISIBLE
                                    val apiInterface: BmApiInterface = SearchResultFragment.RetroApiCall
                                    val builder = StringBuilder()
                                    BinaryImageJsonAdapter.appendPrefix(builder, "~")
                                    val appVersion = builder.append(Constants.APPVERSIONCODE).toString()
                                    val rewardsObj = ApiRequestBuilder().buildRequestParams("REWARDS_DETAIL", arrayOf(strRewardId, strSourcePackageid))
                                    val rewardDetail: Call<RewardsResponse> = apiInterface.getRewardDetail(appVersion, rewardsObj)
                                    ApiClient.requestHelper().enqueue(rewardDetail, this@PaymentWebViewActivity, 1417)
                                    ApiClient.callList.add(rewardDetail)
                                }
                            })
                        }
                    }
                    "redirectToWeb"->{
                        // The page number defaults to 1. The URL is the stored base, then
                        // "/pageNum/", then the encoded JSON
                        // {"InApp":1,"FromPage":...,"SESSIONID":...}, with FromPage defaulting to
                        // "dashboard"; pageNum 1 and base B give B/1/<encoded JSON>.
                        var pageNum = 1
                        if(receivedObj.has("pageNum"))
                            pageNum =  receivedObj.getInt("pageNum")
                        val urlObj = JSONObject().apply {
                            put("InApp", 1)
                            put("FromPage", receivedObj.optString("redirectTo", "dashboard"))
                            put("SESSIONID", AppState.getInstance().getSessionId())
                        }
                        PreferenceStore.edit()
                        var baseUrl =  PreferenceStore.getValue("", Constants.KEY_WEBAPPS_BASE_URL) as String + "/$pageNum/" + Config.getInstance().bmUrlEncode(urlObj.toString())
                        val intent = Intent(this@PaymentWebViewActivity, WebAppsActivity::class.java)
                        intent.putExtra(Constants.KEY_WEBAPPS_WEBVIEW_URL, baseUrl)
                        startActivity(intent)
                    }
                    "settingsNotifcationLanding" ->{
                        val notificationManageIntent = Intent(this@PaymentWebViewActivity, NotificationSettings::class.java)
                        startActivity(notificationManageIntent)
                    }
                    "PayBranchLocation" -> {
                        // The client is created once and reused. Only a checkPermissions result of
                        // 1 starts the settings check here; after a grant, the 125 branch of
                        // onRequestPermissionsResult starts it instead.
                        if (mFusedLocationClient == null)
                            mFusedLocationClient = LocationServices.a(this@PaymentWebViewActivity)
                        if (Constants.checkPermissions(this@PaymentWebViewActivity, "LOCATION") == 1) {
                            checkLocationSettings()
                        }
                    }
                    "enableTransparent"->{
                        // Posting to the main looper moves the status bar change onto the UI
                        // thread and runs it after 1000 ms.
                        Handler(Looper.getMainLooper()).postDelayed({ runTransparentStatusbar(receivedObj) }, 1000)
                    }
                    "disableTransparent"->{
                        Handler(Looper.getMainLooper()).postDelayed({ runResetStatusBar(receivedObj) }, 1000)
                    }
                    else -> {
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        /**
         * "useDarkIcons" defaults to false when absent.
         */
        private fun runTransparentStatusbar(receivedObj: JSONObject){
            val light = receivedObj.optBoolean("useDarkIcons",false)
            Constants.transparentStatusbar(this@PaymentWebViewActivity, light)
        }

        /**
         * Defaults are white ("#FFFFFF") and dark icons on; the colour string goes through
         * Color.parseColor.
         */
        private fun runResetStatusBar(receivedObj: JSONObject){
            val color = receivedObj.optString("color","#FFFFFF")
            Constants.resetStatusBar(this@PaymentWebViewActivity, Color.parseColor(color), receivedObj.optBoolean("useDarkIcons",true))
        }
        /**
         * Both reply helpers embed the JSON object directly as the JavaScript argument, so the
         * page receives an object, not a string.
         */
        private fun runWebJsonResponse(webJsonDataObj: JSONObject){
            mBinding.wvPaymentWeb.loadUrl("javascript:getWebJsonResponse("+ webJsonDataObj.toString() + ")")
        }
        private fun runSharedPrefResponse(valueObj: JSONObject){
            mBinding.wvPaymentWeb.loadUrl("javascript:getSharedPrefResponse("+ valueObj.toString() + ")")
        }

        // The forms the merged runnables (EventForwardRunnable..4, mode 0) call.
        fun sendSharedPrefResponse(valueObj: JSONObject) = runSharedPrefResponse(valueObj)
        fun sendWebJsonResponse(webJsonDataObj: JSONObject) = runWebJsonResponse(webJsonDataObj)
        fun applyTransparentStatusbar(receivedObj: JSONObject) = runTransparentStatusbar(receivedObj)
        fun applyResetStatusBar(receivedObj: JSONObject) = runResetStatusBar(receivedObj)
    }

    /**
     * Static entry point that forwards to the given activity's private handleUpiAppsList with the
     * same arguments.
     */
    companion object {
        /** The form UpiAppsCallback (the auto-pay apps list callback) calls. */
        @JvmStatic
        fun runUpiAppsCallback(activity: PaymentWebViewActivity, autoAppsList: JSONArray, appsList: JSONObject, UPIAppsList: JSONArray, app: List<ApplicationDetails>) =
            activity.handleUpiAppsList(autoAppsList, appsList, UPIAppsList, app)
    }

    /**
     * Order matters here: the binding is created before anything else uses mBinding, and the
     * JavaScript interface is added before the first loadUrl so the page can call it from its
     * first load. The status bar is made transparent unless the intent has an "isTransparent"
     * extra. The loading dialog stays up until the first onPageFinished. When the URL extra is
     * null or empty, nothing is loaded.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Constants.disableScreenshot is applied before any content is shown.
        Constants.disableScreenshot(this)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_payment_webview)

        if (!intent.hasExtra("isTransparent")) {
            Constants.transparentStatusbar(this)
        }

        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_loading, null)
        val progressBar = dialogView.findViewById<ProgressBar>(R.id.progress_bar)
        val messageTextView = dialogView.findViewById<TextView>(R.id.message_text_view)

        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.setView(dialogView)

        val alertDialog = alertDialogBuilder.create()
        loadingDialog = Util.DialogHolder(alertDialog, messageTextView)

        dialog = loadingDialog?.dialog
        loadingDialog?.let { it.messageTextView.text = "Loading..." }
        dialog?.show()
        mBinding.pbLoader.visibility = View.GONE
        mBinding.wvPaymentWeb.settings.javaScriptEnabled = true
        mBinding.wvPaymentWeb.settings.builtInZoomControls = true
        mBinding.wvPaymentWeb.settings.useWideViewPort = true
        mBinding.wvPaymentWeb.settings.loadWithOverviewMode = true
        mBinding.wvPaymentWeb.settings.domStorageEnabled = true
        mBinding.wvPaymentWeb.settings.displayZoomControls = false
        mBinding.wvPaymentWeb.settings.allowFileAccess = true
        mBinding.wvPaymentWeb.settings.setJavaScriptCanOpenWindowsAutomatically(true)
        // LOAD_NO_CACHE makes every load go to the network instead of using cached responses.
        mBinding.wvPaymentWeb.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        mBinding.wvPaymentWeb.settings.allowContentAccess = true
        mBinding.wvPaymentWeb.settings.setMediaPlaybackRequiresUserGesture(false)
        mBinding.wvPaymentWeb.webViewClient = object : WebAppClient(this, mBinding.wvPaymentWeb, this) {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                    try {
                        // Dismissal is guarded and any exception is ignored, so a page finishing
                        // after the dialog's window is gone causes no error.
                        if (dialog != null && dialog!!.isShowing)
                            dialog!!.dismiss()
                    }
                    catch (e: Exception){

                    }
            }
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            // Overridden with an empty body and no super call, so load errors trigger no handling
            // from WebAppClient.
            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
            }
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (url.startsWith("intent://")) {
                    try {
                        val context: Context = view.context
                        val intent: Intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                        if (intent != null) {
                            intent.addCategory(Intent.CATEGORY_BROWSABLE)
                            intent.component = null
                            intent.selector = null
                            view.stopLoading()
                            val packageManager: PackageManager = context.packageManager
                            if (packageManager.resolveActivity(
                                    intent,
                                    PackageManager.MATCH_DEFAULT_ONLY
                                ) != null
                            ) {
                                // Can be parsed to valid app Intent
                                context.startActivity(intent)
                            } else {
                                // Invoke fall back approach
                                val fallbackUrl: String? =
                                    intent.getStringExtra("browser_fallback_url")
                                if (fallbackUrl != null) {
                                    view.loadUrl(fallbackUrl)
                                }
                            }
                            return true
                        }
                    } catch (e: URISyntaxException) {

                    }
                } else {
                    view.loadUrl(url)
                }

                return false
            }
        }
        // "onWebAppsClick" is the global name page JavaScript uses to reach WebAppEvents.
        mBinding.wvPaymentWeb.addJavascriptInterface(WebAppEvents(), "onWebAppsClick")

        val url = intent.getStringExtra(Constants.KEY_WEBAPPS_WEBVIEW_URL)
        if (url != null && url != "") {
            mBinding.wvPaymentWeb.loadUrl(url)
        }
        // The WebView is handed to Glassbox.trackView only when the AppState flag is on; a
        // recording exception is just logged.
        if (AppState.getInstance().getGlassBoxFlag()) {
            try {
                Glassbox.trackView(mBinding.wvPaymentWeb)
            } catch (e: GlassboxRecordingException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Checks run in a fixed order and only the first match acts: an armed callbackKey hands the
     * press to the page once; webViewBack 1 steps back in history; paymentSystemBack "1" restarts
     * at splash; a stored second-page URL is reloaded fresh once; otherwise the activity finishes.
     * After "PaymentThirdPage" with URL U and no other flags set, the first press reloads U and
     * the second finishes.
     */
    override fun onBackPressed() {
        if (callbackKey != null && callbackKey == "1") {
            mBinding.wvPaymentWeb.loadUrl("javascript:appBackEventHandler()")
            callbackKey = "0"
        } else {
            if (webViewBack == 1){
                mBinding.wvPaymentWeb.goBack()
                webViewBack = 0
            }
            else if(paymentSystemBack == "1"){
                ResetWebAppsFlag(0)
                HomeScreen.DashBoardDirectUrl = ""
                finish()
                movetoSplash()
            }
            else{
                if(secondPageUrl != ""){
                    mBinding.wvPaymentWeb.clearHistory()
                    mBinding.wvPaymentWeb.clearFormData()
                    mBinding.wvPaymentWeb.clearCache(true)
                    mBinding.wvPaymentWeb.loadUrl(secondPageUrl)
                    secondPageUrl = ""
                }
                else{
                    finish()
                }
            }
        }
    }

    /**
     * Only code 1417 is handled. The loader is hidden and RequestParams.pendingFlag reset first.
     * The popup opens only when RESPONSECODE is 1, ERRCODE is 0 and MESSAGE is non-empty; the
     * whole response is then serialized to JSON and passed as "APIResults" inside the
     * "REWARDRESPONSEDATA" bundle. A parse IOException dismisses the dialog and is logged.
     */
    override fun onReceiveResult(requestCode: Int, response: Response<*>?, tag: String?) {
        if (requestCode == 1417) {
            mBinding.pbLoader.visibility = View.GONE
            try {
                RequestParams.pendingFlag = 0
                var rewardsResponse = ApiClient.requestHelper().parseBody(response, RewardsResponse::class.java) as RewardsResponse
                if(rewardsResponse.RESPONSECODE == 1 && rewardsResponse.ERRCODE == 0){
                    val strMessage = rewardsResponse.MESSAGE
                    if(strMessage != null && strMessage != "") {
                        val strResults = ApiClient.requestHelper().jsonAdapter().toJson(rewardsResponse)
                        val compObj = Intent(this, RewardsPopupActivity::class.java)
                        val things = Bundle().apply {
                            putString("APIResults", strResults)
                        }
                        compObj.putExtra("REWARDRESPONSEDATA", things)
                        startActivity(compObj)
                    }
                }
            } catch (e: IOException) {
                if (dialog != null)
                    dialog?.dismiss()
                e.printStackTrace()
            }
        }
    }
    /**
     * Request errors for every code are ignored.
     */
    override fun onReceiveError(requestCode: Int, message: String?) {

    }
    /**
     * UPIWebViewActivity leaves its outcome in static fields, and this method reports it when the
     * activity comes back to the front. clearPayFlag 1 runs the page's ClearPayment.
     * paymentStatusFlag 1 reports success and 2 reports failure, the latter also routed through
     * callTxnFailurePage with a null reason taken as "". Each flag is reset after use so a result
     * is delivered only once.
     */
    override fun onResume() {
        super.onResume()
        if (UPIWebViewActivity.clearPayFlag == 1) {
            UPIWebViewActivity.clearPayFlag = 0
            mBinding.wvPaymentWeb.loadUrl("javascript:ClearPayment()")
        }
        when (UPIWebViewActivity.paymentStatusFlag) {
            1 -> { // For Success Status
                sendUPIPaymentStatus(1,UPIWebViewActivity.paymentReasonMsg)
                UPIWebViewActivity.paymentStatusFlag = 0
                UPIWebViewActivity.paymentReasonMsg = ""
            }
            2 -> { // For failure Status
                sendUPIPaymentStatus(0,UPIWebViewActivity.paymentReasonMsg)
                callTxnFailurePage(UPIWebViewActivity.paymentReasonMsg ?: "", "UPI")
                UPIWebViewActivity.paymentStatusFlag = 0
                UPIWebViewActivity.paymentReasonMsg = ""
            }
        }
    }


}
