package com.seldenor.revamplogin

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment

import com.seldenor.AppState
import com.seldenor.ListAdapterNew
import com.seldenor.R
import com.seldenor.common.ArrayClassNew
import com.seldenor.common.Config
import com.seldenor.common.Constants
import com.seldenor.databinding.FragmentLoginBinding
import com.seldenor.home.HomeScreen
import com.seldenor.registration.RegistrationActivity

import renlenor.renlenor.GetRegistrationFlowQuery
import renlenor.renlenor.type.Country
import renlenor.renlenor.type.LoginResponseCode
import renlenor.renlenor.type.UserIdType

import storage.PreferenceStore

/**
 * The login form: member id, e-mail or phone number (with its country, picked from the list in the
 * splash screen's side drawer) and the password. A good login opens HomeScreen; a refused one shows
 * the sentence for the server's code under the form. "Register" opens the registration the server names.
 */
class LoginFragment : Fragment() {

    private var binding: FragmentLoginBinding? = null
    private lateinit var loginViewModel: LoginViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLoginBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loginViewModel = ViewModelProvider(requireActivity()).get(LoginViewModel::class.java)
        binding!!.loginId.setText(loginViewModel.loginUserName.value ?: "")
        binding!!.loginButton.setOnClickListener { onLoginClicked(this, it) }
        binding!!.forgotPassword.setOnClickListener { navigateToForgotPassword(this, it) }
        binding!!.otherLogin.setOnClickListener {
            NavHostFragment.findNavController(this).navigate(R.id.action_loginFragment_to_loginSelectionFragment)
        }
        binding!!.register.setOnClickListener(ViewClickRouter(this, 1))
        binding!!.loginCountry.setOnClickListener { pickCountry() }
        binding!!.loginCountry.text = getString(R.string.login_country, loginViewModel.country.rawValue)
        loginViewModel.countrySelectedVal.observe(viewLifecycleOwner) { binding!!.loginCountry.text = getString(R.string.login_country, it) }
        loginViewModel.loginData.observe(viewLifecycleOwner) { onLoginResult(it) }
        loginViewModel.registrationFlow.observe(viewLifecycleOwner) { openRegistration(it ?: return@observe) }
    }

    /** The countries, keyed by name, in the splash screen's pick list (its getUserSelectedVal keeps the choice). */
    private fun pickCountry() {
        val countries = Country.values().filter { it != Country.UNKNOWN__ }.map { ArrayClassNew(it.name, it.rawValue) }
        AppState.getInstance().Search_Array_List_Adpter_New = ListAdapterNew(requireActivity(), countries.toMutableList())
        (requireActivity() as SplashScreenActivity).LoadRightFragment(1)
    }

    /** Registration on the web-apps pages (the folder the server names, on the web host) when the server says so, else the app's own forms. */
    private fun openRegistration(flow: GetRegistrationFlowQuery.GetRegistrationFlow) {
        loginViewModel.registrationFlow.value = null
        val intent = if (flow.isRegistrationWithWebapp == true) {
            Intent(requireActivity(), RegistrationWebActivity::class.java)
                .putExtra(Constants.KEY_WEBAPPS_WEBVIEW_URL, Constants.host(com.seldenor.BuildConfig.PaymentURl + "/") + flow.webAppFolderName)
        } else {
            Intent(requireActivity(), RegistrationActivity::class.java)
        }
        startActivity(intent)
    }

    private fun onLoginResult(data: Data?) {
        val answer = data?.loginWithPassword ?: return
        loginViewModel.loginData.value = null
        binding!!.loginButton.isEnabled = true
        if (answer.responseCode == LoginResponseCode.SUCCESS.rawValue) {
            PreferenceStore.getInstance().put("user_name", loginViewModel.loginUserName.value)
            startActivity(Intent(requireActivity(), HomeScreen::class.java))
            requireActivity().finish()
        } else {
            binding!!.loginError.text = errorText(requireContext(), answer.responseCode)
            binding!!.loginError.visibility = View.VISIBLE
        }
    }

    companion object {
        /** The sentence shown for a refused login's code (the login form's and the OTP login's). */
        @JvmStatic
        fun errorText(context: android.content.Context, code: String?): String = context.getString(when (code) {
            LoginResponseCode.INVALID_CREDENTIALS.rawValue -> R.string.login_invalid_credentials
            LoginResponseCode.MATRIID_RESTRICTED.rawValue -> R.string.login_with_matriid_restricted
            LoginResponseCode.CONNECTION_ERROR.rawValue -> R.string.we_are_unable_to_connect_to_the_server_please_try_again
            else -> R.string.login_failed
        })

        /** Picks the kind of id from its form: an e-mail has '@', a phone number is all digits. */
        @JvmStatic
        fun userIdTypeOf(id: String): UserIdType = when {
            id.contains("@") -> UserIdType.EMAIL
            id.isNotEmpty() && id.all { it.isDigit() } -> UserIdType.PHONE_NUMBER
            else -> UserIdType.MATRIID
        }

        @JvmStatic
        fun onLoginClicked(target: LoginFragment, view: View) {
            val binding = target.binding!!
            val id = binding.loginId.text.toString().trim()
            val password = binding.password.text.toString()
            val error = when {
                id.isEmpty() || password.isEmpty() -> target.getString(R.string.login_enter_id_and_password)
                userIdTypeOf(id) == UserIdType.MATRIID && target.loginViewModel.matriIdRestriction.value == true ->
                    target.getString(R.string.login_with_matriid_restricted)
                else -> null
            }
            binding.loginError.text = error ?: ""
            binding.loginError.visibility = if (error == null) View.GONE else View.VISIBLE
            if (error != null) return
            Config.getInstance().hideSoftKeyboard(target.requireActivity())
            target.loginViewModel.userIdType = userIdTypeOf(id)
            target.loginViewModel.loginUserName.value = id
            binding.loginButton.isEnabled = false
            target.loginViewModel.loginWithPassword(password)
        }

        /** viewProfile: a login dialog shown: its buttons take the app's colours (DialogShowListener's default case). */
        @JvmStatic
        fun styleDialogButtons(dialog: androidx.appcompat.app.d, target: LoginFragment, di: android.content.DialogInterface) {
            val context = target.requireContext()
            dialog.g(android.content.DialogInterface.BUTTON_POSITIVE)?.setTextColor(context.getColor(R.color.theme_orange))
            dialog.g(android.content.DialogInterface.BUTTON_NEGATIVE)?.setTextColor(context.getColor(R.color.mat_font_subtitle))
        }

        @JvmStatic
        fun navigateToForgotPassword(target: LoginFragment, view: View) {
            NavHostFragment.findNavController(target).navigate(R.id.action_loginFragment_to_forgotPasswordFragment)
        }

        /** "Register" (ViewClickRouter 1): asks where registration runs; openRegistration goes there. */
        @JvmStatic
        fun onRegisterClicked(target: LoginFragment, view: View) = target.loginViewModel.getRegistrationFlow()

        /** editprof: the login dialog's cancel button (DialogButtonRouter). */
        @JvmStatic
        fun cancelDialog(dialog: android.content.DialogInterface, which: Int) = dialog.cancel()
    }
}
