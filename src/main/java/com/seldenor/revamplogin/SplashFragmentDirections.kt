/*
 * Builds argument-free navigation directions for the actions leaving the splash destination, each
 * wrapping one action id in ActionOnlyNavDirections.
 */
package com.seldenor.revamplogin

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.seldenor.R

/**
 * The private constructor leaves the companion factories as the only way to use this class.
 */
class SplashFragmentDirections private constructor() {
  companion object {
    fun actionSplashFragmentSelf(): NavDirections = ActionOnlyNavDirections(R.id.action_splashFragment_self)

    fun actionSplashFragmentToForgotPasswordFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashFragment_to_forgotPasswordFragment)

    fun actionSplashFragmentToLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashFragment_to_loginFragment)

    fun actionSplashFragmentToLoginSelectionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashFragment_to_loginSelectionFragment)
  }
}
