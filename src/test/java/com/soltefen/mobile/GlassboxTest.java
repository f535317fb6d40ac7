package com.soltefen.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.gson.JsonObject;
import com.soltefen.mobile.lifecycle.BaseConfigurationManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.ReportHandler;
import stubserver.StubServer;

/**
 * The recorder started as BmAppstate starts it, against the stand-in report server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GlassboxTest {

    static final String SERVED = ReportHandler.configuration;

    @Before
    @After
    public void freshRecorder() {
        if (Glassbox.agent != null) {
            Glassbox.agent.executor.shutdown();
        }
        Glassbox.agent = null;
        BaseConfigurationManager.clearConfigRequestFlag();
        Thread.setDefaultUncaughtExceptionHandler(null);
        StubServer.start();
        ReportHandler.reset();
        ReportHandler.configuration = SERVED;
    }

    static void startLikeBmAppstate() throws Exception {
        StartupSettings.StartupSettingsBuilder builder = StartupSettings.StartupSettingsBuilder.aSettingsBuilder()
                .withApplicationCtx(RuntimeEnvironment.getApplication())
                .withReportUrl(StubServer.url())
                .withAppId("YOUR_GLASSBOX_APP_ID")
                .withCuid("YOUR_GLASSBOX_CUID")
                .hybridMode();
        Glassbox.start(builder.build());
    }

    static Activity showButton() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create();
        Activity activity = controller.get();
        LinearLayout layout = new LinearLayout(activity);
        Button button = new Button(activity);
        button.setId(android.R.id.button1);
        button.setText("Pay");
        button.setOnClickListener(v -> { });
        layout.addView(button);
        activity.setContentView(layout);
        controller.start().resume().visible();
        return activity;
    }

    static JsonObject event(String eventType) {
        for (JsonObject event : ReportHandler.events()) {
            if (event.has("eventType") && event.get("eventType").getAsString().equals(eventType)) {
                return event;
            }
        }
        return null;
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    @Test
    public void screenAndClickReachTheServerAsEvents() throws Exception {
        startLikeBmAppstate();
        Activity activity = showButton();
        waitFor(() -> event("View Loaded") != null);
        Button button = activity.findViewById(android.R.id.button1);
        int[] at = new int[2];
        button.getLocationOnScreen(at);
        float x = at[0] + button.getWidth() / 2f;
        float y = at[1] + button.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        waitFor(() -> event("Tap") != null);

        JsonObject screen = event("View Loaded");
        assertEquals("Activity", screen.get("screen").getAsString());
        JsonObject tap = event("Tap");
        assertNotNull(tap);
        assertEquals("button1", tap.getAsJsonObject("properties").get("viewId").getAsString());
        assertEquals("Pay", tap.getAsJsonObject("properties").get("viewText").getAsString());
        assertTrue(ReportHandler.sessions.stream().allMatch(s -> s != null && s.equals(ReportHandler.sessions.get(0))));
    }

    @Test
    public void crashIsReported() throws Exception {
        startLikeBmAppstate();
        showButton();
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        waitFor(() -> event("UnHandledException") != null);

        JsonObject crash = event("UnHandledException").getAsJsonObject("crash");
        assertEquals("java.lang.IllegalStateException", crash.get("errorType").getAsString());
        assertEquals("boom", crash.get("message").getAsString());
        assertEquals("Activity", crash.get("crashScreen").getAsString());
    }

    @Test
    public void unmonitoredSessionSendsNothingAndStoresNoSecretKey() throws Exception {
        ReportHandler.configuration = "{\"monitorSession\":false,\"key\":\"secret\",\"encryptionPublicKey\":\"pk\","
                + "\"resolvePublicKeyPersistency\":true}";
        startLikeBmAppstate();
        showButton();
        waitFor(() -> !Glassbox.agent.recorder.monitored);
        Glassbox.agent.recorder.flush();

        assertFalse(Glassbox.agent.recorder.monitored);
        assertTrue(ReportHandler.events().isEmpty());
        JsonObject stored = com.google.gson.JsonParser.parseString(RuntimeEnvironment.getApplication()
                .getSharedPreferences("soltefen_preferences", 0).getString("soltefen_configuration", "{}")).getAsJsonObject();
        assertNull(stored.get("key"));
        assertEquals("pk", stored.get("sdkId").getAsString());
    }
}
