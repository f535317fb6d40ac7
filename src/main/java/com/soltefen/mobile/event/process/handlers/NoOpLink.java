/*
 * A processing link that discards each event it gets and ends the chain.
 */
package com.soltefen.mobile.event.process.handlers;

import com.soltefen.mobile.event.process.CaptureScope.CaptureType;
import com.soltefen.mobile.event.process.EventContext;
import com.soltefen.mobile.event.process.ProcessorContext;

/**
 * A chain that records nothing.
 */
public class NoOpLink implements ProcessorLink {
    @Override
    public ProcessorLink getNext() {
        return null;
    }

    /**
     * The given link is ignored, so nothing can ever follow this one.
     */
    @Override
    public void setNext(ProcessorLink next) {
    }

    @Override
    public void process(CaptureType type, EventContext context, ProcessorContext state) {
        context.discard();
    }
}
