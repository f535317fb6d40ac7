package com.seldenor.view.webapps;

import org.json.JSONObject;

/**
 * Three-way dispatcher. Mode 0 needs a WebAppsFragment.WebAppEvents host, mode 1 needs a
 * OtpPrefillReceiver host, and any other value needs the WebAppsFragment itself.
 */
public final class EventForwardRunnable8 implements Runnable {
    public final int mode;
    public final Object host;
    public final JSONObject payload;

    public EventForwardRunnable8(Object webAppEvents, JSONObject jSONObject, int i) {
        super();
        mode = i;
        host = webAppEvents;
        payload = jSONObject;
    }

    @Override
    public final void run() {
        // A mismatched host type throws ClassCastException here.
        switch (mode) {
            case 0:
                WebAppsFragment.WebAppEvents.consumeEventPayload((WebAppsFragment.WebAppEvents) host, payload);
                return;
            case 1:
                ((OtpPrefillReceiver) host).showOtpPrefill(payload);
                return;
            default:
                WebAppsFragment.processFragmentPayload((WebAppsFragment) host, payload);
                return;
        }
    }
}
