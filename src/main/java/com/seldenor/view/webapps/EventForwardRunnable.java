/*
 * Captures a host, a JSON payload and a mode so one forwarding call can run later as a Runnable.
 * The mode chooses the target method, and so fixes which type host must have.
 */
package com.seldenor.view.webapps;

import org.json.JSONObject;

public final class EventForwardRunnable implements Runnable {
    public final int mode;
    public final Object host;
    public final JSONObject payload;

    public EventForwardRunnable(Object webAppEvents, JSONObject jSONObject, int i) {
        super();
        mode = i;
        host = webAppEvents;
        payload = jSONObject;
    }

    @Override
    public final void run() {
        // Mode 0 casts host to PaymentWebViewActivity.WebAppEvents, and any other value, e.g. 1 or
        // -1, casts it to WebAppsFragment.WebAppEvents. A host of the wrong type therefore fails
        // with ClassCastException when run executes, not at construction.
        switch (mode) {
            case 0:
                ((PaymentWebViewActivity.WebAppEvents) host).sendSharedPrefResponse(payload);
                return;
            default:
                WebAppsFragment.WebAppEvents.dispatchEventPayload((WebAppsFragment.WebAppEvents) host, payload);
                return;
        }
    }
}
