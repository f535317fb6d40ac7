/*
 * Gives the first link of the view, custom event, default and crash chains.
 */
package com.soltefen.mobile.event.process.handlers;

public interface HandlerChains {
    ProcessorLink getViewChain();

    ProcessorLink getCustomEventChain();

    ProcessorLink getDefaultChain();

    ProcessorLink getCrashChain();
}
