/*
 * Tests the Discover screen's location chips as reached from the home menu for the sample member.
 * The @Before sets screen and chips afresh for each test and waits for the first chip list. The
 * tests read the chip texts and their layout, tap chips, and check the forms that DiscoverHandler
 * recorded for the discover-info and matches requests. Both requests complete asynchronously, so
 * every check follows a StartApp.waitFor poll.
 */
package com.seldenor.ui.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.home.HomeScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.DiscoverHandler;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w1600dp-h900dp")
public class DiscoverActivityTest {
    private DiscoverActivity screen;
    private RecyclerView chips;

    /** Asha opens Discover from the home menu: its location section, for her state (Karnataka). */
    @Before
    public void openFromTheMenu() throws Exception {
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class, StartApp.logIn(StubServer.SAMPLE_ID, StubServer.SAMPLE_PASSWORD)).setup().get();
        shadowOf(home).clickMenuItem(R.id.home_menu_discover);
        screen = Robolectric.buildActivity(DiscoverActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        chips = screen.findViewById(R.id.discoverChips);
        // Five children are four cities plus the More chip; the count is reached only after the
        // info request has been answered and bound.
        StartApp.waitFor(() -> chips.getChildCount() == 5);
    }

    /**
     * i is a child index of the chip list, which here follows display order.
     */
    private String chip(int i) {
        return ((TextView) chips.getChildAt(i).findViewById(R.id.discover_preferred_tags)).getText().toString();
    }

    @Test
    public void locationChipsOfTheMembersStateWithAMoreChip() throws Exception {
        // lastForms keeps the latest form per path, so this reads the discover-info request made
        // while the screen opened.
        assertEquals("17", DiscoverHandler.lastForms.get("/appsapi/discovermatchesppinfo.php").get("stateid"));
        assertEquals("Discover matches on location", ((TextView) screen.findViewById(R.id.discoverLabel)).getText().toString());
        assertEquals("Bengaluru", chip(0));
        assertEquals("Hubballi", chip(3));
        // With six cities and four shown, the More chip reads 6 - 4 = 2.
        assertEquals("+2 More", chip(4));
        // The matches sheet lies below the label and the chips.
        int[] chipsAt = new int[2], sheetAt = new int[2];
        chips.getLocationInWindow(chipsAt);
        screen.findViewById(R.id.discoverMatchesContainer).getLocationInWindow(sheetAt);
        // Index 1 is the y coordinate; the sheet's top at or below the chips' bottom means the two
        // do not overlap.
        assertTrue(sheetAt[1] >= chipsAt[1] + chips.getHeight());

        // The More chip opens the full list: all six cities, without the More chip.
        chips.getChildAt(4).performClick();
        // The More chip is replaced, not kept, so the count goes from 5 to 6 rather than 7.
        StartApp.waitFor(() -> chips.getChildCount() == 6);
        assertEquals("Udupi", chip(5));
    }

    @Test
    public void aTappedCityNarrowsTheMatchesAndATapAgainClearsIt() throws Exception {
        // Waiting for the first list means the matches form read later belongs to the tap, not to
        // the initial unfiltered load.
        StartApp.waitFor(() -> firstName(screen.findViewById(R.id.rv_matches)) != null); // the first list, before the tap
        chips.getChildAt(1).performClick();
        // Tapping child 1 sends a refined matches request whose city field must carry that chip's
        // stub value.
        StartApp.waitFor(() -> "102~".equals(matchesForm().get("RESIDINGDISTCITY")));
        assertEquals("1", matchesForm().get("DISCOVERREFINE"));
        RecyclerView list = screen.findViewById(R.id.rv_matches);
        StartApp.waitFor(() -> "Karthik Shetty".equals(firstName(list)));
        assertEquals("Karthik Shetty", firstName(list));
        // The visible close icon marks the chip as the active filter.
        assertEquals(View.VISIBLE, chips.getChildAt(1).findViewById(R.id.close_icon).getVisibility());

        chips.getChildAt(1).performClick();
        // A second tap on the same chip hides the icon again and sends the city field as "0",
        // clearing the filter.
        StartApp.waitFor(() -> chips.getChildAt(1).findViewById(R.id.close_icon).getVisibility() == View.INVISIBLE);
        assertEquals(View.INVISIBLE, chips.getChildAt(1).findViewById(R.id.close_icon).getVisibility());
        StartApp.waitFor(() -> "0".equals(matchesForm().get("RESIDINGDISTCITY")));
        assertEquals("0", matchesForm().get("RESIDINGDISTCITY"));
    }

    private static String firstName(RecyclerView list) {
        // Returns null for a missing or empty list or a row without a name view, so waitFor can
        // poll before the list has loaded.
        View card = list == null || list.getChildCount() == 0 ? null : list.getChildAt(0).findViewById(R.id.lvTxtProfName);
        return card == null ? null : ((TextView) card).getText().toString();
    }

    private static java.util.Map<String, String> matchesForm() {
        java.util.Map<String, String> form = DiscoverHandler.lastForms.get("/appsapi/matches.php");
        // An empty map replaces null, so callers can call get before any matches request has been
        // recorded.
        return form == null ? java.util.Collections.emptyMap() : form;
    }
}
