package com.seldenor.revamplogin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment

import com.seldenor.R
import com.seldenor.databinding.FragmentForgotPasswordBinding

/**
 * Forgot password: takes the member id, e-mail or phone number and goes on to the OTP login, after
 * which the member sets a new password.
 */
class ForgotPasswordFragment : Fragment() {

    private var binding: FragmentForgotPasswordBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentForgotPasswordBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.sendOtp.setOnClickListener { onViewClicked(this, it) }
    }

    companion object {
        @JvmStatic
        fun onViewClicked(target: ForgotPasswordFragment, view: View) {
            val id = target.binding!!.forgotId.text.toString().trim()
            if (id.isEmpty()) {
                target.binding!!.forgotId.error = target.getString(R.string.login_enter_id)
                return
            }
            val loginViewModel = ViewModelProvider(target.requireActivity()).get(LoginViewModel::class.java)
            loginViewModel.userIdType = LoginFragment.userIdTypeOf(id)
            loginViewModel.loginUserName.value = id
            NavHostFragment.findNavController(target).navigate(ForgotPasswordFragmentDirections.actionForgotPasswordFragmentToLoginViaOtpFragment())
        }
    }
}
