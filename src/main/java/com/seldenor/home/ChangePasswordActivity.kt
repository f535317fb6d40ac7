/*
 * Runs a two-stage password reset: stage 1 takes a numeric OTP, and stage 2 takes a new password
 * and its confirmation. The current stage is held in frompage. onCreate reads it from the
 * launching intent, and a successful stage-1 reply switches it to 2. Clicks arrive in
 * setChangePasswordView, either through the view model callback or through the companion
 * dispatchers. Each request is queued through ApiClient with this activity as listener, and
 * onReceiveResult branches first on the request tag and then on the PAGETYPE of the parsed
 * AppConfig reply. When the launching intent carries a FromPage extra, closing or going back from
 * stage 2 first sends a rediskey delete request and finishes only when that reply arrives.
 */
package com.seldenor.home

import RetrofitBase.ApiClient
import RetrofitBase.BmApiInterface
import RetrofitBase.ResponseListener
import Util.DialogHolder
import Util.DialogUtil
import Util.ReceiverCompatUtils
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.Config
import com.seldenor.common.Constants
import com.seldenor.databinding.ActivityChangepasswordBinding
import com.seldenor.viewmodel.changepassword.ChangePasswordViewModel
import parser.AppConfig
import request_type.MemberRequestState
import retrofit2.Response
import storage.PreferenceStore
import webservice.ApiParamBuilder

/**
 * Acts both as the view model's click callback and as the network listener, so all UI events and
 * server replies come back to this one instance.
 */
open class ChangePasswordActivity : BaseExtendActivity(), ChangePasswordViewModel.SetChangePasswordCallback, ResponseListener {

    /**
     * Stage selector: 1 shows the OTP layout and 2 shows the password layout. It stays 1 unless a
     * FromPage extra or a server reply changes it.
     */
    private var frompage = 1

    private lateinit var changePasswordViewModel: ChangePasswordViewModel
    private lateinit var mBinding: ActivityChangepasswordBinding

    /**
     * OTP that goes with the requests. It is cleared before each stage-1 submit and each resend,
     * filled from the typed OTP or the PINNO extra, and the reset request is sent only when it is
     * non-empty.
     */
    private var pin_sent: String? = ""
    private var new_passwd_txt = ""
    private var confirm_passwd_txt = ""
    private val handler = Handler()
    /**
     * Guards the SMS broadcast receiver so that an incoming code is auto-filled and submitted only
     * once until a resend clears it again.
     */
    private var is_otp_received = false

    private lateinit var loadingDialog: DialogHolder
    /**
     * The AlertDialog inside loadingDialog, which the reply and error callbacks dismiss.
     */
    private lateinit var progress: AlertDialog

    private lateinit var RetroApiCall: BmApiInterface
    private val mListener = this
    /**
     * True whenever the activity was started with a FromPage extra. It switches loginType to
     * LOGINVIAOTP and makes close/back in stage 2 send the rediskey delete request. It is cleared
     * again after a successful finish.
     */
    private var fromloginviaotp = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features have to be requested before any content view is set, so this call comes
        // ahead of super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_changepassword)
        changePasswordViewModel = ChangePasswordViewModel()
        // Registers this activity so the view model forwards button clicks to
        // setChangePasswordView.
        changePasswordViewModel.ChangePasswordCallback(this)
        RetroApiCall = ApiClient.getInstance().retrofit.create(BmApiInterface::class.java)

        val inflater = LayoutInflater.from(this)
        val view = inflater.inflate(R.layout.dialog_loading, null)
        val progressBar = view.findViewById<ProgressBar>(R.id.progress_bar) as ProgressBar
        val messageTextView = view.findViewById<TextView>(R.id.message_text_view) as TextView
        val builder = AlertDialog.Builder(this)
        builder.setView(view)
        val loadingDialog2 = builder.create()
        loadingDialog = DialogHolder(loadingDialog2, messageTextView)
        progress = loadingDialog.dialog
        val loadingMessage = resources.getString(R.string.processing)
        loadingDialog.messageTextView.text = loadingMessage

        // Clears any SMS code kept from an earlier flow, so the receiver cannot auto-fill a stale
        // value.
        AppState.getInstance().smscode = ""

