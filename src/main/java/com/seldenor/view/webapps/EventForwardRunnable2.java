/*
 * Captures a host, a JSON payload and a mode so one forwarding call can run later as a Runnable.
 * The mode chooses the target method, and so fixes which type host must have.
 */
package com.seldenor.view.webapps;

import org.json.JSONObject;

public final class EventForwardRunnable2 implements Runnable {
    public final int mode;
    public final Object host;
    public final JSONObject payload;

    public EventForwardRunnable2(Object webAppEvents, JSONObject jSONObject, int i) {
        super();
        mode = i;
        host = webAppEvents;
        payload = jSONObject;
    }

    @Override
    public final void run() {
        // Mode 0 casts host to PaymentWebViewActivity.WebAppEvents, and any other value casts it
        // to WebAppsFragment.WebAppEvents. A mismatched host only throws ClassCastException once
        // the Runnable actually runs.
        switch (mode) {
            case 0:
                ((PaymentWebViewActivity.WebAppEvents) host).sendWebJsonResponse(payload);
                return;
            default:
                WebAppsFragment.WebAppEvents.deliverEventPayload((WebAppsFragment.WebAppEvents) host, payload);
                return;
        }
    }
}
