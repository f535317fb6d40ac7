/*
 * Holds a host, a payload and a mode so that a single forwarding call can be posted and executed
 * later. Nothing is checked at construction.
 */
package com.seldenor.view.webapps;

import org.json.JSONObject;

/**
 * Defers one JSON payload. Mode 0 expects a VideoUploadReceiver host; any other mode expects a
 * WebAppsFragment.WebAppEvents host.
 */
public final class EventForwardRunnable5 implements Runnable {
    public final int mode;
    public final Object host;
    public final JSONObject payload;

    public EventForwardRunnable5(Object webAppEvents, JSONObject jSONObject, int i) {
        super();
        mode = i;
        host = webAppEvents;
        // The JSONObject reference is stored without copying, so any change made to it before run
        // executes is what the target receives.
        payload = jSONObject;
    }

    @Override
    public final void run() {
        // The cast happens only inside run, so a host of the wrong type for its mode throws
        // ClassCastException when the Runnable executes. For example, mode 0 with a WebAppEvents
        // host fails.
        switch (mode) {
            case 0:
                ((VideoUploadReceiver) host).showVideoUploaded(payload);
                return;
            default:
                WebAppsFragment.WebAppEvents.handleEventPayload((WebAppsFragment.WebAppEvents) host, payload);
                return;
        }
    }
}
