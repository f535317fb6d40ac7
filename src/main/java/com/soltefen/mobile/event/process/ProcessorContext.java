package com.soltefen.mobile.event.process;

/**
 * State of one run of a chain.
 */
public class ProcessorContext {
    public final long startTime = System.currentTimeMillis();

    public long elapsed() {
        return System.currentTimeMillis() - startTime;
    }
}
