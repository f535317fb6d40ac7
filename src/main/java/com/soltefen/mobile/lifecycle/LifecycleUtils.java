package com.soltefen.mobile.lifecycle;

import android.util.Pair;

import java.lang.ref.WeakReference;

public final class LifecycleUtils {
    private LifecycleUtils() {
    }

    /** Whether a visibility resolution found its view and flags. */
    public static boolean isResolved(Pair resolution) {
        return resolution != null && resolution.first instanceof WeakReference
                && ((WeakReference<?>) resolution.first).get() != null && resolution.second != null;
    }
}
