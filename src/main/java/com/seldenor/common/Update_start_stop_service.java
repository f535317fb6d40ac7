/*
 * Saves a notification message and schedules a delayed background task to handle it. Before
 * Android O an alarm starts AppUpdateService one minute later, and from O onward a JobScheduler
 * job runs SendEINotificationJobService after at least thirty minutes. All of this happens in the
 * constructor, so creating an instance is what triggers it.
 */
package com.seldenor.common;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.seldenor.AppUpdateService;
import com.seldenor.SendEINotificationJobService;

import storage.PreferenceStore;

import java.util.Calendar;

class Update_start_stop_service {

    public static final String TAG = LogBuilder.makeLogTag("Update_start_stop_service");

    public Update_start_stop_service(Context context, String einotifymsg) {
        try {
            // The message is stored before scheduling so the service can read "einotifymsg" when
            // it runs.
            PreferenceStore.edit();
            PreferenceStore.putString("einotifymsg", einotifymsg);

            // Background services cannot be started freely from Android O onward, so newer
            // versions use JobScheduler instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                Intent intentApp = new Intent(context.getApplicationContext(), AppUpdateService.class);
                // Request code 0 with the same intent makes a repeat call replace the earlier
                // alarm rather than add a second one.
                PendingIntent pendingIntentApp = PendingIntent.getService(context, 0, intentApp, PendingIntent.FLAG_IMMUTABLE);
                AlarmManager alarmApp = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                Calendar rightNow = Calendar.getInstance();
                rightNow.setTimeInMillis(System.currentTimeMillis());
                rightNow.add(Calendar.MINUTE, 1); // 1 for 1min
                // RTC_WAKEUP wakes the device at the given wall-clock time, here now plus one
                // minute.
                alarmApp.set(AlarmManager.RTC_WAKEUP, rightNow.getTimeInMillis(), pendingIntentApp);
            } else {
                ComponentName mServiceComponent = new ComponentName(context, SendEINotificationJobService.class);
                JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
                // Job id 1 is fixed, so each new schedule replaces any pending job with that id.
                JobInfo builder = new JobInfo.Builder(1, mServiceComponent)
                        .setMinimumLatency(1000 * 60 * 30) //half an hour
                        .build();

                jobScheduler.schedule(builder);

            }
        } catch (Exception e) {ExceptionTrack.getInstance().TrackLog(e);
        }
    }
}
