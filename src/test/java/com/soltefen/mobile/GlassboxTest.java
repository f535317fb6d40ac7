/*
 * Tests the Glassbox recorder against ReportHandler on the stub server, which serves the
 * recorder's configuration and collects the events and sessions it sends. The first test lets the
 * real app start the recorder and checks the taps, screens and session it reports from the login
 * screen. The other tests run under a plain Application: they start the recorder through
 * startLikeBmAppstate and show a bare activity with one button through showButton. tap sends a
 * finger press through the decor view so the recorder sees real touch events. waitFor both
 * advances the paused main looper and sleeps, so work on other threads can finish. freshRecorder
 * resets the shared static state after each test.
 */
package com.soltefen.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.gson.JsonObject;
import com.seldenor.R;
import com.seldenor.revamplogin.SplashScreenActivity;
import com.soltefen.mobile.lifecycle.BaseConfigurationManager;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.ReportHandler;
import stubserver.StubServer;

/**
 * The recorder against the stand-in report server: started by the app (BmAppstate, with the
 * matriidflag answer's GLASSBOX on), or as BmAppstate starts it under a plain Application.
 */
@RunWith(RobolectricTestRunner.class)
public class GlassboxTest {

    /**
     * Read once at class load, so freshRecorder can restore the default configuration reply after
     * a test replaces it.
     */
    static final String SERVED = ReportHandler.configuration;

    /** Before BmAppstate is created: its hosts point at the stand-in server, which says GLASSBOX true. */
    @BeforeClass
    public static void flagOn() {
        System.setProperty("stubserver.glassbox", "true");
        StubServer.start();
        // ReportHandler is static, so events left by earlier test classes are cleared before any
        // test here runs.
        ReportHandler.reset();
    }

    @AfterClass
    public static void flagOff() {
        System.clearProperty("stubserver.glassbox");
    }

    @After
    public void freshRecorder() {
        // Stops the previous agent's executor so its thread takes no new work while the next test
        // runs with a fresh agent.
        if (Glassbox.agent != null) {
            Glassbox.agent.executor.shutdown();
        }
        Glassbox.agent = null;
        BaseConfigurationManager.clearConfigRequestFlag();
        // crashIsReported calls the default handler after starting the recorder, so a handler left
        // from one test would otherwise catch the next test's uncaught exceptions.
        Thread.setDefaultUncaughtExceptionHandler(null);
        ReportHandler.reset();
        ReportHandler.configuration = SERVED;
    }

    static void startLikeBmAppstate() throws Exception {
        // The same settings the app builds, except that reports go to the stub server's URL; the
        // app id and cuid are the literal strings shown.
        StartupSettings.StartupSettingsBuilder builder = StartupSettings.StartupSettingsBuilder.aSettingsBuilder()
                .withApplicationCtx(RuntimeEnvironment.getApplication())
                .withReportUrl(StubServer.url())
                .withAppId("YOUR_GLASSBOX_APP_ID")
                .withCuid("YOUR_GLASSBOX_CUID")
                .hybridMode();
        Glassbox.start(builder.build());
    }

