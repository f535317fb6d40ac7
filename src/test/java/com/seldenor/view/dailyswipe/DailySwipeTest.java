/*
 * Walks through the daily recommendation cards for the sample member, opened from the home menu.
 * The screen shows one card at a time with a counter of answered cards. No records a skip at the
 * stub server and moves to the next card. Yes sends an interest, after which an end message
 * replaces the cards.
 */
package com.seldenor.view.dailyswipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.home.HomeScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DailySwipeTest {

    /**
     * Each card loads after a server round trip, so the waits keep reading the labels through this
     * until they change.
     */
    private static String text(DailySwipe screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theDaysCardsAreSkippedOrSentAnInterestOneAfterAnother() throws Exception {
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class, StartApp.logIn(StubServer.SAMPLE_ID, StubServer.SAMPLE_PASSWORD)).setup().get();
        shadowOf(home).clickMenuItem(R.id.home_menu_daily);
        DailySwipe screen = Robolectric.buildActivity(DailySwipe.class, shadowOf(home).getNextStartedActivity()).setup().get();
        StartApp.waitFor(() -> "Ravi Kumar".equals(text(screen, R.id.swipe_name)));
        assertEquals("29 Yrs, 5 Ft 9 In | Iyer | B.E., Engineer | Chennai", text(screen, R.id.swipe_details));
        assertEquals("0 of 2 answered today", text(screen, R.id.swipe_counter));

        // A skip should add the first card's member ID to the sample member's skipped list and
        // raise the counter by one.
        screen.findViewById(R.id.swipe_no).performClick();
        StartApp.waitFor(() -> "Karthik Iyer".equals(text(screen, R.id.swipe_name)));
        assertEquals("1 of 2 answered today", text(screen, R.id.swipe_counter));
        assertTrue(StubServer.member(StubServer.SAMPLE_ID).getAsJsonArray("skipped").toString().contains("M1000002"));

        screen.findViewById(R.id.swipe_yes).performClick();
        StartApp.waitFor(() -> "No more recommendations today".equals(text(screen, R.id.swipe_name)));
        assertEquals("2 of 2 answered today", text(screen, R.id.swipe_counter));
        // The interest appears in the shared mailbox as an entry from the sample member to the
        // second card's member; the check matches serialized JSON text, so it relies on "from"
        // coming just before "to".
        assertTrue(StubServer.data().getAsJsonObject("matches").getAsJsonArray("mailbox").toString().contains("\"from\":\"M1000001\",\"to\":\"M1000010\""));
    }
}
