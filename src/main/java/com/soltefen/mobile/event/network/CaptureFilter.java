/*
 * Filters HTTP exchanges for raw capture in two stages: configure() loads the host, status-code,
 * content-type and payload-size settings, match(URL) checks only the host, and
 * match(HttpConnection) runs that host check first and then the status and content-type checks.
 * Every setting is a volatile field written one at a time, so configuring and matching can run on
 * different threads. A passing match carries the host and the size limit on to the capture.
 */
package com.soltefen.mobile.event.network;

import com.soltefen.mobile.service.configuration.ConfigNode;

import java.io.IOException;
import java.net.URL;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Decides which HTTP exchanges are captured, from the "rawCapture" section:
 * {"hosts": [...], "statusCodes": [...], "contentType": [...], "maxPayLoadSize": n}. Without that
 * section nothing is captured; an empty list lets every value through.
 */
public class CaptureFilter {

    public volatile boolean enabled;
    public volatile Collection<String> hosts = Collections.emptySet();
    public volatile Collection<Integer> statusCodes = Collections.emptySet();
    public volatile Collection<String> contentTypes = Collections.emptySet();
    public volatile int maxPayloadSize = NetworkEventBase.MAX_PAYLOAD_SIZE_DEFAULT;

    public void configure(ConfigNode config) {
        // A null config or an absent rawCapture value turns capture off and leaves the old lists
        // in place; match ignores them while enabled is false.
        if (config == null || config.getValue(NetworkEventBase.RAW_CAPTURE_KEY) == null) {
            enabled = false;
            return;
        }
        ConfigNode raw = config.getChild(NetworkEventBase.RAW_CAPTURE_KEY);
        hosts = raw.getValue(NetworkEventBase.HOSTS_KEY, Collections.<String>emptySet());
        statusCodes = raw.getValue(NetworkEventBase.STATUS_CODES_KEY, Collections.<Integer>emptySet());
        contentTypes = raw.getValue(NetworkEventBase.CONTENT_TYPE_KEY, Collections.<String>emptySet());
        maxPayloadSize = raw.getValue(NetworkEventBase.MAX_PAYLOAD_SIZE_KEY, NetworkEventBase.MAX_PAYLOAD_SIZE_DEFAULT);
        // Set after the lists and the size, so by the time capture turns on the new settings have
        // already been written.
        enabled = true;
    }

    public CaptureMatch match(URL url) {
        if (!enabled || url == null) {
            return null;
        }
        String host = url.getHost();
        // An empty host list accepts any host; otherwise contains compares whole strings, so a
        // subdomain of a listed host does not match.
        if (!hosts.isEmpty() && !hosts.contains(host)) {
            return null;
        }
        return new CaptureMatch(host, maxPayloadSize);
    }

    public CaptureMatch match(HttpConnection connection) throws IOException {
        // The response code and headers are read only when the host passes, and reading them may
        // throw IOException.
        CaptureMatch match = match(connection.getUrl());
        if (match == null) {
            return null;
        }
        if (!statusCodes.isEmpty() && !containsNumber(statusCodes, connection.getResponseCode())) {
            return null;
        }
        if (!contentTypes.isEmpty()) {
            List<String> types = connection.getResponseHeaders() == null ? null
                    : connection.getResponseHeaders().get(NetworkEventBase.CONTENT_TYPE_HEADER);
            // Only the first Content-Type value is tested, and by prefix, so an entry
            // "application/json" accepts "application/json; charset=utf-8".
            if (types == null || types.isEmpty() || !startsWithAny(types.get(0), contentTypes)) {
                return null;
            }
        }
        return match;
    }

    public static boolean containsNumber(Collection<?> numbers, int value) {
        for (Object n : numbers) {
            // Compares int values, so entries parsed as Long or Double, e.g. 200L or 200.0, still
            // match code 200; entries that are not numbers are skipped.
            if (n instanceof Number && ((Number) n).intValue() == value) {
                return true;
            }
        }
        return false;
    }

    public static boolean startsWithAny(String value, Collection<String> prefixes) {
        for (String prefix : prefixes) {
            if (value.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }
}
