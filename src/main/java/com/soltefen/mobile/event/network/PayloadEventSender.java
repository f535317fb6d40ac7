/*
 * Captures raw HTTP bodies and reports them as rawCapture events on the PayLoad channel.
 * sendPayload pairs the connection's recorded request payload with the given response bytes,
 * checks the inherited capture filter, and dispatches a RawHttpCapture. runTask and sendAsync
 * invoke payload callbacks with a status flag, and sendAsync schedules them through a
 * TaskScheduler.
 */
package com.soltefen.mobile.event.network;

import androidx.camera.camera2.internal.N;

import com.soltefen.mobile.async.TaskScheduler;
import com.soltefen.mobile.event.Event;
import com.soltefen.mobile.event.EventDispatcher;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.service.configuration.ConfigNode;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

public class PayloadEventSender extends NetworkEventBase {

    public static final Logger LOG3 = LogFactory.getLogger(PayloadEventSender.class);

    /**
     * Status flags passed to callbacks and stream wrappers. runTask defaults to FLAG_RESPONSE, and
     * the scheduling fallback uses FLAG_BOTH.
     */
    public static final int FLAG_NONE         = -1;
    public static final int FLAG_REQUEST      = 0;
    public static final int FLAG_RESPONSE     = 1;
    public static final int FLAG_BOTH         = 2;

    public final EventDispatcher dispatcher;
    public final TaskScheduler asyncExecutor;

    public PayloadEventSender(EventDispatcher dispatcher, ConfigNode config, TaskScheduler asyncExecutor) {
        super(config);
        this.dispatcher = dispatcher;
        this.asyncExecutor = asyncExecutor;
    }

    public final void runTask(PayloadCallback task) {
        runTask(task, FLAG_RESPONSE);
    }

    /**
     * Callback exceptions are logged and swallowed, so a failing callback does not break the
     * caller.
     */
    public final void runTask(PayloadCallback task, int flag) {
        try {
            task.onPayloadStatus(flag);
        }
        catch(Exception ex) {
            LOG3.log('e', "Failed handling payload event", ex);
        }
    }

    public void sendAsync(PayloadCallback task) {
        try {
            // Schedules with a one-second delay under the Payload task type.
            asyncExecutor.schedule(new N(6, this, task),
                    TaskScheduler.TaskType.Payload, 1L, TimeUnit.SECONDS);
        }
        catch(Exception ex) {
            LOG3.log('e', "Failed scheduling payload event", ex);
            // If scheduling throws, the callback runs at once on the calling thread with FLAG_BOTH
            // instead of being dropped.
            runTask(task, FLAG_BOTH);
        }
    }

    public void sendPayload(HttpConnection connection, byte[] bytes,
                            long size, boolean compressed, int flag) throws IOException {
        byte[] buffer = null;
        long originalSize = 0;
        boolean bufferCompressed = false;
        PayloadOutputStream payload = connection.getPayload();
        // Without a recorded request payload, the request part goes out with a null body, size 0
        // and no compression.
        if (null != payload) {
            buffer = payload.getBytes();
            originalSize = payload.getSize();
            bufferCompressed = payload.isCompressed();
        }
        // The filter is checked after the request payload is read; a null match means nothing is
        // dispatched.
        CaptureMatch info = record(connection);
        if (null != info) {
            Event e = new Event("rawCapture");
            // Create request data
            HttpMessage request = new HttpMessage(connection.getRequestHeaders(),
                    buffer, originalSize, bufferCompressed, 0);
            // Create response data
            HttpMessage response = new HttpMessage(connection.getResponseHeaders(), bytes, size, compressed, flag);
            // Compute duration
            long duration = connection.getEndTime() - connection.getStartTime();
            // Add the record
            RawHttpCapture rawHttp = new RawHttpCapture(connection.getUrl().toExternalForm(),
                    connection.getRequestMethod(), connection.getResponseCode(),
                        request, response, duration, connection.getStartTime(), 1);
            // The capture is attached under "rawhttp". Its request half carries flag 0 and its
            // response half carries the caller's flag. Duration is end minus start, for example
            // 1350 - 1000 = 350.
            e.attributes.put("rawhttp", rawHttp);
            // Send it
            dispatcher.dispatch(EventDispatcher.Channel.PayLoad, e);
        }
    }

    public PayloadInputStream createInputPayload(InputStream is, PayloadCallback task, int flag) {
        // A null stream yields null rather than a wrapper, so callers must keep using the original
        // stream in that case.
        if (null == is) {
            return null;
        }
        PayloadInputStream payload = new PayloadInputStream(is, flag);
        // Registers the callback in the wrapper's callbacks list before returning the wrapper.
        payload.callbacks.add(task);
        return payload;
    }

    public PayloadOutputStream createOutputPayload(OutputStream os, int flag) {
        if (null == os) {
            return null;
        }
        return new PayloadOutputStream(os, flag);
    }
}
