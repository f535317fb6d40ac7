package androidx.activity

import android.view.Window

/**
 * Overrides b so the window's current attributes are passed to Util.D.e.
 */
class A : z() {
    override fun b(window: Window) {
        // Reads window.attributes at call time, so changes made earlier are included.
        Util.D.e(window.attributes)
    }
}
