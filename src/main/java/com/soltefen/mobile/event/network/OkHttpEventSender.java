/*
 * Turns a finished OkHttp response and its request into a RawHttpCapture with headers and declared
 * body lengths but no body bytes. That capture is put in an event named by the rawCapture key
 * together with the host, and the event goes to the dispatcher's PayLoad channel.
 */
package com.soltefen.mobile.event.network;

import com.soltefen.mobile.event.Event;
import com.soltefen.mobile.event.EventDispatcher;
import com.soltefen.mobile.service.configuration.ConfigNode;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends an OkHttp exchange as a rawCapture event on the PayLoad channel (headers only: OkHttp
 * bodies are read once, by the app).
 */
public class OkHttpEventSender extends NetworkEventBase {

    public final EventDispatcher dispatcher;

    public OkHttpEventSender(EventDispatcher dispatcher, ConfigNode config) {
        super(config);
        this.dispatcher = dispatcher;
    }

    public void sendEvent(Response response, String host, long startTime) {
        Request request = response.request();
        // The duration is wall-clock time from the caller's startTime to now, so startTime must
        // also come from System.currentTimeMillis.
        long endTime = System.currentTimeMillis();
        HttpMessage requestMessage = new HttpMessage(request.headers().toMultimap(), null,
                request.body() == null ? 0 : contentLength(request), false, PayloadEventSender.FLAG_NONE);
        HttpMessage responseMessage = new HttpMessage(response.headers().toMultimap(), null,
                response.body() == null ? 0 : response.body().contentLength(), false, PayloadEventSender.FLAG_NONE);
        RawHttpCapture capture = new RawHttpCapture(request.url().toString(), request.method(), response.code(),
                requestMessage, responseMessage, endTime - startTime, startTime, 1);
        Event event = new Event(RAW_CAPTURE_KEY);
        event.attributes.put("rawhttp", capture);
        event.attributes.put("host", host);
        dispatcher.dispatch(EventDispatcher.Channel.PayLoad, event);
    }

    public static long contentLength(Request request) {
        try {
            // contentLength() may throw IOException; any exception maps to -1, the value OkHttp
            // also uses for an unknown length.
            return request.body().contentLength();
        } catch (Exception e) {
            return -1;
        }
    }
}
