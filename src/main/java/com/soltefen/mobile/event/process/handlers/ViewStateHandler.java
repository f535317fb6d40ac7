/*
 * Forwards the name of each screen event to the visibility object of the tracker, so screens are
 * recorded as they are shown. Every other event passes through untouched.
 */
package com.soltefen.mobile.event.process.handlers;

import android.view.View;

import com.soltefen.mobile.context.AppContext;
import com.soltefen.mobile.event.process.CaptureScope.CaptureType;
import com.soltefen.mobile.event.process.EventContext;
import com.soltefen.mobile.event.process.ProcessorContext;
import com.soltefen.mobile.view.ViewTraverser;

/**
 * Tells the visibility tracker of each screen shown.
 */
public class ViewStateHandler extends EventHandler {

    public final ViewContextTracker tracker;
    public final ViewTraverser<View> inspector;

    public ViewStateHandler(ViewContextTracker tracker, ViewTraverser<View> inspector, AppContext appContext) {
        super(appContext);
        this.tracker = tracker;
        this.inspector = inspector;
    }

    @Override
    public HandlerResult handle(CaptureType captureType, EventContext eventContext, ProcessorContext processorContext) {
        // Only screen events carry screen details. For a touch or any other event nothing is
        // recorded, and the handler still returns Processed so the chain goes on.
        if (eventContext.isScreenEvent()) {
            tracker.visibility.recordScreen(eventContext.getScreenDetails().getScreenName());
        }
        return HandlerResult.Processed;
    }
}
