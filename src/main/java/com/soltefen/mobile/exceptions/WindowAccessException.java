/*
 * A checked failure to reach a window, carrying only a message.
 */
package com.soltefen.mobile.exceptions;

public class WindowAccessException extends Exception {
    public WindowAccessException(String message) {
        super(message);
    }
}
