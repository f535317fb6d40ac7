/*
 * Implements the memory and configuration callbacks as log lines through the logger the subclass
 * supplies, so a subclass overrides only the callbacks it acts on.
 */
package com.soltefen.mobile.lifecycle;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import com.soltefen.mobile.logging.Logger;

/**
 * Application component callbacks that only log; subclasses act on the ones they need.
 */
public abstract class ComponentCallbacksBase implements ComponentCallbacks2 {

    public abstract Logger getLogger();

    @Override
    public void onTrimMemory(int level) {
        getLogger().log('d', "onTrimMemory %d", level);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        getLogger().log('d', "onConfigurationChanged %s", newConfig);
    }

    @Override
    public void onLowMemory() {
        // Logged at warning level, unlike the debug-level trim and configuration lines.
        getLogger().log('w', "onLowMemory");
    }
}
