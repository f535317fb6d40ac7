/*
 * Thin static wrappers that each forward to one Android framework call or one java.nio call,
 * passing fixed arguments where the caller gives none. The methods share no state and need no call
 * order, so each can be used on its own. Two of them pass a fixed channel id that PlatformCompat
 * later looks up by the same string.
 */
package Util;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.NotificationChannel;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.View;


import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;

public final class ApiCompatHelper {
    /**
     * The importance comes first here but is passed last to the NotificationChannel constructor,
     * so callers must not swap the order.
     */
    public static NotificationChannel createChannelWithImportance(int i, String str, String str2) {
        return new NotificationChannel(str, str2, i);
    }

    public static NotificationChannel createFallbackChannel(String str) {
        // PlatformCompat.getFallbackChannel looks up this same fixed id, so changing it here
        // breaks that lookup.
        return new NotificationChannel("fcm_fallback_notification_channel", str, 3);
    }

    public static void doNothing() {
    }

    public static void registerLifecycleCallbacks(FragmentManager fragmentManager, FragmentManager.FragmentLifecycleCallbacks lifecycleCallbacks) {
        // Passing true also delivers callbacks for fragments held by child fragment managers, not
        // only direct children.
        fragmentManager.registerFragmentLifecycleCallbacks(lifecycleCallbacks, true);
    }

    public static void checkImportance(NotificationChannel notificationChannel) {
        notificationChannel.getImportance();
    }

    public static void setBatteryNotLowRequired(JobInfo.Builder builder, boolean required) {
        // Adds a battery-not-low constraint to the job when required is true.
        builder.setRequiresBatteryNotLow(required);
    }

    public static void enqueueWorkItem(JobScheduler jobScheduler, JobInfo jobInfo, JobWorkItem jobWorkItem) {
        jobScheduler.enqueue(jobInfo, jobWorkItem);
    }

    public static void clipOutBounds(Canvas canvas, RectF rectF) {
        canvas.clipOutRect(rectF);
    }

    public static void markImportantForAutofill(View view) {
        view.setImportantForAutofill(1);
    }

    public static void registerOtpReceiver(Activity changePasswordActivityNew, BroadcastReceiver changePasswordActivityNew$pinreceive$1$otp_receiver$1, IntentFilter intentFilter) {
        // Passes flag value 2 as the receiver-registration flags argument.
        changePasswordActivityNew.registerReceiver(changePasswordActivityNew$pinreceive$1$otp_receiver$1, intentFilter, 2);
    }

    public static void createSymlink(Path path, Path path2, FileAttribute[] fileAttributeArr) throws IOException {
        // Creates the link at path pointing to path2; Files.createSymbolicLink throws
        // FileAlreadyExistsException if path already exists.
        Files.createSymbolicLink(path, path2, fileAttributeArr);
    }

    public static void clearDescription(NotificationChannel notificationChannel) {
        notificationChannel.setDescription("");
    }
}
