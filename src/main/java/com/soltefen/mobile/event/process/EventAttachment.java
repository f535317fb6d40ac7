package com.soltefen.mobile.event.process;

/**
 * Binary data sent beside an event (a screen image, a batch's attachment records).
 */
public class EventAttachment {
    public final byte[] data;
    public final int length;

    public EventAttachment(byte[] data, int length) {
        this.data = data;
        this.length = length;
    }

    public byte[] getData() {
        return data;
    }
}
