package com.seldenor.revamplogin

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment

import com.seldenor.R
import com.seldenor.common.Config
import com.seldenor.databinding.FragmentLoginBinding
import com.seldenor.home.HomeScreen

import renlenor.renlenor.type.LoginResponseCode
import renlenor.renlenor.type.UserIdType

import storage.PreferenceStore

/**
 * The login form: member id, e-mail or phone number and the password. A good login opens
 * HomeScreen; a refused one shows the server's error under the form.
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
        loginViewModel.loginData.observe(viewLifecycleOwner) { onLoginResult(it) }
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
            binding!!.loginError.text = answer.responseCode
            binding!!.loginError.visibility = View.VISIBLE
        }
    }

    companion object {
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

        /** editprof: "register" (ViewClickRouter): the web registration, on the web-apps page when one is set. */
        @JvmStatic
        fun onRegisterClicked(target: LoginFragment, view: View) {
            val intent = android.content.Intent(target.requireActivity(), RegistrationWebActivity::class.java)
            intent.putExtra(com.seldenor.common.Constants.KEY_WEBAPPS_WEBVIEW_URL, com.seldenor.AppState.getInstance().webAppsBaseUrl)
            target.startActivity(intent)
        }

        /** editprof: the login dialog's cancel button (DialogButtonRouter). */
        @JvmStatic
        fun cancelDialog(dialog: android.content.DialogInterface, which: Int) = dialog.cancel()
    }
}
