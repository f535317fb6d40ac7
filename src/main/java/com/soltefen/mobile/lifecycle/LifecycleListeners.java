/*
 * Groups the callback contracts used by lifecycle components. They cover fragment lifecycle,
 * screen visibility, object add, remove, change and state, reported events, app context with
 * foreground and background transitions, orientation changes, screen render phases, and activity
 * view attach, detach and update. In this code, LifecycleListenerDispatcher drives
 * FragmentEventListener and OrientationMonitor drives OrientationChangedListener.
 */
package com.soltefen.mobile.lifecycle;

import android.app.Activity;

import com.soltefen.mobile.context.AppContext;
import com.soltefen.mobile.event.FragmentEvent;
import com.soltefen.mobile.event.ScreenEvent;

/**
 * Listener interfaces for lifecycle events.
 */
public interface LifecycleListeners {

    /**
     * The dispatcher calls created, started, resumed and paused, but never destroyed. Display
     * names come from ClassNameUtils or from the event's name.
     */
    interface FragmentEventListener {

        void onFragmentCreated(String displayName);
        void onFragmentDestroyed(String displayName, ScreenEvent event);
        void onFragmentPaused(String displayName, FragmentEvent event);
        void onFragmentStarted(String displayName);
        void onFragmentResumed(String displayName, FragmentEvent event);
    }

    interface FragmentVisibilityListener {

        void onFragmentStopped(String isStopped);

        void onScreenShown(String displayName);

        void onScreenHidden(String displayName);
    }

    interface ObjectListener {

        void onObjectAdded(Object rootParent);

        void onObjectRemoved(Object rootParent);
    }

    interface ObjectChangeListener {

        void onObjectChanged(Object obj);

        void onObjectUpdated(Object obj);
    }

    interface ObjectStateListener {

        void onObjectCreated(Object obj);

        void onObjectShown(Object obj);

        void onObjectHidden(Object obj);
    }

    interface EventListener2 {

        void onEventReported(String event);
    }

    interface ContextListener {

        void onContextUpdated(AppContext ctx);

        void onBackground();

        void onForeground();
    }

    interface OrientationChangedListener {
        /**
         * When called from OrientationMonitor, the source is the monitor and the orientation is a
         * defined Configuration orientation, never the undefined value.
         */
        void onOrientationChanged(Object source, int orientation);
    }

    interface ScreenRenderListener {
        /**
         * Configuration key and default for the screen render time delay, with a default of 700
         * ms.
         */
        String SCREEN_RENDER_TIME_DELAY_KEY = "screenRenderTimeDelayMs";
        long DEFAULT_SCREEN_RENDER_TIME_DELAY = 700L;

        void onScreenRenderStart(Object source, Activity activity, String screenName);

        void onScreenRenderEnd(Object source, Activity activity, String screenName);

        void onScreenRenderCancel(Object source, Activity activity, String screenName);

        void onScreenRenderFailed(Object source, Activity activity, String screenName);
    }

    interface ActivityViewListener {
        void onViewAttached(Object source, Activity activity, String screenName);

        void onViewDetached(Object source, Activity activity, String screenName);

        void onViewUpdated(Object source, Activity activity, String screenName);
    }
}
