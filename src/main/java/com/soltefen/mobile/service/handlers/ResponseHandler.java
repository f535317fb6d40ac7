/*
 * Callback for a request: a status and body, or the exception that prevented them.
 */
package com.soltefen.mobile.service.handlers;

public interface ResponseHandler {
    void onResponse(int status, String body);

    void onFailure(Exception error);
}
