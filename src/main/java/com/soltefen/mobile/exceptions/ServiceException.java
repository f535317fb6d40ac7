/*
 * An unchecked service failure, built from either a message or a cause.
 */
package com.soltefen.mobile.exceptions;

public class ServiceException extends RuntimeException {
    public ServiceException(String message) {
        super(message);
    }

    public ServiceException(Throwable cause) {
        super(cause);
    }
}
