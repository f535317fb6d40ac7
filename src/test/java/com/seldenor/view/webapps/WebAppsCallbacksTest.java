package com.seldenor.view.webapps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.seldenor.AppState;
import com.seldenor.common.Constants;
import com.seldenor.revamplogin.RegistrationWebActivity;
import com.truecaller.android.sdk.oAuth.TcOAuthData;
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
        f.codeVerifier = "v1";
        new TruecallerCallback(f).onSuccess(new TcOAuthData("c1"));
        assertEquals("javascript:truecallerResponse({\"status\":\"SUCCESS\",\"codeVerifier\":\"v1\",\"authorizationCode\":\"c1\"})", lastJs(f));

        new TruecallerCallback(f).onVerificationRequired(new TcOAuthError(5, "verify"));
        assertEquals("javascript:truecallerResponse({\"status\":\"FAILURE\",\"code\":5,\"message\":\"verify\"})", lastJs(f));

        AppState.getInstance().smscode = "123456";
        new OtpPrefillReceiver(new WebAppsFragment.WebAppEvents(f)).onReceive(f.requireContext(), new Intent());
        assertEquals("javascript:otpPrefillResponse({\"otp\":\"123456\"})", lastJs(f));

        new VideoUploadReceiver(f).onReceive(f.requireContext(), new Intent().putExtra(Constants.KEY_VIDEO_FILE_UPLOADED, true));
        assertEquals("javascript:IsVideoUploaded({\"ProfileVideoAdded\":\"3\",\"VideoUpoadedStatus\":true})", lastJs(f));
    }
}
