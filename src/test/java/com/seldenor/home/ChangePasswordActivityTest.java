/*
 * Tests the change-password screen, which works in two steps: an OTP first, then new-password
 * fields that appear once the OTP is accepted. The setup opens the screen from the home menu and
 * waits until the stub server has issued an OTP, so each test can read that code from
 * StubServer.otps. The tests cover typing the code, filling it from an SMS broadcast, a wrong
 * code, and local checks that stop a short or mismatched password before any request.
 */
package com.seldenor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.material.textfield.TextInputLayout;
import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.revamplogin.LoginTest;
import com.seldenor.revamplogin.SplashScreenActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {
    private Activity screen;

    @Before
    public void openFromHome() throws Exception {
        // Opening the screen asks the server for an OTP at once.
        screen = Robolectric.buildActivity(ChangePasswordActivity.class,
                LoginTest.menu(StubServer.SAMPLE_ID, StubServer.SAMPLE_PASSWORD, R.id.home_menu_change_password)).setup().get();
        // Opening the screen triggers the OTP request asynchronously, so tests must not read the
        // code before it exists in the stub map.
        StartApp.waitFor(() -> StubServer.otps.containsKey(StubServer.SAMPLE_ID));
    }

    private void submit() throws Exception {
        // The same action button submits the OTP on the first step and the new password on the
        // second.
        screen.findViewById(R.id.changepass_action).performClick();
        // The condition is never true, so waitFor runs its whole wait; this gives the request and
        // its callbacks time to finish before the test reads the screen.
        StartApp.waitFor(() -> false);
    }

    @Test
    public void theOtpThenANewPasswordChangesThePassword() throws Exception {
        ((EditText) screen.findViewById(R.id.layout_otp_txt)).setText(StubServer.otps.get(StubServer.SAMPLE_ID));
        submit();
        // The password layout becomes visible only after the server accepts the OTP.
        StartApp.waitFor(() -> screen.findViewById(R.id.password_layout).getVisibility() == View.VISIBLE);

        ((EditText) screen.findViewById(R.id.newpassword_txt)).setText("asha-newpass7");
        ((EditText) screen.findViewById(R.id.confirmpassword_txt)).setText("asha-newpass7");
        submit();
        StartApp.waitFor(screen::isFinishing);

        assertEquals("asha-newpass7", StubServer.member(StubServer.SAMPLE_ID).get("password").getAsString());
        // A successful change finishes the screen and starts HomeScreen.
        assertEquals(HomeScreen.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theOtpSmsFillsTheOtpAndSubmitsIt() throws Exception {
        // The screen listens for the code a second after the OTP was sent; the SMS Retriever then
        // hands the message to the app's SmsReceiver.
        StartApp.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .anyMatch(r -> r.getIntentFilter().hasAction("EDITMOBILE_SMSRECEIVED")));
        String otp = StubServer.otps.get(StubServer.SAMPLE_ID);
        // This broadcast mimics the SMS Retriever result: a SUCCESS status and a message that
        // contains the OTP, which the screen must extract and submit itself.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
                .putExtra("com.google.android.gms.auth.api.phone.EXTRA_STATUS", new Status(CommonStatusCodes.SUCCESS))
                .putExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE", "<#> " + otp + " is your OTP. FA+9qCX9VSu"));
        StartApp.waitFor(() -> screen.findViewById(R.id.password_layout).getVisibility() == View.VISIBLE);

        // The OTP field now holds exactly the code taken from the message.
        assertEquals(otp, ((EditText) screen.findViewById(R.id.layout_otp_txt)).getText().toString());
        ((EditText) screen.findViewById(R.id.newpassword_txt)).setText("asha-smspass7");
        ((EditText) screen.findViewById(R.id.confirmpassword_txt)).setText("asha-smspass7");
        submit();
        assertEquals("asha-smspass7", StubServer.member(StubServer.SAMPLE_ID).get("password").getAsString());
    }

    @Test
    public void aWrongOtpShowsTheServerErrorAndKeepsTheOtpStep() throws Exception {
        String otp = StubServer.otps.get(StubServer.SAMPLE_ID);
        ((EditText) screen.findViewById(R.id.layout_otp_txt)).setText(otp.equals("123456") ? "654321" : "123456");
        submit();
        StartApp.waitFor(() -> ((TextInputLayout) screen.findViewById(R.id.otp_txt_input_layout)).getError() != null);

        assertEquals("The OTP you entered is incorrect", ((TextInputLayout) screen.findViewById(R.id.otp_txt_input_layout)).getError());
        // After a rejected OTP the password step stays hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.password_layout).getVisibility());
    }

    @Test
    public void aShortOrMismatchedPasswordIsNotSent() throws Exception {
        ((EditText) screen.findViewById(R.id.layout_otp_txt)).setText(StubServer.otps.get(StubServer.SAMPLE_ID));
        submit();
        StartApp.waitFor(() -> screen.findViewById(R.id.password_layout).getVisibility() == View.VISIBLE);
        // The request count is recorded so the final assertion can prove that neither bad password
        // caused a request.
        int sent = StubServer.requests.size();

        ((EditText) screen.findViewById(R.id.newpassword_txt)).setText("abc12");
        ((EditText) screen.findViewById(R.id.confirmpassword_txt)).setText("abc12");
        // Five characters trip the minimum-length check shown on the new-password field.
        submit();
        assertEquals(screen.getString(R.string.password_length_msg),
                ((TextInputLayout) screen.findViewById(R.id.new_password_input_lay)).getError());

        ((EditText) screen.findViewById(R.id.newpassword_txt)).setText("abcdef12");
        ((EditText) screen.findViewById(R.id.confirmpassword_txt)).setText("abcdef13");
        // The two passwords have the same length but differ in the last character, so only the
        // match check fails.
        submit();
        assertEquals(screen.getString(R.string.fgt_pwd_did_match),
                ((TextInputLayout) screen.findViewById(R.id.confirm_password_input_lay)).getError());
        assertEquals(sent, StubServer.requests.size());
        // The screen stays open; no next activity was started.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
