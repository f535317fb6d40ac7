package androidx.camera.core.internal

import androidx.camera.core.N
import androidx.camera.core.Z

/**
 * A [N.g] wrapper that enforces the usage flow and
 * wraps the given [N.h] before passing it to the delegate.
 *
 *  1. Wrap the given [N.h] when starting the flash, and pass the wrapper to the delegate.
 *  2. After the flow finished, clear the reference to the [N.h].
 */
class i(@JvmField val a: N.g?)
    : N.g {
    @JvmField
    var c = false

    @JvmField
    var d: N.h? = null

    @JvmField
    val b = Any()

    /**
     * c and d are set under the lock before the delegate is called. A delegate that completes at
     * once through h then finds d already set.
     */
    override fun a(time: Long, screenFlashListener: N.h) {
        synchronized(b) {
            c = true
            d = screenFlashListener
        }

        // The delegate gets the wrapper h, not screenFlashListener, so completion always passes
        // through c() and clears d.
        a?.a(time, h(this))
            ?: run {
                Z.b("ScreenFlashWrapper")
                // no delegate, so complete the pending listener right away
                c()
            }
    }

    /**
     * The delegate is cleared only after a flash was started. c is reset either way, so a repeated
     * clear never reaches the delegate again.
     */
    fun b() {
        synchronized(b) {
            if (c) {
                a?.clear() ?: run {
                    Z.b("ScreenFlashWrapper")
                }
            } else {
                Z.g("ScreenFlashWrapper")
            }

            c = false
        }
    }

    /**
     * d is nulled after the call, so each listener is invoked at most once.
     */
    fun c() {
        synchronized(b) {
            d?.a()
            d = null
        }
    }

    override fun clear() = b()
}
