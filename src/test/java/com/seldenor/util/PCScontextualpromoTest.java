/*
 * Checks that the Yes button on a viewed profile starts the PCScontextualpromo popup, worded about
 * the member's own family details and addressed to the viewed member. Its submit button finishes
 * the popup, and the interest then goes out from the profile.
 */
package com.seldenor.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.seldenor.PCScontextualpromo;
import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.view.viewProfile.ViewProfileNewActivity;
import com.seldenor.view.viewProfile.ViewProfileTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PCScontextualpromoTest {
    /**
     * A free member's interest to a profile a parent made: the popup offers her own missing family
     * details, addressed to the profile's member; its CTA, back on the profile, sends the interest.
     */
    @Test
    public void interestToAParentsProfileOffersFamilyDetails() throws Exception {
        // This overload takes the login intent and returns the controller, so the test can drive
        // the profile's lifecycle after the popup closes.
        ActivityController<ViewProfileNewActivity> profile = ViewProfileTest.openProfile(StartApp.logIn("M1000003", "priya-secret3"), "Ravi Kumar");
        ViewProfileTest.page(profile.get()).vpbinding.vpsupeimpLayout.vpYesBtn.performClick();
        // The popup's start is polled for, because the click may start it only after background
        // work.
        StartApp.waitFor(() -> shadowOf(profile.get()).peekNextStartedActivity() != null);
        PCScontextualpromo popup = (PCScontextualpromo) ViewProfileTest.started(profile.get());
        assertEquals("Add your family details", ((TextView) popup.findViewById(R.id.PCSContent)).getText().toString());
        assertEquals("Help Ravi Kumar know your family better", ((TextView) popup.findViewById(R.id.PCSContent2)).getText().toString());
        popup.findViewById(R.id.submit).performClick();
        assertTrue(popup.isFinishing());
        // Pausing and resuming the profile mimics coming back from the popup; the interest request
        // follows that resume, so the test polls the request log.
        profile.pause().resume();
        StartApp.waitFor(() -> StubServer.requests.contains("POST /appsapi/expressinterest.php"));
        assertTrue(StubServer.requests.contains("POST /appsapi/expressinterest.php"));
    }
}
