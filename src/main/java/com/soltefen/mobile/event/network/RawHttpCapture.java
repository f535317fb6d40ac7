/*
 * Holds one HTTP exchange with its URL, method, status, both messages, duration, start time and
 * version, and turns it into nested maps for reporting. toMap places the plain fields at the top
 * level and builds each message under "request" and "response" through messageMap.
 */
package com.soltefen.mobile.event.network;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * A captured HTTP exchange as it goes into the rawCapture event.
 */
public class RawHttpCapture {
    public final String url;
    public final String method;
    public final int code;
    public final HttpMessage request;
    public final HttpMessage response;
    public final long duration;
    public final long startTime;
    public final int version;

    public RawHttpCapture(String url, String method, int code, HttpMessage request, HttpMessage response,
                          long duration, long startTime, int version) {
        this.url = url;
        this.method = method;
        this.code = code;
        this.request = request;
        this.response = response;
        this.duration = duration;
        this.startTime = startTime;
        this.version = version;
    }

    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("url", url);
        map.put("method", method);
        map.put("code", code);
        map.put("duration", duration);
        map.put("startTime", startTime);
        map.put("version", version);
        map.put("request", messageMap(request));
        map.put("response", messageMap(response));
        return map;
    }

    public static Map<String, Object> messageMap(HttpMessage message) {
        Map<String, Object> map = new HashMap<>();
        // A null message yields an empty map, so toMap always carries both message keys.
        if (message == null) {
            return map;
        }
        if (message.headers != null) {
            Map<String, Object> headers = new HashMap<>();
            for (Map.Entry<String, java.util.List<String>> e : message.headers.entrySet()) {
                // Entries with a null key are dropped; HttpURLConnection reports the status line
                // under a null key.
                if (e.getKey() != null) {
                    headers.put(e.getKey(), e.getValue());
                }
            }
            map.put("headers", headers);
        }
        // The body appears only when bytes were kept and are not marked compressed; it is decoded
        // as UTF-8, so invalid bytes become replacement characters.
        if (message.body != null && !message.compressed) {
            map.put("body", new String(message.body, StandardCharsets.UTF_8));
        }
        // The size is the full counted length and may exceed the kept body.
        map.put("size", message.size);
        return map;
    }
}
