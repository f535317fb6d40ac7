/*
 * Singleton that remembers the current activity weakly and lists the app's windows. attach() must
 * be called with a root view provider and a window element factory first; until then, window lists
 * are empty. Each listing asks the provider for its root views and wraps each one through the
 * factory.
 */
package com.soltefen.mobile.context;

import android.app.Activity;

import com.soltefen.mobile.context.window.RootViewProvider;
import com.soltefen.mobile.context.window.TrackedWindow;
import com.soltefen.mobile.context.window.WindowElement;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.model.ElementData;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Knows the current activity and the app's windows: the root views that WindowManagerGlobal
 * holds, wrapped by the window element factory.
 */
public class IdEncoder {

    public static final Logger LOG = LogFactory.getLogger(IdEncoder.class);
    public static final IdEncoder INSTANCE = new IdEncoder();

    /**
     * A weak reference lets a destroyed activity still be garbage collected; getCurrentActivity
     * then returns null.
     */
    public volatile WeakReference<Activity> currentActivity = new WeakReference<>(null);
    public RootViewProvider rootViewProvider;
    public WindowElementFactory windowElementFactory;

    public static IdEncoder getInstance() {
        return INSTANCE;
    }

    public void attach(RootViewProvider rootViewProvider, WindowElementFactory windowElementFactory) {
        this.rootViewProvider = rootViewProvider;
        this.windowElementFactory = windowElementFactory;
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    public Activity getCurrentActivity() {
        return currentActivity.get();
    }

    public List<WindowElement> getWindowElements() {
        if (rootViewProvider == null || windowElementFactory == null) {
            return Collections.emptyList();
        }
        List<WindowElement> elements = new ArrayList<>();
        try {
            // Gets the provider's instance first, then the root views it holds; a null list yields
            // no elements.
            List<Object> windows = rootViewProvider.getRootViews(rootViewProvider.getInstance());
            if (windows != null) {
                for (Object window : windows) {
                    WindowElement element = windowElementFactory.createForElement(new ElementData(window));
                    // Objects the factory can't wrap come back null and are skipped.
                    if (element != null) {
                        elements.add(element);
                    }
                }
            }
        } catch (Exception e) {
            // Any failure is logged, and the elements gathered so far are returned, which may be
            // an empty list.
            LOG.log('e', "Failed listing windows", e);
        }
        return elements;
    }

    public Iterable<TrackedWindow> getWindows() {
        // Copies the elements into a new list typed as the TrackedWindow supertype.
        return new ArrayList<TrackedWindow>(getWindowElements());
    }
}
