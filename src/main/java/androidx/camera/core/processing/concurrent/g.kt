/*
 * Selects one of six branches by M and casts N, O and P_2 to the types that branch needs, so a
 * mismatch fails only when run is called. The last branch covers every M other than 0 to 4.
 */
package androidx.camera.core.processing.concurrent

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.view.View

import androidx.fragment.app.P

import com.appsflyer.internal.AFb1tSDK
import com.seldenor.viewmodel.viewProfile.ViewProfileViewModel
import com.google.firebase.perf.session.gauges.GaugeManager
import com.google.firebase.perf.v1.m

/**
 * Runs one of several deferred tasks, chosen by [M], on the captured [N], [O] and [P_2].
 */
public class g(@JvmField val N: Any?, @JvmField val O: Any?, @JvmField val P_2: Any?, @JvmField val M: Int) : Runnable {
    override fun run() {
        when (M) {
            0 -> {
                val processor = N as i
                // The flag f is read only when the task runs, so its value at that moment picks
                // which of the two runnables executes. Exactly one of them runs.
                if (processor.f) {
                    (O as Runnable).run()
                } else {
                    (P_2 as Runnable).run()
                }

            }
            1 -> {

                val rect = P_2 as Rect
                val child = O as View
                // The static P.g is called with the child view and rect.
                P.g(child, rect)
            }
            2 -> {

                val sdk = N as AFb1tSDK
                val context = O as Context
                val intent = P_2 as Intent
                AFb1tSDK.d(sdk, context, intent)
            }
            3 -> {
                val text = O as String
                val model = P_2 as ViewProfileViewModel
                ViewProfileViewModel.runTask(N as String, text, model)
            }
            4 -> {
                val gaugeManager = N as GaugeManager
                val str = O as String
                val perfSession = P_2 as com.google.firebase.perf.v1.d

                GaugeManager.a(gaugeManager, str, perfSession)
            }
            else -> {
                val transport = N as com.google.firebase.perf.transport.d
                // The builder from F() is first given k(), then B stores O into builder.N. Only
                // after both steps is the builder sent with the session to transport.d.
                val builder = com.google.firebase.perf.v1.i.F()
                builder.k()
                com.google.firebase.perf.v1.i.B(builder.N, O as m)

                transport.d(builder, P_2 as com.google.firebase.perf.v1.d)
            }
        }
    }
}
