/*
 * Offers two ways to log in and turns a tap into a navigation action. Both option views get a
 * listener built with case 4, and both companion handlers pass the tapped view to onViewClicked,
 * which picks the destination by the view's id.
 */
package com.seldenor.revamplogin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

import com.seldenor.R

/**
 * The ways to log in: with the password (the login form) or with an OTP (asked for through the
 * forgot-password form).
 */
class LoginSelectionFragment : Fragment() {

    /**
     * There is no view binding here, so onViewCreated finds the option views by id.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_login_selection, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.login_password_option)!!.setOnClickListener(Util.ActionClickListener(this, 4))
        view.findViewById<View>(R.id.login_otp_option)!!.setOnClickListener(Util.RouterClickListener(this, 4))
    }

    companion object {
        /** A login option tapped (Util.RouterClickListener case 4). */
        @JvmStatic
        fun handleRouterClick(target: LoginSelectionFragment, view: View?) = onViewClicked(target, view!!)

        /** A login option tapped (Util.ActionClickListener case 4). */
        @JvmStatic
        fun handleActionClick(target: LoginSelectionFragment, view: View?) = onViewClicked(target, view!!)

        @JvmStatic
        fun onViewClicked(target: LoginSelectionFragment, view: View) {
            val nav = NavHostFragment.findNavController(target)
            // Any id other than the two option ids falls through without navigating. The handlers
            // above force the view non-null with !! before it gets here.
            when (view.id) {
                R.id.login_password_option -> nav.navigate(R.id.action_loginSelectionFragment_to_loginFragment)
                R.id.login_otp_option -> nav.navigate(R.id.action_loginSelectionFragment_to_forgotPasswordFragment)
            }
        }
    }
}
