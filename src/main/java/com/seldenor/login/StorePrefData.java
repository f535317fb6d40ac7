package com.seldenor.login;

import com.google.android.gms.tasks.Task;
import com.seldenor.AppState;
import com.seldenor.common.ExceptionTrack;

/**
 * Keeps what a finished push-token task gives: the token becomes the app's push registration id;
 * a failure is reported.
 */
public final class StorePrefData {
    public static void handleTaskComplete(Task<?> task) {
        if (task.isSuccessful() && task.getResult() != null) {
            AppState.getInstance().fcmregId = task.getResult().toString();
        } else if (task.getException() != null) {
            ExceptionTrack.getInstance().TrackLog(task.getException());
        }
    }
}
