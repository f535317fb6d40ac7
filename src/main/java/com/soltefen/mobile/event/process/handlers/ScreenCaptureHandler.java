/*
 * Adds the root view's width and height to screen events that have a view, plus a screenFlow flag
 * when the handler was built in screen flow mode. Other events go on unchanged and none are
 * discarded.
 */
package com.soltefen.mobile.event.process.handlers;

import android.view.View;

import com.soltefen.mobile.context.AppContext;
import com.soltefen.mobile.event.process.CaptureScope.CaptureType;
import com.soltefen.mobile.event.process.EventContext;
import com.soltefen.mobile.event.process.ProcessorContext;
import com.soltefen.mobile.view.ViewTraverser;

/**
 * Describes the captured screen on screen events: its size and, in screen flow mode, the screen it
 * follows.
 */
public class ScreenCaptureHandler extends EventHandler {

    public final DrawingSink renderer;
    public final ViewTraverser<View> inspector;
    public final ViewContextTracker tracker;
    public final boolean screenFlow;
    public final boolean pluginActive;

    public ScreenCaptureHandler(AppContext appContext, DrawingSink renderer, ViewTraverser<View> inspector,
                                ViewContextTracker tracker, boolean screenFlow, boolean pluginActive) {
        super(appContext);
        this.renderer = renderer;
        this.inspector = inspector;
        this.tracker = tracker;
        this.screenFlow = screenFlow;
        this.pluginActive = pluginActive;
    }

    @Override
    public HandlerResult handle(CaptureType captureType, EventContext eventContext, ProcessorContext processorContext) {
        View view = eventContext.getView();
        if (!eventContext.isScreenEvent() || view == null) {
            return HandlerResult.Processed;
        }
        // Sizes come from the root of the view's hierarchy, not from the view itself, so a small
        // tapped button still reports the whole hierarchy's size.
        View root = view.getRootView();
        eventContext.addProperty("screenWidth", root.getWidth());
        eventContext.addProperty("screenHeight", root.getHeight());
        // The flag is only ever added as true; without screen flow mode the property is absent.
        if (screenFlow) {
            eventContext.addProperty("screenFlow", true);
        }
        return HandlerResult.Processed;
    }
}
