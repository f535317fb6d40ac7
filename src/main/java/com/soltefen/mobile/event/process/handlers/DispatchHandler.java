/*
 * Passes the finished event context to the EventRecorder found among the app components, then lets
 * the chain go on.
 */
package com.soltefen.mobile.event.process.handlers;

import com.soltefen.mobile.context.AppContext;
import com.soltefen.mobile.event.EventRecorder;
import com.soltefen.mobile.event.process.CaptureScope.CaptureType;
import com.soltefen.mobile.event.process.EventContext;
import com.soltefen.mobile.event.process.ProcessorContext;

/**
 * Last link: hands the processed event to the recorder, which batches and sends it.
 */
public class DispatchHandler extends EventHandler {

    public DispatchHandler(AppContext appContext) {
        super(appContext);
    }

    @Override
    public HandlerResult handle(CaptureType captureType, EventContext eventContext, ProcessorContext processorContext) {
        EventRecorder recorder = (EventRecorder) context.getComponent(10);
        recorder.record(eventContext);
        // Processed rather than Discard, so any link set after this one still sees the event.
        return HandlerResult.Processed;
    }
}
