/*
 * Checks that the login form's register button starts the native RegistrationActivity by default,
 * and RegistrationWebActivity once the server flag REGISTRATIONWITHWEBAPP is set. It then builds
 * the web activity and checks the URL its WebView loaded, that the stub server serves that page,
 * and that the back key closes the activity.
 */
package com.seldenor.revamplogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RegistrationWebActivityTest {
    @Test
    public void registerOnTheLoginFormOpensTheRegistrationTheServerNames() throws Exception {
        StubServer.startForApp();
        android.app.Activity splash = Robolectric.buildActivity(SplashScreenActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // The register button appears only after the splash screen's startup work, so the test
        // waits for it.
        com.seldenor.StartApp.waitFor(() -> splash.findViewById(com.seldenor.R.id.register) != null);
        splash.findViewById(com.seldenor.R.id.register).performClick();
        com.seldenor.StartApp.waitFor(() -> org.robolectric.Shadows.shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(com.seldenor.registration.RegistrationActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // The flag is set on the same running splash screen without rebuilding it, so the button
        // must read the flag when it is clicked.
        StubServer.data().getAsJsonObject("flags").addProperty("REGISTRATIONWITHWEBAPP", true);
        splash.findViewById(com.seldenor.R.id.register).performClick();
        com.seldenor.StartApp.waitFor(() -> org.robolectric.Shadows.shadowOf(splash).peekNextStartedActivity() != null);
        Intent web = org.robolectric.Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(RegistrationWebActivity.class.getName(), web.getComponent().getClassName());

        // The registration page of the folder the server named, at the stand-in; back closes it.
        RegistrationWebActivity activity = Robolectric.buildActivity(RegistrationWebActivity.class, web).setup().get();
        // Runs the work posted to the main thread, such as the WebView load, before the shadow is
        // read.
        ShadowLooper.idleMainLooper();
        String url = StubServer.url() + "webapps/registration";
        // Robolectric's WebView fetches nothing and only records the URL, so the page itself is
        // fetched separately below over HTTP.
        assertEquals(url, org.robolectric.Shadows.shadowOf((android.webkit.WebView) activity.findViewById(com.seldenor.R.id.wv_web_apps)).getLastLoadedUrl());
        try (java.io.InputStream page = new java.net.URL(url).openStream()) {
            assertTrue(new String(page.readAllBytes()).contains("\"PAGE\":\"registration\""));
        }
        // The back key goes straight to onKeyDown; the activity must finish instead of passing it
        // to the page.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }
}
