/*
 * Static helpers for notification-channel creation and lookup, intent-flag clearing, configuration
 * and layout setters, and receiver registration from a fragment. The lookups use the same fixed
 * ids that ApiCompatHelper and ChannelReceiverHelper create channels with.
 */
package Util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.text.StaticLayout;

import com.seldenor.revamplogin.LoginViaOtpFragment;

public final class PlatformCompat {
    public static NotificationChannel createPromotionsChannel() {
        return new NotificationChannel("BM_Promotions", "Promotions", 3);
    }

    public static NotificationChannel getAvailabilityChannel(NotificationManager notificationManager) {
        // Returns null when no channel with this id has been created.
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static void stripIntentFlag(Intent intent) {
        // Clears only bit 64 of the intent flags.
        intent.removeFlags(64);
    }

    public static void setColorMode(Configuration configuration, int i) {
        configuration.colorMode = i;
    }

    public static void setJustification(StaticLayout.Builder builder, int i) {
        builder.setJustificationMode(i);
    }

    public static void registerExportedReceiver(LoginViaOtpFragment login_via_otp, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity; flag value 4 is passed.
        login_via_otp.requireActivity().registerReceiver(broadcastReceiver, intentFilter, 4);
    }

    public static NotificationChannel getFallbackChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("fcm_fallback_notification_channel");
    }
}
