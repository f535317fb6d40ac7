/*
 * Marks an event with pluginView true when its view is a plugin container, as judged by the bridge
 * inside the PayloadHolder.
 */
package com.soltefen.mobile.event.process.handlers;

import android.view.View;

import com.soltefen.mobile.async.AsyncExecutor;
import com.soltefen.mobile.event.process.CaptureScope.CaptureType;
import com.soltefen.mobile.event.process.EventContext;
import com.soltefen.mobile.event.process.ProcessorContext;
import com.soltefen.mobile.service.Settings;
import com.soltefen.mobile.view.ViewTraverser;

/**
 * Marks events on a view that an external plugin (Compose, Flutter) draws.
 */
public class PayloadViewHandler extends EventHandler {

    public final Settings settings;
    public final PayloadHolder payloadHolder;
    public final AsyncExecutor asyncExecutor;
    public final ViewTraverser<View> traverser;

    /**
     * Uses the no-argument base constructor, so context stays null; handle never reads it.
     */
    public PayloadViewHandler(Settings settings, PayloadHolder payloadHolder, AsyncExecutor asyncExecutor, ViewTraverser<View> traverser) {
        this.settings = settings;
        this.payloadHolder = payloadHolder;
        this.asyncExecutor = asyncExecutor;
        this.traverser = traverser;
    }

    @Override
    public HandlerResult handle(CaptureType captureType, EventContext eventContext, ProcessorContext processorContext) {
        View view = eventContext.getView();
        // Events without a view, or on ordinary views, get no pluginView property at all rather
        // than false, and always continue.
        if (view != null && payloadHolder.isPluginView(view)) {
            eventContext.addProperty("pluginView", true);
        }
        return HandlerResult.Processed;
    }
}
