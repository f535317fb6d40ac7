/*
 * Builds a screen event of capture type Fragment that also holds the hosting activity's class and
 * name and, held weakly, the window's decor view beside the fragment's own view.
 */
package com.soltefen.mobile.event;

import android.app.Dialog;
import android.view.View;

import com.soltefen.mobile.event.process.CaptureScope.CaptureType;

import java.lang.ref.WeakReference;

/**
 * A fragment's lifecycle step: the fragment's display name, its activity and views.
 */
public class FragmentEvent extends ScreenEvent {

    public final Class<?> activityClass;
    public final String activityName;
    public final WeakReference<View> decorView;
    /**
     * Starts as an empty reference, so get() yields null until a dialog is assigned.
     */
    public WeakReference<Dialog> dialog = new WeakReference<>(null);

    public FragmentEvent(Class<?> activityClass, String name, String activityName, View decorView, View fragmentView) {
        super(name, CaptureType.Fragment, fragmentView);
        this.activityClass = activityClass;
        this.activityName = activityName;
        this.decorView = new WeakReference<>(decorView);
    }
}
