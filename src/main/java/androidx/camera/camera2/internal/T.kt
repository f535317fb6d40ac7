/*
 * Runs one of twenty-three deferred actions on N, chosen by M; each branch casts N to its own
 * expected type, and most only forward a single call to the target. Two branches hold logic of
 * their own. One finishes a pending hover exit on a compose platform object. The default branch
 * records first-draw timing on an AppStartTrace just once, adding spans, attributes and a CPU
 * gauge reading to trace.Q before handing it to trace.d.
 */
package androidx.camera.camera2.internal

import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.ComputableLiveData
import com.amplifyframework.predictions.aws.operation.AWSInterpretOperation
import com.appsflyer.internal.AFb1tSDK
import com.appsflyer.internal.AFd1pSDK
import com.seldenor.home.DeleteProfileActivity
import com.seldenor.photo.ManagePhotos
import com.seldenor.trustbadge.PdfActivity
import com.seldenor.ui.discover.DiscoverActivity
import com.seldenor.view.mailbox.MailBoxFragment
import com.seldenor.view.mailbox.MailBoxTabFragment
import com.seldenor.view.matches.MatchesTabFragment
import com.seldenor.view.privacy.PrivacyTabFragment
import com.seldenor.view.viewProfile.ViewProfileNewFragment
import com.seldenor.viewmodel.viewProfile.ViewProfileViewModel
import com.soltefen.mobile.view.hybrid.SensitiveViewWrapper
import com.google.firebase.perf.metrics.AppStartTrace

/** Runnable that performs one of several posted actions on [N], selected by [M]. */
class T(@JvmField val N: Any, @JvmField val M: Int) : Runnable {
    override fun run() {
        when (M) {
            0 -> (N as P.d).i.c()
            1 -> (N as E.d).run {
                // B() is called only if Q is OPENED when this runs, so a state change between
                // posting and running skips it.
                if (`this$0`.Q == E.g.OPENED) {
                    `this$0`.B()
                }
            }

            2 -> (N as androidx.camera.core.processing.o.a).b()
            3 -> (N as androidx.compose.ui.platform.p).run {
                // I1 is cleared before the checks below, so it stays false even if one of them
                // throws.
                I1 = false
                // t1!! throws if no hover event is held, and a held event whose action is not
                // ACTION_HOVER_EXIT throws IllegalStateException through error.
                val previousHoverEvent = t1!!
                if (previousHoverEvent.actionMasked != MotionEvent.ACTION_HOVER_EXIT) {
                    error("The ACTION_HOVER_EXIT event was not cleared.")
                }
                this.E(previousHoverEvent)
            }

            // N may be any zero-argument function; its result is dropped.
            4 -> (N as Function0<*>)()
            5 -> androidx.fragment.app.J.c(N as ArrayList<*>, 4)
            6 -> ComputableLiveData.a(N as ComputableLiveData<*>)
            7 -> (N as com.airbnb.lottie.J).c()
            8 -> AWSInterpretOperation.a(N as AWSInterpretOperation)
            9 -> AFb1tSDK.a(N as AFd1pSDK)
            10 -> DeleteProfileActivity.refreshPhotoList(N as DeleteProfileActivity)
            11 -> ManagePhotos.onDeferredRun(N as ManagePhotos)
            12 -> PdfActivity.populateAttachments(N as PdfActivity)
            13 -> DiscoverActivity.adjustSheetHeightWithAppBar(N as DiscoverActivity)
            14 -> MailBoxFragment.onDeferredRun(N as MailBoxFragment)
            15 -> MailBoxTabFragment.onDeferredRun(N as MailBoxTabFragment)
            16 -> MatchesTabFragment.onDeferredRun(N as MatchesTabFragment)
            17 -> PrivacyTabFragment.onDeferredRun(N as PrivacyTabFragment)
            18 -> ViewProfileNewFragment.moveToNextProfile(N as ViewProfileNewFragment)
            19 -> ViewProfileViewModel.onDeferredRun(N as ViewProfileViewModel)
            20 -> SensitiveViewWrapper.a(N as View)
            21 -> (N as com.google.android.material.textfield.d).t(true)
            else -> {
                val trace = N as AppStartTrace
                // Only the first draw is recorded.
                if (trace.c0 != null) return

                // c0 gets a fresh l() value here, which both stops a second run through the check
                // above and feeds trace.b().b(...) for the first span.
                trace.c0 = com.google.firebase.perf.util.l()

                // The span gets a label string and two values from trace.b(), its M field and
                // b(c0); i() finishes the builder.
                val onDrawFgSpan = com.google.firebase.perf.v1.m.S().apply {
                    p("_experiment_onDrawFoQ")
                    n(trace.b().M)
                    o(trace.b().b(trace.c0))
                }.i()
                val spans = trace.Q
                spans.l(onDrawFgSpan)

                // The second span is added only when T is set, and it uses a() in place of c0.
                if (trace.T != null) {
                    val classLoadedOnCreateForStartupSpan = com.google.firebase.perf.v1.m.S().apply {
                        p("_experiment_procStart_to_classLoad")
                        n(trace.b().M)
                        o(trace.b().b(trace.a()))
                    }.i()
                    spans.l(classLoadedOnCreateForStartupSpan)
                }
                // The foreground flag is stored as the text true or false, not as a boolean.
                val sysForeground = if (trace.h0) "true" else "false"
                // k() is called before each direct write into spans.N, both here and before the
                // CPU gauge is stored.
                spans.k()
                com.google.firebase.perf.v1.m.D(spans.N).put("systemDeterminedForeground", sysForeground)
                spans.m(trace.f0, "onDrawCount")

                // The CPU gauge d0.a() is read once, at this first draw.
                val cpuGaugeCapturedOnDraw = trace.d0.a()
                spans.k()
                com.google.firebase.perf.v1.m.E(spans.N, cpuGaugeCapturedOnDraw)

                // The filled spans object is handed to trace.d last, after every span, attribute
                // and the gauge have been set.
                trace.d(spans)
            }
        }
    }
}
