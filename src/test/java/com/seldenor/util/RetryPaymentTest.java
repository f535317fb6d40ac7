package com.seldenor.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.RetryPayment;
import com.seldenor.StartApp;
import com.seldenor.WebViewActivity;
import com.seldenor.upgrade.ChooseUpgradePackages;
import com.seldenor.upgrade.UpgradeMain;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import request_type.RequestParams;
import storage.PreferenceStore;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RetryPaymentTest {

    @Before
    public void member() {
        StubServer.startForApp();
        AppState.getInstance().setMemberMatriID(StubServer.SAMPLE_ID);
    }

    /** The popup after a failed payment: packages (1111) fill it; retry records 1219 and opens the upgrade screen. */
    @Test
    public void retryRecordsTheStepAndOpensUpgrade() throws Exception {
        AppState.getInstance().Failure_flag = 1;
        AppState.getInstance().Package_id = 7;
        AppState.getInstance().Package_name = "Gold";
        AppState.getInstance().Package_duration = "3 months";
        RetryPayment popup = Robolectric.buildActivity(RetryPayment.class).setup().get();
        StartApp.waitFor(() -> popup.findViewById(R.id.linear_dialog).getVisibility() == View.VISIBLE);
        assertEquals("Complete the payment for GOLD (3 MONTHS) now",
                ((TextView) popup.findViewById(R.id.fail_textview1)).getText().toString());
        assertEquals(1, ChooseUpgradePackages.citrus_credit_visa);
        assertTrue(StubServer.requests.contains("POST /appsapi/paymentpackages.php"));

        popup.findViewById(R.id.pay_retry).performClick();
        Intent upgrade = shadowOf(popup).getNextStartedActivity();
        assertEquals(UpgradeMain.class.getName(), upgrade.getComponent().getClassName());
        assertTrue(upgrade.getBooleanExtra("FAILURERETRY", false));
        assertEquals(7, upgrade.getIntExtra("RETRY_PKG_ID", 0));
        StartApp.waitFor(() -> StubServer.member(StubServer.SAMPLE_ID).has("paymentTrack"));
        assertEquals("2~", StubServer.member(StubServer.SAMPLE_ID).getAsJsonArray("paymentTrack").get(0).getAsString());
        assertTrue(popup.isFinishing());
    }

    /** Doorstep with the regional web flow posts the payment form to the doorstep page. */
    @Test
    public void doorstepOpensThePostedPaymentPage() {
        AppState.getInstance().Failure_flag = 0;
        RetryPayment popup = Robolectric.buildActivity(RetryPayment.class).setup().get();
        RequestParams.wapRegionalFlag = 1;
        popup.findViewById(R.id.doorstep).performClick();
        Intent web = shadowOf(popup).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("PAY_POST_DATA").startsWith("ID=" + StubServer.SAMPLE_ID + "&OUTPUTTYPE=2&APPTYPE="));
        RequestParams.wapRegionalFlag = 0;
    }

    /** Without a stored package and without a failure flag, retry subscribes nothing. */
    @Test
    public void retryWithoutAPackageOpensNothing() {
        AppState.getInstance().Failure_flag = 0;
        PreferenceStore.putValue("packageid", 0);
        RetryPayment popup = Robolectric.buildActivity(RetryPayment.class).setup().get();
        popup.findViewById(R.id.pay_retry).performClick();
        assertEquals(null, shadowOf(popup).getNextStartedActivity());
        assertTrue(popup.isFinishing());
    }
}
