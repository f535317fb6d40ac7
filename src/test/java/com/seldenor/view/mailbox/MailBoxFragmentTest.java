/*
 * Tests the home screen's mailbox tab for the sample member. Each test starts from the list loaded
 * in openMailbox, acts on a row, and checks the matching communication in the stub server's shared
 * mailbox, the chips that switch lists, or the screen a row starts. The fragment's mRecords list
 * is read directly to tell when a reload has finished.
 */
package com.seldenor.view.mailbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.home.HomeScreen;
import com.seldenor.newviewprofile.ViewProfileIntentData;
import com.seldenor.view.viewProfile.ViewProfileNewActivity;
import com.seldenor.viewprofile.reply_activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MailBoxFragmentTest {
    /**
     * Built anew before each test by openMailbox.
     */
    private HomeScreen home;

    @Before
    public void openMailbox() throws Exception {
        home = Robolectric.buildActivity(HomeScreen.class, StartApp.logIn(StubServer.SAMPLE_ID, StubServer.SAMPLE_PASSWORD)).setup().get();
        home.findViewById(R.id.home_tab_mailbox).performClick();
        // The list loads asynchronously, so setup waits for the recycler to exist and hold at
        // least one row before any test reads rows.
        StartApp.waitFor(() -> list() != null && list().getChildCount() > 0);
    }

    @After
    public void backToTheFirstTab() {
        // tab_selected is static, so it is reset after each test to keep the next test's home
        // screen starting from the first tab.
        HomeScreen.tab_selected = 0;
    }

    private RecyclerView list() {
        return home.findViewById(R.id.mb_list);
    }

    private MailBoxFragment mailbox() {
        // The mailbox fragment is reached through the tab fragment in the home container; its
        // mRecords holds the rows of the list being shown.
        return ((MailBoxTabFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_container)).mailbox();
    }

    /**
     * The wait ends only when the chosen list has records, so it suits chips whose list is
     * non-empty: chip 1 for accepted interests and chip 2 for sent ones.
     */
    private void chip(int position) throws Exception {
        ((RecyclerView) home.findViewById(R.id.mb_chip_list)).getChildAt(position).findViewById(R.id.holder).performClick();
        StartApp.waitFor(() -> !mailbox().mRecords.isEmpty());
    }

    /**
     * Returns null when no entry has the id; callers call get on the result, so a missing id fails
     * with a NullPointerException.
     */
    private static JsonObject communication(String id) {
        for (com.google.gson.JsonElement e : StubServer.data().getAsJsonObject("matches").getAsJsonArray("mailbox")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void anAcceptedInterestMovesToTheAcceptedListWhoseReplyReachesTheServer() throws Exception {
        View row = list().getChildAt(0);
        assertEquals("Ravi Kumar has sent you an interest", ((TextView) row.findViewById(R.id.mbComHeadingTxt)).getText().toString());
        TextView accept = row.findViewById(R.id.mbPendingPrimaryAction);
        assertEquals("Accept", accept.getText().toString());
        // Accept should set C101's status to accepted and empty the pending list, which then shows
        // its empty text.
        accept.performClick();
        StartApp.waitFor(() -> "accepted".equals(communication("C101").get("status").getAsString()) && mailbox().mRecords.isEmpty());
        assertEquals(View.VISIBLE, home.findViewById(R.id.mb_empty_txt).getVisibility());

        chip(1);
        row = list().getChildAt(0);
        assertEquals("Interest accepted", ((TextView) row.findViewById(R.id.mbComHeadingTxt)).getText().toString());
        TextView reply = row.findViewById(R.id.mbPrimaryAction);
        assertEquals("Reply", reply.getText().toString());
        // Reply starts reply_activity addressed to the other member by name and ID; sending
        // finishes that screen and stores the message as the first reply on C101.
        reply.performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(reply_activity.class.getName(), opened.getComponent().getClassName());
        reply_activity screen = Robolectric.buildActivity(reply_activity.class, opened).setup().get();
        assertEquals("To Ravi Kumar (M1000002)", ((TextView) screen.findViewById(R.id.reply_to)).getText().toString());
        ((EditText) screen.findViewById(R.id.reply_message)).setText("Happy to talk this weekend");
        screen.findViewById(R.id.reply_send).performClick();
        StartApp.waitFor(screen::isFinishing);
        assertEquals("Happy to talk this weekend",
                communication("C101").getAsJsonArray("replies").get(0).getAsJsonObject().get("message").getAsString());
    }

    @Test
    public void decliningUsesTheSecondaryActionAndTheSentTabListsTheMembersOwnInterests() throws Exception {
        // The secondary action declines C101; afterwards the sent list holds only C102, the
        // member's own interest.
        list().getChildAt(0).findViewById(R.id.mbPendingSecondaryAction).performClick();
        StartApp.waitFor(() -> "declined".equals(communication("C101").get("status").getAsString()) && mailbox().mRecords.isEmpty());
        assertEquals("declined", communication("C101").get("status").getAsString());

        chip(2);
        assertEquals(1, mailbox().mRecords.size());
        assertEquals("C102", mailbox().mRecords.get(0).COMMUNICATIONID);
        // A sent interest offers no action to its sender.
        assertTrue(list().getChildAt(0).findViewById(R.id.mbPrimaryAction).getVisibility() != View.VISIBLE);
    }

    @Test
    public void tappingARowsBodyOpensThatMembersProfile() {
        // A tap on the row body starts the profile screen with a ViewProfileIntentData parcel,
        // stored under "parcelVpData" in the "vpdetails" bundle, carrying the sender's ID and
        // name.
        list().getChildAt(0).findViewById(R.id.mbChildParentLay).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(ViewProfileNewActivity.class.getName(), opened.getComponent().getClassName());
        ViewProfileIntentData data = opened.getBundleExtra("vpdetails").getParcelable("parcelVpData");
        assertEquals("M1000002", data.MatriId);
        assertEquals("Ravi Kumar", data.Member_Name);
    }
}
