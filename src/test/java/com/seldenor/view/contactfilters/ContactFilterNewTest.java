/*
 * Tests the contact filter screen opened from the home menu for the sample member. It should show
 * the stored option, save a new choice and subcaste to the stub server, and show them again when
 * rebuilt. When the save endpoint answers 404, it should show an error message instead.
 * StubServer's route map is static, so the failure test restores the route it removes.
 */
package com.seldenor.view.contactfilters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.home.HomeScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.DiscoverHandler;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ContactFilterNewTest {

    /**
     * Returns -1 while no radio button is checked, and the tests use that as the sign that the
     * stored option has not loaded yet.
     */
    private static int shown(ContactFilterNew screen) {
        return ((RadioGroup) screen.findViewById(R.id.contact_filter_options)).getCheckedRadioButtonId();
    }

    @Test
    public void theContactFilterShowsTheStoredOptionAndSavesTheChosenOne() throws Exception {
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class, StartApp.logIn(StubServer.SAMPLE_ID, StubServer.SAMPLE_PASSWORD)).setup().get();
        shadowOf(home).clickMenuItem(R.id.home_menu_contact_filter);
        // Kept so that a second screen can be built from the same intent after saving.
        Intent open = shadowOf(home).getNextStartedActivity();
        ContactFilterNew screen = Robolectric.buildActivity(ContactFilterNew.class, open).setup().get();
        StartApp.waitFor(() -> shown(screen) != -1);
        assertEquals(R.id.contact_filter_all, shown(screen));

        // Saving the matching option with a subcaste should store "2" as the member's
        // contactFilter and send the subcaste as the DATA2 field, which DiscoverHandler keeps per
        // endpoint.
        screen.findViewById(R.id.contact_filter_matching).performClick();
        ((EditText) screen.findViewById(R.id.contact_filter_subcaste)).setText("Iyer");
        screen.findViewById(R.id.contact_filter_save).performClick();
        TextView status = screen.findViewById(R.id.contact_filter_status);
        StartApp.waitFor(() -> status.getText().length() > 0);
        assertEquals("Saved", status.getText().toString());
        assertEquals("2", StubServer.member(StubServer.SAMPLE_ID).get("contactFilter").getAsString());
        assertEquals("Iyer", DiscoverHandler.lastForms.get("/appsapi/updatecontactfilter.php").get("DATA2"));

        // A fresh screen reads back the saved state, which shows it comes from the server and not
        // from the first screen's views.
        ContactFilterNew again = Robolectric.buildActivity(ContactFilterNew.class, open).setup().get();
        StartApp.waitFor(() -> shown(again) != -1);
        assertEquals(R.id.contact_filter_matching, shown(again));
        assertEquals("Iyer", ((EditText) again.findViewById(R.id.contact_filter_subcaste)).getText().toString());
    }

    @Test
    public void aSaveTheServerCannotAnswerSaysItWentWrong() throws Exception {
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class, StartApp.logIn(StubServer.SAMPLE_ID, StubServer.SAMPLE_PASSWORD)).setup().get();
        shadowOf(home).clickMenuItem(R.id.home_menu_contact_filter);
        ContactFilterNew screen = Robolectric.buildActivity(ContactFilterNew.class, shadowOf(home).getNextStartedActivity()).setup().get();
        StartApp.waitFor(() -> shown(screen) != -1);
        // The save's address is gone for a while: the server answers it 404.
        java.util.function.Function<java.util.Map<String, String>, com.google.gson.JsonObject> update =
                StubServer.routes.remove("/appsapi/updatecontactfilter.php");
        TextView status = screen.findViewById(R.id.contact_filter_status);
        try {
            screen.findViewById(R.id.contact_filter_matching).performClick();
            screen.findViewById(R.id.contact_filter_save).performClick();
            StartApp.waitFor(() -> status.getText().length() > 0);
            assertTrue(StubServer.requests.contains("POST /appsapi/updatecontactfilter.php"));
        } finally {
            StubServer.routes.put("/appsapi/updatecontactfilter.php", update);
        }
        // The request was recorded as reaching the server, so this message comes from the failed
        // answer and not from a request that was never sent.
        assertEquals("Something went wrong. Please try later", status.getText().toString());
    }
}
