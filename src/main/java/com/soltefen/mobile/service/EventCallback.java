package com.soltefen.mobile.service;

import com.soltefen.mobile.service.handlers.ResponseHandler;

/**
 * EventCallback is handed an {@link EventSender} to deliver through.
 */
public interface EventCallback {

    /**
     * Values returned by getStatus: ready is 1 and busy is 2.
     */
    int STATE_READY = 1;
    int STATE_BUSY = 2;

    /**
     * Delivers through the given sender.
     *
     * @param sender   the sender to deliver through.
     * @param handler  the handler of the response.
     * @return true in case the callback was delivered.
     */
    boolean deliver(EventSender sender, ResponseHandler handler);

    /**
     * Returns the current state of this callback.
     *
     * @return the status of this callback.
     */
    int getStatus();
}
