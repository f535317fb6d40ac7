package com.soltefen.mobile.exceptions;

/**
 * Thrown by the public entry when recording cannot start or a view cannot be tracked.
 */
public class GlassboxRecordingException extends Exception {
    public GlassboxRecordingException(String message) {
        super(message);
    }

    public GlassboxRecordingException(String message, Throwable cause) {
        super(message, cause);
    }
}
