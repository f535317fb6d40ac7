package com.seldenor;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

/**
 * A push notification the member opened: get(id, context) takes the notification with that id
 * off the notification shade, as the screen it leads to is now open.
 */
public class Push_notification {
    private final Context context;
    private final Bundle data;

    public Push_notification(Context context, Bundle data) {
        this.context = context;
        this.data = data;
    }

    public void get(int notificationId, Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(notificationId);
        }
    }
}
