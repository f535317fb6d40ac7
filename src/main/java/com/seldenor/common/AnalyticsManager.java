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

    /** webapps: an event with a value (logged after the label). */
    public static void sendEvent(String category, String action, String label, long value) {
        sendEvent(category, action, label + "|" + value);
    }

    /** Readies the tracker for the screen opening; with events going to the log there is nothing to ready. */
    public static void initializeAnalyticsTracker(android.content.Context context) {
    }

    /** An error code from the server, with where it came from. */
    public static void sendErrorCode(int errorCode, String url, String screen) {
        sendEvent("ERRORS", "ERRORCODE " + errorCode, screen + url);
    }

    /** The campaign the app was installed from. */
    public static void sendCampaign(String campaign) {
        sendEvent("Campaign", campaign, "Install");
    }

    // editprof: dimensions and screen views.
    /** A custom dimension (index, value) of the screen views that follow. */
    public static void setCustomDimension(int index, String value) {
        sendEvent("Dimension", String.valueOf(index), value);
    }
    /** A screen view. */
    public static void sendScreenViewFA(android.app.Activity activity, String screen) {
        sendEvent("ScreenView", screen, activity.getClass().getSimpleName());
    }

    /** regHome: a timing (milliseconds) of a screen step; analytics aren't sent from here, so it is logged. */
    public static void sendTiming(String category, long millis, String label) {
        android.util.Log.d("AnalyticsManager", category + ": " + label + " " + millis + " ms");
    }
}
