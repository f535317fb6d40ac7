/*
 * On each screen event, records its screen name as current in the shared tracker and stores the
 * screen that was current before as previousScreen.
 */
package com.soltefen.mobile.event.process.handlers;

import android.view.View;

import com.soltefen.mobile.context.AppContext;
import com.soltefen.mobile.event.process.CaptureScope.CaptureType;
import com.soltefen.mobile.event.process.EventContext;
import com.soltefen.mobile.event.process.ProcessorContext;
import com.soltefen.mobile.view.ViewTraverser;

/**
 * On a screen event, makes the screen current and names the previous one.
 */
public class ViewContextHandler extends EventHandler {

    /**
     * Shared state across events; its enter() is synchronized, so replacing the current screen and
     * reading the previous one happen as one step.
     */
    public final ViewContextTracker tracker;
    public final ViewTraverser<View> inspector;

    public ViewContextHandler(ViewContextTracker tracker, ViewTraverser<View> inspector, AppContext appContext) {
        super(appContext);
        this.tracker = tracker;
        this.inspector = inspector;
    }

    @Override
    public HandlerResult handle(CaptureType captureType, EventContext eventContext, ProcessorContext processorContext) {
        if (eventContext.isScreenEvent()) {
            // Example: after screens "Home" then "Cart", the Cart event gets previousScreen
            // "Home"; the first screen event gets null.
            String previous = tracker.enter(eventContext.getScreenDetails().getScreenName());
            eventContext.addProperty("previousScreen", previous);
        }
        return HandlerResult.Processed;
    }
}
