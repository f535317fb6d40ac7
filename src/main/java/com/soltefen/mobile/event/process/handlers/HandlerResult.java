package com.soltefen.mobile.event.process.handlers;

public enum HandlerResult {
    /** Go on to the next link. */
    Processed,
    /** Drop the event; later links do not see it. */
    Discard
}
