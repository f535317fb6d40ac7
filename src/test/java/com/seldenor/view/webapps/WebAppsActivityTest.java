/*
 * Helpers and tests for the web-apps page. A logged-in member reaches the page by this path: the
 * home menu's delete-profile item, then the skip button on that screen. A JSON event sent to the
 * page's "onWebAppsClick" bridge then makes it open the payment page. PaymentWebViewActivityTest
 * uses both helpers to reach the payment page as a paid member.
 */
package com.seldenor.view.webapps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.common.Constants;
import com.seldenor.home.DeleteProfileActivity;
import com.seldenor.home.HomeScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class WebAppsActivityTest {

    /** The delete-profile screen's skip opens the web-apps page on the base URL the login brought. */
    static WebAppsActivity deleteProfilePage(String id, String password) throws Exception {
        // StartApp.logIn returns the intent that opens HomeScreen for this member.
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class, StartApp.logIn(id, password)).setup().get();
        shadowOf(home).clickMenuItem(R.id.home_menu_delete_profile);
        DeleteProfileActivity delete = Robolectric.buildActivity(DeleteProfileActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // Skip starts WebAppsActivity with the mailbox page view extra, which the next lines
        // check.
        delete.findViewById(R.id.skip).performClick();
        Intent page = shadowOf(delete).getNextStartedActivity();
        assertEquals(WebAppsActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(Constants.KEY_WEBAPPS_PAGE_MAILBOX, page.getStringExtra(Constants.KEY_WEBAPPS_PAGE_VIEW));
        // setup() runs the whole start-up, so the WebView has loaded its URL when this returns.
        return Robolectric.buildActivity(WebAppsActivity.class, page).setup().get();
    }

    /** The page asks for the payment page at url: the payment page that opens. */
    static PaymentWebViewActivity paymentPage(WebAppsActivity web, String url) {
        ((WebAppsFragment.WebAppEvents) shadowOf((WebView) web.findViewById(R.id.wv_web_apps)).getJavascriptInterface("onWebAppsClick"))
                .onResponse("{\"event_name\":\"WebViewURL\",\"Type\":\"PaymentPage\",\"URL\":\"" + url + "\"}");
        // A WebViewURL event of Type PaymentPage makes the page start PaymentWebViewActivity. The
        // url is placed into the JSON unescaped, so it must not contain quotes or backslashes.
        return Robolectric.buildActivity(PaymentWebViewActivity.class, shadowOf(web).getNextStartedActivity()).setup().get();
    }

    @Test
    public void pageDeleteProfileOpensIsLoadedFromTheServerHost() throws Exception {
        WebView view = deleteProfilePage("M1000001", "asha-secret1").findViewById(R.id.wv_web_apps);
        // The page loads from the StubServer host with a path whose last segment is URL-encoded.
        assertEquals(StubServer.url() + "webapps/34/%7B%22InApp%22%3A1%7D/", shadowOf(view).getLastLoadedUrl());
    }

    /** The page's bridge: a liveness session from the stand-in comes back to the page; the payment page opens. */
    @Test
    public void thePageBridgeAnswers() throws Exception {
        WebAppsActivity web = deleteProfilePage("M1000001", "asha-secret1");
        WebView view = web.findViewById(R.id.wv_web_apps);
        WebAppsFragment.WebAppEvents bridge = (WebAppsFragment.WebAppEvents) shadowOf(view).getJavascriptInterface("onWebAppsClick");
        // The page asks for a session id, and the app fetches one by a GraphQL request.
        bridge.onResponse("{\"event_name\":\"getAwsSessionId\"}");
        // The answer is loaded only after the request completes, so the test polls for the first
        // javascript: URL.
        StartApp.waitFor(() -> shadowOf(view).getLastLoadedUrl().startsWith("javascript:"));
        String answer = shadowOf(view).getLastLoadedUrl();
        // The answer passes a sessionId of "liveness-" followed by digits to awsSessionIdResponse.
        assertEquals(true, answer.matches("javascript:awsSessionIdResponse\\(\\{\"sessionId\":\"liveness-\\d+\"\\}\\)"));
        assertEquals(true, StubServer.requests.contains("GRAPHQL GetAWSSessionId"));

        String url = StubServer.url() + "webapps/payment?ID=M1000001&PACKAGE=21";
        PaymentWebViewActivity page = paymentPage(web, url);
        // The payment page loads exactly the URL given in the event.
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.wv_payment_web)).getLastLoadedUrl());
    }
}
