/*
 * Records a tracked view as an Activity event carrying the view's class name, and discards the
 * event when there is no view.
 */
package com.soltefen.mobile.event.process.handlers;

import com.soltefen.mobile.event.EventType;
import com.soltefen.mobile.event.process.CaptureScope.CaptureType;
import com.soltefen.mobile.event.process.EventContext;
import com.soltefen.mobile.event.process.ProcessorContext;

/**
 * A tracked view (trackView) is recorded as a view loaded, with its class.
 */
public class ViewEventHandler extends EventHandler {

    @Override
    public HandlerResult handle(CaptureType captureType, EventContext eventContext, ProcessorContext processorContext) {
        if (eventContext.getView() == null) {
            return HandlerResult.Discard;
        }
        eventContext.setEventType(EventType.Activity);
        // getName gives the fully qualified class name, such as android.widget.Button.
        eventContext.addProperty("trackedView", eventContext.getView().getClass().getName());
        return HandlerResult.Processed;
    }
}
