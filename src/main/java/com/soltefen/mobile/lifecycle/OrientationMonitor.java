/*
 * Tracks device orientation and moves the app state to background on memory-trim signals.
 * onConfigurationChanged stores a new orientation only when it differs from the last one and is
 * defined. Only in that case does it notify the listeners, in registration order, with the monitor
 * as source. Listeners live in a copy-on-write list, so each pass iterates a snapshot that later
 * additions cannot disturb. A failing listener is logged and does not stop the others.
 */
package com.soltefen.mobile.lifecycle;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import com.soltefen.mobile.context.AppStateContext;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class OrientationMonitor extends ComponentCallbacksBase {
    public final static Logger LOG = LogFactory.getLogger(OrientationMonitor.class);
    public final List<LifecycleListeners.OrientationChangedListener> orientationListeners = new CopyOnWriteArrayList<>();

    /**
     * Starting at undefined means the first defined orientation received always counts as a change
     * and notifies the listeners.
     */
    public int orientation = Configuration.ORIENTATION_UNDEFINED;
    public final AppStateContext context;

    public OrientationMonitor(AppStateContext context) {
        this.context = context;
    }

    @Override
    public Logger getLogger() {
        return LOG;
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // These four trim levels fall through to the background move, and all other levels are
        // ignored. moveToBackground is called only when the context is not already in background,
        // so repeated trims do not repeat it.
        switch (level) {
            case ComponentCallbacks2.TRIM_MEMORY_COMPLETE:
            case ComponentCallbacks2.TRIM_MEMORY_MODERATE:
            case ComponentCallbacks2.TRIM_MEMORY_BACKGROUND:
            case ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN:
                try {
                    LOG.log('i', "Application enter background");
                    if(!context.isInBackground()) {
                        context.moveToBackground();
                    }
                } catch (Exception e) {
                    LOG.log('e', "Exception when processing onTrimMemory event", e);
                }
        }
    }

    public final boolean updateOrientation(int newOrientation) {
        // Example: with portrait (1) stored, landscape (2) returns true and stores 2. A second 2
        // returns false. Undefined (0) returns false and leaves 2 stored.
        boolean updated = newOrientation != orientation && newOrientation != Configuration.ORIENTATION_UNDEFINED;
        if (updated) {
            LOG.log('d', "Orientation changed from %d to %d", orientation, newOrientation);
            orientation = newOrientation;
        }
        return updated;
    }

    public void addOrientationListener(LifecycleListeners.OrientationChangedListener l) {
        if (l != null) {
            LOG.log('i', "New Orientation changed listener %s added", l);
            orientationListeners.add(l);
        }
    }

    public final void notifyOrientationListeners() {
        for (LifecycleListeners.OrientationChangedListener listener : orientationListeners) {
            try {
                listener.onOrientationChanged(this, orientation);
            } catch (Exception e) {
                LOG.log('e', "Exception when calling OrientationChangedListener %s", e, listener);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        try {
            if (updateOrientation(newConfig.orientation)) {
                notifyOrientationListeners();
            }
        } catch (Exception e) {
            LOG.log('e', "Exception when processing onConfigurationChanged event", e);
        }
    }
}
