/*
 * Contract for screen visibility tracking. It resolves a root view into a weakly held view and its
 * VisibilityFlags, applies or clears flags on views, and records screens and their indices. It
 * also answers tracking, trackability, state and depth queries for screen details.
 */
package com.soltefen.mobile.lifecycle;

import android.util.Pair;
import android.view.View;

import com.soltefen.mobile.VisibilityFlags;
import com.soltefen.mobile.monitoring.MonitoringData.ScreenDetails;

import java.lang.ref.WeakReference;

public interface ViewVisibilityTracker {
    /**
     * The returned pair holds the resolved view weakly, so callers must expect its referent to be
     * gone.
     */
    Pair<WeakReference<View>,VisibilityFlags> resolveVisibility(View root, ScreenInfo screenInfo, String screenName);

    void applyVisibilityFlags(View view, VisibilityFlags flags);

  void recordScreen(String screenName);

  void recordScreenIndex(String displayName, Integer index);

  boolean isTracking();

  boolean isTrackable(ScreenDetails rootScreenDisplayName);

  ScreenInfo getViewState(ScreenDetails screenDetails);

  void clearVisibilityFlags(View view, VisibilityFlags flags);

  int getDepth(ScreenDetails screenDetails);
}
