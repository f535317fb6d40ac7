/*
 * Runs one of seventeen deferred actions on the object held in N, chosen by the integer M given at
 * construction, and is meant to be posted as a Runnable. Each branch casts N to the type that
 * branch expects, so a mismatched pair of N and M fails with a ClassCastException only when the
 * runnable runs. Most branches forward one call to the target, while the camera and progress-bar
 * branches check state first.
 */
package androidx.camera.camera2.internal

import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.widget.ContentLoadingProgressBar
import com.amplifyframework.predictions.aws.operation.AWSIdentifyOperation
import com.appsflyer.internal.AFd1oSDK
import com.seldenor.ui.discover.DiscoverActivity
import com.seldenor.view.mailbox.MailBoxTabFragment
import com.seldenor.view.matches.MatchesTabFragment
import com.seldenor.viewmodel.viewProfile.ViewProfileViewModel
import com.google.android.material.textfield.TextInputLayout

/** Runnable that performs one of several posted actions on [N], selected by [M]. */
class H(@JvmField val N: Any, @JvmField val M: Int) : Runnable {
    override fun run() {
        when (M) {
            0 -> (N as E.h.b).run {
                // Nothing happens when the target's N is set; otherwise whether Q is REOPENING or
                // REOPENING_QUIRK is passed to g.f before either call.
                if (!N) {
                    androidx.core.util.g.f(null, `this$1`.`this$0`.Q == E.g.REOPENING || `this$1`.`this$0`.Q == E.g.REOPENING_QUIRK)
                    // The result of c() picks between I(true) and J(true), and both receive true.
                    if (`this$1`.c()) {
                        `this$1`.`this$0`.I(true)
                    } else {
                        `this$1`.`this$0`.J(true)
                    }
                }
            }

            1 -> (N as androidx.camera.core.imagecapture.E).run {
                f()
                d()
            }

            2 -> (N as E.c).run {
                // J(false) runs only while Q is still PENDING_OPEN, so a state change between
                // posting and running makes this branch do nothing.
                if (`this$0`.Q == E.g.PENDING_OPEN) {
                    `this$0`.J(false)
                }
            }

            3 -> (N as androidx.camera.core.processing.o).run {
                if (!n) {
                    d()
                }
            }

            // Nothing runs when c is null; otherwise b() is called on every value in it.
            4 -> (N as androidx.camera.core.processing.s).c?.values
                ?.forEach { o -> o.b() }

            5 -> (N as ContentLoadingProgressBar).run {
                P = true
                removeCallbacks(R)
                O = false
                // Example: if M was 200 ms ago, diff is 200, so Q is posted to run after 300 ms;
                // at 600 ms the bar is hidden at once, and M == -1 also hides at once.
                val diff = System.currentTimeMillis() - M
                if (diff >= 500L || M == -1L) {
                    // Shown long enough, or never shown: hide right away.
                    visibility = View.GONE
                } else {
                    // Minimum display time not reached yet: post the delayed task once.
                    if (!N) {
                        postDelayed(Q, 500L - diff)
                        N = true
                    }
                }
            }

            6 -> (N as kotlinx.coroutines.s0).j(null)
            7 -> (N as com.airbnb.lottie.B).run {
                // Invalidation is skipped when no Drawable.Callback is attached.
                val drawableCallback: Drawable.Callback? = callback
                drawableCallback?.invalidateDrawable(this)
            }

            8 -> AWSIdentifyOperation.c(N as AWSIdentifyOperation)
            9 -> AFd1oSDK.a(N as AFd1oSDK)
            10 -> DiscoverActivity.updatePeekHeightWithOffset(N as DiscoverActivity)
            11 -> MailBoxTabFragment.onPostedRun(N as MailBoxTabFragment)
            12 -> MatchesTabFragment.onPostedRun(N as MatchesTabFragment)
            13 -> ViewProfileViewModel.onPostedRun(N as ViewProfileViewModel)
            14 -> (N as com.soltefen.mobile.service.r.c).a()
            15 -> (N as TextInputLayout).P.requestLayout()
            else -> (N as com.google.firebase.messaging.M.a).run {
                // The action is read and the value dropped before b.d(null) is called.
                a.action
                b.d(null)
            }
        }
    }
}
