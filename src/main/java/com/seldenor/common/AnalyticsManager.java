package com.seldenor.common;

import android.util.Log;

/**
 * Analytics events. No analytics service is reachable here: events go to the log as
 * "category|action|label".
 */
public class AnalyticsManager {
    private static final String TAG = "Analytics";

    public static void sendEvent(String category, String action, String label) {
        String event = category + "|" + action + "|" + label;
        Log.i(TAG, event);
    }

    /** An error code from the server, with where it came from. */
    public static void sendErrorCode(int errorCode, String url, String screen) {
        sendEvent("ERRORS", "ERRORCODE " + errorCode, screen + url);
    }

    /** The campaign the app was installed from. */
    public static void sendCampaign(String campaign) {
        sendEvent("Campaign", campaign, "Install");
    }
}
