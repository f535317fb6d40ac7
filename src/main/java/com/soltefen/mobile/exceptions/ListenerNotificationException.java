package com.soltefen.mobile.exceptions;

/**
 * Raised by a listener; when it asks to discard, later listeners are not told of the event.
 */
public class ListenerNotificationException extends RuntimeException {
    public final boolean discardEvent;

    public ListenerNotificationException(String message, boolean discardEvent) {
        super(message);
        this.discardEvent = discardEvent;
    }

    public boolean shouldDiscardEvent() {
        return discardEvent;
    }
}
