/*
 * Holds a screen's name, capture type and view, keeping the view only through a weak reference so
 * the event does not keep it reachable.
 */
package com.soltefen.mobile.event;

import android.view.View;

import com.soltefen.mobile.event.process.CaptureScope.CaptureType;

import java.lang.ref.WeakReference;

/**
 * A screen shown: its name and the view that holds it.
 */
public class ScreenEvent extends Event {

    public final WeakReference<View> view;

    public ScreenEvent(String name, CaptureType captureType, View view) {
        super(name, captureType);
        this.view = new WeakReference<>(view);
    }

    public View getView() {
        // Null once the view has been garbage collected.
        return view.get();
    }

    public void addProperty(String key, Object value) {
        // Null keys and null values are skipped instead of being stored.
        if (key != null && value != null) {
            attributes.put(key, value);
        }
    }
}
