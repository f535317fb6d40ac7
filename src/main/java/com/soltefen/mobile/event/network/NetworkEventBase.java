/*
 * Base for network capture senders. It owns a CaptureFilter and exposes it through record()
 * lookups by connection or by URL; callers treat a null CaptureMatch as not captured.
 */
package com.soltefen.mobile.event.network;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.service.configuration.ConfigNode;

import java.io.IOException;
import java.net.URL;

public abstract class NetworkEventBase {

    public static final int MAX_PAYLOAD_SIZE_DEFAULT = 4096;
    public static final String MAX_PAYLOAD_SIZE_KEY = "maxPayLoadSize";
    public static final String RAW_CAPTURE_KEY = "rawCapture";
    public static final String STATUS_CODES_KEY = "statusCodes";
    public static final String HOSTS_KEY = "hosts";
    public static final String CONTENT_TYPE_KEY = "contentType";
    public static final String CONTENT_TYPE_HEADER = "Content-Type";
    public final static Logger LOG = LogFactory.getLogger(NetworkEventBase.class);
    public CaptureFilter recorder;

    public NetworkEventBase(ConfigNode config) {
        recorder = new CaptureFilter();
        // Configuration is applied in the constructor, so the filter is set up before any record()
        // call. configure() can later apply a new ConfigNode.
        configure(config);
    }

    public CaptureMatch record(HttpConnection connection) throws IOException {
        return recorder.match(connection);
    }

    public CaptureMatch record(URL url) {
        return recorder.match(url);
    }

    public synchronized void configure(ConfigNode config) {
        recorder.configure(config);
    }
}
