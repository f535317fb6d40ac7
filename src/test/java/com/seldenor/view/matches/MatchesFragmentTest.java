/*
 * Tests the home screen's matches tab. openMatches logs a member in, sets the stub server's
 * page-size flag, opens the tab and waits for the list. The card helper searches the adapter's
 * data by member name, and row scrolls a position to the top of the list. The tests cover paging
 * and a tab switch that renews the token, row taps that start the profile screen, interests and
 * skips kept by the stub server, promotion rows, and how the adapter treats rows added or changed
 * directly in mMatchesList. The static tab index is reset after each test.
 */
package com.seldenor.view.matches;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.home.HomeScreen;
import com.seldenor.model.api.entity.MatchesListDAO;
import com.seldenor.newviewprofile.ViewProfileIntentData;
import com.seldenor.upgrade.UpgradeMain;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MatchesFragmentTest {
    private HomeScreen home;

    /** Logs the member in and opens the home screen's matches tab (its first list type, all matches). */
    private void openMatches(String id, String password, int pageSize) throws Exception {
        home = Robolectric.buildActivity(HomeScreen.class, StartApp.logIn(id, password)).setup().get();
        // The flag is set after login but before the tab opens, so the first matches request
        // already uses this page size.
        StubServer.data().getAsJsonObject("flags").addProperty("MATCHESPAGESIZE", pageSize);
        home.findViewById(R.id.home_tab_matches).performClick();
        // The wait needs the recycler present, a laid-out child and more than one adapter item
        // before any test reads rows.
        StartApp.waitFor(() -> list() != null && list().getChildCount() > 0 && list().getAdapter().getItemCount() > 1);
    }

    @After
    public void backToTheFirstTab() {
        HomeScreen.tab_selected = 0;
    }

    private RecyclerView list() {
        return home.findViewById(R.id.rv_matches);
    }

    /** The row at position, scrolled to the top of the list as a member scrolls to it. */
    private View row(int position) {
        // Idling the main looper lets the scroll and the layout finish before child 0 is read as
        // the requested row.
        list().scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list().getChildAt(0);
    }

    /** The card of the member named, or null when the list has none. */
    private View card(String name) {
        // Searches the data, not the visible children, so it finds cards not yet laid out, and
        // skips rows without a profile; a hit is then scrolled into view.
        java.util.List<MatchesListDAO> rows = ((MatchesAdapter) list().getAdapter()).mMatchesList;
        for (int p = 0; p < rows.size(); p++) {
            if (rows.get(p).profile != null && name.equals(rows.get(p).profile.NAME)) return row(p);
        }
        return null;
    }

    /**
     * True when the shared mailbox has any entry with exactly this sender and receiver.
     */
    private static boolean inMailbox(String from, String to) {
        for (JsonElement e : StubServer.data().getAsJsonObject("matches").getAsJsonArray("mailbox")) {
            if (from.equals(e.getAsJsonObject().get("from").getAsString()) && to.equals(e.getAsJsonObject().get("to").getAsString())) return true;
        }
        return false;
    }

    @Test
    public void eachTabLoadsItsListAndTheNextPageFollows() throws Exception {
        // One card a page: Priya's page loads when the first page's footer comes into view.
        openMatches("M1000002", "ravi-secret2", 1);
        // Scrolling to the last item brings the first page's footer into view, which should load
        // the next page's card.
        row(list().getAdapter().getItemCount() - 1);
        StartApp.waitFor(() -> card("Priya Das") != null);
        assertEquals("27 Yrs, 5 Ft 4 In | Kayastha | M.S., Designer | San Jose, UNITED_STATES_OF_AMERICA",
                ((TextView) card("Priya Das").findViewById(R.id.lvTxtProfDetails)).getText().toString());
        assertTrue(card("Asha Rao") != null);

        RecyclerView tabs = home.findViewById(R.id.rv_matches_tabs);
        assertEquals("Near you", ((TextView) tabs.getChildAt(2).findViewById(R.id.lvTabTitle)).getText().toString());
        // With the token expired, the tab switch should post to memtoken.php before the new list
        // arrives.
        StubServer.expireToken("M1000002"); // the next list loads after the token's renewal
        tabs.getChildAt(2).performClick();
        // Waiting for the old card to disappear as well keeps the wait from passing on the
        // previous tab's list.
        StartApp.waitFor(() -> card("Asha Rao") != null && card("Priya Das") == null);
        assertTrue(StubServer.requests.contains("POST /appsapi/memtoken.php"));
        // Only Asha lives in Ravi's country.
        assertNull(card("Priya Das"));
        assertTrue(card("Asha Rao") != null);
    }

    @Test
    public void aRowTapHandsTheProfileScreenThatMember() throws Exception {
        openMatches("M1000002", "ravi-secret2", 10);
        // Tapping a card's picture should start the profile screen with that member's ID and name
        // in the parcel.
        card("Asha Rao").findViewById(R.id.lvImgProfPic).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals("com.seldenor.view.viewProfile.ViewProfileNewActivity", opened.getComponent().getClassName());
        ViewProfileIntentData data = opened.getBundleExtra("vpdetails").getParcelable("parcelVpData");
        assertEquals("M1000001", data.MatriId);
        assertEquals("Asha Rao", data.Member_Name);
    }

    @Test
    public void aFreeMembersInterestBringsSimilarProfilesThatOpen() throws Exception {
        openMatches("M1000010", "karthik-secret10", 10);
        // The card's action text turns to "Interest sent" and the mailbox gets the entry; a
        // similar-profiles list inside the card then fills with one member, whose tap starts a
        // profile whose position indexes AppState's Basiclist at that same member.
        card("Asha Rao").findViewById(R.id.lvImgSendEI).performClick();
        StartApp.waitFor(() -> "Interest sent".contentEquals(((TextView) card("Asha Rao").findViewById(R.id.lvTxtActionCompleted)).getText()));
        assertTrue(inMailbox("M1000010", "M1000001"));
        RecyclerView similar = card("Asha Rao").findViewById(R.id.rvSimilarProfiles);
        StartApp.waitFor(() -> similar.getChildCount() == 1);
        assertEquals("Priya Das", ((TextView) similar.getChildAt(0).findViewById(R.id.tvName)).getText().toString());

        similar.getChildAt(0).findViewById(R.id.ivProfilePic).performClick();
        ViewProfileIntentData data = shadowOf(home).getNextStartedActivity().getBundleExtra("vpdetails").getParcelable("parcelVpData");
        assertEquals("M1000003", data.MatriId);
        assertEquals("M1000003", AppState.getInstance().Basiclist.get(data.position).ID);
    }

    @Test
    public void aFreeMembersSkipLeavesTheListAndTheServerKeepsIt() throws Exception {
        openMatches("M1000010", "karthik-secret10", 10);
        // A skip should drop the card from the list and add that member's ID to the stub server's
        // skipped list.
        card("Priya Das").findViewById(R.id.lvImgSkip).performClick();
        StartApp.waitFor(() -> StubServer.member("M1000010").has("skipped"));
        assertNull(card("Priya Das"));
        assertTrue(StubServer.member("M1000010").getAsJsonArray("skipped").toString().contains("M1000003"));
    }

    @Test
    public void aPendingInterestsPromotionLeadsToTheUpgrade() throws Exception {
        // Asha's interest to Priya is still pending: a free member is offered Priya's number.
        openMatches("M1000001", "asha-secret1", 10);
        // For this member, row 1 is the pending-interest promotion; clicking its container should
        // start UpgradeMain.
        View promo = row(1);
        assertEquals("Priya Das", ((TextView) promo.findViewById(R.id.eipendingpromo_name)).getText().toString());
        promo.findViewById(R.id.eipendingpromo).performClick();
        assertEquals(UpgradeMain.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSwitchedOffAwarenessCardAsTheLastRowLeavesTheList() throws Exception {
        openMatches("M1000002", "ravi-secret2", 10);
        MatchesAdapter adapter = (MatchesAdapter) list().getAdapter();
        int rows = adapter.getItemCount();
        // An awareness card is appended after the last row; scrolling to it should make the
        // adapter remove it, leaving the old count and an end-of-matches row at the last position.
        adapter.mMatchesList.add(new MatchesListDAO(MatchesAdapter.Companion.getVIEW_TYPE_PP_AWARENESS_CARD(), null));
        adapter.notifyDataSetChanged();
        row(rows);
        assertEquals(rows, adapter.getItemCount());
        assertEquals(MatchesAdapter.Companion.getVIEW_TYPE_END_OF_MATCHES(), adapter.mMatchesList.get(rows - 1).viewType);
    }

    @Test
    public void aWeddingBannerBindsBeforeAnyRetailImageIsStored() throws Exception {
        openMatches("M1000002", "ravi-secret2", 10);
        MatchesAdapter adapter = (MatchesAdapter) list().getAdapter();
        // A wedding banner inserted at position 1 must bind, with its promo image layout visible,
        // even before any retail image is stored.
        adapter.mMatchesList.add(1, new MatchesListDAO(MatchesAdapter.Companion.getVIEW_TYPE_WEDDING_PROMO_BANNER(), null));
        adapter.notifyDataSetChanged();
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.linear_search_img_promo).getVisibility());
    }

    @Test
    public void aRowReboundToACardWithNoActivityDateHidesTheOldDate() throws Exception {
        openMatches("M1000002", "ravi-secret2", 10);
        MatchesAdapter adapter = (MatchesAdapter) list().getAdapter();
        MatchesListDAO.Profile first = adapter.mMatchesList.get(0).profile;
        // The same profile object is changed in place and bound again; the second bind, with a
        // null date, must hide the timestamp view that the first bind filled with "Active today".
        first.ACTIVITYDATE = "Active today";
        adapter.notifyDataSetChanged();
        assertEquals("Active today", ((TextView) row(0).findViewById(R.id.lvTxtTimeStamp)).getText().toString());
        first.ACTIVITYDATE = null;
        adapter.notifyDataSetChanged();
        assertEquals(View.GONE, row(0).findViewById(R.id.lvTxtTimeStamp).getVisibility());
    }
}
