package com.soltefen.mobile.event.process.handlers;

import com.soltefen.mobile.event.process.CaptureScope.CaptureType;
import com.soltefen.mobile.event.process.EventContext;
import com.soltefen.mobile.event.process.ProcessorContext;
import com.soltefen.mobile.exceptions.EventProcessingException;

/**
 * Keeps the rest of the chain from being entered again while it runs: an event raised by the
 * recording itself (on the same or another thread) is dropped.
 */
public class SafetyGateHandler extends EventHandler {

    public final java.util.concurrent.atomic.AtomicBoolean busy;

    public SafetyGateHandler(java.util.concurrent.atomic.AtomicBoolean busy) {
        this.busy = busy;
    }

    @Override
    public HandlerResult handle(CaptureType captureType, EventContext eventContext, ProcessorContext processorContext) {
        return HandlerResult.Processed;
    }

    @Override
    public void process(CaptureType type, EventContext context, ProcessorContext state) throws EventProcessingException {
        if (!busy.compareAndSet(false, true)) {
            HANDLER_LOG.log('w', "Dropping %s raised while the chain runs", type);
            context.discard();
            return;
        }
        try {
            super.process(type, context, state);
        } finally {
            busy.set(false);
        }
    }
}
