/*
 * Adds the app state's name to every event and, when an Android Context can be found, the current
 * connection type.
 */
package com.soltefen.mobile.event.process.handlers;

import android.content.Context;

import com.soltefen.mobile.context.AppContext;
import com.soltefen.mobile.event.process.CaptureScope.CaptureType;
import com.soltefen.mobile.event.process.EventContext;
import com.soltefen.mobile.event.process.ProcessorContext;
import com.soltefen.mobile.utils.NetworkUtils;

/**
 * Adds the app state and the connection type.
 */
public class AppContextHandler extends EventHandler {

    public AppContextHandler(AppContext appContext) {
        super(appContext);
    }

    @Override
    public HandlerResult handle(CaptureType captureType, EventContext eventContext, ProcessorContext processorContext) {
        eventContext.addProperty("appState", eventContext.getAppState().getName());
        // The component lookup may give null; then the connection property is left out and the
        // event still goes on.
        Context ctx = (Context) context.getComponent(6);
        if (ctx != null) {
            eventContext.addProperty("connection", NetworkUtils.getConnectionType(ctx).toString());
        }
        // Never discards, so later links always run.
        return HandlerResult.Processed;
    }
}
