package com.seldenor;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The interest (EI) reminder run that Update_start_stop_service sets an alarm for below Android 8:
 * it shows the stored reminder as SendEINotificationJobService does, then stops.
 */
public class AppUpdateService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        SendEINotificationJobService.showReminder(this);
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
