/*
 * Captures a host, a JSON payload and a mode so one of three forwarding calls can run later as a
 * Runnable. The mode decides both the target method and the type host must have.
 */
package com.seldenor.view.webapps;

import org.json.JSONObject;

public final class EventForwardRunnable3 implements Runnable {
    public final int mode;
    public final Object host;
    public final JSONObject payload;

    public EventForwardRunnable3(Object webAppEvents, JSONObject jSONObject, int i) {
        super();
        mode = i;
        host = webAppEvents;
        payload = jSONObject;
    }

    @Override
    public final void run() {
        // Mode 0 expects a PaymentWebViewActivity.WebAppEvents host, mode 1 a
        // WebAppsFragment.WebAppEvents host, and any other value, e.g. 2, the WebAppsFragment
        // itself. The casts happen only here, so a mismatch surfaces as ClassCastException at run
        // time.
        switch (mode) {
            case 0:
                ((PaymentWebViewActivity.WebAppEvents) host).applyTransparentStatusbar(payload);
                return;
            case 1:
                WebAppsFragment.WebAppEvents.processEventPayload((WebAppsFragment.WebAppEvents) host, payload);
                return;
            default:
                WebAppsFragment.handleFragmentPayload((WebAppsFragment) host, payload);
                return;
        }
    }
}
