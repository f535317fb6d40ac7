/*
 * Selects one of five branches by M and casts N, O and P to the types that branch needs, so a
 * mismatch fails only at run time. The last branch handles every M other than 0 to 3.
 */
package androidx.camera.camera2.internal.compat.workaround

import android.app.Activity
import android.view.View

import androidx.fragment.app.U

import com.seldenor.viewmodel.VpCommonDetNew

import java.util.Objects

/**
 * Runs one of several deferred tasks, chosen by [M], on the captured [N], [O] and [P].
 */
public class o(@JvmField val N: Any?, @JvmField val O: Any?, @JvmField val P: Any?, @JvmField val M: Int) : Runnable {

    override fun run() {
        when (M) {
            0 -> {

                val owner = N as p
                val entry = O as p.a

                Objects.toString(entry)

                // P is removed from owner.b_4 by equality.
                owner.b_4.remove(P as com.google.common.util.concurrent.ListenableFuture<*>)
            }
            1 -> {

                val other: U = N as androidx.fragment.app.h
                val animationInfo = P as androidx.fragment.app.h.a
                val view = O as View

                // The view transition is ended before animationInfo.a() is called.
                other.a_4.endViewTransition(view)

                animationInfo.a()
            }
            2 -> {
                val context = O as Activity
                val key = P as String
                val landingURL = N as String
                VpCommonDetNew.launchPromo(context, landingURL, key)
            }
            3 -> {
                val request = O as String
                val response = P as com.soltefen.mobile.event.g
                (N as com.soltefen.mobile.event.process.s).d(request, response)
            }
            else -> {
                val scheduler = N as com.google.firebase.concurrent.h
                val completer = P as com.google.firebase.concurrent.i.b
                val runnable = O as Runnable
                // The runnable and completer are wrapped in c(runnable, completer, 0), which runs
                // on scheduler.M rather than on the current thread.
                scheduler.M.execute(com.google.firebase.concurrent.c(runnable, completer, 0))
            }
        }
    }
}
