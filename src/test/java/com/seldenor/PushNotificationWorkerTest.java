/*
 * Checks the onboarding reminder: a first launch with no member logged in queues work that, after
 * four hours of main-looper time, posts a notification titled "Complete your registration", and
 * sending that notification's content intent starts SplashScreenActivity again.
 */
package com.seldenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.seldenor.revamplogin.SplashScreenActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationWorkerTest {

    @Test
    public void onboardingReminderIsPostedFourHoursAfterInstallAndOpensTheApp() throws Exception {
        StubServer.startForApp();
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // First start without a member: the splash screen queues the reminder work.
        Robolectric.buildActivity(SplashScreenActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        // Nothing is posted at launch, so the notification found later comes from the delay and
        // not from startup.
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());

        // One minute past four hours, so the delay has passed; idleFor moves the looper's clock
        // forward rather than waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(4).plusMinutes(1));
        // Posting may finish off the main thread, so the check is polled for up to 10 s.
        StartApp.waitFor(() -> !shadowOf(notifications).getAllNotifications().isEmpty());
        Notification reminder = shadowOf(notifications).getNotification(0);
        assertEquals("Complete your registration", shadowOf(reminder).getContentTitle().toString());

        // Drains the queue of started activities, so the next read sees only what the
        // notification's intent starts.
        while (shadowOf(app).getNextStartedActivity() != null) { } // what the launch itself started
        // Sending the content intent does what a tap on the notification does.
        reminder.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SplashScreenActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
