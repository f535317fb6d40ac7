/*
 * Drives the registration web page and checks the answers it gets through its bridge. The server
 * data turns on the REGISTRATIONWITHWEBAPP flag before the launcher splash starts, and the
 * splash's register button opens RegistrationWebActivity. The page then asks for the SMS code,
 * which arrives as an SMS Retriever broadcast, and afterwards for a third-party sign-in. Each
 * answer is checked as the WebView's last javascript: URL. Destroying the page must leave no
 * receiver for EDITMOBILE_SMSRECEIVED.
 */
package com.seldenor.view.webapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.revamplogin.RegistrationWebActivity;
import com.seldenor.revamplogin.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class WebAppsCallbacksTest {
    /** The registration web page asks for the SMS code and for a Truecaller sign-in; both answers reach the page. */
    @Test
    public void theRegistrationPageGetsTheSmsCodeAndTheTruecallerAnswer() throws Exception {
        // The server must run, and the flag must be set, before the splash is built.
        StubServer.startForApp();
        StubServer.data().getAsJsonObject("flags").addProperty("REGISTRATIONWITHWEBAPP", true);
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // The register button appears only after the splash's start-up work, so the test polls for
        // it.
        StartApp.waitFor(() -> splash.findViewById(R.id.register) != null);
        splash.findViewById(R.id.register).performClick();
        StartApp.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        ActivityController<RegistrationWebActivity> page = Robolectric.buildActivity(RegistrationWebActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup();
        // Runs the posted main-thread work so the WebView and its bridge exist before they are
        // read.
        ShadowLooper.idleMainLooper();
        WebView view = page.get().findViewById(R.id.wv_web_apps);
        WebAppsFragment.WebAppEvents bridge = (WebAppsFragment.WebAppEvents) shadowOf(view).getJavascriptInterface("onWebAppsClick");

        // The code request is sent before the broadcast, so the app is listening when the SMS
        // arrives.
        bridge.onResponse("{\"event_name\":\"getOtpPrefill\"}");
        // The SMS Retriever hands the OTP message to the app's SmsReceiver.
        page.get().sendBroadcast(new Intent("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
                .putExtra("com.google.android.gms.auth.api.phone.EXTRA_STATUS", new Status(CommonStatusCodes.SUCCESS))
                .putExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE", "<#> 123456 is your OTP."));
        // Delivering the broadcast extracts 123456 from the message "<#> 123456 is your OTP." and
        // passes it to the page as otp.
        ShadowLooper.idleMainLooper();
        assertEquals("javascript:otpPrefillResponse({\"otp\":\"123456\"})", shadowOf(view).getLastLoadedUrl());

        // That sign-in's app is not installed on the test device, so the page gets FAILURE with
        // code 1.
        bridge.onResponse("{\"event_name\":\"getTruecaller\"}");
        ShadowLooper.idleMainLooper();
        assertEquals("javascript:truecallerResponse({\"status\":\"FAILURE\",\"code\":1,\"message\":\"Truecaller is not installed on this device\"})",
                shadowOf(view).getLastLoadedUrl());

        page.destroy();
        // Destroying the page must unregister the SMS receiver, so no receiver is left for this
        // action.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent("EDITMOBILE_SMSRECEIVED")).isEmpty());
    }
}
