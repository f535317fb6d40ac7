package androidx.activity

import android.view.View
import android.view.Window

open class B : C {
    /**
     * Static helper: callers use B.c without an instance.
     */
    companion object {
        @JvmStatic
        fun c(
            view: View,
            onBackPressedDispatcherOwner: OnBackPressedDispatcherOwner,
        ) {
            // Stores the owner as a tag on the view under this key, replacing any earlier owner.
            view.setTag(P.view_tree_on_back_pressed_dispatcher_owner, onBackPressedDispatcherOwner)
        }
    }

    /**
     * Intentionally does nothing for this subclass.
     */
    override fun b(window: Window) {
        // No-op.
    }
}
