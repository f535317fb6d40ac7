/*
 * Stateless wrappers over single platform calls: registering receivers with an explicit export
 * flag, removing a URI grant flag, steering BitmapFactory decoding to a color space, building the
 * app's default notification channel, exposing a job engine binder and reading a ColorSpace lower
 * bound. Each method touches only its arguments, so call order does not matter.
 */
package Util;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobServiceEngine;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.os.IBinder;

import com.seldenor.BmAppstate;

/**
 * Receiver, channel and color space wrapper methods
 */
public final class ChannelReceiverUtils {

    /**
     * Register appstate receiver - RECEIVER_NOT_EXPORTED
     */
    public static void registerAppStateReceiver(BmAppstate context,
                                                 BroadcastReceiver receiver,
                                                 IntentFilter filter) {
        // Only broadcasts sent from within this app reach the receiver.
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Clear grant read URI permission flag
     */
    public static void clearGrantReadUriFlag(Intent intent) {
        // Clears just the read grant and leaves other flags, such as a write grant, in place.
        intent.removeFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    /**
     * Register SMS receiver - RECEIVER_EXPORTED
     */
    public static void registerSmsReceiver(Activity activity,
                                            BroadcastReceiver receiver,
                                            IntentFilter filter) {
        // Exported, so broadcasts from other apps are delivered as well.
        activity.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }

    /**
     * Set preferred color space for BitmapFactory
     */
    public static void setPreferredColorSpace(BitmapFactory.Options options,
                                               ColorSpace colorSpace) {
        // Mutates the options in place, so it affects only decodes that later use these same
        // options.
        options.inPreferredColorSpace = colorSpace;
    }

    /**
     * Create notification channel
     */
    public static NotificationChannel createNotificationChannel() {
        // The id is fixed, so creating this channel again reuses the existing one, and the system
        // keeps the importance it was first given.
        return new NotificationChannel(
            "notification_channel",
            "Notifications",
            NotificationManager.IMPORTANCE_DEFAULT
        );
    }

    /**
     * Get JobService engine binder
     */
    public static IBinder getEngineBinder(JobServiceEngine engine) {
        return engine.getBinder();
    }

    /**
     * Intentionally empty.
     */
    public static void noOp() {}

    /**
     * Get minimum color value from ColorSpace
     */
    public static float getMinColorValue(ColorSpace colorSpace) {
        // Reads component 0; for sRGB this is 0.0.
        return colorSpace.getMinValue(0);
    }
}
