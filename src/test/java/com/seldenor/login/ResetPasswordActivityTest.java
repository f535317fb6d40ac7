/*
 * Tests the password change form. A valid change must finish the page, send the member back to the
 * splash screen and leave only the new password able to log in. A password that is too short, or a
 * pair that does not match, must be refused with a toast before any change request reaches the
 * server. loginForm returns a fresh splash screen, started as the launcher starts it, once its
 * login field has appeared, ready for LoginTest.login to fill.
 */
package com.seldenor.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.home.HomeScreen;
import com.seldenor.revamplogin.LoginTest;
import com.seldenor.revamplogin.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ResetPasswordActivityTest {

    private static Activity loginForm() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // The splash screen shows the login form only after its start-up work, so this waits for
        // the id field.
        StartApp.waitFor(() -> splash.findViewById(R.id.login_id) != null);
        return splash;
    }

    @Test
    public void resetPasswordIsTheOneTheNextLoginNeeds() throws Exception {
        StartApp.logIn(StubServer.SAMPLE_ID, StubServer.SAMPLE_PASSWORD);

        // Built with no intent; it runs after the login above, so the change applies to that
        // member.
        Activity reset = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        ((EditText) reset.findViewById(R.id.newpassword_txt)).setText("newSecret99");
        ((EditText) reset.findViewById(R.id.confirmpassword_txt)).setText("newSecret99");
        reset.findViewById(R.id.changepass_action).performClick();
        StartApp.waitFor(reset::isFinishing);
        assertEquals(SplashScreenActivity.class.getName(), shadowOf(reset).getNextStartedActivity().getComponent().getClassName());
        // Clears the tokens the first login kept, so each of the following logins starts without a
        // stored session.
        SplashScreenActivity.Companion.emptyTokenValues();

        // login returns null when the form does not move on, which is what the old password must
        // now produce.
        assertNull(LoginTest.login(loginForm(), StubServer.SAMPLE_ID, StubServer.SAMPLE_PASSWORD));
        assertEquals(HomeScreen.class.getName(),
                LoginTest.login(loginForm(), StubServer.SAMPLE_ID, "newSecret99").getComponent().getClassName());
    }

    private static String submit(Activity reset, String password, String confirmation) {
        ((EditText) reset.findViewById(R.id.newpassword_txt)).setText(password);
        ((EditText) reset.findViewById(R.id.confirmpassword_txt)).setText(confirmation);
        reset.findViewById(R.id.changepass_action).performClick();
        // Returns the text of the most recent toast, so each call must be checked before the next
        // one is made.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void shortOrUnmatchedPasswordIsRefusedOnTheForm() throws Exception {
        StubServer.startForApp();
        Activity reset = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        // Seven characters fall below the form's minimum; both fields match, so only the length
        // can be the reason for refusal.
        assertEquals(reset.getString(R.string.password_length_msg), submit(reset, "short77", "short77"));
        // Long enough, but the two differ in the last character, so only the mismatch can be
        // reported.
        assertEquals(reset.getString(R.string.fgt_pwd_did_match), submit(reset, "newSecret99", "newSecret9"));
        // Gives any request the clicks might have sent time to reach the server before checking
        // that none was ChangePassword.
        Thread.sleep(500);
        assertFalse(StubServer.requests.contains("GRAPHQL ChangePassword"));
    }
}
