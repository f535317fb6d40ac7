/*
 * Checks the confirmation popup that one member's Send interest starts on a profile. The test
 * reads the popup's name label and photo checkbox, then confirms with the box ticked. It then
 * hands the popup's result back to the profile by hand with receiveResult and waits for the
 * interest request. It also checks that the stub server records the photo permission.
 */
package com.seldenor.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonPrimitive;
import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.view.confirmEI.ConfirmEIPopup;
import com.seldenor.view.viewProfile.ViewProfileNewActivity;
import com.seldenor.view.viewProfile.ViewProfileTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ConfirmEIPopupTest {

    /** A member whose own photo is protected is asked first; Yes answers 1374, and the ticked box lets the other member see the photo; the
     * profile then sends the interest. */
    @Test
    public void confirmAnswersTheProfileAndAllowsThePhoto() throws Exception {
        ViewProfileNewActivity profile = ViewProfileTest.openProfile("M1000006", "meena-secret6", "Karthik Iyer");
        TextView interest = ViewProfileTest.page(profile).vpbinding.vpsupeimpLayout.actionSingleclick;
        assertEquals(View.VISIBLE, interest.getVisibility());
        assertEquals("Send interest", interest.getText().toString());
        interest.performClick();
        // Peeked, not taken, so the same intent can later be passed to receiveResult as the
        // request that produced the popup's result.
        android.content.Intent asked = shadowOf(profile).peekNextStartedActivity();
        Activity popup = ViewProfileTest.started(profile);
        assertEquals(ConfirmEIPopup.class, popup.getClass());
        assertEquals("Karthik Iyer", ((TextView) popup.findViewById(R.id.popup_name)).getText().toString());
        CheckBox allow = popup.findViewById(R.id.photo_allow);
        assertEquals(View.VISIBLE, allow.getVisibility());

        // Yes with the box ticked should finish the popup with result code 1374 and make the stub
        // server add the viewed member's ID to this member's photoAllowed list.
        allow.setChecked(true);
        popup.findViewById(R.id.popup_btn_yes).performClick();
        assertEquals(1374, shadowOf(popup).getResultCode());
        assertTrue(popup.isFinishing());
        StartApp.waitFor(() -> StubServer.member("M1000006").has("photoAllowed"));
        assertTrue(StubServer.member("M1000006").getAsJsonArray("photoAllowed").contains(new JsonPrimitive("M1000010")));
        // Back on the profile, the interest goes out after its undo window.
        shadowOf(profile).receiveResult(asked, 1374, shadowOf(popup).getResultIntent());
        // receiveResult does not send the interest at once, so the test polls the request log for
        // the expressinterest post.
        StartApp.waitFor(() -> StubServer.requests.contains("POST /appsapi/expressinterest.php"));
        assertTrue(StubServer.requests.contains("POST /appsapi/expressinterest.php"));
    }
}
