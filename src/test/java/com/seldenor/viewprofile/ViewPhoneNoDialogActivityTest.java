package com.seldenor.viewprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.contextual_promo.ActivityContextualPromo;
import com.seldenor.revamplogin.LoginTest;
import com.seldenor.revamplogin.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ViewPhoneNoDialogActivityTest {

    static void loginAs(String id, String password) throws Exception {
        StubServer.startForApp();
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        StartApp.waitFor(() -> splash.findViewById(R.id.login_id) != null);
        LoginTest.login(splash, id, password);
    }

    /** The intent the profile screen sends for "view phone number". */
    private static Intent viewPhone(String matriId, String name, String viewerType, String protectedFlag) {
        return new Intent().putExtra("MatriId", matriId).putExtra("Member_Name", name)
                .putExtra("viewprofilegender", "F").putExtra("Member_type", viewerType)
                .putExtra("Horo_Protected", protectedFlag);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void paidMemberSeesNumbersLeftThenTheNumber() throws Exception {
        loginAs("M1000002", "ravi-secret2");
        Activity dialog = Robolectric.buildActivity(ViewPhoneNoDialogActivity.class,
                viewPhone("M1000001", "Asha Rao", "P", "N")).setup().get();
        StartApp.waitFor(() -> dialog.findViewById(R.id.vp_phone_no_outer_layout).getVisibility() == View.VISIBLE);
        assertEquals("12", text(dialog, R.id.count_remain_value));
        assertEquals("6 months", text(dialog, R.id.validity_value)); // the member's own package

        dialog.findViewById(R.id.btn_vp_view_phone_no).performClick();
        StartApp.waitFor(() -> dialog.findViewById(R.id.txt_view_vp_mobile_no).getVisibility() == View.VISIBLE);
        assertEquals("+91 9000000001", text(dialog, R.id.txt_view_vp_mobile_no).trim());
        assertEquals(11, StubServer.member("M1000002").get("phoneCountLeft").getAsInt());

        dialog.findViewById(R.id.vp_whatsApp).performClick(); // WhatsApp is not installed: the dialog stays
        dialog.finish();
        assertEquals(1031, shadowOf(dialog).getResultCode());
    }

    @Test
    public void freeMemberGetsThePromoInsteadOfANumber() throws Exception {
        loginAs(StubServer.SAMPLE_ID, StubServer.SAMPLE_PASSWORD);
        Activity dialog = Robolectric.buildActivity(ViewPhoneNoDialogActivity.class,
                viewPhone("M1000002", "Ravi Kumar", "F", "N")).setup().get();
        assertTrue(dialog.isFinishing());
        assertEquals(ActivityContextualPromo.class.getName(),
                shadowOf(dialog).getNextStartedActivity().getComponent().getClassName());
        assertTrue(StubServer.requests.stream().noneMatch(r -> r.contains("viewphoneno")));
    }

    @Test
    public void protectedNumberOffersSmsAndMailAndTheServerKeepsThePaidCheck() throws Exception {
        loginAs(StubServer.SAMPLE_ID, StubServer.SAMPLE_PASSWORD);
        Activity toProtected = Robolectric.buildActivity(ViewPhoneNoDialogActivity.class,
                viewPhone("M1000003", "Priya Das", "F", "Y")).setup().get();
        StartApp.waitFor(() -> toProtected.findViewById(R.id.phoneprotected).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, toProtected.findViewById(R.id.ph_send_sms).getVisibility());
        assertEquals(View.VISIBLE, toProtected.findViewById(R.id.ph_sendmail).getVisibility());

        // A free member asking (flag R) for a number that isn't protected: the server refuses (error 62).
        Activity unpaid = Robolectric.buildActivity(ViewPhoneNoDialogActivity.class,
                viewPhone("M1000002", "Ravi Kumar", "F", "R")).setup().get();
        StartApp.waitFor(() -> unpaid.findViewById(R.id.txt_view_vp_phn_no_err_msg).getVisibility() == View.VISIBLE);
        assertEquals(unpaid.getString(R.string.error62), text(unpaid, R.id.txt_view_vp_phn_no_err_msg));
        assertEquals(View.GONE, unpaid.findViewById(R.id.vp_phone_no_inner_layout).getVisibility());
    }
}
