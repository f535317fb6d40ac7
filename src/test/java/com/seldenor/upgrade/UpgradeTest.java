/*
 * Drives the upgrade and payment screens end to end under Robolectric, following each
 * started-activity intent from screen to screen and checking what StubServer records. The helpers
 * chain together. next waits for an activity to queue a start and takes that intent. open checks
 * the intent's target class and builds the screen through its lifecycle. upgradeFromPrompt,
 * paymentOptions and unpaidCardPayment stack these steps so each test can begin further along the
 * flow. StubServer keeps a static request log and static member records, so checks on them see
 * everything the earlier steps of the same test sent.
 */
package com.seldenor.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.seldenor.R;
import com.seldenor.RetryPayment;
import com.seldenor.StartApp;
import com.seldenor.contextual_promo.ActivityContextualPromo;
import com.seldenor.viewprofile.ViewPhoneNoDialogActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {

    /**
     * The class check fails at once, showing both names, when navigation went to the wrong screen,
     * instead of failing later on a missing view; setup() runs create, start and resume, so the
     * returned activity has its views in place.
     */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Polls because the start may follow background work; peek leaves the intent queued, and the
     * following get removes it, so a second call waits for the next start instead of returning the
     * same intent again.
     */
    public static Intent next(Activity from) throws Exception {
        StartApp.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** A free member's upgrade prompt: a profile's phone number opens the contextual promo, whose upgrade opens the packages from the stand-in. */
    public static UpgradeMain upgradeFromPrompt() throws Exception {
        return upgradeFromPrompt("M1000001", "asha-secret1");
    }

    /**
     * Begins from the given member's phone-number view of a profile; the final wait covers the
     * package list, which appears only after the packages request is answered.
     */
    static UpgradeMain upgradeFromPrompt(String id, String password) throws Exception {
        Activity phone = ViewPhoneNoDialogActivityTest.viewPhone(id, password, "Ravi Kumar");
        ActivityContextualPromo promo = open(ActivityContextualPromo.class, next(phone));
        promo.findViewById(R.id.contextual_promo_upgrade).performClick();
        UpgradeMain upgrade = open(UpgradeMain.class, next(promo));
        StartApp.waitFor(() -> upgrade.findViewById(R.id.package_name) != null);
        return upgrade;
    }

    /** The first package's row: "Gold · 3 months · Rs 4500" from the stand-in's catalogue. */
    static PaymentCardMain paymentOptions(UpgradeMain upgrade) throws Exception {
        // Clicking the first row should start the payment options with the price as an int extra;
        // the default of 0 makes a missing extra fail the 4500 check instead of throwing.
        TextView gold = upgrade.findViewById(R.id.package_name);
        assertEquals("Gold · 3 months · Rs 4500", gold.getText().toString());
        gold.performClick();
        Intent options = next(upgrade);
        assertEquals(4500, options.getIntExtra("upgrade_payment_price", 0));
        return open(PaymentCardMain.class, options);
    }

    /** A card payment of the first package, which the payment stand-in answers unpaid: the failure page, then the retry popup. */
    static RetryPayment unpaidCardPayment() throws Exception {
        UpgradeMain upgrade = upgradeFromPrompt();
        // By the time the first package row exists, the packages screen must already have posted
        // to the packages endpoint.
        assertTrue(StubServer.requests.contains("POST /appsapi/paymentpackages.php"));
        PaymentCardMain options = paymentOptions(upgrade);
        options.findViewById(R.id.card_type).performClick();
        // The scheme list is added to the right frame only after the card-type click, so the test
        // waits for a child before descending: the frame's first child group, then that group's
        // first child, which is the first scheme.
        StartApp.waitFor(() -> ((ViewGroup) options.findViewById(R.id.pay_card_right_frame)).getChildCount() > 0);
        ViewGroup schemes = (ViewGroup) ((ViewGroup) options.findViewById(R.id.pay_card_right_frame)).getChildAt(0);
        ((ViewGroup) schemes.getChildAt(0)).getChildAt(0).performClick();
        // Runs pending main-looper tasks so the chosen scheme is written back into the card-type
        // label before it is read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals("Visa", ((TextView) options.findViewById(R.id.card_type)).getText().toString());
        ((EditText) options.findViewById(R.id.card_number)).setText("4111111111111111");
        options.findViewById(R.id.card_pay).performClick();

        // The stub answers this card payment as not completed, so Pay leads to the failure screen;
        // its content view's first child holds the reason and the payment method on two lines.
        PaymentFailure failure = open(PaymentFailure.class, next(options));
        assertEquals("Payment failed: Payment was not completed\nCredit card",
                ((TextView) ((ViewGroup) failure.findViewById(android.R.id.content)).getChildAt(0)).getText().toString());
        RetryPayment retry = open(RetryPayment.class, next(failure));
        // The retry dialog's layout turns visible only after the screen has loaded, so the text is
        // read only after that wait.
        StartApp.waitFor(() -> retry.findViewById(R.id.linear_dialog).getVisibility() == View.VISIBLE);
        assertEquals("Complete the payment for GOLD (3 MONTHS) now", ((TextView) retry.findViewById(R.id.fail_textview1)).getText().toString());
        return retry;
    }

    @Test
    public void cardPaymentEndsUnpaidWithTheRetryPopup() throws Exception {
        RetryPayment retry = unpaidCardPayment();
        retry.findViewById(R.id.pay_retry).performClick();
        // Retrying should start a screen carrying RETRY_PKG_ID 11 and make the stub server add a
        // paymentTrack entry for the member, matched as the exact string "2~".
        Intent again = next(retry);
        assertEquals(11, again.getIntExtra("RETRY_PKG_ID", 0));
        StartApp.waitFor(() -> StubServer.member("M1000001").has("paymentTrack"));
        assertEquals("2~", StubServer.member("M1000001").getAsJsonArray("paymentTrack").get(0).getAsString());
    }

    /** An overseas member: her packages in dollars, then the overseas card form with that price; still unpaid. */
    @Test
    public void anOverseasMembersCardPaymentIsInHerCurrency() throws Exception {
        // The first row is read here instead of through paymentOptions, whose assertions expect
        // the rupee price.
        UpgradeMain upgrade = upgradeFromPrompt("M1000003", "priya-secret3");
        TextView gold = upgrade.findViewById(R.id.package_name);
        assertEquals("Gold · 3 months · US$ 90", gold.getText().toString());
        gold.performClick();
        PaymentCardMain options = open(PaymentCardMain.class, next(upgrade));
        // This member must see the overseas tab; choosing its card option and idling the looper
        // fills the amount label with the same dollar price.
        assertTrue(options.findViewById(R.id.nri_tab).isShown());
        options.findViewById(R.id.credit_debit_nri).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals("Amount: US$ 90", ((TextView) options.findViewById(R.id.card_amount)).getText().toString());
    }

    /** Doorstep on the retry popup (no regional web flow): the packages again, the retried one marked, then straight to the doorstep form. */
    @Test
    public void retryByDoorstepOpensTheDoorstepForm() throws Exception {
        RetryPayment retry = unpaidCardPayment();
        retry.findViewById(R.id.doorstep).performClick();
        UpgradeMain upgrade = open(UpgradeMain.class, next(retry));
        // The restarted package list carries the FROM_FAILURE_DOORSTEP flag, and the retried
        // package's row is drawn in theme orange.
        assertTrue(upgrade.getIntent().getBooleanExtra("FROM_FAILURE_DOORSTEP", false));
        TextView gold = upgrade.findViewById(R.id.package_name);
        assertEquals(upgrade.getColor(R.color.theme_orange), gold.getCurrentTextColor());
        gold.performClick();
        PaymentCardMain options = open(PaymentCardMain.class, next(upgrade));
        // The package click then goes straight to the doorstep form: the options screen gets
        // CRD_TYPE 4 and shows the address field with no further choice.
        assertEquals(4, options.getIntent().getIntExtra("CRD_TYPE", 0));
        assertTrue(options.findViewById(R.id.dooraddresstxt1).isShown());
    }

    /** Leaving the doorstep form with no address typed (the up button) asks to exit; Exit closes the payment options. */
    @Test
    public void leavingAnEmptyDoorstepFormAsksAndExits() throws Exception {
        PaymentCardMain options = paymentOptions(upgradeFromPrompt());
        // Waiting for the address field covers the form being added after the click.
        options.findViewById(R.id.doorsetp).performClick();
        StartApp.waitFor(() -> options.findViewById(R.id.dooraddresstxt1) != null);
        // With no address typed, the home menu item shows an exit dialog; its positive button
        // finishes the options screen once the looper has run the click.
        shadowOf(options).clickMenuItem(android.R.id.home);
        android.app.AlertDialog exit = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to exit?", shadowOf(exit).getMessage().toString());
        exit.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(options.isFinishing());
    }

    @Test
    public void doorstepRequestReachesTheStandIn() throws Exception {
        PaymentCardMain options = paymentOptions(upgradeFromPrompt());
        options.findViewById(R.id.doorsetp).performClick();
        StartApp.waitFor(() -> options.findViewById(R.id.dooraddresstxt1) != null);
        ((EditText) options.findViewById(R.id.dooraddresstxt1)).setText("12 Lake Road");
        ((EditText) options.findViewById(R.id.doorcitytxt)).setText("Chennai");
        // The status label fills once the request returns, and the stub server stores the request
        // for the member as one tilde-joined string of 11, the address and the city.
        options.findViewById(R.id.doorsubmit).performClick();
        TextView status = options.findViewById(R.id.doorstatus);
        StartApp.waitFor(() -> status.getText().length() > 0);
        assertEquals(options.getString(R.string.door_request_kept), status.getText().toString());
        assertEquals("11~12 Lake Road~Chennai~", StubServer.member("M1000001").getAsJsonArray("doorstep").get(0).getAsString());
    }
}
