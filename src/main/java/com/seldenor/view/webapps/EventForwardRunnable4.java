package com.seldenor.view.webapps;

import org.json.JSONObject;

/**
 * Three-way dispatcher. Mode 0 needs a PaymentWebViewActivity.WebAppEvents host, mode 1 needs a
 * TruecallerCallback host, and any other value needs a WebAppsFragment.WebAppEvents host.
 */
public final class EventForwardRunnable4 implements Runnable {
    public final int mode;
    public final Object host;
    public final JSONObject payload;

    public EventForwardRunnable4(Object webAppEvents, JSONObject jSONObject, int i) {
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
                ((PaymentWebViewActivity.WebAppEvents) host).applyResetStatusBar(payload);
                return;
            case 1:
                ((TruecallerCallback) host).sendFailure(payload);
                return;
            default:
                WebAppsFragment.WebAppEvents.applyEventPayload((WebAppsFragment.WebAppEvents) host, payload);
                return;
        }
    }
}
