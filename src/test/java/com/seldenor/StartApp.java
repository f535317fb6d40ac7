package com.seldenor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.seldenor.revamplogin.SplashScreenActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

/**
 * The program's start, as the launcher runs it: the stand-in server, BmAppstate, then
 * SplashScreenActivity with the MAIN/LAUNCHER intent. Prints the screen's text and saves
 * target/start.png. With -Dstart.login=ID:PASSWORD it then logs in and shows the next screen
 * (target/start-login.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void run() throws Exception {
        StubServer.startForApp();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity activity = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get();
        waitFor(() -> activity.findViewById(R.id.login_id) != null);
        show(activity, "start");
        String login = System.getProperty("start.login", "");
        if (login.contains(":")) {
            ((EditText) activity.findViewById(R.id.login_id)).setText(login.substring(0, login.indexOf(':')));
            ((EditText) activity.findViewById(R.id.password)).setText(login.substring(login.indexOf(':') + 1));
            activity.findViewById(R.id.login_button).performClick();
            waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null
                    || activity.findViewById(R.id.login_error).getVisibility() == View.VISIBLE);
            Intent next = shadowOf(activity).getNextStartedActivity();
            show(next == null ? activity : Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get(), "start-login");
        }
    }

    /**
     * Logs a member in from the program's start, as a member does: the launcher intent, then the
     * login form. Returns the intent of the screen the app opens next (HomeScreen), or null when
     * the form shows an error.
     */
    public static Intent logIn(String id, String password) throws Exception {
        StubServer.startForApp();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity activity = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get();
        waitFor(() -> activity.findViewById(R.id.login_id) != null);
        ((EditText) activity.findViewById(R.id.login_id)).setText(id);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        activity.findViewById(R.id.login_button).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null
                || activity.findViewById(R.id.login_error).getVisibility() == View.VISIBLE);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Logs the member in by the login form again, the stand-in server keeping its data: the menu's
     * logout, then the program's start. Returns the intent of the next screen (null on an error).
     */
    public static Intent logInAgain(String id, String password) throws Exception {
        Activity logout = Robolectric.buildActivity(com.seldenor.home.LogoutActivity.class).setup().get();
        waitFor(logout::isFinishing);
        shadowOf(logout).getNextStartedActivity(); // the logout page
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        waitFor(() -> splash.findViewById(R.id.login_id) != null);
        return com.seldenor.revamplogin.LoginTest.login(splash, id, password);
    }

    /**
     * The program started again with the member's stored session: a new process (the AppState it held
     * in memory gone, the stored preferences kept), then the launcher intent. Returns the splash screen.
     */
    public static Activity restart() throws Exception {
        java.lang.reflect.Field state = AppState.class.getDeclaredField("instance");
        state.setAccessible(true);
        state.set(null, null);
        return Robolectric.buildActivity(SplashScreenActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
    }

    /** Runs the main looper, its clock keeping pace, until done or 10 s have passed. */
    public static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
    }

    private static void show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        StringBuilder text = new StringBuilder();
        collect(root, text);
        System.out.println("=== " + activity.getClass().getSimpleName() + " ===\n" + text);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target", name + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    private static void collect(View view, StringBuilder text) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence shown = ((TextView) view).getText();
            if (shown.length() == 0) shown = ((TextView) view).getHint();
            if (shown != null && shown.length() > 0) text.append(shown).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), text);
        }
    }
}
