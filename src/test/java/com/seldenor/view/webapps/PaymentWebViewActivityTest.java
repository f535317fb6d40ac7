/*
 * Robolectric tests for the payment web page's JavaScript bridge. Each test opens the page, feeds
 * JSON events to the interface registered as "onWebAppsClick", and checks what the activity loads
 * into the WebView, starts or toasts. In the UPI tests the page is paused while UPIWebViewActivity
 * runs and resumed afterwards. On resume the page reads the static
 * UPIWebViewActivity.paymentStatusFlag and reports the result to the page by a javascript: URL.
 * Server traffic is checked through StubServer.requests.
 */
package com.seldenor.view.webapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.WebView;

import com.seldenor.R;
import com.seldenor.view.webapps.PaymentWebViewActivity.WebAppEvents;
import com.seldenor.StartApp;
import com.seldenor.RetryPayment;
import com.seldenor.upgrade.PaymentFailure;
import com.seldenor.upgrade.UpgradeMain;
import com.seldenor.upgrade.UpgradeTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PaymentWebViewActivityTest {

    /**
     * The event the page sends for a UPI payment of package 11, the package in the URL
     * openPaymentPage loads. The second test removes the exact substring "ADDONPARAM":"",
     * including its comma, so this text must keep that key in exactly this form.
     */
    private static final String UPI_EVENT = "{\"event_name\":\"UPI-PAYMENT\",\"PACKAGE\":\"11\",\"ADDONPARAM\":\"\","
            + "\"MOBILENO\":\"9000000001\",\"EMAILID\":\"asha@mail.example\",\"payment_sdk\":\"RAZORPAY\",\"merchant_key\":\"rzp_test\"}";

    /** The payment web page as a free member opens it: the upgrade prompt, then a package's UPI link. */
    private static ActivityController<PaymentWebViewActivity> openPaymentPage() throws Exception {
        // A free member's path to the page: the upgrade prompt, the package's UPI button, then the
        // intent UpgradeTest.next takes from the upgrade screen. setup() runs create, start and
        // resume, so the page URL is already loaded when this returns.
        UpgradeMain upgrade = UpgradeTest.upgradeFromPrompt();
        upgrade.findViewById(R.id.package_upi).performClick();
        return Robolectric.buildActivity(PaymentWebViewActivity.class, UpgradeTest.next(upgrade)).setup();
    }

    private static WebView web(PaymentWebViewActivity a) {
        return a.findViewById(R.id.wv_payment_web);
    }

    private static void installUpiApp() {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "in.example.upi";
        info.activityInfo.name = "in.example.upi.Pay";
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.nonLocalizedLabel = "Example UPI";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay")), info);
    }

    @Test
    public void upiPaymentEndsUnpaidAndThePageShowsTheFailure() throws Exception {
        installUpiApp();
        ActivityController<PaymentWebViewActivity> page = openPaymentPage();
        PaymentWebViewActivity a = page.get();
        assertEquals(StubServer.url() + "webapps/payment?ID=M1000001&PACKAGE=11", shadowOf(web(a)).getLastLoadedUrl());
        ((PaymentWebViewActivity.WebAppEvents) shadowOf(web(a)).getJavascriptInterface("onWebAppsClick")).onResponse(UPI_EVENT);
        // getNextStartedActivity removes the intent from the shadow's queue, so it can be read
        // only once.
        Intent upi = shadowOf(a).getNextStartedActivity();
        assertEquals(UPIWebViewActivity.class.getName(), upi.getComponent().getClassName());

        // The page is paused while the UPI activity runs. The status is reported only on the later
        // resume, as the assertions after page.resume() show.
        page.pause();
        UPIWebViewActivity pay = Robolectric.buildActivity(UPIWebViewActivity.class, upi).setup().get();
        // Polls until the UPI activity finishes itself after the order request and the checkout.
        StartApp.waitFor(pay::isFinishing);
        assertTrue(StubServer.requests.contains("POST /appsapi/upiorder.php"));
        // The checkout asked for the package's price (Gold, 3 months: Rs 4500).
        assertEquals("Pay INR 4500 by UPI", shadowOf((WebView) pay.findViewById(R.id.wv_upi_pay)).getLastLoadData().data);
        // The flag is static, so the UPI activity's outcome is still there when the paused payment
        // page resumes.
        assertEquals(UPIWebViewActivity.PAYMENT_FAILURE, UPIWebViewActivity.paymentStatusFlag);

        page.resume();
        // On resume the page receives status 0 and the message through upiPaymentStatus.
        assertEquals("javascript:upiPaymentStatus(0,'Payment was not completed')", shadowOf(web(a)).getLastLoadedUrl());
        // After reporting, the static flag is back at 0.
        assertEquals(0, UPIWebViewActivity.paymentStatusFlag);
        // The payment page starts PaymentFailure, and PaymentFailure starts RetryPayment.
        PaymentFailure failure = UpgradeTest.open(PaymentFailure.class, UpgradeTest.next(a));
        RetryPayment retry = UpgradeTest.open(RetryPayment.class, UpgradeTest.next(failure));
        // The retry dialog becomes visible only after its content arrives, so the test polls
        // before it reads the text.
        StartApp.waitFor(() -> retry.findViewById(R.id.linear_dialog).getVisibility() == android.view.View.VISIBLE);
        assertEquals("Complete the payment for GOLD (3 MONTHS) now", ((android.widget.TextView) retry.findViewById(R.id.fail_textview1)).getText().toString());
    }

    /** A package without an add-on: the page's UPI event carries no ADDONPARAM, and the order is still asked for. */
    @Test
    public void upiPaymentWithoutAnAddonStillRequestsTheOrder() throws Exception {
        installUpiApp();
        ActivityController<PaymentWebViewActivity> page = openPaymentPage();
        PaymentWebViewActivity a = page.get();
        ((PaymentWebViewActivity.WebAppEvents) shadowOf(web(a)).getJavascriptInterface("onWebAppsClick")).onResponse(UPI_EVENT.replace("\"ADDONPARAM\":\"\",", ""));
        Intent upi = shadowOf(a).getNextStartedActivity();

        page.pause();
        UPIWebViewActivity pay = Robolectric.buildActivity(UPIWebViewActivity.class, upi).setup().get();
        StartApp.waitFor(pay::isFinishing);
        // Without ADDONPARAM the same order request is still made and the same price of 4500 is
        // shown.
        assertTrue(StubServer.requests.contains("POST /appsapi/upiorder.php"));
        assertEquals("Pay INR 4500 by UPI", shadowOf((WebView) pay.findViewById(R.id.wv_upi_pay)).getLastLoadData().data);
        page.resume();
        assertEquals(0, UPIWebViewActivity.paymentStatusFlag);
    }

    @Test
    public void withoutAUpiAppThePaymentIsClearedAtOnce() throws Exception {
        // No UPI app is registered here, so nothing can handle the UPI intent.
        PaymentWebViewActivity a = openPaymentPage().get();
        ((PaymentWebViewActivity.WebAppEvents) shadowOf(web(a)).getJavascriptInterface("onWebAppsClick")).onResponse(UPI_EVENT);
        // Polled because ClearPayment may be loaded after onResponse returns.
        StartApp.waitFor(() -> "javascript:ClearPayment()".equals(shadowOf(web(a)).getLastLoadedUrl()));
        assertEquals("javascript:ClearPayment()", shadowOf(web(a)).getLastLoadedUrl());
        assertEquals(a.getString(R.string.error_upi), ShadowToast.getTextOfLatestToast());
        // null means no activity was started, so the UPI activity never opened.
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    /** The page reports a paid package's reward: the stand-in answers the reward of the paid member's own package, shown in the popup. */
    @Test
    public void rewardOfAPaidPackageShowsInThePopup() throws Exception {
        // A paid member reaches the payment page from the web-apps page, which asks for it.
        PaymentWebViewActivity a = WebAppsActivityTest.paymentPage(WebAppsActivityTest.deleteProfilePage("M1000002", "ravi-secret2"),
                StubServer.url() + "webapps/payment?ID=M1000002&PACKAGE=21");
        // This member's page URL carries PACKAGE=21.
        WebAppEvents bridge = (WebAppEvents) shadowOf(web(a)).getJavascriptInterface("onWebAppsClick");
        // A reward for package 12, which is not the member's package 21.
        bridge.onResponse("{\"event_name\":\"RewardsPaid\",\"RewardId\":\"R12\",\"PaymentPackageId\":\"12\"}");
        // Waits until the reward request was made and the loader is hidden, so the answer has been
        // handled before the next assertion.
        StartApp.waitFor(() -> StubServer.requests.contains("POST /appsapi/rewardsdetail.php") && a.findViewById(R.id.pb_loader).getVisibility() != android.view.View.VISIBLE);
        assertEquals(null, shadowOf(a).getNextStartedActivity());

        // Package 21 matches the member's package, so this reward opens the popup.
        bridge.onResponse("{\"event_name\":\"RewardsPaid\",\"RewardId\":\"R21\",\"PaymentPackageId\":\"21\"}");
        StartApp.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Activity popup = UpgradeTest.open(com.seldenor.rewards.RewardsPopupActivity.class, shadowOf(a).getNextStartedActivity());
        // The popup text is read from the first child of its content view.
        assertEquals("A free horoscope match for your Gold membership",
                ((android.widget.TextView) ((android.view.ViewGroup) popup.findViewById(android.R.id.content)).getChildAt(0)).getText().toString());
    }
}
