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
        Activity logout = Robolectric.buildActivity(LogoutActivity.class,
                LoginTest.menu(StubServer.SAMPLE_ID, StubServer.SAMPLE_PASSWORD, R.id.home_menu_logout)).setup().get();
        StartApp.waitFor(logout::isFinishing);
        assertEquals("", AppState.getInstance().getAccessToken());
        assertFalse(StubServer.hasSession(StubServer.SAMPLE_ID));
        Intent page = shadowOf(logout).getNextStartedActivity();
        assertEquals(StubServer.url() + "webapps/6", page.getStringExtra(Constants.KEY_WEBAPPS_WEBVIEW_URL));
    }
}
