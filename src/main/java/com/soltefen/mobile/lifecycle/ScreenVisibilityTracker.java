/*
 * Keeps per-view flags in a synchronized weak-keyed map, so flagged views can still be garbage
 * collected, and appends screen names to a synchronized list. Flag lookup walks up the parent
 * chain, and whether a screen is trackable is checked against the configuration on every call.
 */
package com.soltefen.mobile.lifecycle;

import android.util.Pair;
import android.view.View;

import com.soltefen.mobile.VisibilityFlags;
import com.soltefen.mobile.monitoring.MonitoringData.ScreenDetails;
import com.soltefen.mobile.service.configuration.ConfigNode;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Keeps the flags set on views (e.g. left out of analytics) and the screens shown; screens named
 * in the configuration's "excludedScreens" are not tracked.
 */
public class ScreenVisibilityTracker implements ViewVisibilityTracker {

    public final ConfigNode configuration;
    public final Map<View, VisibilityFlags> flags = Collections.synchronizedMap(new WeakHashMap<>());
    public final List<String> screens = Collections.synchronizedList(new ArrayList<>());

    public ScreenVisibilityTracker(ConfigNode configuration) {
        this.configuration = configuration;
    }

    @Override
    public Pair<WeakReference<View>, VisibilityFlags> resolveVisibility(View root, ScreenInfo screenInfo, String screenName) {
        // Returns the flags of the view itself or of its nearest flagged ancestor. The walk ends
        // where a parent is not a View, as at the root.
        for (View v = root; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            VisibilityFlags f = flags.get(v);
            if (f != null) {
                return new Pair<>(new WeakReference<>(v), f);
            }
        }
        // When nothing is flagged the result is a pair of two nulls, which
        // LifecycleUtils.isResolved reads as unresolved.
        return new Pair<>(null, null);
    }

    @Override
    public void applyVisibilityFlags(View view, VisibilityFlags visibilityFlags) {
        flags.put(view, visibilityFlags);
    }

    @Override
    public void recordScreen(String screenName) {
        screens.add(screenName);
    }

    @Override
    public void recordScreenIndex(String displayName, Integer index) {
        // The name and the index are joined by '#', so Cart and 2 give Cart#2.
        screens.add(displayName + "#" + index);
    }

    @Override
    public boolean isTracking() {
        return true;
    }

    @Override
    public boolean isTrackable(ScreenDetails screenDetails) {
        // The empty default means a configuration without this key excludes no screen.
        Collection<String> excluded = configuration.getValue("excludedScreens", Collections.<String>emptySet());
        return !excluded.contains(screenDetails.getScreenName());
    }

    @Override
    public ScreenInfo getViewState(ScreenDetails screenDetails) {
        return new ScreenInfo(screenDetails.getScreenName(), !isTrackable(screenDetails));
    }

    @Override
    public void clearVisibilityFlags(View view, VisibilityFlags visibilityFlags) {
        flags.remove(view);
    }

    @Override
    public int getDepth(ScreenDetails screenDetails) {
        return screenDetails.fragmentNames.size();
    }
}
