package com.seldenor.revamplogin

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.home.HomeScreen

/**
 * The first destination: a member with a stored session goes on to HomeScreen, anyone else to the
 * login form.
 */
class SplashFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_splash, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.splash_login)!!.setOnClickListener { onViewClicked(this, it) }
        view.post { if (isAdded) onViewClicked(this, view) }
    }

    companion object {
        @JvmStatic
        fun onViewClicked(target: SplashFragment, view: View) {
            val activity = target.requireActivity()
            if (!AppState.getInstance().getAccessToken().isNullOrEmpty() && !AppState.getInstance().getMemberMatriID().isNullOrEmpty()) {
                target.startActivity(Intent(activity, HomeScreen::class.java))
                activity.finish()
            } else {
                NavHostFragment.findNavController(target).navigate(SplashFragmentDirections.actionSplashFragmentToLoginFragment())
            }
        }
    }
}
