/*
 * Runs one in-app UPI payment for a web page. The launching intent carries a JSON event; onCreate
 * stores the contact details and asks the backend for an order under request code 1383.
 * onReceiveResult then starts the PayU UPI SDK when PAYMODE is PAYU and Razorpay otherwise. A
 * successful payment from either gateway is checked with the backend under request code 1384, and
 * only that answer sets success. The outcome goes back to the caller through the static companion
 * fields, which are set just before finish(), and the progress dialog is shown around the network
 * calls and dismissed in every result and error branch.
 */
package com.seldenor.view.webapps

import RetrofitBase.ApiClient
import RetrofitBase.ResponseListener
import RetrofitBase.BmApiInterface
import Util.DialogHolder
import Util.SharedHelpers
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.Config
import com.seldenor.common.Constants
import com.seldenor.common.ExceptionTrack
import com.seldenor.databinding.ActivityUpiWebviewBinding
import com.seldenor.home.BaseActivityNew
import com.soltefen.mobile.Glassbox
import com.soltefen.mobile.exceptions.GlassboxRecordingException
import com.google.gson.Gson
import com.payu.upisdk.Upi
import com.payu.upisdk.bean.UpiConfig
import com.payu.upisdk.callbacks.PayUUPICallback
import com.payu.upisdk.generatepostdata.PaymentParamsUpiSdk
import com.payu.upisdk.generatepostdata.PostDataGenerate
import com.razorpay.BaseRazorpay
import com.razorpay.PaymentResultListener
import com.razorpay.Razorpay
import com.razorpay.ValidationListener
import java.io.IOException
import org.json.JSONException
import org.json.JSONObject
import parser.ApiResponse4
import parser.ErrorResponse
import parser.UpiOrderResponse
import request_type.RequestParams
import retrofit2.Response
import storage.PreferenceStore
import webservice.ApiParamBuilder

class UPIWebViewActivity : BaseActivityNew(), ResponseListener {
    private lateinit var mBinding: ActivityUpiWebviewBinding
    /**
     * Service created once in init, before onCreate runs; every request below dereferences it with
     * !!.
     */
    private val RetroApiCall: BmApiInterface?
    private var forUpiApp = false
    /**
     * Package name from the event's AppPkgName; it is always passed to PayU as the target app, but
     * it is given to Razorpay only when forUpiApp is true.
     */
    private var upiAppPkgName: String? = null
    /**
     * TXNID of the current PayU order, which is also sent as the PayU transaction id.
     */
    private var payUOrderId: String? = null
    /**
     * Created only in startUPIPayment; onActivityResult forwards results to it only once it
     * exists.
     */
    private var razorpay: Razorpay? = null
    /**
     * Same object as this: the order request is sent with it and the verification requests with
     * this, so both answers land in onReceiveResult.
     */
    private val mListener: ResponseListener = this
    /**
     * Same AlertDialog that loadingDialog wraps; every show call checks isShowing first, so a
     * second show is skipped.
     */
    private var progressDialog: AlertDialog? = null
    /**
     * Set only when payment_sdk is RAZORPAY, which is the default; when it is null or empty,
     * startUPIPayment falls back to AppState's DEFAULT_RAZORPAY_KEY.
     */
    private var merchantKey: String? = null
    /**
     * Keeps the loading dialog together with its message view.
     */
    private var loadingDialog: DialogHolder? = null

    // Payment outcome, read by the caller once this screen finishes.
    companion object {
        /**
         * Intent extra holding the event as a JSON string.
         */
        const val KEY_UPI_EVENT_OBJECT = "UPIEventObj"
        /**
         * Boolean extra, false when absent; it decides whether Razorpay gets upi_app_package_name.
         */
        const val KEY_FOR_UPI_APP = "ForUpiApp"
        /**
         * Starts at 0, and this class only ever sets it to PAYMENT_SUCCESS or PAYMENT_FAILURE.
         * Because it is static, a value from an earlier run stays until something else resets it.
         */
        @JvmField
        var paymentStatusFlag = 0
        const val PAYMENT_SUCCESS = 1
        const val PAYMENT_FAILURE = 2
        /**
         * Reason text set together with paymentStatusFlag: the server MESSAGE, a gateway error
         * text, or the razor_pay_error string.
         */
        @JvmField
        var paymentReasonMsg: String? = null
        /**
         * Set to 1 on back press, when UPI cannot start, and when the order request fails; this
         * class never clears it.
         */
        @JvmField
        var clearPayFlag = 0
    }

