package com.seldenor.revamplogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;

import androidx.lifecycle.ViewModelProvider;

import com.seldenor.AppState;
import com.seldenor.common.Constants;
import com.seldenor.common.VersionControl;
import com.seldenor.view.webapps.WebAppsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import parser.ReferenceDataResponse;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RegistrationWebActivityTest {
    private RegistrationWebActivity open() {
        StubServer.startForApp();
        Intent intent = new Intent().putExtra(Constants.KEY_WEBAPPS_WEBVIEW_URL, StubServer.url() + "webapps/registration");
        RegistrationWebActivity activity = Robolectric.buildActivity(RegistrationWebActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void registrationPageOpensAndBackClosesIt() {
        RegistrationWebActivity activity = open();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("WebAppsFragment") instanceof WebAppsFragment);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void newReferenceDataIsKeptOnlyWhenTheServerSentIt() {
        RegistrationWebActivity activity = open();
        LoginViewModel model = new ViewModelProvider(activity).get(LoginViewModel.class);
        model.setCatalogVersion("42");
        ReferenceDataResponse refused = new ReferenceDataResponse();
        refused.RESPONSECODE = 2;
        model.getDynamicDataList().setValue(refused);
        assertFalse(VersionControl.CheckAllfileExistance());

        ReferenceDataResponse data = new ReferenceDataResponse();
        data.RESPONSECODE = 1;
        model.getDynamicDataList().setValue(data);
        assertTrue(VersionControl.CheckAllfileExistance());
        assertEquals("42", AppState.getInstance().catlogueVersion);
    }

    @Test
    public void registerOnTheLoginFormOpensTheRegistrationTheServerNames() throws Exception {
        StubServer.startForApp();
        android.app.Activity splash = Robolectric.buildActivity(SplashScreenActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        com.seldenor.StartApp.waitFor(() -> splash.findViewById(com.seldenor.R.id.register) != null);
        splash.findViewById(com.seldenor.R.id.register).performClick();
        com.seldenor.StartApp.waitFor(() -> org.robolectric.Shadows.shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(com.seldenor.registration.RegistrationActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        StubServer.data().getAsJsonObject("flags").addProperty("REGISTRATIONWITHWEBAPP", true);
        splash.findViewById(com.seldenor.R.id.register).performClick();
        com.seldenor.StartApp.waitFor(() -> org.robolectric.Shadows.shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(RegistrationWebActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
