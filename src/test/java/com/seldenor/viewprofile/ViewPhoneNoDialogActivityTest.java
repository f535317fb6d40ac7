/*
 * Checks the phone-number dialog that a profile's call icon opens, for three viewer and profile
 * pairings served by the stub server. The first viewer sees the counts left and the package
 * validity, then the number itself, and the server's count drops by one. For the sample member,
 * the dialog finishes at once, opens the promo screen and sends no phone-number request. A profile
 * with a protected number shows the SMS and mail options. viewPhone is the shared path and is
 * public static, so other test classes can open the dialog the same way.
 */
package com.seldenor.viewprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.contextual_promo.ActivityContextualPromo;
import com.seldenor.view.viewProfile.ViewProfileNewActivity;
import com.seldenor.view.viewProfile.ViewProfileTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ViewPhoneNoDialogActivityTest {

    /** Logs in, opens the member's profile from the matches list and taps its call icon: the phone dialog. */
    public static Activity viewPhone(String viewer, String password, String name) throws Exception {
        ViewProfileNewActivity profile = ViewProfileTest.openProfile(viewer, password, name);
        // The tap goes to the call holder inside the page's data-binding header, reached through
        // ViewProfileTest.page.
        ViewProfileTest.page(profile).vpbinding.vpHeaderLayout.callHolder.performClick();
        Activity dialog = ViewProfileTest.started(profile);
        assertEquals(ViewPhoneNoDialogActivity.class, dialog.getClass());
        return dialog;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void paidMemberSeesNumbersLeftThenTheNumber() throws Exception {
        Activity dialog = viewPhone("M1000002", "ravi-secret2", "Asha Rao");
        // The dialog's content shows only once its outer layout turns visible, so the assertions
        // wait for that first.
        StartApp.waitFor(() -> dialog.findViewById(R.id.vp_phone_no_outer_layout).getVisibility() == View.VISIBLE);
        assertEquals("12", text(dialog, R.id.count_remain_value));
        assertEquals("6 months", text(dialog, R.id.validity_value)); // the member's own package

        dialog.findViewById(R.id.btn_vp_view_phone_no).performClick();
        StartApp.waitFor(() -> dialog.findViewById(R.id.txt_view_vp_mobile_no).getVisibility() == View.VISIBLE);
        assertEquals("+91 9000000001", text(dialog, R.id.txt_view_vp_mobile_no).trim());
        // Worked number: the dialog showed 12 before the tap, and one viewing leaves 11 in the
        // server's member record.
        assertEquals(11, StubServer.member("M1000002").get("phoneCountLeft").getAsInt());
    }

    @Test
    public void freeMemberIsAskedToUpgradeAndStaysUnpaid() throws Exception {
        Activity dialog = viewPhone(StubServer.SAMPLE_ID, StubServer.SAMPLE_PASSWORD, "Ravi Kumar");
        // The dialog has already finished itself by the time setup returns.
        assertTrue(dialog.isFinishing());
        assertEquals(ActivityContextualPromo.class.getName(), shadowOf(dialog).getNextStartedActivity().getComponent().getClassName());
        // No request string contains viewphoneno, so the dialog never asked the server for a
        // number.
        assertTrue(StubServer.requests.stream().noneMatch(r -> r.contains("viewphoneno")));
        // The member record gained no memberType field, so the member's type was left unchanged.
        assertFalse(StubServer.member(StubServer.SAMPLE_ID).has("memberType"));
    }

    @Test
    public void aProtectedNumberOffersSmsAndMail() throws Exception {
        Activity dialog = viewPhone("M1000002", "ravi-secret2", "Priya Das");
        StartApp.waitFor(() -> dialog.findViewById(R.id.phoneprotected).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ph_send_sms).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ph_sendmail).getVisibility());
    }
}
