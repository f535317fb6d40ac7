package com.soltefen.mobile.event.process.handlers;

import com.soltefen.mobile.context.AppContext;
import com.soltefen.mobile.event.process.CaptureScope.CaptureType;
import com.soltefen.mobile.event.process.EventContext;
import com.soltefen.mobile.event.process.ProcessorContext;
import com.soltefen.mobile.exceptions.EventProcessingException;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

/**
 * A link of a processing chain: handle() does this link's work, then the event goes on to the
 * next link unless it was discarded. A handler that fails is logged and the event goes on.
 */
public abstract class EventHandler implements ProcessorLink {

    public static final Logger HANDLER_LOG = LogFactory.getLogger(EventHandler.class);

    public AppContext context;
    public ProcessorLink next;

    public EventHandler() {
    }

    public EventHandler(AppContext context) {
        this.context = context;
    }

    public abstract HandlerResult handle(CaptureType captureType, EventContext eventContext, ProcessorContext processorContext);

    /** Called on the first handler of a chain when the chain is built. */
    public void onChainStart() {
    }

    @Override
    public ProcessorLink getNext() {
        return next;
    }

    @Override
    public void setNext(ProcessorLink next) {
        this.next = next;
    }

    @Override
    public void process(CaptureType type, EventContext context, ProcessorContext state) throws EventProcessingException {
        HandlerResult result;
        try {
            result = handle(type, context, state);
        } catch (RuntimeException e) {
            HANDLER_LOG.log('e', "Handler %s failed on %s", e, this, type);
            context.addProperty("Handler Error", getClass().getSimpleName() + ": " + e);
            result = HandlerResult.Processed;
        }
        if (result == HandlerResult.Discard) {
            context.discard();
            return;
        }
        if (next != null) {
            next.process(type, context, state);
        }
    }
}
