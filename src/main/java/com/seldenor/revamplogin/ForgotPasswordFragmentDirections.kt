/*
 * Supplies the navigation action from the forgot-password screen to the OTP login screen.
 */
package com.seldenor.revamplogin

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.seldenor.R

class ForgotPasswordFragmentDirections private constructor() {
  companion object {
    /**
     * It carries only the action id and no arguments.
     */
    fun actionForgotPasswordFragmentToLoginViaOtpFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_forgotPasswordFragment_to_loginViaOtpFragment)
  }
}
