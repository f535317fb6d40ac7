/*
 * Tests the discover flow from the home screen into SearchActivity. Setup logs in, opens the
 * discover tab and waits for four section rows. Each test opens a section or a promotion tile,
 * builds SearchActivity from the started intent and reads the names in its attached result rows.
 * Narrowing steps are star chips, the refine screen and saving then reopening a search. They are
 * checked through the names shown and through DiscoverHandler.lastForms, which keeps the last form
 * posted to each endpoint, so every check on it reflects the most recent matches.php request.
 */
package com.seldenor.view.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.home.HomeScreen;
import com.seldenor.search.RefineNewActivity;
import com.seldenor.search.SaveSearchDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.DiscoverHandler;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w600dp-h1200dp")
public class SearchActivityTest {
    private HomeScreen home;
    private RecyclerView sections;

    /** Asha's home shows her discover sections: near her (Karnataka), by profession, star, education. */
    @Before
    public void openTheDiscoverSections() throws Exception {
        home = Robolectric.buildActivity(HomeScreen.class, StartApp.logIn(StubServer.SAMPLE_ID, StubServer.SAMPLE_PASSWORD)).setup().get();
        home.findViewById(R.id.home_tab_discover).performClick();
        sections = home.findViewById(R.id.home_discover);
        // Four attached children means every discover section is present; tests later index rows 0
        // and 2.
        StartApp.waitFor(() -> sections.getChildCount() == 4);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private SearchActivity openSection(int row) {
        // The section click starts SearchActivity; getNextStartedActivity consumes that intent, so
        // each call to this helper expects a fresh start.
        sections.getChildAt(row).performClick();
        return Robolectric.buildActivity(SearchActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    private static List<String> names(SearchActivity search) {
        RecyclerView list = search.findViewById(R.id.rv_matches);
        List<String> names = new ArrayList<>();
        // Only attached rows are read, so the result is what is laid out rather than the whole
        // adapter; a missing list gives an empty result.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            View name = list.getChildAt(i).findViewById(R.id.lvTxtProfName);
            // Rows without a name view are skipped rather than failing the cast.
            if (name != null) names.add(((TextView) name).getText().toString());
        }
        return names;
    }

    @Test
    public void aPromotionTileOpensItsSection() throws Exception {
        RecyclerView tiles = home.findViewById(R.id.home_discover_promotions);
        // The second tile must be the Profession one before it is tapped, so a reordering fails
        // here and not later.
        assertEquals("Profession", text(tiles.getChildAt(1), R.id.discover_text));
        tiles.getChildAt(1).findViewById(R.id.discover_recycler_item).performClick();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        StartApp.waitFor(() -> names(search).size() == 2);
        assertEquals(Arrays.asList("Ravi Kumar", "Karthik Shetty"), names(search));
        // The request this tile sent carries SERVICECODE 2147, which is what separates it from a
        // section's search.
        assertEquals("2147", DiscoverHandler.lastForms.get("/appsapi/matches.php").get("SERVICECODE"));
    }

    @Test
    public void aSectionOpensItsMembersAndAStarChipNarrowsThem() throws Exception {
        View star = sections.getChildAt(2);
        assertEquals("Matches by star", text(star, R.id.discover_title));
        // The section preview shortens long names to a few letters followed by two dots; these
        // strings pin that shortening.
        assertEquals("Ravi Ku..", text(star, R.id.Name_1));
        assertEquals("Karthik..", text(star, R.id.Name_2));
        SearchActivity search = openSection(2);
        StartApp.waitFor(() -> names(search).size() == 2);
        assertEquals(Arrays.asList("Ravi Kumar", "Karthik Shetty"), names(search));

        // Refining posts a new matches request with the education filter, and the helper waits
        // until that request is seen.
        refineToMbbs(search);
        StartApp.waitFor(() -> names(search).size() == 1);
        assertEquals(Arrays.asList("Karthik Shetty"), names(search));

        // A star chip after the refine keeps it: Ravi (Ashwini) has no MBBS.
        RecyclerView chips = search.findViewById(R.id.horizontal_prefered_location);
        assertEquals(View.VISIBLE, chips.getVisibility());
        // All six chips must be attached before index 0 is tapped.
        StartApp.waitFor(() -> chips.getChildCount() == 6);
        assertEquals("Ashwini", text(chips.getChildAt(0), R.id.textView));
        chips.getChildAt(0).findViewById(R.id.holder).performClick();
        // Chip and refine together leave no member, so the list empties.
        StartApp.waitFor(() -> names(search).isEmpty());
        // The last request carries both STAR and EDUCATIONID, which shows that the chip did not
        // drop the refine.
        assertEquals(Arrays.asList("1~", "95~"), Arrays.asList(DiscoverHandler.lastForms.get("/appsapi/matches.php").get("STAR"),
                DiscoverHandler.lastForms.get("/appsapi/matches.php").get("EDUCATIONID")));
    }

    /** Refine: the degrees come from the server; MBBS is chosen and applied. */
    private static void refineToMbbs(SearchActivity search) throws Exception {
        // The filter icon starts the refine screen; its intent is kept so the result can be
        // delivered back against that same request.
        search.findViewById(R.id.filterIcon).performClick();
        Intent refineIntent = shadowOf(search).getNextStartedActivity();
        Activity refine = Robolectric.buildActivity(RefineNewActivity.class, refineIntent).setup().get();
        LinearLayout choices = refine.findViewById(R.id.refine_lists);
        // The degree choices are filled from the server, so the loop waits for at least one; every
        // child is cast to CheckBox.
        StartApp.waitFor(() -> choices.getChildCount() > 0);
        for (int i = 0; i < choices.getChildCount(); i++) {
            // Every choice labelled exactly MBBS is checked; if none matched, no refine would be
            // sent and the final wait would time out.
            if ("MBBS".contentEquals(((CheckBox) choices.getChildAt(i)).getText())) ((CheckBox) choices.getChildAt(i)).setChecked(true);
        }
        refine.findViewById(R.id.refine_apply).performClick();
        // Robolectric does not pass results between separately built activities, so the refine
        // screen's result code and data are handed to the search screen by hand.
        shadowOf(search).receiveResult(refineIntent, shadowOf(refine).getResultCode(), shadowOf(refine).getResultIntent());
        // The refine counts as applied once a matches request carries the education value 95~.
        StartApp.waitFor(() -> "95~".equals(DiscoverHandler.lastForms.get("/appsapi/matches.php").get("EDUCATIONID")));
    }

    @Test
    public void aSearchKeepsToTheMembersPreferenceIsNarrowedSavedAndOpenedAgain() throws Exception {
        View near = sections.getChildAt(0);
        assertEquals("Matches near you", text(near, R.id.discover_title));
        assertEquals("Arjun N..", text(near, R.id.Name_2));
        // Arjun (33) is past Asha's preferred ages (27-32): the search leaves him out.
        SearchActivity search = openSection(0);
        // Only one member comes back because the request caps age at the member's preferred 32,
        // asserted next.
        StartApp.waitFor(() -> names(search).size() == 1);
        assertEquals(Arrays.asList("Karthik Shetty"), names(search));
        assertEquals("32", DiscoverHandler.lastForms.get("/appsapi/matches.php").get("AGEEND"));
        // A star chip (Rohini, Karthik's) narrows it.
        RecyclerView chips = search.findViewById(R.id.horizontal_prefered_location);
        StartApp.waitFor(() -> chips.getChildCount() == 6);
        // The fourth chip is tapped, and the wait confirms that its star value 4~ reached the
        // request.
        chips.getChildAt(3).findViewById(R.id.holder).performClick();
        StartApp.waitFor(() -> "4~".equals(DiscoverHandler.lastForms.get("/appsapi/matches.php").get("STAR")));

        // Refine with MBBS (Karthik's): he is left.
        refineToMbbs(search);
        // After the refine the chip's star is still sent, so the two filters combine rather than
        // replace each other.
        assertEquals("4~", DiscoverHandler.lastForms.get("/appsapi/matches.php").get("STAR"));
        // The filter icon switches to the added drawable once a refine is in force.
        assertEquals(R.drawable.icn_sort_added_vector, shadowOf(((ImageView) search.findViewById(R.id.filterIcon)).getDrawable()).getCreatedFromResId());

        search.findViewById(R.id.saveSearchTv).performClick();
        // The save dialog is an activity; naming the search and pressing save finishes it with
        // RESULT_OK.
        SaveSearchDialog save = Robolectric.buildActivity(SaveSearchDialog.class, shadowOf(search).getNextStartedActivity()).setup().get();
        ((EditText) save.findViewById(R.id.save_search_name)).setText("Near me");
        save.findViewById(R.id.save_search_button).performClick();
        StartApp.waitFor(save::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(save).getResultCode());

        // The menu lists it; opened, it sends its criteria, chip and refine included: Karthik is within them.
        shadowOf(home).clickMenuItem(R.id.home_menu_saved_searches);
        // The saved-searches menu shows an alert dialog listing names, and item 0 is the one just
        // saved.
        StartApp.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        android.app.AlertDialog list = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Near me", list.getListView().getAdapter().getItem(0));
        shadowOf(list).clickOnItem(0);
        SearchActivity opened = Robolectric.buildActivity(SearchActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        StartApp.waitFor(() -> names(opened).size() == 1);
        assertEquals(Arrays.asList("Karthik Shetty"), names(opened));
        java.util.Map<String, String> sent = DiscoverHandler.lastForms.get("/appsapi/matches.php");
        // The reopened search sends ENDAGE rather than AGEEND and SERVICECODE 1815, and it still
        // carries the chip's star and the refine's education.
        assertEquals(Arrays.asList("1815", "32", "4~", "95~"), Arrays.asList(sent.get("SERVICECODE"), sent.get("ENDAGE"), sent.get("STAR"), sent.get("EDUCATIONID")));
    }
}
