/*
 * Fills in a category from the capture type for events that reach this link without one; a
 * category set by an earlier link is kept.
 */
package com.soltefen.mobile.event.process.handlers;

import com.soltefen.mobile.event.EventCategory;
import com.soltefen.mobile.event.process.CaptureScope.CaptureType;
import com.soltefen.mobile.event.process.EventContext;
import com.soltefen.mobile.event.process.ProcessorContext;

/**
 * Gives an event that no handler categorized its category from its capture type.
 */
public class PostProcessHandler extends EventHandler {

    @Override
    public HandlerResult handle(CaptureType captureType, EventContext eventContext, ProcessorContext processorContext) {
        if (eventContext.getCategory() == null) {
            // Crash, Custom, PayLoad and Debug each get their own category; any other capture type
            // falls to EventCategory.DEFAULT.
            switch (captureType) {
                case Crash:
                    eventContext.setCategory(EventCategory.crashReport);
                    break;
                case Custom:
                    eventContext.setCategory(EventCategory.custom);
                    break;
                case PayLoad:
                    eventContext.setCategory(EventCategory.rawCapture);
                    break;
                case Debug:
                    eventContext.setCategory(EventCategory.debug);
                    break;
                default:
                    eventContext.setCategory(EventCategory.DEFAULT);
            }
        }
        // Never discards; for example, a Custom capture with no category leaves here as custom.
        return HandlerResult.Processed;
    }
}
