package com.seldenor.ui.discover;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.StartApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import stubserver.DiscoverHandler;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w1600dp-h900dp")
public class DiscoverActivityTest {
    private DiscoverActivity screen;
    private RecyclerView chips;

    @Before
    public void openLocationSection() throws Exception {
        StubServer.startForApp();
        AppState.getInstance().setMemberMatriID(StubServer.SAMPLE_ID);
        AppState.getInstance().Member_PP_country = new java.util.ArrayList<>(Collections.singletonList(98));
    }

    private void open(Integer... preferredStates) throws Exception {
        AppState.getInstance().Member_PP_state = new java.util.ArrayList<>(java.util.Arrays.asList(preferredStates));
        screen = Robolectric.buildActivity(DiscoverActivity.class,
                new Intent().putExtra("FROM_SEC_DISCOVER", 0).putExtra("FROM_DASHBOARD", true)).setup().get();
        chips = screen.findViewById(R.id.discoverChips);
    }

    private String chip(int i) {
        return ((TextView) chips.getChildAt(i).findViewById(R.id.discover_preferred_tags)).getText().toString();
    }

    @Test
    public void locationChipsOfThePreferredStateWithAMoreChip() throws Exception {
        open(17);
        StartApp.waitFor(() -> chips.getChildCount() == 5);
        assertEquals("17", DiscoverHandler.lastForms.get("/appsapi/discovermatchesppinfo.php").get("stateid"));
        assertEquals("Discover matches on location", ((TextView) screen.findViewById(R.id.discoverLabel)).getText().toString());
        assertEquals("Bengaluru", chip(0));
        assertEquals("Hubballi", chip(3));
        assertEquals("+2 More", chip(4));

        // The More chip opens the full list: all six cities, without the More chip.
        chips.getChildAt(4).performClick();
        StartApp.waitFor(() -> chips.getChildCount() == 6);
        assertEquals("Udupi", chip(5));
    }

    @Test
    public void aTappedCityRefinesTheMatchesAndATapAgainClearsIt() throws Exception {
        open(17);
        StartApp.waitFor(() -> chips.getChildCount() == 5);
        chips.getChildAt(1).performClick();
        StartApp.waitFor(() -> "102~".equals(matchesForm().get("RESIDINGDISTCITY")));
        assertEquals("1", matchesForm().get("DISCOVERREFINE"));
        StartApp.waitFor(() -> chips.getChildAt(1).findViewById(R.id.close_icon).getVisibility() == android.view.View.VISIBLE);
        assertEquals(android.view.View.VISIBLE, chips.getChildAt(1).findViewById(R.id.close_icon).getVisibility());
        chips.getChildAt(1).performClick();
        StartApp.waitFor(() -> chips.getChildAt(1).findViewById(R.id.close_icon).getVisibility() == android.view.View.INVISIBLE);
        assertEquals(android.view.View.INVISIBLE, chips.getChildAt(1).findViewById(R.id.close_icon).getVisibility());
        StartApp.waitFor(() -> "0".equals(matchesForm().get("RESIDINGDISTCITY")));
        assertEquals("0", matchesForm().get("RESIDINGDISTCITY"));
    }

    @Test
    public void severalPreferredStatesFallBackToTheMembersOwnState() throws Exception {
        storage.PreferenceStore.getInstance().put("PI_country_key", "98");
        storage.PreferenceStore.getInstance().put("PI_state_key", "25");
        open(17, 25);
        StartApp.waitFor(() -> chips.getChildCount() == 2);
        assertEquals("25", DiscoverHandler.lastForms.get("/appsapi/discovermatchesppinfo.php").get("stateid"));
        assertEquals("Chennai", chip(0));
        assertEquals("Madurai", chip(1));
        assertEquals(android.view.View.GONE, screen.findViewById(R.id.mbTopLine).getVisibility());
    }

    private static java.util.Map<String, String> matchesForm() {
        java.util.Map<String, String> form = DiscoverHandler.lastForms.get("/appsapi/matches.php");
        return form == null ? java.util.Collections.emptyMap() : form;
    }
}
