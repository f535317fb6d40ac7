/*
 * Logs the member in with an OTP and, on success, opens ResetPasswordActivity with the code used.
 * A broadcast receiver fills the OTP field when the SMS broadcast arrives; it is registered in
 * onViewCreated and unregistered in onDestroyView, so the two must stay paired. The login runs
 * through the activity-scoped LoginViewModel, whose loginData this page observes and clears after
 * each answer.
 */
package com.seldenor.revamplogin

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.seldenor.R
import com.seldenor.databinding.FragmentLoginViaOtpBinding
import com.seldenor.login.ResetPasswordActivity

import renlenor.renlenor.type.LoginResponseCode

/**
 * Login with the OTP sent to the member; once in, the member sets a new password in
 * ResetPasswordActivity.
 */
class LoginViaOtpFragment : Fragment() {

    private var binding: FragmentLoginViaOtpBinding? = null
    /**
     * Taken from the activity, so it holds the user name and id type set on the forgot-password
     * form.
     */
    private lateinit var loginViewModel: LoginViewModel

    /** The PIN the SMS receiver reads (EDITMOBILE_SMSRECEIVED) fills the OTP field. */
    private val otpReceiver = object : android.content.BroadcastReceiver() {
        override fun onReceive(context: android.content.Context, intent: Intent) {
            // The code is read from AppState, not from the intent; the broadcast only signals that
            // it is ready.
            binding?.otpText?.setText(com.seldenor.AppState.getInstance().smscode)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLoginViaOtpBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loginViewModel = ViewModelProvider(requireActivity()).get(LoginViewModel::class.java)
        binding!!.otpLogin.setOnClickListener { onLoginButtonClick(this, it) }
        com.seldenor.AppState.getInstance().sendotp_topage = true
        Util.PlatformCompat.registerExportedReceiver(this, otpReceiver, android.content.IntentFilter("EDITMOBILE_SMSRECEIVED"))
        loginViewModel.loginData.observe(viewLifecycleOwner) { data ->
            val answer = data?.loginWithPassword ?: return@observe
            // Cleared at once so the same answer is not handled again when the observer
            // re-attaches. The null this leaves is skipped by the return above.
            loginViewModel.loginData.value = null
            if (answer.responseCode == LoginResponseCode.SUCCESS.rawValue) {
                val intent = Intent(requireActivity(), ResetPasswordActivity::class.java)
                intent.putExtra("FromPage", "SMS")
                // The code in the field, whether typed or filled by the receiver, goes on as PINNO
                // with FromPage SMS. The activity is finished so it does not stay behind.
                intent.putExtra("PINNO", binding!!.otpText.text.toString())
                startActivity(intent)
                requireActivity().finish()
            } else {
                // Any code that errorText does not name, including null, shows the general
                // login-failed sentence.
                binding!!.otpError.text = LoginFragment.errorText(requireContext(), answer.responseCode)
                binding!!.otpError.visibility = View.VISIBLE
            }
        }
    }

    override fun onDestroyView() {
        // Matches the registration in onViewCreated; a recreated view registers the receiver again
        // there.
        requireActivity().unregisterReceiver(otpReceiver)
        super.onDestroyView()
    }

    companion object {
        /** Work posted to the page (the merged runnable androidx.activity.q): nothing is pending in this build. */
        @JvmStatic
        fun runPosted(target: LoginViaOtpFragment) {
        }

        @JvmStatic
        fun onLoginButtonClick(target: LoginViaOtpFragment, view: View) {
            // Only a blank field is refused here; the code's length and form are left to the
            // server.
            val otp = target.binding!!.otpText.text.toString().trim()
            if (otp.isEmpty()) {
                target.binding!!.otpError.text = target.getString(R.string.login_enter_otp)
                target.binding!!.otpError.visibility = View.VISIBLE
                return
            }
            target.loginViewModel.loginWithOtp(otp)
        }

        /** editprof: the OTP options dialog shown (DialogShowRouter): its buttons take the app's colours. */
        @JvmStatic
        fun onOptionsDialogShow(dialog: androidx.appcompat.app.d, target: LoginViaOtpFragment, di: android.content.DialogInterface) {
            val context = target.requireContext()
            dialog.g(android.content.DialogInterface.BUTTON_POSITIVE)?.setTextColor(context.getColor(R.color.theme_orange))
            dialog.g(android.content.DialogInterface.BUTTON_NEGATIVE)?.setTextColor(context.getColor(R.color.mat_font_subtitle))
        }

        /** editprof: the OTP options dialog's cancel button (OptionDialogClickRouter). */
        @JvmStatic
        fun onOptionsDialogCancel(dialog: android.content.DialogInterface, which: Int) = dialog.cancel()
    }
}
