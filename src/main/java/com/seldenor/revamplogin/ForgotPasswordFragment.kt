package com.seldenor.revamplogin

import RetrofitBase.ApiClient
import RetrofitBase.BmApiInterface
import RetrofitBase.ResponseListener

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment

import com.seldenor.R
import com.seldenor.common.Constants
import com.seldenor.databinding.FragmentForgotPasswordBinding

import parser.AppConfig
import retrofit2.Response
import webservice.ApiParamBuilder

/**
 * Forgot password: takes the member id, e-mail or phone number, asks the server to send that member
 * an OTP (action ForgotPassword) and goes on to the OTP login, after which the member sets a new password.
 */
class ForgotPasswordFragment : Fragment(), ResponseListener {

    private var binding: FragmentForgotPasswordBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentForgotPasswordBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.sendOtp.setOnClickListener { onViewClicked(this, it) }
    }

    /** PAGETYPE 1: the OTP was sent; else the server's error under the id. */
    override fun onReceiveResult(serviceMethodId: Int, response: Response<*>?, url: String?) {
        if (!isAdded) return
        val answer = ApiClient.parseResponse(response, AppConfig::class.java) as AppConfig
        if (answer.RESPONSECODE == 1 && answer.ERRCODE == 0) NavHostFragment.findNavController(this).navigate(ForgotPasswordFragmentDirections.actionForgotPasswordFragmentToLoginViaOtpFragment())
        else binding!!.forgotId.error = answer.ERRORMSG
    }

    override fun onReceiveError(serviceMethodId: Int, error: String?) {
        if (isAdded) binding!!.forgotId.error = error
    }

    companion object {
        /** Work posted to the page (the merged runnable androidx.activity.q): nothing is pending in this build. */
        @JvmStatic
        fun runPosted(target: ForgotPasswordFragment) {
        }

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
            // The OTP request of home.ChangePasswordActivity (emailtype 1, emailstatus 1), for the id typed.
            val call = ApiClient.getInstance().getRetrofit().create(BmApiInterface::class.java).appforgotpassword(id + "~" + Constants.APPVERSIONCODE,
                Constants.constructApiUrlMap(ApiParamBuilder().buildParams("ForgotPassword", "1", "", "1", "", "", "PASSWORD")))
            ApiClient.getInstance().enqueue(call, target, 1002)
        }

        /** editprof: the forgot-password alert's buttons (AlertClickRouter / DialogClickRouter) close it. */
        @JvmStatic
        fun onAlertDismissClick(dialog: android.content.DialogInterface, which: Int) = dialog.dismiss()

        @JvmStatic
        fun onAlertButtonClick(target: ForgotPasswordFragment, dialog: android.content.DialogInterface, which: Int) = dialog.dismiss()
    }
}
