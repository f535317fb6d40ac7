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
import com.seldenor.R
import com.seldenor.home.HomeScreen

/**
 * The first destination: a member with a stored session has the member's details loaded, as a
 * login does, and goes on to HomeScreen (or, the session having ended, is logged out on the way);
 * anyone else goes to the login form.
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
                val model = ViewModelProvider(activity).get(LoginViewModel::class.java)
                model.loginData.observe(target.viewLifecycleOwner) {
                    if (it == null) return@observe
                    model.loginData.value = null
                    if (!AppState.getInstance().invalidlogout) target.startActivity(Intent(activity, HomeScreen::class.java))
                    activity.finish()
                }
                model.loadMemberDetails(Data())
            } else {
                NavHostFragment.findNavController(target).navigate(SplashFragmentDirections.actionSplashFragmentToLoginFragment())
            }
        }
    }
}
