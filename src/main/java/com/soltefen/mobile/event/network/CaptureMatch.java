package com.soltefen.mobile.event.network;

/**
 * A connection the filter lets through, with how much of each body may be kept.
 */
public class CaptureMatch {
    public final String host;
    public final int maxPayloadSize;

    public CaptureMatch(String host, int maxPayloadSize) {
        this.host = host;
        this.maxPayloadSize = maxPayloadSize;
    }
}
