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
import com.seldenor.revamplogin.LoginTest;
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
    private ActivityController<UpdateNumberConfirm> controller;
    private UpdateNumberConfirm screen;

    @Before
    public void openVerifyScreen() throws Exception {
        StubServer.startForApp();
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        StartApp.waitFor(() -> splash.findViewById(R.id.login_id) != null);
        LoginTest.login(splash, StubServer.SAMPLE_ID, StubServer.SAMPLE_PASSWORD);
        controller = Robolectric.buildActivity(UpdateNumberConfirm.class, new Intent()
                .putExtra("phonedet", "9000000001").putExtra("passcountrycode", "91")).setup();
        screen = controller.get();
    }

    @Test
    public void changedNumberIsKeptAndShownForThePin() throws Exception {
        screen.findViewById(R.id.registration_frm_btn_edit_mobile).performClick();
        Intent edit = shadowOf(screen).getNextStartedActivity();
        assertEquals(EditMobileNum.class.getName(), edit.getComponent().getClassName());

        EditMobileNum editScreen = Robolectric.buildActivity(EditMobileNum.class, edit).setup().get();
        ((EditText) editScreen.findViewById(R.id.edit_mobile_number)).setText("9123456780");
        editScreen.findViewById(R.id.edit_mobile_save).performClick();
        StartApp.waitFor(editScreen::isFinishing);

        assertEquals("9123456780", StubServer.member(StubServer.SAMPLE_ID).get("phone").getAsString());
        controller.pause().resume();
        assertEquals("Enter the PIN sent to 9123456780",
                ((TextView) screen.findViewById(R.id.veryfy_frm_txt_mobno)).getText().toString());
    }

    @Test
    public void pinOfWrongLengthIsNotSent() {
        ((EditText) screen.findViewById(R.id.registration_frm_et_id_verifypin)).setText("1234");
        screen.findViewById(R.id.registration_frm_btn_id_verify).performClick();
        assertEquals("Please enter the 6 digit PIN", ShadowToast.getTextOfLatestToast());
        assertFalse(StubServer.requests.contains("POST /appsapi/phoneverify.php"));
    }

    @Test
    public void resentPinVerifiesTheMobileNumber() throws Exception {
        screen.findViewById(R.id.resend_pin).performClick();
        StartApp.waitFor(() -> "A new PIN has been sent to your mobile number".equals(ShadowToast.getTextOfLatestToast()));
        String pin = StubServer.otps.get(StubServer.SAMPLE_ID);

        ((EditText) screen.findViewById(R.id.registration_frm_et_id_verifypin)).setText(pin);
        screen.findViewById(R.id.registration_frm_btn_id_verify).performClick();
        StartApp.waitFor(screen::isFinishing);
        assertTrue(StubServer.member(StubServer.SAMPLE_ID).get("mobileVerified").getAsBoolean());
        assertEquals("Your mobile number is verified", ShadowToast.getTextOfLatestToast());
        assertEquals(SplashScreenActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
