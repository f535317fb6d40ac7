/*
 * Checks the application's crash path: the default uncaught-exception handler must be
 * BmAppstate.MyExceptionHandler, it must end the process with status 0, and the alarm it leaves
 * behind must, once fired, start SplashScreenActivity with FromCrash set to true. A temporary
 * security manager turns System.exit into a SecurityException so the exit can be seen without
 * ending the test JVM.
 */
package com.seldenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.seldenor.revamplogin.SplashScreenActivity;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class BmAppstateTest {

    @Test
    public void anUncaughtCrashRelaunchesTheSplashScreenFromCrash() {
        Application app = RuntimeEnvironment.getApplication();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // The type is checked first; with another handler in place, the rest of the test would run
        // code other than the crash handler.
        assertTrue(handler instanceof BmAppstate.MyExceptionHandler);

        // The handler ends the process; here the exit is refused so that the test JVM lives on.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                // The status goes into the message so the catch below can tell exit 0 from any
                // other code.
                throw new SecurityException("exit " + status);
            }

            // Every other permission check passes, so only exit is refused; a plain
            // SecurityManager could refuse ordinary calls the handler makes, or the restore in
            // finally.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }
        });
        try {
            // As the runtime calls it for an exception no code caught.
            handler.uncaughtException(Thread.currentThread(), new IllegalStateException("crash"));
            // Reached only when the handler returns without asking to exit.
            fail("the process should have been ended");
        } catch (SecurityException exit) {
            assertEquals("exit 0", exit.getMessage());
        } finally {
            // Restored in finally, so a failed assertion still leaves later tests free to exit
            // normally.
            System.setSecurityManager(before);
        }

        // The system fires the alarm set before the exit.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // The next scheduled alarm is the one set before the exit; firing it sends its pending
        // intent.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        // Idling runs the work that firing queued on the main looper, so the start below is
        // recorded.
        shadowOf(Looper.getMainLooper()).idle();
        Intent relaunch = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashScreenActivity.class.getName(), relaunch.getComponent().getClassName());
        assertTrue(relaunch.getBooleanExtra("FromCrash", false));
    }
}
