/*
 * Thin static wrappers, each around one platform call used by call, photo and notification code:
 * reading a ColorSpace bound, registering broadcast receivers with an explicit export flag,
 * labelling a NotificationChannel and removing a URI grant flag from an Intent. No state is kept,
 * so the methods can be called in any order.
 */
package Util;

import android.app.NotificationChannel;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.ColorSpace;

import androidx.fragment.app.FragmentActivity;

import com.seldenor.photo.ChooseProfilePicture;

/**
 * Call & Channel utility methods
 */
public final class CallChannelUtils {

    /**
     * Intentionally empty.
     */
    public static void doNothingAction() {
    }

    /**
     * Get maximum color value from ColorSpace
     */
    public static float getMaxColorValue(ColorSpace colorSpace) {
        // Component 0 is the first channel; for sRGB this returns 1.0.
        return colorSpace.getMaxValue(0);
    }

    /**
     * Register fragment receiver - RECEIVER_EXPORTED
     */
    public static void registerFragmentReceiver(FragmentActivity activity,
                                                 BroadcastReceiver receiver,
                                                 IntentFilter filter) {
        // Exported, so broadcasts sent by other apps also reach this receiver.
        activity.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }

    /**
     * Register profile picture receiver - RECEIVER_NOT_EXPORTED
     */
    public static void registerProfilePictureReceiver(ChooseProfilePicture activity,
                                                       BroadcastReceiver receiver,
                                                       IntentFilter filter) {
        // Not exported, so only broadcasts from this app are delivered.
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Set channel description
     */
    public static void setChannelDescription(NotificationChannel channel) {
        // Takes effect in system settings only if set before the channel is created with the
        // system.
        channel.setDescription("Acme Voice & Video call");
    }

    /**
     * Clear grant write URI permission flag
     */
    public static void clearGrantWriteUriFlag(Intent intent) {
        // Only the write grant is cleared; a read grant and other flags on the intent stay.
        intent.removeFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }
}
