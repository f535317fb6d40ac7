/*
 * Runs one of two web view click handlers with a stored owner and JSON payload: mode 0 runs the
 * explore handler, and any other mode runs the auto-renewal promotion handler.
 */
package com.seldenor;

import org.json.JSONObject;

public final class DispatchRunnable implements Runnable {
    public final int mode;
    public final Object owner;
    public final JSONObject payload;

    /**
     * Unlike DispatchClickListener, the mode comes last here, after owner and payload.
     */
    public DispatchRunnable(Object obj, JSONObject jSONObject, int i) {
        this.mode = i;
        this.owner = obj;
        this.payload = jSONObject;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ExploreWebViewActivity.onExploreClickClass.onExploreClick((ExploreWebViewActivity.onExploreClickClass) this.owner, this.payload);
                return;
            default:
                WebViewActivity.onautorenewalnriPromotionClick.onAutoRenewalNriPromotionClick((WebViewActivity.onautorenewalnriPromotionClick) this.owner, this.payload);
                return;
        }
    }
}
