/*
 * The constructor registers the sender as the ConfigurationStore's key source. GETs go through
 * get, which rethrows ServiceIOException and turns other IOExceptions into ConnectException;
 * ConfigurationService uses that split to report an unreachable network. Every send method builds
 * its headers through headers and delegates to post, which turns the outcome into a boolean and a
 * handler call.
 */
package com.soltefen.mobile.service;

import com.soltefen.mobile.event.EventCategory;
import com.soltefen.mobile.exceptions.ServiceIOException;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.service.communication.ServiceConnection;
import com.soltefen.mobile.service.configuration.ConfigurationStore;
import com.soltefen.mobile.service.handlers.ResponseHandler;

import java.io.IOException;
import java.net.ConnectException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Talks to the report server: GETs the configuration and the key, POSTs events, batches and
 * reports. Posted bodies carry what the server needs to read them in headers: X-Key-Version (the
 * key that encrypted them), X-Event-Category, X-Record-Type, X-Gzip, X-Uuid and the session
 * cookie.
 */
public class DefaultEventSender implements EventSender {

    public static final Logger LOG = LogFactory.getLogger(DefaultEventSender.class);

    public final ServiceConnection.Connection connection;
    public final ServiceSettings.NetworkConfiguration network;
    public final UrlBuilder urlBuilder;
    public final ConfigurationStore configurationStore;
    public final String jSessionId;

    public DefaultEventSender(ServiceConnection.Connection connection, ServiceSettings.NetworkConfiguration network,
                              UrlBuilder urlBuilder, ConfigurationStore configurationStore, String jSessionId) {
        this.connection = connection;
        this.network = network;
        this.urlBuilder = urlBuilder;
        this.configurationStore = configurationStore;
        this.jSessionId = jSessionId;
        // Registration happens at construction, so the store has a key source as soon as this
        // sender exists.
        configurationStore.setKeySource(this);
    }

    @Override
    public String getConfiguration() throws ConnectException, ServiceIOException {
        return get(urlBuilder.buildConfigurationUrl(network.getConfigServerUrl(), network.getAppToken()));
    }

    @Override
    public String fetchWithParams(Map<String, String> params) throws ServiceIOException, ConnectException {
        // Parameters become the query string: the first follows '?', the rest '&', with key and
        // value URL-encoded, e.g. {v: "1 2"} gives key-url?v=1+2.
        StringBuilder url = new StringBuilder(urlBuilder.buildKeyUrl(network.getConfigServerUrl(), network.getAppToken()));
        char separator = '?';
        for (Map.Entry<String, String> param : params.entrySet()) {
            url.append(separator).append(encode(param.getKey())).append('=').append(encode(param.getValue()));
            separator = '&';
        }
        return get(url.toString());
    }

    @Override
    public boolean sendEvent(String serviceUrl, String data, int eventType, EventCategory category, UUID eventRecId,
                             String eventName, ResponseHandler handler, String encryptedKey) {
        // Plain events have no key version and are not gzipped. A null record id leaves X-Uuid
        // null, and exchange then does not send it.
        Map<String, String> headers = headers(null, category.getId(), eventType, eventRecId == null ? null : eventRecId.toString(), false);
        headers.put("X-Event-Name", eventName);
        // Overrides the octet-stream Content-Type set by headers, because this body is JSON text.
        headers.put("Content-Type", "application/json");
        return post(serviceUrl, data.getBytes(StandardCharsets.UTF_8), headers, handler);
    }

    @Override
    public boolean sendEncryptedEvent(byte[] data, String serviceUrl, int eventType, EventCategory category, String eventName,
                                      UUID eventRecId, String eventPayloadVersion, ResponseHandler handler, String uuid, boolean gziped) {
        // eventPayloadVersion travels as X-Key-Version, and the uuid argument becomes X-Uuid.
        Map<String, String> headers = headers(eventPayloadVersion, category.getId(), eventType, uuid, gziped);
        headers.put("X-Event-Name", eventName);
        return post(serviceUrl, data, headers, handler);
    }

    @Override
    public boolean sendBatch(byte[] baseEvents, String serviceUrl, int eventCategory, String versions, int eventType,
                             ResponseHandler handler, String uuid, boolean gziped) {
        // The versions string is sent as X-Key-Version for the whole batch.
        return post(serviceUrl, baseEvents, headers(versions, eventCategory, eventType, uuid, gziped), handler);
    }

    @Override
    public boolean sendReport(byte[] form, String serviceUrl, int eventType, String slot, UUID recId, ResponseHandler handler, String uuid) {
        // Reports are always filed under the crash report category; the slot goes in X-Slot.
        Map<String, String> headers = headers(null, EventCategory.crashReport.getId(), eventType, uuid, false);
        headers.put("X-Slot", slot);
        return post(serviceUrl, form, headers, handler);
    }

    @Override
    public boolean sendRawReport(byte[] form, String serviceUrl, int eventType, UUID recId, ResponseHandler handler, String uuid) {
        return post(serviceUrl, form, headers(null, EventCategory.crashReport.getId(), eventType, uuid, false), handler);
    }

    @Override
    public boolean isConnected() {
        return connection.isConnected();
    }

    /**
     * Null values stay in the map. ServiceConnection.exchange skips null headers, so they never go
     * on the wire. X-Gzip is the text "true" or "false".
     */
    public final Map<String, String> headers(String keyVersion, int category, int recordType, String uuid, boolean gzipped) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/octet-stream");
        headers.put("X-Key-Version", keyVersion);
        headers.put("X-Event-Category", String.valueOf(category));
        headers.put("X-Record-Type", String.valueOf(recordType));
        headers.put("X-Gzip", String.valueOf(gzipped));
        headers.put("X-Uuid", uuid);
        // The session cookie is added only when a session id was given.
        if (jSessionId != null) {
            headers.put("Cookie", "JSESSIONID=" + jSessionId);
        }
        return headers;
    }

    public final String get(String url) throws ConnectException, ServiceIOException {
        try {
            return connection.get(url);
        } catch (ServiceIOException e) {
            throw e;
        } catch (IOException e) {
            // Other I/O failures become ConnectException, and the original is kept as the cause.
            ConnectException connectException = new ConnectException(e.getMessage());
            connectException.initCause(e);
            throw connectException;
        }
    }

    /** The handler hears the answer or the failure; the result says whether the server took it. */
    public final boolean post(String url, byte[] body, Map<String, String> headers, ResponseHandler handler) {
        try {
            String answer = connection.post(url, body, headers);
            if (handler != null) {
                // exchange returns for any status below 400, so a 201 or 204 also reaches the
                // handler as 200.
                handler.onResponse(200, answer);
            }
            return true;
        } catch (ServiceIOException e) {
            LOG.log('e', "Server refused %s: %d", url, e.status);
            if (handler != null) {
                handler.onResponse(e.status, e.getMessage());
            }
        } catch (IOException e) {
            LOG.log('e', "Failed sending to %s", e, url);
            if (handler != null) {
                handler.onFailure(e);
            }
        }
        return false;
    }

    public static String encode(String value) {
        try {
            // A null key or value makes encode throw NullPointerException. It is caught here, null
            // is returned, and StringBuilder appends it as the text "null".
            return URLEncoder.encode(value, "UTF-8");
        } catch (Exception e) {
            return value;
        }
    }
}
