/*
 * A checked failure to schedule work, keeping the exception that caused it.
 */
package com.soltefen.mobile.exceptions;

public class SchedulingException extends Exception {
    public SchedulingException(String message, Throwable cause) {
        super(message, cause);
    }
}
