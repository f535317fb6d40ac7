/*
 * Checks the strict filter screen opened from the home menu. The loaded option shows as selected,
 * and choosing the other option clears the first. Saving posts the choice and shows a status text,
 * and a second screen built from the same intent shows the saved option.
 */
package com.seldenor.view.strictfliters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
public class StrictFliterActivityNewTest {

    @Test
    public void theChosenOptionIsSavedAndShownOnReopening() throws Exception {
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class, StartApp.logIn(StubServer.SAMPLE_ID, StubServer.SAMPLE_PASSWORD)).setup().get();
        shadowOf(home).clickMenuItem(R.id.home_menu_strict_filter);
        Intent open = shadowOf(home).getNextStartedActivity();
        StrictFliterActivityNew screen = Robolectric.buildActivity(StrictFliterActivityNew.class, open).setup().get();
        // An option is marked selected only after the current setting loads, so the wait uses the
        // default option's selected state.
        StartApp.waitFor(() -> screen.findViewById(R.id.strict_filter_center).isSelected());
        assertFalse(screen.findViewById(R.id.strict_filter_full).isSelected());

        screen.findViewById(R.id.strict_filter_full).performClick();
        // The two options are exclusive: selecting full clears center.
        assertFalse(screen.findViewById(R.id.strict_filter_center).isSelected());
        screen.findViewById(R.id.strict_filter_save).performClick();
        TextView status = screen.findViewById(R.id.strict_filter_status);
        // The status text stays empty until the save reply arrives.
        StartApp.waitFor(() -> status.getText().length() > 0);
        assertEquals("Saved", status.getText().toString());
        // DATA0 of the last update request carries the chosen option's value, 1.
        assertEquals("1", DiscoverHandler.lastForms.get("/appsapi/updatestrictfilter.php").get("DATA0"));

        StrictFliterActivityNew again = Robolectric.buildActivity(StrictFliterActivityNew.class, open).setup().get();
        // The reopened screen loads the setting again from the server, so the full option being
        // selected shows the save was kept.
        StartApp.waitFor(() -> again.findViewById(R.id.strict_filter_full).isSelected());
        assertTrue(again.findViewById(R.id.strict_filter_full).isSelected());
    }
}
