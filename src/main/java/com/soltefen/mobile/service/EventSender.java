package com.soltefen.mobile.service;

import com.soltefen.mobile.event.EventCategory;
import com.soltefen.mobile.exceptions.ServiceIOException;
import com.soltefen.mobile.service.handlers.ResponseHandler;

import java.net.ConnectException;
import java.util.Map;
import java.util.UUID;

/**
 * {@link EventSender} defines the communication contract between server and device.
 */
public interface EventSender {

    /**
     * Delivery outcome codes. OK is 0, and failed, retry and dropped take the distinct values 1 to
     * 3, so callers can tell a retryable failure from a final one.
     */
    int STATUS_OK = 0;
    int STATUS_FAILED = 1;
    int STATUS_RETRY = 2;
    int STATUS_DROPPED = 3;

    /**
     * Fetches the configuration from the server.
     *
     * @return the remote configuration representation.
     * @throws ConnectException in case of network failure.
     * @throws ServiceIOException in case of a service failure.
     */
    String getConfiguration() throws ConnectException, ServiceIOException;

    /**
     * Sends a request with the given parameters.
     *
     * @param params to send as part of the query.
     * @return the response from the server.
     * @throws ServiceIOException in case of a service failure.
     * @throws ConnectException in case of network failure.
     */
    String fetchWithParams(Map<String, String> params) throws ServiceIOException, ConnectException;

    /**
     * Dispatches a single {@link EventCategory} to server.
     *
     * @param eventName the single event type name.
     * @param data the event data.
     * @param eventType the event id type.
     * @param handler the handler of the response.
     * @param serviceUrl for sending the event to.
     * @return true in case of delivery to server is OK.
     */
    boolean sendEvent(String serviceUrl, String data, int eventType, EventCategory category, UUID eventRecId, String eventName, ResponseHandler handler, String encryptedKey);

    /**
     * Dispatches a single {@link EventCategory} to server.
     *
     * @param eventName the single event type name.
     * @param data encoded format to send.
     * @param eventType the event id type.
     * @param handler the handler of the response.
     * @param serviceUrl for sending the event to.
     * @return true in case of delivery to server is OK.
     */
    boolean sendEncryptedEvent(byte[] data, String serviceUrl, int eventType, EventCategory category, String eventName, UUID eventRecId, String eventPayloadVersion, ResponseHandler handler, String uuid, boolean gziped);

    /**
     * Dispatches a batch of events to server.
     *
     * @param baseEvents the batch to dispatch.
     * @param serviceUrl the url to send the batch to.
     * @param eventCategory the event category.
     * @param eventType the event id type.
     * @param handler the handler of the response.
     * @return true in case of delivery to server is OK.
     */
    boolean sendBatch(byte[] baseEvents, String serviceUrl, int eventCategory, String versions, int eventType, ResponseHandler handler, String uuid, boolean gziped);

    /**
     * Sends a report form to the given url. The only difference between the two report calls is
     * that this one also takes a slot.
     */
    boolean sendReport(byte[] form, String serviceUrl, int eventType, String slot, UUID recId, ResponseHandler handler, String uuid);
    /**
     * Sends the report form with no slot. Like the other send calls, it passes the response to the
     * handler.
     */
    boolean sendRawReport(byte[] form, String serviceUrl, int eventType, UUID recId, ResponseHandler handler, String uuid);

    /**
     * Symbols the connectivity quality.
     *
     * @return true in case server is accessible.
     */
    boolean isConnected();
}
