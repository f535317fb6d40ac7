package com.soltefen.mobile.event.network;

import java.util.List;
import java.util.Map;

/**
 * One side of a captured exchange: headers and the kept part of the body.
 */
public class HttpMessage {
    public final Map<String, List<String>> headers;
    public final byte[] body;
    public final long size;
    public final boolean compressed;
    public final int flag;

    public HttpMessage(Map<String, List<String>> headers, byte[] body, long size, boolean compressed, int flag) {
        this.headers = headers;
        this.body = body;
        this.size = size;
        this.compressed = compressed;
        this.flag = flag;
    }
}
