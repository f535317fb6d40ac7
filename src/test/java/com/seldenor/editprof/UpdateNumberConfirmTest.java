/*
 * Covers the mobile-verification screen opened from the own-profile edit page. It checks changing
 * the number through EditMobileNum, resending and entering the PIN, and the stub server's member
 * record afterwards. The setup keeps the ActivityController so the test can pause and resume the
 * screen the way returning from the edit screen would. The long test also checks that the verified
 * number shows when the screen is reopened and again after an app restart. The short test checks
 * that a PIN of the wrong length is rejected before any request is made.
 */
package com.seldenor.editprof;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.home.HomeScreen;
import com.seldenor.revamplogin.SplashScreenActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class UpdateNumberConfirmTest {
    /**
     * Kept so tests can drive lifecycle steps on the verify screen after it is set up.
     */
    private ActivityController<UpdateNumberConfirm> controller;
    private UpdateNumberConfirm screen;
    private OwnProfileEdit profile;

    @Before
    public void openVerifyScreen() throws Exception {
        profile = EditProfileTest.openOwnProfile();
        profile.findViewById(R.id.own_edit_mobile).performClick();
        // The verify screen is built from the intent the own-profile page started when its mobile
        // row was clicked.
        controller = Robolectric.buildActivity(UpdateNumberConfirm.class, shadowOf(profile).getNextStartedActivity()).setup();
        screen = controller.get();
    }

    @Test
    public void aChangedNumberIsShownAndVerifiedByPin() throws Exception {
        assertEquals("Enter the PIN sent to 9000000001", ((TextView) screen.findViewById(R.id.veryfy_frm_txt_mobno)).getText().toString());
        screen.findViewById(R.id.registration_frm_btn_edit_mobile).performClick();
        Intent edit = shadowOf(screen).getNextStartedActivity();
        // The edit screen receives the country code as an extra, expected to be "91".
        assertEquals("91", edit.getStringExtra("countrycode"));
        EditMobileNum editScreen = Robolectric.buildActivity(EditMobileNum.class, edit).setup().get();
        ((EditText) editScreen.findViewById(R.id.edit_mobile_number)).setText("9123456780");
        editScreen.findViewById(R.id.edit_mobile_save).performClick();
        StartApp.waitFor(editScreen::isFinishing);
        // Pausing and resuming stands in for coming back from the edit screen; the next assertion
        // expects the label to show the new number only after this.
        controller.pause().resume();
        assertEquals("Enter the PIN sent to 9123456780", ((TextView) screen.findViewById(R.id.veryfy_frm_txt_mobno)).getText().toString());
        // Saving a new number leaves the stub member unverified until the PIN is confirmed.
        assertFalse(StubServer.member(StubServer.SAMPLE_ID).get("mobileVerified").getAsBoolean());

        screen.findViewById(R.id.resend_pin).performClick();
        StartApp.waitFor(() -> "A new PIN has been sent to your mobile number".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) screen.findViewById(R.id.registration_frm_et_id_verifypin)).setText(StubServer.otps.get(StubServer.SAMPLE_ID));
        screen.findViewById(R.id.registration_frm_btn_id_verify).performClick();
        StartApp.waitFor(screen::isFinishing);
        assertEquals("9123456780", StubServer.member(StubServer.SAMPLE_ID).get("phone").getAsString());
        assertTrue(StubServer.member(StubServer.SAMPLE_ID).get("mobileVerified").getAsBoolean());
        assertEquals("Your mobile number is verified", ShadowToast.getTextOfLatestToast());
        // After verification the screen hands control to the splash screen.
        assertEquals(SplashScreenActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Opened again, the mobile number is the verified one.
        profile.findViewById(R.id.own_edit_mobile).performClick();
        UpdateNumberConfirm again = Robolectric.buildActivity(UpdateNumberConfirm.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        assertEquals("Enter the PIN sent to 9123456780", ((TextView) again.findViewById(R.id.veryfy_frm_txt_mobno)).getText().toString());

        // After a restart with the stored login, the start loads the member's details: Edit profile → mobile number shows it.
        Activity splash = StartApp.restart();
        StartApp.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        shadowOf(home).clickMenuItem(R.id.home_menu_edit_profile);
        OwnProfileEdit restarted = Robolectric.buildActivity(OwnProfileEdit.class, shadowOf(home).getNextStartedActivity()).setup().get();
        restarted.findViewById(R.id.own_edit_mobile).performClick();
        Activity mobile = Robolectric.buildActivity(UpdateNumberConfirm.class, shadowOf(restarted).getNextStartedActivity()).setup().get();
        assertEquals("Enter the PIN sent to 9123456780", ((TextView) mobile.findViewById(R.id.veryfy_frm_txt_mobno)).getText().toString());
    }

    @Test
    public void pinOfWrongLengthIsNotSent() {
        ((EditText) screen.findViewById(R.id.registration_frm_et_id_verifypin)).setText("1234");
        // Four digits fail the screen's six-digit check, so the toast shows and no request goes
        // out.
        screen.findViewById(R.id.registration_frm_btn_id_verify).performClick();
        assertEquals("Please enter the 6 digit PIN", ShadowToast.getTextOfLatestToast());
        // The stub's request log records method and path, so the absence of this entry shows that
        // the verify call was never made.
        assertFalse(StubServer.requests.contains("POST /appsapi/phoneverify.php"));
    }
}
