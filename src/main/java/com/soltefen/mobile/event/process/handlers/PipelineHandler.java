/*
 * Runs an EventPipeline on each event as one link of a chain, then always lets the event continue.
 */
package com.soltefen.mobile.event.process.handlers;

import com.soltefen.mobile.event.process.CaptureScope.CaptureType;
import com.soltefen.mobile.event.process.EventContext;
import com.soltefen.mobile.event.process.EventPipeline;
import com.soltefen.mobile.event.process.ProcessorContext;

public class PipelineHandler extends EventHandler {

    public final EventPipeline pipeline;

    public PipelineHandler(EventPipeline pipeline) {
        this.pipeline = pipeline;
    }

    @Override
    public HandlerResult handle(CaptureType captureType, EventContext eventContext, ProcessorContext processorContext) {
        // Whatever the pipeline does, the result is Processed; a runtime exception thrown here is
        // caught by process(), logged and recorded as a "Handler Error" property.
        pipeline.process(eventContext);
        return HandlerResult.Processed;
    }
}
