/*
 * Receives an operation's outcome: a result, a success flag and any error.
 */
package com.soltefen.mobile.utils.callbacks;

public interface ResultCallback<T> {
    void onResult(T result, boolean success, Exception error);
}
