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
     * Lays the window out edge to edge and colours the bars: the dark colour (b) when a bar's
     * content is dark, else the light one (a).
     */
    override fun a(statusBarStyle: S, navigationBarStyle: S, window: Window, view: View, statusBarIsDark: Boolean, navigationBarIsDark: Boolean) {
        window.setDecorFitsSystemWindows(false)
        window.statusBarColor = if (statusBarIsDark) statusBarStyle.b else statusBarStyle.a
        window.navigationBarColor = if (navigationBarIsDark) navigationBarStyle.b else navigationBarStyle.a
    }

    /**
     * Intentionally does nothing for this subclass.
     */
    override fun b(window: Window) {
        // No-op.
    }
}
