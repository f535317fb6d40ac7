package com.soltefen.mobile.event.process;

import com.soltefen.mobile.event.Event;
import com.soltefen.mobile.event.process.handlers.HandlerChains;
import com.soltefen.mobile.event.process.handlers.ProcessorLink;
import com.soltefen.mobile.exceptions.EventProcessingException;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.model.factory.ModelFactory;

/**
 * Runs each dispatched event through the chain of its capture type: crashes through the crash
 * chain, custom events through the custom chain, tracked views through the view chain and the rest
 * through the default chain. Nothing is processed before the agent started.
 */
public class EventProcessor {

    public static final Logger LOG = LogFactory.getLogger(EventProcessor.class);
    public static volatile boolean initialized;

    public volatile HandlerChains chains;

    public static void initialize() {
        initialized = true;
    }

    public void setChains(HandlerChains chains) {
        this.chains = chains;
    }

    public void process(ModelFactory factory, Event event) {
        HandlerChains current = chains;
        if (!initialized || current == null) {
            LOG.log('d', "Agent not started, event %s dropped", event.name);
            return;
        }
        EventContext context = factory.createContext(event);
        ProcessorLink chain = chainOf(current, context.getCaptureType());
        try {
            chain.process(context.getCaptureType(), context, new ProcessorContext());
        } catch (EventProcessingException e) {
            LOG.log('e', "Failed processing %s", e, event.name);
        }
    }

    public static ProcessorLink chainOf(HandlerChains chains, CaptureScope.CaptureType type) {
        switch (type) {
            case Crash:
                return chains.getCrashChain();
            case Custom:
                return chains.getCustomEventChain();
            case View:
                return chains.getViewChain();
            default:
                return chains.getDefaultChain();
        }
    }
}
