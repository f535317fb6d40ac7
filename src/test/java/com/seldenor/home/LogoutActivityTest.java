package com.seldenor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.content.Intent;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.Constants;
import com.seldenor.StartApp;
import com.seldenor.revamplogin.LoginTest;
import com.seldenor.revamplogin.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LogoutActivityTest {

    @Test
    public void logoutClearsTheStoredSession() throws Exception {
        StubServer.startForApp();
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        StartApp.waitFor(() -> splash.findViewById(R.id.login_id) != null);
        LoginTest.login(splash, StubServer.SAMPLE_ID, StubServer.SAMPLE_PASSWORD);
        assertNotEquals("", AppState.getInstance().getAccessToken());
        AppState.getInstance().setWebAppsBaseUrl(StubServer.url() + "webapps");

        Activity logout = Robolectric.buildActivity(LogoutActivity.class).setup().get();
        StartApp.waitFor(logout::isFinishing);
        assertEquals("", AppState.getInstance().getAccessToken());
        assertFalse(StubServer.hasSession(StubServer.SAMPLE_ID));
        Intent page = shadowOf(logout).getNextStartedActivity();
        assertEquals(StubServer.url() + "webapps/6", page.getStringExtra(Constants.KEY_WEBAPPS_WEBVIEW_URL));
    }
}
