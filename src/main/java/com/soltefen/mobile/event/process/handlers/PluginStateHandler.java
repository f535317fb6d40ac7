/*
 * Adds a fixed pluginActive flag to screen events only; other events pass through unchanged.
 */
package com.soltefen.mobile.event.process.handlers;

import com.soltefen.mobile.context.AppContext;
import com.soltefen.mobile.event.process.CaptureScope.CaptureType;
import com.soltefen.mobile.event.process.EventContext;
import com.soltefen.mobile.event.process.ProcessorContext;

/**
 * Says on screen events whether an external plugin engine took part.
 */
public class PluginStateHandler extends EventHandler {

    /**
     * Set once at construction, so every screen event through this handler carries the same value,
     * true or false.
     */
    public final boolean pluginActive;

    public PluginStateHandler(AppContext appContext, boolean pluginActive) {
        super(appContext);
        this.pluginActive = pluginActive;
    }

    @Override
    public HandlerResult handle(CaptureType captureType, EventContext eventContext, ProcessorContext processorContext) {
        if (eventContext.isScreenEvent()) {
            eventContext.addProperty("pluginActive", pluginActive);
        }
        return HandlerResult.Processed;
    }
}
