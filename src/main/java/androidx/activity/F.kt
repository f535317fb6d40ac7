/*
 * Runs one of six single-argument lambda bodies, chosen by kind M, against the captured target N.
 * All kinds return Unit except kind 2, which returns a Boolean. Kind 0 begins a back gesture on an
 * OnBackPressedDispatcher, and kind 1 passes a pointer change's offset to N. The remaining kinds
 * dispose a handle, call u on a socket object, or write N into a packet.
 */
package androidx.activity

import android.os.Bundle
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.DisposableHandle

class F(target: Any?, kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    @JvmField
    val M: Int = kind

    @JvmField
    val N: Any? = target

    override fun invoke(p0: Any?): Any? {
        return when (M) {
            0 -> {
                val backEvent = p0 as BackEventCompat
                val dispatcher = N as OnBackPressedDispatcher
                val callbacks = dispatcher.c
                // The iterator starts at size and walks backwards, so the most recently added
                // enabled callback is the one found.
                val iterator = callbacks.listIterator(callbacks.size)
                // Topmost enabled callback, if any.
                var callback: OnBackPressedCallback? = null
                while (iterator.hasPrevious()) {
                    val candidate = iterator.previous()
                    if (candidate.isEnabled) {
                        callback = candidate
                        break
                    }
                }
                // When d already holds a callback, b is called on the dispatcher before d is
                // replaced. The replacement is null when no callback is enabled.
                if (dispatcher.d != null) {
                    dispatcher.b()
                }
                dispatcher.d = callback
                callback?.handleOnBackStarted(backEvent)
                Unit
            }
            1 -> {
                val change = p0 as androidx.compose.ui.input.pointer.v
                val reference = change.g
                val difference = androidx.compose.ui.geometry.d.e(change.c, reference)
                // When change.b() is true, the offset is the constant b_4 rather than the
                // difference between c and g.
                val offset = if (change.b()) androidx.compose.ui.geometry.d.b_4 else difference
                (N as androidx.compose.foundation.text.i).c(offset)
                change.a()
                Unit
            }
            2 -> {
                val key = p0 as String
                (N as Bundle).containsKey(key).not()
            }
            3 -> {
                (N as DisposableHandle).dispose()
                Unit
            }
            4 -> {
                (N as io.ktor.network.sockets.m).u()
                Unit
            }
            else -> {
                val packet = p0 as io.ktor.utils.io.core.p
                packet.W(N as io.ktor.utils.io.core.q)
                Unit
            }
        }
    }
}
