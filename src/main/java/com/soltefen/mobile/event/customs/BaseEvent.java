package com.soltefen.mobile.event.customs;

public interface BaseEvent {
    /** Sends the event; false when it could not be sent. */
    boolean end();
}
