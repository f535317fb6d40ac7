/*
 * Locks a.b and calls Z.g when no listener is pending in a.d. a.c() then invokes that listener and
 * clears it.
 */
package androidx.camera.core.internal

import androidx.camera.core.N
import androidx.camera.core.Z

public class h(@JvmField val a: i) : N.h {
    override fun a() {
        synchronized(a.b) {
            if (a.d == null) {
                Z.g("ScreenFlashWrapper")
            }
            a.c()
        }
    }
}
