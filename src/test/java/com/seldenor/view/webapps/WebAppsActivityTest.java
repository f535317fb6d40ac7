package com.seldenor.view.webapps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.Constants;
import com.seldenor.home.DeleteProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class WebAppsActivityTest {

    @Test
    public void pageDeleteProfileOpensIsLoadedFromTheServerHost() throws Exception {
        StubServer.startForApp();
        AppState.getInstance().setMemberMatriID(StubServer.SAMPLE_ID);
        // The web-apps base URL as registration keeps it (WEBVIEWBASEURL), on the host setting.
        AppState.getInstance().setWebAppsBaseUrl(Constants.host("https://webapps.example/") + "webapps");
        DeleteProfileActivity delete = Robolectric.buildActivity(DeleteProfileActivity.class).setup().get();
        delete.findViewById(R.id.skip).performClick();
        Intent page = shadowOf(delete).getNextStartedActivity();
        assertEquals(WebAppsActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(Constants.KEY_WEBAPPS_PAGE_MAILBOX, page.getStringExtra(Constants.KEY_WEBAPPS_PAGE_VIEW));

        WebAppsActivity web = Robolectric.buildActivity(WebAppsActivity.class, page).setup().get();
        WebView view = web.findViewById(R.id.wv_web_apps);
        assertEquals(StubServer.url() + "webapps/34/%7B%22InApp%22%3A1%7D/", shadowOf(view).getLastLoadedUrl());
    }
}
