/*
 * A window the agent tracks: whether it is active, its root view, and plugin views added to it.
 */
package com.soltefen.mobile.context.window;

import android.view.View;

public interface TrackedWindow {
    boolean isActive();

    View getRootView();

    void addPluginView(View view);
}
