/*
 * Static wrappers that each forward to one platform call: building a bitmap or RGB color space
 * with explicit color information, setting a view's focusable mode, turning on a StrictMode check,
 * and registering broadcast receivers for specific screens with an explicit export flag. The
 * receiver methods differ only in the owner type and whether other apps may deliver broadcasts.
 * Nothing is cached, so each call acts only on its arguments.
 */
package Util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.os.StrictMode;
import android.view.View;

import com.seldenor.WebViewActivity;
import com.seldenor.home.ChangePasswordActivity;
import com.seldenor.view.privacy.PrivacyTab;
import com.seldenor.view.whatsapp.WhatsappNotification;

/**
 * Receiver and graphics wrapper methods for newer platform APIs.
 */
public final class ReceiverCompatUtils {

    /**
     * Create bitmap with color space
     */
    public static Bitmap createBitmapWithColorSpace(int width, int height,
                                                    Bitmap.Config config,
                                                    boolean hasAlpha,
                                                    ColorSpace colorSpace) {
        // The bitmap is tied to no display's metrics; the given color space is attached to it.
        return Bitmap.createBitmap(null, width, height, config, hasAlpha, colorSpace);
    }

    /**
     * Create RGB color space
     */
    public static ColorSpace.Rgb createRgbColorSpace(String name,
                                                     float[] primaries,
                                                     float[] whitePoint,
                                                     androidx.compose.ui.graphics.A transferParameters,
                                                     androidx.compose.ui.graphics.B transferParameters2,
                                                     float min, float max) {
        // The platform rejects inconsistent input, for example a min not below max, with
        // IllegalArgumentException.
        return new ColorSpace.Rgb(name, primaries, whitePoint, transferParameters, transferParameters2, min, max);
    }

    /**
     * Set view focusable
     */
    public static void setViewFocusable(int focusable, View view) {
        // Accepts View.FOCUSABLE, View.NOT_FOCUSABLE or View.FOCUSABLE_AUTO.
        view.setFocusable(focusable); // Use int overload
    }

    /**
     * Register app update receiver (RECEIVER_EXPORTED)
     */
    public static void registerInstallReceiver(Context context,
                                               com.google.android.play.core.appupdate.internal.l receiver,
                                               IntentFilter filter) {
        // Exported, so broadcasts sent by other apps reach this receiver; it stays registered
        // until unregistered on the same context.
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }

    /**
     * Enable detect unbuffered IO
     */
    public static void enableUnbufferedIoDetection(StrictMode.ThreadPolicy.Builder builder) {
        // The builder is changed in place and the return value dropped; the check applies only
        // once the caller builds the policy and passes it to StrictMode.setThreadPolicy.
        builder.detectUnbufferedIo();
    }

    /**
     * Register WebView receiver (RECEIVER_NOT_EXPORTED)
     */
    public static void registerWebViewReceiver(WebViewActivity activity,
                                               BroadcastReceiver receiver,
                                               IntentFilter filter) {
        // Not exported: only broadcasts from this app are delivered.
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Register ChangePassword receiver (RECEIVER_EXPORTED)
     */
    public static void registerChangePasswordReceiver(ChangePasswordActivity activity,
                                                       BroadcastReceiver receiver,
                                                       IntentFilter filter) {
        // Exported, unlike the WebView, privacy and WhatsApp registrations, so other apps can
        // reach this receiver too.
        activity.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }

    /**
     * Register Privacy receiver (RECEIVER_NOT_EXPORTED)
     */
    public static void registerPrivacyReceiver(PrivacyTab tab,
                                                BroadcastReceiver receiver,
                                                IntentFilter filter) {
        // Not exported, as for the WebView receiver.
        tab.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Register Whatsapp receiver (RECEIVER_NOT_EXPORTED)
     */
    public static void registerWhatsappReceiver(WhatsappNotification notification,
                                                BroadcastReceiver receiver,
                                                IntentFilter filter) {
        // Not exported, so broadcasts from other apps are not delivered.
        notification.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }
}
