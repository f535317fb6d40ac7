/*
 * Routes clicks from one shared listener type to per-screen static handlers, chosen by the integer
 * callbackId fixed at construction. Ids 0 to 7 cast target to a specific screen or view model and
 * pass it with the clicked view. Any other id treats target as an Activity and detaches its
 * disclaimer view from a container. The id and the target must be paired correctly when the
 * listener is created.
 */
package com.seldenor.revamplogin

import android.app.Activity
import android.view.View
import android.view.ViewGroup

import com.seldenor.trustbadge.BadgeFullScreenImageActivity
import com.seldenor.view.mailbox.MailBoxFragment
import com.seldenor.view.search.SearchActivity
import com.seldenor.viewmodel.viewProfile.ViewProfileViewModel
import com.truecaller.android.sdk.d

/**
 * Single [View.OnClickListener] that dispatches on [callbackId] to the click handler belonging to [target].
 */
class ViewClickDispatcher(
    @JvmField val target: Any,
    @JvmField val callbackId: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Each cast throws ClassCastException if target does not match the id, for example id 1
        // with a SearchActivity target.
        when (callbackId) {
            0 -> com.seldenor.home.ChangePasswordActivity.onViewClicked(target as com.seldenor.home.ChangePasswordActivity, view)
            1 -> LoginFragment.onLoginClicked(target as LoginFragment, view)
            2 -> LoginSelectionFragment.onViewClicked(target as LoginSelectionFragment, view)
            3 -> SplashFragment.onViewClicked(target as SplashFragment, view)
            4 -> BadgeFullScreenImageActivity.onBackClick(target as BadgeFullScreenImageActivity, view)
            5 -> MailBoxFragment.onViewClicked(target as MailBoxFragment, view)
            6 -> SearchActivity.onSaveSearchClick(target as SearchActivity, view)
            7 -> ViewProfileViewModel.onViewClicked(target as ViewProfileViewModel, view)
            else -> {
                val activity = target as Activity
                val btnTextDisclaimer: View? = activity.findViewById(com.seldenor.R.id.textDisclaimerContainer)
                // Nothing happens when the disclaimer view, the container value or the group it
                // yields is null.
                if (btnTextDisclaimer != null) {
                    val containerRef = d.a_4
                    if (containerRef != null) {
                        val rlContentHolder: ViewGroup? = containerRef.get() as ViewGroup?
                        rlContentHolder?.removeView(btnTextDisclaimer)
                    }
                }
            }
        }
    }
}
