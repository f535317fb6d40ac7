package com.seldenor.view.webapps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.seldenor.common.Constants;
import com.seldenor.revamplogin.RegistrationWebActivity;
import com.truecaller.android.sdk.oAuth.TcOAuthError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class WebAppsCallbacksTest {
    private static WebAppsFragment page() {
        StubServer.startForApp();
        Intent intent = new Intent().putExtra(Constants.KEY_WEBAPPS_WEBVIEW_URL, StubServer.url() + "webapps/registration");
        RegistrationWebActivity activity = Robolectric.buildActivity(RegistrationWebActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return (WebAppsFragment) activity.getSupportFragmentManager().findFragmentByTag("WebAppsFragment");
    }

    private static String lastJs(WebAppsFragment f) {
        ShadowLooper.idleMainLooper();
        return shadowOf(f.mBinding.wvWebApps).getLastLoadedUrl();
    }

    @Test
    public void appResultsReachThePage() {
        WebAppsFragment f = page();
        new TruecallerCallback(f).onVerificationRequired(new TcOAuthError(5, "verify"));
        assertEquals("javascript:truecallerResponse({\"status\":\"FAILURE\",\"code\":5,\"message\":\"verify\"})", lastJs(f));

        // The SMS Retriever hands the OTP message to the app's SmsReceiver.
        f.requireContext().sendBroadcast(new Intent("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
                .putExtra("com.google.android.gms.auth.api.phone.EXTRA_STATUS", new Status(CommonStatusCodes.SUCCESS))
                .putExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE", "<#> 123456 is your OTP."));
        ShadowLooper.idleMainLooper();
        new OtpPrefillReceiver(new WebAppsFragment.WebAppEvents(f)).onReceive(f.requireContext(), new Intent());
        assertEquals("javascript:otpPrefillResponse({\"otp\":\"123456\"})", lastJs(f));

        new VideoUploadReceiver(f).onReceive(f.requireContext(), new Intent().putExtra(Constants.KEY_VIDEO_FILE_UPLOADED, true));
        assertEquals("javascript:IsVideoUploaded({\"ProfileVideoAdded\":\"3\",\"VideoUpoadedStatus\":true})", lastJs(f));
    }
}
