/*
 * Zero-argument lambda: kind 0 calls b on the dispatcher, and any other kind clears flag R on N.
 */
package androidx.activity

import kotlin.jvm.internal.Lambda

class I(target: Any?, kind: Int) : Lambda<Any?>(0), Function0<Any?> {
    @JvmField
    val M: Int = kind

    @JvmField
    val N: Any? = target

    override fun invoke(): Any? {
        if (M == 0) {
            (N as OnBackPressedDispatcher).b()
            return Unit
        }
        (N as androidx.compose.animation.core.j).R = false
        return Unit
    }
}
