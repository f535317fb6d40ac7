package com.seldenor.common;

import android.util.Log;

/**
 * Where caught exceptions and failed calls are reported: written to the log with their request.
 */
public class ExceptionTrack {
    private static final String TAG = "ExceptionTrack";
    private static ExceptionTrack instance;

    public static synchronized ExceptionTrack getInstance() {
        if (instance == null) {
            instance = new ExceptionTrack();
        }
        return instance;
    }

    public void TrackLog(Throwable e) {
        Log.e(TAG, "caught", e);
    }

    /** webapps: an error a web page reports (error, message, the input it had). */
    public void FirebaseErrorsTrackLog(String error, String message, String input) {
        Log.e(TAG, error + ": " + message + " (" + input + ")");
    }

    /** kind: the request type or where it happened (1 = uncaught, before a restart). */
    public void TrackLog(Throwable e, int kind) {
        Log.e(TAG, "caught (" + kind + ")", e);
    }

    /** A request that failed; retried tells whether it is sent again. */
    public void TrackFailure(boolean retried, Throwable e, String reqType, String apiCall) {
        Log.e(TAG, "request " + reqType + " failed" + (retried ? " (retried)" : "") + ": " + apiCall, e);
    }
}
