package com.soltefen.mobile.event.process.handlers;

import android.view.View;

import com.soltefen.mobile.ErrorReporter;
import com.soltefen.mobile.lifecycle.ViewVisibilityTracker;
import com.soltefen.mobile.view.ViewTraverser;

import java.util.HashMap;

/**
 * Remembers the screen the user is on, so each screen event can name the one before it.
 */
public class ViewContextTracker {

    public final ViewTraverser<View> inspector;
    public final ViewVisibilityTracker visibility;
    public final HashMap<String, Object> contexts;
    public final ErrorReporter errorReporter;

    public ViewContextTracker(ViewTraverser<View> inspector, ViewVisibilityTracker visibility,
                              HashMap<String, Object> contexts, ErrorReporter errorReporter) {
        this.inspector = inspector;
        this.visibility = visibility;
        this.contexts = contexts;
        this.errorReporter = errorReporter;
    }

    /** Makes the screen current and gives the screen that was current before (null at first). */
    public synchronized String enter(String screenName) {
        Object previous = contexts.put("currentScreen", screenName);
        return previous == null ? null : previous.toString();
    }
}
