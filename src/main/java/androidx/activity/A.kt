package androidx.activity

import android.view.Window

/**
 * Overrides b so the window's current attributes are passed to v.g.
 */
class A : z() {
    override fun b(window: Window) {
        // Reads window.attributes at call time, so changes made earlier are included.
        v.g(window.attributes)
    }
}