    init {
        RetroApiCall = SharedHelpers.createService(BmApiInterface::class.java)
    }

    /**
     * Matches the cycle name ignoring case, e.g. "monthly" gives MONTHLY; any other value,
     * including a misspelling, falls back to ONCE.
     */
    private fun getBillingCycle(billingCycle: String): com.payu.paymentparamhelper.siparams.enums.b {
        return if (billingCycle.equals("YEARLY", ignoreCase = true)) {
            com.payu.paymentparamhelper.siparams.enums.b.YEARLY
        } else if (billingCycle.equals("MONTHLY", ignoreCase = true)) {
            com.payu.paymentparamhelper.siparams.enums.b.MONTHLY
        } else if (billingCycle.equals("WEEKLY", ignoreCase = true)) {
            com.payu.paymentparamhelper.siparams.enums.b.WEEKLY
        } else if (billingCycle.equals("DAILY", ignoreCase = true)) {
            com.payu.paymentparamhelper.siparams.enums.b.DAILY
        } else if (billingCycle.equals("ADHOC", ignoreCase = true)) {
            com.payu.paymentparamhelper.siparams.enums.b.ADHOC
        } else {
            com.payu.paymentparamhelper.siparams.enums.b.ONCE
        }
    }

    /**
     * Copies the server's subscription details field by field. BILLINGINTERVAL must be a decimal
     * integer string such as "1", which gives 1, because Integer.parseInt throws
     * NumberFormatException on anything else.
     */
    private fun getSiParamsDetails(siDetails: UpiOrderResponse.SiDetails): com.payu.paymentparamhelper.siparams.c {
        val siParams = com.payu.paymentparamhelper.siparams.c()
        siParams.O = siDetails.BILLINGAMOUNT
        siParams.P = siDetails.BILLINGCURRENCY
        siParams.M = getBillingCycle(siDetails.BILLINGCYCLE)
        siParams.Q = siDetails.PAYMENTSTARTDATE
        siParams.R = siDetails.PAYMENTENDDATE
        siParams.N = Integer.parseInt(siDetails.BILLINGINTERVAL)
        siParams.T = com.payu.paymentparamhelper.siparams.enums.c.ON
        siParams.U = com.payu.paymentparamhelper.siparams.enums.d.EXACT
        return siParams
    }
    /**
     * Read from recurringofferflag in onCreate, default "0". It is sent as the fourth order
     * parameter and, unless it is "0", as Razorpay's recurring option.
     */
    private  var recurringflag: String? = null
    /**
     * Builds the PayU request entirely from the order response, including the HASH, which is taken
     * from the server and not computed here.
     */
    private fun startPayUPayment(response: UpiOrderResponse) {

        payUOrderId = response.TXNID
        val merchantId = response.MERCHANT_ID
        val payUPaymentParams = PaymentParamsUpiSdk()
        payUPaymentParams.setKey(merchantId)
        payUPaymentParams.setProductInfo(response.PRODUCTINFO)
        payUPaymentParams.setFirstName(response.FIRSTNAME)
        payUPaymentParams.setEmail(response.EMAIL)
        payUPaymentParams.setTxnId(payUOrderId)
        payUPaymentParams.setAmount(response.AMOUNT)
        payUPaymentParams.setSurl(response.SURL)
        payUPaymentParams.setFurl(response.FURL)
        payUPaymentParams.setUdf1("")
        payUPaymentParams.setUdf2("")
        payUPaymentParams.setUdf3("")
        payUPaymentParams.setUdf4("")
        payUPaymentParams.setUdf5("")
        payUPaymentParams.setUserCredentials("default")
        payUPaymentParams.setPhone(response.PHONE)
        payUPaymentParams.setHash(response.HASH)
        // Standing-instruction parameters are attached only when SI is "1" and SI_DETAILS is
        // present.
        if (response.SI.equals("1", ignoreCase = true) && response.SI_DETAILS != null) {
            val siParams = com.payu.paymentparamhelper.siparams.b()
            siParams.O = false
            siParams.P = getSiParamsDetails(response.SI_DETAILS!!)
            payUPaymentParams.setSiParams(siParams)
        }
        // BANKCODE from the order response selects the payment mode for the post data.
        val post_Data = PostDataGenerate.PostDataBuilder(this)
            .setPaymentMode(response.BANKCODE)
            .setPaymentParamUpiSdk(payUPaymentParams)
            .build().toString()
        val payUUPIConfig = UpiConfig()
        payUUPIConfig.setMerchantKey(merchantId)
        payUUPIConfig.setPayuPostData(post_Data)
        payUUPIConfig.setPackageNameForSpecificApp(upiAppPkgName)
        // Hands the payment to the SDK; the outcome arrives in callback, not as a return value.
        Upi.getInstance().makePayment(callback, this@UPIWebViewActivity, payUUPIConfig)
    }

