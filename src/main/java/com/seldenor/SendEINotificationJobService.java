/*
 * Reads the reminder text kept under "einotifymsg" and, when there is one, posts it as a
 * notification whose tap opens SplashScreenActivity; the job runs this once and ends, and
 * AppUpdateService calls the same showReminder on older Android versions.
 */
package com.seldenor;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.seldenor.revamplogin.SplashScreenActivity;

import storage.PreferenceStore;

/**
 * The interest (EI) reminder job that Update_start_stop_service schedules (job id 1, half an hour
 * on): it shows the stored reminder text ("einotifymsg") as a notification that opens the app.
 */
public class SendEINotificationJobService extends JobService {
    /**
     * Every reminder uses this one id, so a new reminder replaces one still showing.
     */
    static final int NOTIFICATION_ID = 1;

    @Override
    public boolean onStartJob(JobParameters params) {
        showReminder(this);
        // The work is done before returning, so false tells the system the job has finished and no
        // jobFinished call follows.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }

    /** Posts the stored reminder, if there is one. */
    static void showReminder(Context context) {
        String message = (String) PreferenceStore.getValue("", "einotifymsg");
        // Null or empty text posts nothing.
        if (message == null || message.isEmpty()) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = context.getString(R.string.channel_user_comm_id);
        // Channels exist from Android 8 on; there a notification sent to a channel id that was
        // never created is not shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT));
        }
        PendingIntent open = PendingIntent.getActivity(context, 0,
                new Intent(context, SplashScreenActivity.class), PendingIntent.FLAG_IMMUTABLE);
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(context, channelId)
                : new Notification.Builder(context);
        Notification notification = builder
                .setSmallIcon(android.R.drawable.ic_dialog_email)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(message)
                .setContentIntent(open)
                .setAutoCancel(true)
                .build();
        // Auto-cancel, set above, removes the notification once it is tapped.
        manager.notify(NOTIFICATION_ID, notification);
    }
}
