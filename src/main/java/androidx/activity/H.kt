/*
 * Zero-argument lambda: kind 0 calls c on the dispatcher, and any other kind flips the Boolean
 * held in the ripple's state i.
 */
package androidx.activity

import kotlin.jvm.internal.Lambda

class H(target: Any?, kind: Int) : Lambda<Any?>(0), Function0<Any?> {
    @JvmField
    val M: Int = kind

    @JvmField
    val N: Any? = target

    override fun invoke(): Any? {
        if (M == 0) {
            (N as OnBackPressedDispatcher).c()
            return Unit
        }
        // Toggle the boolean state.
        val ripple = N as androidx.compose.material.ripple.a
        // The cast requires i to hold a Boolean.
        val toggled = !(ripple.i.value as Boolean)
        ripple.i.value = toggled
        return Unit
    }
}