    /**
     * A bare Activity with no layout resource, holding one button with the platform id button1. It
     * is driven to visible so the button is attached and laid out, which tap needs for its screen
     * coordinates.
     */
    static Activity showButton() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create();
        Activity activity = controller.get();
        LinearLayout layout = new LinearLayout(activity);
        Button button = new Button(activity);
        button.setId(android.R.id.button1);
        button.setText("Pay");
        // An empty listener still makes the button clickable.
        button.setOnClickListener(v -> { });
        layout.addView(button);
        activity.setContentView(layout);
        controller.start().resume().visible();
        return activity;
    }

    /**
     * Returns the first event whose eventType matches, or null. Events without an eventType are
     * skipped rather than failing.
     */
    static JsonObject event(String eventType) {
        for (JsonObject event : ReportHandler.events()) {
            if (event.has("eventType") && event.get("eventType").getAsString().equals(eventType)) {
                return event;
            }
        }
        return null;
    }

    /**
     * At most 500 rounds, each moving the looper 20 ms and sleeping 20 ms of real time, so about
     * 10 s of each. On timeout it returns quietly and the following assertion reports the failure.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    static void tap(Activity activity, View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        // Centre of the view in screen coordinates: a view at (100, 200) sized 80 by 40 gives
        // (140, 220).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Dispatched at the decor view rather than through performClick, so the touch passes
        // through the window as a real finger's would.
        activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down at the same point, which makes the pair a tap.
        activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void appWithTheFlagOnSendsScreenAndClickUnderOneSession() throws Exception {
        // Under the real app the recorder starts on its own, so the test waits for that before
        // opening the splash screen.
        waitFor(Glassbox::isStarted);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity activity = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get();
        waitFor(() -> activity.findViewById(R.id.login_button) != null);
        tap(activity, activity.findViewById(R.id.login_button));
        waitFor(() -> event("Tap") != null);

        JsonObject tap = event("Tap");
        assertEquals("login_button", tap.getAsJsonObject("properties").get("viewId").getAsString());
        assertEquals("LoginFragment", tap.get("screen").getAsString());
        assertTrue(ReportHandler.events().stream().anyMatch(e -> e.has("eventType")
                && e.get("eventType").getAsString().equals("View Loaded") && e.get("name").getAsString().equals("LoginFragment")));
        // Every recorded session is non-null and equal to the first, so the screen and tap events
        // share one session.
        assertTrue(ReportHandler.sessions.stream().allMatch(s -> s != null && s.equals(ReportHandler.sessions.get(0))));
        assertTrue(ShadowLog.getLogsForTag("GLASSBOX").stream().anyMatch(log -> log.msg.startsWith("onSessionStarted")));

        // A tap on the password field with a password typed: the report names the field, not the password.
        ((android.widget.EditText) activity.findViewById(R.id.password)).setText("asha-secret1");
        tap(activity, activity.findViewById(R.id.password));
        waitFor(() -> ReportHandler.events().stream().anyMatch(e -> e.toString().contains("\"viewId\":\"password\"")));
        assertTrue(ReportHandler.events().stream().anyMatch(e -> e.toString().contains("\"viewId\":\"password\"")));
        // The typed password must not appear anywhere in the serialised events, even though the
        // field's id does.
        assertFalse(ReportHandler.events().toString().contains("asha-secret1"));
    }

    @Test
    @Config(application = Application.class)
    public void crashIsReported() throws Exception {
        startLikeBmAppstate();
        showButton();
        // The handler is called directly instead of throwing, so the test thread keeps running to
        // check the report.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        waitFor(() -> event("UnHandledException") != null);

        JsonObject crash = event("UnHandledException").getAsJsonObject("crash");
        assertEquals("java.lang.IllegalStateException", crash.get("errorType").getAsString());
        assertEquals("boom", crash.get("message").getAsString());
        // Activity is the simple class name of the bare activity that showButton shows.
        assertEquals("Activity", crash.get("crashScreen").getAsString());
    }

    @Test
    @Config(application = Application.class)
    public void unmonitoredSessionSendsNothingAndStoresNoSecretKey() throws Exception {
        ReportHandler.configuration = "{\"monitorSession\":false,\"key\":\"secret\",\"encryptionPublicKey\":\"pk\","
                + "\"resolvePublicKeyPersistency\":true}";
        startLikeBmAppstate();
        showButton();
        // Waits until the recorder has read the unmonitored configuration, then flushes it so
        // anything queued would have been sent before events are checked.
        waitFor(() -> !Glassbox.agent.recorder.monitored);
        Glassbox.agent.recorder.flush();

        assertFalse(Glassbox.agent.recorder.monitored);
        assertTrue(ReportHandler.events().isEmpty());
        // Reads the configuration the recorder saved in shared preferences. If nothing was saved,
        // the "{}" default parses to an empty object, and the sdkId check then fails.
        JsonObject stored = com.google.gson.JsonParser.parseString(RuntimeEnvironment.getApplication()
                .getSharedPreferences("soltefen_preferences", 0).getString("soltefen_configuration", "{}")).getAsJsonObject();
        assertNull(stored.get("key"));
        // The encryptionPublicKey value from the reply is what ends up stored under sdkId, while
        // the key itself is not kept.
        assertEquals("pk", stored.get("sdkId").getAsString());
    }

    @Test
    @Config(application = Application.class)
    public void markedViewsTextStaysOutOfTheReport() throws Exception {
        startLikeBmAppstate();
        Activity activity = showButton();
        View button = activity.findViewById(android.R.id.button1);
        new androidx.camera.camera2.internal.T((View) button.getParent(), 20).run();
        // Waits until the recorder is monitoring before the tap, so the tap is recorded at all.
        waitFor(() -> Glassbox.agent.recorder.monitored);
        tap(activity, button);
        waitFor(() -> event("Tap") != null);

        JsonObject properties = event("Tap").getAsJsonObject("properties");
        assertEquals("button1", properties.get("viewId").getAsString());
        // Passes when viewText is missing or JSON null, and fails only when it carries a value.
        assertFalse(properties.has("viewText") && !properties.get("viewText").isJsonNull());
    }
}