    /**
     * Razorpay path: uses the event's merchant key when one is given, otherwise the default key,
     * and renders inside wvUpiPay.
     */
    private fun startUPIPayment(response: UpiOrderResponse) {

        if (!merchantKey.isNullOrEmpty()) {
            razorpay = Razorpay(this, merchantKey)
        } else {
            razorpay = Razorpay(this, AppState.getInstance().DEFAULT_RAZORPAY_KEY)
        }
        RequestParams.mode = 1
        razorpay!!.setWebView(mBinding.wvUpiPay)
        // Contact details are stored encrypted in preferences.
        PreferenceStore.init()
        // Reads back what onCreate stored with getEncryptText, so onCreate's putPreference calls
        // must run first; each value then also passes through getDecryptedPhoneDetails before it
        // is sent.
        val mobileno =
            Constants.getDecryptText(PreferenceStore.getValue("5550100100", "Mem_Mobile") as String)
        PreferenceStore.init()
        val emailid =
            Constants.getDecryptText(PreferenceStore.getValue("payments@mail.example", "Mem_Email") as String)
        try {
            val options = JSONObject()
            // Amount, currency, order id and customer id come straight from the order response,
            // unchanged.
            options.put("amount", response.TXN_AMOUNT)
            options.put("currency", response.CURRENCY)
            options.put("order_id", response.ORDER_ID)
            options.put("email", Config.getInstance().getDecryptedPhoneDetails(emailid))
            if (recurringflag!="0") {
                options.put("recurring", recurringflag)
            }
            options.put("customer_id", response.CUST_ID)
            options.put("contact", Config.getInstance().getDecryptedPhoneDetails(mobileno))
            options.put("method", "upi")
            options.put("_[flow]", "intent")
            // Targets a specific UPI app only when the intent asked for it.
            if (forUpiApp) options.put("upi_app_package_name", upiAppPkgName)
            options.toString()
            // submit runs only from onValidationSuccess; a validation error only shows a toast,
            // leaving the screen open and the status fields untouched.
            razorpay!!.validateFields(options, object : ValidationListener {
                override fun onValidationSuccess() {
                    try {
                        razorpay!!.submit(options, object : PaymentResultListener {
                            // JSONObject(s) fails fast on text that is not JSON, routing it to the
                            // generic message; otherwise the description from the error body
                            // becomes the reason. Both paths report failure and finish.
                            override fun onPaymentError(i: Int, s: String) {
                                try {
                                    JSONObject(s)
                                    val gson = Gson()
                                    val rError = gson.fromJson(s, ErrorResponse::class.java)
                                    paymentStatusFlag = PAYMENT_FAILURE
                                    paymentReasonMsg = rError.error!!.description
                                    finish()
                                } catch (e: JSONException) {
                                    ExceptionTrack.getInstance().TrackLog(e)
                                    e.message
                                    paymentStatusFlag = PAYMENT_FAILURE
                                    paymentReasonMsg = resources.getString(R.string.razor_pay_error)
                                    finish()
                                }
                            }

                            // s is sent to the backend as the only parameter of request 1384; the
                            // status is set when that answer arrives, not here.
                            override fun onPaymentSuccess(s: String) {
                                verifyOrder(s)
                            }
                        })
                    } catch (e: Exception) {
                        ExceptionTrack.getInstance().TrackLog(e)
                    }
                }

                override fun onValidationError(error: Map<String, String>) {
                    Toast.makeText(
                        applicationContext,
                        "Validation: " + error["field"] + " " + error["description"],
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            })
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
            Toast.makeText(applicationContext, "Error in payment: " + e.message, Toast.LENGTH_SHORT)
                .show()
            e.printStackTrace()
        }
    }

    /**
     * PayU outcomes: a success goes to backend verification, while a payment failure or UPI error
     * finishes at once with PAYMENT_FAILURE.
     */
    private val callback: PayUUPICallback = object : PayUUPICallback() {
        override fun onPaymentSuccess(response: String?, payuResponse: String?) {
            super.onPaymentSuccess(response, payuResponse)
            verifyOrderPayU(response)
        }

        override fun onPaymentFailure(response: String?, payuResponse: String?) {
            super.onPaymentFailure(response, payuResponse)
            // The reason is result.error_Message when the response parses and contains it; a null
            // or unparsable response, or a missing key, falls back to razor_pay_error.
            if (response != null) {
                try {
                    val jsonObject = JSONObject(response)
                    paymentStatusFlag = PAYMENT_FAILURE
                    paymentReasonMsg =
                        jsonObject.getJSONObject("result").getString("error_Message")
                    finish()
                } catch (e: JSONException) {
                    ExceptionTrack.getInstance().TrackLog(e)
                    paymentStatusFlag = PAYMENT_FAILURE
                    paymentReasonMsg = resources.getString(R.string.razor_pay_error)
                    finish()
                }
            } else {
                paymentStatusFlag = PAYMENT_FAILURE
                paymentReasonMsg = resources.getString(R.string.razor_pay_error)
                finish()
            }
        }

        override fun onUpiErrorReceived(errorCode: Int, errorMessage: String?) {
            super.onUpiErrorReceived(errorCode, errorMessage)
            paymentStatusFlag = PAYMENT_FAILURE
            // errorCode is not kept; only the message is passed on, and it may be null.
            paymentReasonMsg = errorMessage
            finish()
        }
    }

    /**
     * Sent with this as listener under request code 1384, so onReceiveResult and onReceiveError
     * handle the answer.
     */
    private fun verifyOrder(responseId: String) {
        val call = RetroApiCall!!.verifyPayTMChecksum(
            Constants.constructApiUrlMap(
                ApiParamBuilder()
                    .build(1384, *arrayOf(responseId))
            )
        )
        ApiClient.getInstance().send(call, this, 1384)
    }

    private fun verifyOrderPayU(response: String?) {
        // If the response is not JSON or has no result object, the exception is logged, nothing is
        // sent and the screen stays open with no status set.
        try {
            val jsonObject = JSONObject(response)
            val payUResponse = jsonObject.getJSONObject("result")

            // Nine parameters in a fixed order, with txnid at both index 0 and index 2; optString
            // yields an empty string for any missing key, so no slot stays null.
            val param = arrayOfNulls<String>(9)
            param[0] = payUResponse.optString("txnid")
            param[1] = payUResponse.optString("hash")
            param[2] = payUResponse.optString("txnid")
            param[3] = payUResponse.optString("mihpayid")
            param[4] = payUResponse.optString("status")
            param[5] = payUResponse.optString("email")
            param[6] = payUResponse.optString("firstname")
            param[7] = payUResponse.optString("productinfo")
            param[8] = payUResponse.optString("amount")
            val call = RetroApiCall!!.verifyPayTMChecksum(
                Constants.constructApiUrlMap(
                    ApiParamBuilder()
                        .build(1384, *param)
                )
            )
            ApiClient.getInstance().send(call, this, 1384)
            // Shown only after the request is handed to ApiClient; it is dismissed again in the
            // 1384 branches.
            if (progressDialog != null && !progressDialog!!.isShowing) progressDialog!!.show()
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
            e.message!!
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Razorpay needs the result from the UPI app it launched; before Razorpay is created, the
        // result is ignored.
        if (razorpay != null) razorpay!!.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Leaving by back always counts as a failure with the generic message and also sets
     * clearPayFlag, even if a payment was under way.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        clearPayFlag = 1
        paymentStatusFlag = PAYMENT_FAILURE
        paymentReasonMsg = resources.getString(R.string.razor_pay_error)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Screenshots are blocked before the layout is set.
        Constants.disableScreenshot(this)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_upi_webview)
        Constants.transparentStatusbar(this)
        // A single loading dialog is built here and reused by every request.
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_loading, null)
        val progressListener = view.findViewById<ProgressBar>(R.id.progress_bar)
        val messageTextView = view.findViewById<TextView>(R.id.message_text_view)
        val builder = AlertDialog.Builder(this)
        builder.setView(view)
        val dialog = builder.create()
        loadingDialog = DialogHolder(dialog, messageTextView)
        progressDialog = dialog
        messageTextView.text = "Loading..."
        val strUPIAppEventObjKey = intent.getStringExtra(KEY_UPI_EVENT_OBJECT)
        forUpiApp = intent.getBooleanExtra(KEY_FOR_UPI_APP, false)
        // Without the extra, nothing is requested and the screen just stays open.
        if (strUPIAppEventObjKey != null) {
            try {
                val jsonObject = JSONObject(strUPIAppEventObjKey)
                upiAppPkgName = jsonObject.optString("AppPkgName", "")
                // The merchant key is read only for RAZORPAY, matched ignoring case.
                val paymentSDk = jsonObject.optString("payment_sdk", "RAZORPAY")
                if (paymentSDk.equals("RAZORPAY", ignoreCase = true)) {
                    merchantKey = jsonObject.optString("merchant_key", "")
                }
                // Mobile and email are overwritten on every launch with the event's values, so
                // startUPIPayment reads this launch's details.
                PreferenceStore.init()
                PreferenceStore.putPreference(
                    "Mem_Mobile",
                    Constants.getEncryptText(jsonObject.optString("MOBILENO", ""))
                )
                PreferenceStore.init()
                PreferenceStore.putPreference(
                    "Mem_Email",
                    Constants.getEncryptText(jsonObject.optString("EMAILID", ""))
                )
                // Continues only when the network is up and Razorpay finds at least one installed
                // UPI app, even if the order later turns out to be PayU. Otherwise it finishes
                // with clearPayFlag set but no status.
                if (Config.getInstance().isNetworkAvailable && BaseRazorpay.getAppsWhichSupportUpi(this).isNotEmpty()) {
                    val addonParam =
                        jsonObject.optString("ADDONPARAM", "")
                    // ADDONKEY is kept globally in AppState.
                    AppState.getInstance().WEB_APPSA_PAYMENT_PARAMS =
                        jsonObject.optString("ADDONKEY", "")
                     recurringflag =  jsonObject.optString("recurringofferflag","0")
                    if (progressDialog != null && !progressDialog!!.isShowing) progressDialog!!.show()
                    // The first argument joins the member ID and app version with a tilde, e.g. ID
                    // AB12 and version 40 give "AB12~40". The parameters are PACKAGE (default
                    // "0"), ADDONPARAM, the literal "Razorpay" and recurringflag, in that order.
                    val call = RetroApiCall!!.generatePayTMChecksum(
                        AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE,
                        Constants.constructApiUrlMap(
                            ApiParamBuilder()
                                .build(
                                    1383,
                                    *arrayOf(
                                        jsonObject.optString("PACKAGE", "0"),
                                        addonParam,
                                        "Razorpay",recurringflag
                                    )
                                )
                        )
                    )
                    ApiClient.getInstance().send(
                        call,
                        mListener,
                        1383
                    )
                } else {
                    clearPayFlag = 1
                    Toast.makeText(
                        this,
                        resources.getString(R.string.error_upi),
                        Toast.LENGTH_SHORT
                    ).show()
                    finish()
                }
            } catch (e: JSONException) {
                ExceptionTrack.getInstance().TrackLog(e)
                // An unparsable event is logged and the screen finishes without setting any status
                // field.
                finish()
            }
        }
        // Glassbox records the payment WebView only when AppState enables it; a recording error is
        // logged and ignored.
        if (AppState.getInstance().getGlassBoxFlag()) {
            try {
                Glassbox.trackView(mBinding.wvUpiPay)
            } catch (e: GlassboxRecordingException) {
                ExceptionTrack.getInstance().TrackLog(e)
                e.printStackTrace()
            }
        }
    }

    override fun onReceiveResult(requestCode: Int, response: Response<*>?, message: String?) {
        // Routes by request code: 1383 carries the order and 1384 the verification. An IOException
        // from ApiClient.parse is only logged and leaves the status untouched.
        try {
            when (requestCode) {
                1383 -> {
                    if (progressDialog != null && progressDialog!!.isShowing) progressDialog!!.dismiss()
                    val data =
                        ApiClient.parse(response, UpiOrderResponse::class.java) as UpiOrderResponse?
                    runOnUiThread { mBinding.wvUpiPay.loadUrl("javascript:ClearPayment()") }
                    // RESPONSECODE 1 and ERRCODE 0 are both required. PAYMODE "PAYU" in any letter
                    // case picks PayU, and any other or null value picks Razorpay. A rejected
                    // order only shows ERRMESSAGE and the screen stays open.
                    if (data != null && data.RESPONSECODE == 1 && data.ERRCODE == 0) {
                        if (data.PAYMODE != null && data.PAYMODE.equals("PAYU", ignoreCase = true)) {
                            startPayUPayment(data)
                        } else {
                            startUPIPayment(data)
                        }
                    } else if (data != null) {
                        Toast.makeText(applicationContext, data.ERRMESSAGE, Toast.LENGTH_SHORT)
                            .show()
                    }
                }

                1384 -> {
                    if (progressDialog != null && progressDialog!!.isShowing) progressDialog!!.dismiss()
                    // Success needs RESPONSECODE 1 and ERRCODE 0; either way, the server's MESSAGE
                    // becomes the reason and the screen finishes.
                    val res = ApiClient.parse(response, ApiResponse4::class.java) as ApiResponse4?
                    if (res!!.RESPONSECODE == 1 && res.ERRCODE == 0) {
                        paymentStatusFlag = PAYMENT_SUCCESS
                        paymentReasonMsg = res.MESSAGE
                        finish()
                    } else {
                        paymentStatusFlag = PAYMENT_FAILURE
                        paymentReasonMsg = res.MESSAGE
                        finish()
                    }
                }
            }
        } catch (e: IOException) {
            ExceptionTrack.getInstance().TrackLog(e)
            e.printStackTrace()
        }
    }

    /**
     * A failed verification counts as a payment failure, while a failed order request only sets
     * clearPayFlag and finishes without a status. Other request codes are ignored.
     */
    override fun onReceiveError(requestCode: Int, message: String?) {
        when (requestCode) {
            1384 -> {
                if (progressDialog != null && progressDialog!!.isShowing) progressDialog!!.dismiss()
                paymentStatusFlag = PAYMENT_FAILURE
                paymentReasonMsg = resources.getString(R.string.razor_pay_error)
                finish()
            }
            1383 -> {
                if (progressDialog != null && progressDialog!!.isShowing) progressDialog!!.dismiss()
                clearPayFlag = 1
                finish()
            }
        }
    }
}
