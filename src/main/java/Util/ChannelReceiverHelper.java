/*
 * Static one-line helpers that create notification channels with fixed importance values, register
 * receivers on an activity with flag value 2, and clear one intent flag bit. They hold no state.
 */
package Util;

import android.app.Activity;
import android.app.NotificationChannel;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;

public final class ChannelReceiverHelper {
    public static NotificationChannel createAvailabilityChannel(String str) {
        // PlatformCompat.getAvailabilityChannel reads this same fixed id.
        return new NotificationChannel("com.google.android.gms.availability", str, 4);
    }

    public static NotificationChannel createChannel(String str, String str2) {
        // Uses importance 3 with a caller-supplied id, unlike createHighPriorityChannel, which
        // uses 4.
        return new NotificationChannel(str, str2, 3);
    }

    public static void registerReceiverOnActivity(Activity activity, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        activity.registerReceiver(broadcastReceiver, intentFilter, 2);
    }

    public static void removeIntentFlag(Intent intent) {
        // Clears only bit 128 and leaves every other flag unchanged.
        intent.removeFlags(128);
    }

    public static void registerUploadReceiver(Activity multipleImageUploadActivity, BroadcastReceiver multiplePhotoUploadReceiver, IntentFilter intentFilter) {
        multipleImageUploadActivity.registerReceiver(multiplePhotoUploadReceiver, intentFilter, 2);
    }

    public static NotificationChannel createHighPriorityChannel(String str, String str2) {
        return new NotificationChannel(str, str2, 4);
    }
}
