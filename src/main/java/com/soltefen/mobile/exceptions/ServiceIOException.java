package com.soltefen.mobile.exceptions;

/**
 * The server answered with an error status.
 */
public class ServiceIOException extends Exception {
    public final int status;

    public ServiceIOException(int status, String message) {
        super(message);
        this.status = status;
    }
}
