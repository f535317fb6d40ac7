/*
 * Gates each event on whether the session is monitored, discarding it when the configuration turns
 * monitoring off.
 */
package com.soltefen.mobile.event.process.handlers;

import com.soltefen.mobile.context.AppContext;
import com.soltefen.mobile.event.process.CaptureScope.CaptureType;
import com.soltefen.mobile.event.process.EventContext;
import com.soltefen.mobile.event.process.ProcessorContext;
import com.soltefen.mobile.service.configuration.ConfigManager;

/**
 * First link of every full chain: nothing is recorded while the configuration says not to monitor
 * the session.
 */
public class ChainEntryHandler extends EventHandler {

    public ChainEntryHandler(AppContext appContext) {
        super(appContext);
    }

    @Override
    public HandlerResult handle(CaptureType captureType, EventContext eventContext, ProcessorContext processorContext) {
        ConfigManager configManager = (ConfigManager) context.getComponent(12);
        // Monitoring is assumed with no config manager or an empty configuration; otherwise
        // monitorSession must be true, so a non-empty configuration that lacks the key discards
        // every event.
        boolean monitored = configManager == null || configManager.configuration.isEmpty()
                || configManager.configuration.getValue("monitorSession", Boolean.FALSE);
        // Discard makes process() mark the context discarded and stop the chain here.
        return monitored ? HandlerResult.Processed : HandlerResult.Discard;
    }
}
