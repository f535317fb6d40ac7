package com.soltefen.mobile.context.window;

import android.view.View;

/**
 * Tells a window's decor view among the root views and finds its window.
 */
public interface DecorViewStrategy {
    boolean isDecorView(View view);

    Object getWindow(View view);
}