        if (intent != null && intent.getStringExtra("FromPage") != null) {
            // Integer.parseInt throws on a non-numeric extra. For example, FromPage "2" with PINNO
            // "4821" opens straight on the password stage, and that PIN is then used for the reset
            // request.
            frompage = Integer.parseInt(intent.getStringExtra("FromPage"))
            pin_sent = intent.getStringExtra("PINNO")
            MemberRequestState.memberId = intent.getStringExtra("Memberid")
            com.google.common.base.e.N = MemberRequestState.memberId
            fromloginviaotp = true
        }
        // Stage 1 asks the server to send an OTP right away with arguments (1, 1). When offline it
        // only shows the OTP layout, and the user has to press resend.
        if (frompage == 1) {
            if (Config.getInstance().isNetworkAvailable) {
                CallOTPPinSendAPI(1, 1)
            }
            mBinding.otpLayout!!.visibility = View.VISIBLE
            mBinding.passwordLayout!!.visibility = View.GONE

        } else if (frompage == 2) {
            mBinding.otpLayout!!.visibility = View.GONE
            mBinding.passwordLayout!!.visibility = View.VISIBLE
        }

        // Any edit to the OTP field removes the previous error, including the blank " " marker.
        mBinding.layoutOtpTxt!!.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                mBinding.otpTxtInputLayout!!.error = null
            }

            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
        })

        // When the confirm field gains focus, the new password is checked early. A non-empty value
        // shorter than 6 characters gets the length error, and an empty value is left for
        // submit-time validation.
        mBinding.confirmpasswordTxt!!.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                new_passwd_txt = mBinding.newpasswordTxt!!.text.toString().trim { it <= ' ' }
                if (!new_passwd_txt.equals("", ignoreCase = true) && new_passwd_txt.length < 6) {
                    mBinding.newPasswordInputLay!!.error = resources.getString(R.string.password_length_msg)
                }
            }
        }
        mBinding.newpasswordTxt!!.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // start is the index where the edit begins, so the error clears only for edits at
                // index 5 or later. For example, typing the sixth character after "abcde" clears
                // it, but changing the first character does not.
                if (start >= 6 - 1) {
                    mBinding.newPasswordInputLay!!.error = null
                }
            }

            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
        })
        mBinding.confirmpasswordTxt!!.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (start >= 6 - 1) {
                    mBinding.confirmPasswordInputLay!!.error = null
                }
            }

            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
        })

    }

    /**
     * Dispatches on the clicked view's id. The submit button runs validation for the current
     * stage, so the same id does different work in stage 1 and stage 2.
     */
    override fun setChangePasswordView(view: View) {
        when (view.id) {

            R.id.changepass_action -> {
                Config.getInstance().hideSoftKeyboard(this)
                if (frompage == 1) {
                    pin_sent = ""
                    // The trim predicate drops leading and trailing spaces and control characters.
                    val otp = mBinding.layoutOtpTxt!!.text.toString().trim { it <= ' ' }
                    if (otp.equals("", ignoreCase = true)) {
                        // A single-space error marks the field red without showing any text.
                        mBinding.otpTxtInputLayout!!.error = " "
                    } else {
                        // Accepts 4 to 6 digits, and only while online. For example, "48213" is
                        // sent, while "482", "48a13", or any OTP entered offline shows the
                        // incorrect-OTP message.
                        if (TextUtils.isDigitsOnly(otp) && Config.getInstance().isNetworkAvailable && otp.length > 3 && otp.length < 7) {
                            mBinding.otpTxtInputLayout!!.error = null
                            pin_sent = otp
                            // Arguments (1, 2) submit the typed OTP for checking. A PAGETYPE 2
                            // reply with RESETTYPE 1 then moves the screen to stage 2.
                            CallOTPPinSendAPI(1, 2)
                        } else {
                            mBinding.otpTxtInputLayout!!.error =
                                resources.getString(R.string.otp_msg_incorrect)
                        }
                    }
                } else if (frompage == 2) {
                    new_passwd_txt = mBinding.newpasswordTxt!!.text.toString().trim { it <= ' ' }
                    confirm_passwd_txt = mBinding.confirmpasswordTxt!!.text.toString().trim { it <= ' ' }
                    // The checks run in order (empty, then too short, then mismatch), and only the
                    // first failing check marks errors. When both fields are empty, only the
                    // new-password field is marked.
                    if (new_passwd_txt.equals("", ignoreCase = true) || confirm_passwd_txt.equals("", ignoreCase = true)) {
                        mBinding.otpTxtInputLayout!!.error = resources.getString(R.string.otp_msg_empty)
                        if (new_passwd_txt.equals("", ignoreCase = true) || confirm_passwd_txt.equals("", ignoreCase = true)) {
                            if (new_passwd_txt.equals("", ignoreCase = true)) {
                                mBinding.newPasswordInputLay!!.error = " "
                            } else if (confirm_passwd_txt.equals("", ignoreCase = true)) {
                                mBinding.confirmPasswordInputLay!!.error = " "
                            }
                        }

                    } else if (new_passwd_txt.length < 6 || confirm_passwd_txt.length < 6) {
                        if (new_passwd_txt.length < 6) {
                            mBinding.newPasswordInputLay!!.error = resources.getString(R.string.password_length_msg)
                        }
                        if (confirm_passwd_txt.length < 6) {
                            mBinding.confirmPasswordInputLay!!.error = resources.getString(R.string.password_length_msg)
                        }
                    } else if (new_passwd_txt != confirm_passwd_txt) {
                        mBinding.confirmPasswordInputLay!!.error = resources.getString(R.string.fgt_pwd_did_match)
                    } else {
                        mBinding.newPasswordInputLay!!.error = null
                        mBinding.confirmPasswordInputLay!!.error = null
                        callresetpasswordapi()
                    }

                }


            }
            // Resend resets every piece of OTP state, including is_otp_received, so the next SMS
            // broadcast can auto-submit again. Arguments (2, 2) are sent with a blank pin_sent.
            R.id.changepass_resend -> {
                mBinding.otpTxtInputLayout!!.error = null
                mBinding.layoutOtpTxt!!.setText("")
                Config.getInstance().hideSoftKeyboard(this)
                pin_sent = ""
                AppState.getInstance().smscode = ""
                AppState.getInstance().sendotp_topage = false
                is_otp_received = false
                if (Config.getInstance().isNetworkAvailable) {
                    CallOTPPinSendAPI(2, 2)
                }
            }
            // In the login-via-OTP password stage, finishing is deferred to the 1413 reply branch.
            R.id.closeBtn -> {
                if (frompage == 2 && fromloginviaotp)
                    CallRediskeyDeleteAPI()
                else
                    finish()
            }

        }
    }

    /**
     * The first call argument is "<memberMatriID>~<APPVERSIONCODE>". The parameters go in the
     * order emailtype, pin_sent, emailstatus, two blanks, "PASSWORD". The reply uses tag 1002, the
     * same tag as the reset request, so the server's PAGETYPE is what tells the two apart.
     */
    private fun CallOTPPinSendAPI(emailstatus: Int, emailtype: Int) {
        DialogUtil.showProgress(this, getString(R.string.app_loading))
        // Replaces any member id set from the intent with the one held in AppState before building
        // the request.
        MemberRequestState.memberId = AppState.getInstance().memberMatriID

        if (MemberRequestState.memberId != null) {
            val builder = StringBuilder()
            builder.append(AppState.getInstance().memberMatriID).append("~")
            val call = RetroApiCall.appforgotpassword(builder.append(Constants.APPVERSIONCODE).toString(),
                    Constants.constructApiUrlMap(ApiParamBuilder()
                            .buildParams("ForgotPassword", *arrayOf(emailtype.toString(), pin_sent, emailstatus.toString(), "", "", "PASSWORD"))))
            ApiClient.getInstance().enqueue(call, mListener, 1002)
        }
    }

    /**
     * Sends the rediskey delete request for the current member id under tag 1413. Any exception
     * while building or queuing it is swallowed.
     */
    private fun CallRediskeyDeleteAPI() {

        try {
            DialogUtil.showProgress(this, getString(R.string.app_loading))

            if (MemberRequestState.memberId != null) {
                val call = RetroApiCall.OTPLoginRediskeyDelete(MemberRequestState.memberId + "~" + Constants.APPVERSIONCODE,
                        Constants.constructApiUrlMap(ApiParamBuilder()
                                .build(1413, *arrayOf(MemberRequestState.memberId))))
                ApiClient.getInstance().enqueue(call, mListener, 1413)
            }
        } catch (e: Exception) {

        }

    }

    /**
     * Re-reads both password fields rather than relying on earlier values. "3" leads the parameter
     * list in place of emailtype, and loginType tells the server whether this is an OTP login.
     * When offline nothing is sent and no message is shown.
     */
    private fun callresetpasswordapi() {
        if (Config.getInstance().isNetworkAvailable) {
            DialogUtil.showProgress(this, getString(R.string.app_loading))

            new_passwd_txt = mBinding.newpasswordTxt!!.text.toString().trim { it <= ' ' }
            confirm_passwd_txt = mBinding.confirmpasswordTxt!!.text.toString().trim { it <= ' ' }
            var loginType = "PASSWORD"
            if (fromloginviaotp) loginType = "LOGINVIAOTP"

            if (pin_sent != null && pin_sent != "") {
                val builder = StringBuilder()
                builder.append(AppState.getInstance().memberMatriID).append("~")
                val call = RetroApiCall.appresetpassword(builder.append(Constants.APPVERSIONCODE).toString(),
                        Constants.constructApiUrlMap(ApiParamBuilder()
                                .buildParams("ForgotPassword", *arrayOf("3", "",
                                        "", new_passwd_txt, confirm_passwd_txt, pin_sent, loginType))))

                ApiClient.getInstance().enqueue(call, mListener, 1002)


            }
        }
    }

    /**
     * Only non-null responses are handled. The type argument is the tag passed to enqueue: 1413
     * for the rediskey delete and 1002 for both forgot-password steps.
     */
    override fun onReceiveResult(type: Int, response: Response<*>?, message: String?) {
        if (response != null) {
            when (type) {

                // After the delete succeeds, the activity returns result code 1001 to its caller
                // and closes.
                1413 -> {
                    try {
                        progress!!.dismiss()
                        fromloginviaotp = false
                        com.google.common.base.e.Q = 1
                        setResult(1001)
                        finish()
                    } catch (e: Exception) {
                        progress!!.dismiss()
                    }

                }

                1002 -> {
                    try {
                        progress!!.dismiss()
                        // A parse or cast failure drops into the catch below, which only dismisses
                        // the dialog.
                        val forgot_list = ApiClient.parseResponse(response, AppConfig::class.java) as AppConfig

                        // Success needs RESPONSECODE 1 and ERRCODE 0. PAGETYPE then selects the
                        // step: "1" means an OTP was sent, "2" means the OTP was checked, and "3"
                        // means the password was reset.
                        if (forgot_list.RESPONSECODE == 1 && forgot_list.ERRCODE == 0) {
                            Config.getInstance().startSmsReceiver(this)
                            if ((forgot_list.PAGETYPE != null && forgot_list.PAGETYPE.equals("1", ignoreCase = true))) {
                                Toast.makeText(this, Constants.fromAppHtml(resources.getString(R.string.messageOTPPIN)), Toast.LENGTH_LONG).show()
                                pinreceive()
                            } else if ((forgot_list.PAGETYPE != null && forgot_list.PAGETYPE.equals("2", ignoreCase = true))) {
                                // RESETTYPE "1" means the OTP was accepted and the password stage
                                // is shown. Any other value is treated like a fresh OTP send.
                                if ((forgot_list.RESETTYPE != null && forgot_list.RESETTYPE.equals("1", ignoreCase = true))) {
                                    frompage = 2
                                    mBinding.otpLayout!!.visibility = View.GONE
                                    mBinding.passwordLayout!!.visibility = View.VISIBLE

                                } else {
                                    pinreceive()
                                    Toast.makeText(this, Constants.fromAppHtml(resources.getString(R.string.messageOTPPIN)), Toast.LENGTH_LONG).show()
                                }

                            } else if ((forgot_list.PAGETYPE != null && forgot_list.PAGETYPE.equals("3", ignoreCase = true))) {
                                AppState.getInstance().MHASHID = ""
                                // The new password must be read here, before the next line clears
                                // the field. It is then saved by saveEncryptedLoginDetails.
                                com.google.common.base.e.O = mBinding.newpasswordTxt!!.text.toString().trim { it <= ' ' }
                                mBinding.newpasswordTxt!!.setText("")
                                mBinding.confirmpasswordTxt!!.setText("")
                                Toast.makeText(this, Constants.fromAppHtml(resources.getString(R.string.fgt_pwd_reset_success)), Toast.LENGTH_SHORT).show()
                                Constants.saveEncryptedLoginDetails(com.google.common.base.e.N, com.google.common.base.e.O)
                                // Resets the failed-login counter both in memory and in
                                // preferences after clearing the session, so the new password
                                // starts with a clean count.
                                AppState.getInstance().loginFailedCount = 0
                                PreferenceStore.clearSession()
                                PreferenceStore.putPreference("FAILEDCOUNT", 0)
                                // A login-via-OTP flow hands back to its caller with result 1001.
                                // Otherwise the user is sent to HomeScreen.
                                if (fromloginviaotp) {
                                    fromloginviaotp = false
                                    com.google.common.base.e.Q = 1
                                    setResult(1001)
                                    finish()

                                } else {
                                    val intent1 = Intent(this, HomeScreen::class.java)
                                    intent1.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                    intent1.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    startActivity(intent1)
                                    finish()
                                }
                            }
                        } else if (forgot_list.RESPONSECODE == 2 && forgot_list.ERRCODE == 998) {
                            mBinding.otpTxtInputLayout!!.error = forgot_list.ERRORMSG
                        } else if ((forgot_list.PAGETYPE != null && forgot_list.PAGETYPE.equals("1", ignoreCase = true))) {
                            mBinding.otpTxtInputLayout!!.error = Config.getInstance().DisplayError(this, forgot_list.ERRCODE, "")
                        } else if ((forgot_list.PAGETYPE != null && forgot_list.PAGETYPE.equals("2", ignoreCase = true))) {
                            // ERRCODE 120 gets a dedicated string. Otherwise a non-empty server
                            // MESSAGE is toasted, and failing that DisplayError maps the code
                            // under the OTP field.
                            if (forgot_list.ERRCODE == 120) {
                                Toast.makeText(this, Constants.fromAppHtml(resources.getString(R.string.error120)), Toast.LENGTH_LONG).show()
                            } else if (forgot_list.MESSAGE != null && !forgot_list.MESSAGE.equals("")) {
                                Toast.makeText(this, Constants.fromAppHtml(forgot_list.MESSAGE), Toast.LENGTH_SHORT).show()
                            } else {
                                mBinding.otpTxtInputLayout!!.error = Config.getInstance().DisplayError(this, forgot_list.ERRCODE, "")
                            }
                        } else if ((forgot_list.PAGETYPE != null && forgot_list.PAGETYPE.equals("3", ignoreCase = true))) {
                            // A failed reset clears both password fields, so the user has to
                            // retype them.
                            mBinding.newpasswordTxt!!.setText("")
                            mBinding.confirmpasswordTxt!!.setText("")
                            Toast.makeText(this, Constants.fromAppHtml(forgot_list.MESSAGE), Toast.LENGTH_SHORT).show()
                        }

                    } catch (e: Exception) {
                        progress!!.dismiss()
                    }

                }
            }
        }
    }

    /**
     * Transport errors only dismiss the dialog and leave the form as it was, so the user can
     * submit again.
     */
    override fun onReceiveError(type: Int, message: String?) {
        progress!!.dismiss()
    }


    /**
     * After a one-second delay, this marks the app as waiting for an OTP, restarts the SMS
     * receiver if it had timed out, and registers a local receiver. Each call registers a new
     * receiver.
     */
    private fun pinreceive() {
        handler.postDelayed({
            AppState.getInstance().sendotp_topage = true
            if (AppState.getInstance().receiver_timedout) {
                AppState.getInstance().receiver_timedout = false
                Config.getInstance().startSmsReceiver(this)
            }
            val intentFilter = IntentFilter()
            intentFilter.addAction("EDITMOBILE_SMSRECEIVED")

            val smsReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    // When the broadcast arrives, the stored smscode is copied into the OTP field,
                    // the cursor moves to its end, and a submit click is simulated so the stage-1
                    // validation runs.
                    if (!is_otp_received) {
                        is_otp_received = true
                        mBinding.layoutOtpTxt!!.setText(AppState.getInstance().smscode)
                        mBinding.layoutOtpTxt!!.setSelection(mBinding.layoutOtpTxt!!.text.toString().length)
                        mBinding.changepassAction!!.performClick()
                    }
                }
            }
            // On API 26 and above, registration goes through ReceiverCompatUtils. Older versions
            // register directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ReceiverCompatUtils.registerChangePasswordReceiver(this, smsReceiver, intentFilter)
            } else {
                this.registerReceiver(smsReceiver, intentFilter)
            }
        }, 1000)
    }

    companion object {
        /** The merged click classes' handlers (ViewClickDispatcher 0, ProfileClickRouter 0, ViewClickRouter 0). */
        @JvmStatic
        fun onViewClicked(activity: ChangePasswordActivity, view: View) = activity.setChangePasswordView(view)

        @JvmStatic
        fun onSubmitClick(activity: ChangePasswordActivity, view: View) = activity.setChangePasswordView(view)

        /**
         * Routes the layout's back button through onBackPressed, so it follows the same rediskey
         * rule as the close button.
         */
        @JvmStatic
        fun onBackClick(activity: ChangePasswordActivity, view: View) = activity.onBackPressed()
    }

    /**
     * Mirrors the close button: the login-via-OTP password stage sends the delete request, and its
     * reply finishes the activity.
     */
    override fun onBackPressed() {
        if (frompage == 2 && fromloginviaotp)
            CallRediskeyDeleteAPI()
        else
            super.onBackPressed()
    }
}
