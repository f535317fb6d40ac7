/*
 * Names the discard case of a listener failure and passes the message and the discard choice to
 * the parent.
 */
package com.soltefen.mobile.exceptions;

public class DiscardedEventException extends ListenerNotificationException {
    public DiscardedEventException(String message, boolean discardEvent) {
        super(message, discardEvent);
    }
}
