/*
 * Logs an agent error as a warning, then dispatches it on the default channel as an "sdkError"
 * event with Debug capture type. The event carries the key and the message as attributes.
 */
package com.soltefen.mobile;

import com.soltefen.mobile.event.Event;
import com.soltefen.mobile.event.EventDispatcher;
import com.soltefen.mobile.event.process.CaptureScope.CaptureType;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

/**
 * Reports the agent's own errors to the server as debug events.
 */
public class ErrorReporter {

    public static final Logger LOG = LogFactory.getLogger(ErrorReporter.class);
    public final EventDispatcher dispatcher;

    public ErrorReporter(EventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public void reportError(String key, String message) {
        LOG.log('w', "%s: %s", key, message);
        // The event goes through the normal dispatcher pipeline, so it is processed and sent like
        // any other event.
        Event event = new Event("sdkError", CaptureType.Debug);
        event.attributes.put("key", key);
        event.attributes.put("message", message);
        dispatcher.dispatch(EventDispatcher.Channel.Default, event);
    }
}
