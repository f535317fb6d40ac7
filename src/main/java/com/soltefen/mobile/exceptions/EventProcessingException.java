/*
 * A checked failure while processing an event, keeping its underlying cause.
 */
package com.soltefen.mobile.exceptions;

public class EventProcessingException extends Exception {
    public EventProcessingException(String message, Throwable cause) {
        super(message, cause);
    }
}
