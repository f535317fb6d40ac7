package com.seldenor.view.mailbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.newviewprofile.ViewProfileIntentData;
import com.seldenor.view.viewProfile.ViewProfileNewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MailBoxFragmentTest {
    private FragmentActivity host;
    private MailBoxFragment mailbox;

    @Before
    public void openMailbox() throws Exception {
        StubServer.startForApp();
        AppState.getInstance().setMemberMatriID(StubServer.SAMPLE_ID);
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        mailbox = new MailBoxFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mailbox).commitNow();
        StartApp.waitFor(() -> list().getChildCount() > 0);
    }

    private RecyclerView list() {
        return mailbox.getView().findViewById(R.id.mb_list);
    }

    private String status(String id) {
        for (JsonElement e : StubServer.data().getAsJsonObject("matches").getAsJsonArray("mailbox")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject().get("status").getAsString();
        }
        return null;
    }

    @Test
    public void acceptingAReceivedInterestMovesItToTheAcceptedList() throws Exception {
        View row = list().getChildAt(0);
        assertEquals("Ravi Kumar has sent you an interest", ((TextView) row.findViewById(R.id.mbComHeadingTxt)).getText().toString());
        TextView accept = row.findViewById(R.id.mbPendingPrimaryAction);
        assertEquals("Accept", accept.getText().toString());
        accept.performClick();
        StartApp.waitFor(() -> "accepted".equals(status("C101")) && mailbox.mRecords.isEmpty());
        assertEquals("accepted", status("C101"));
        assertEquals(View.VISIBLE, mailbox.getView().findViewById(R.id.mb_empty_txt).getVisibility());

        mailbox.onChipClick(1, mailbox.mChips);
        StartApp.waitFor(() -> list().getChildCount() > 0);
        assertEquals("Interest accepted", ((TextView) list().getChildAt(0).findViewById(R.id.mbComHeadingTxt)).getText().toString());
    }

    @Test
    public void decliningUsesTheSecondaryActionAndTheSentTabListsTheMembersOwnInterests() throws Exception {
        list().getChildAt(0).findViewById(R.id.mbPendingSecondaryAction).performClick();
        StartApp.waitFor(() -> "declined".equals(status("C101")) && mailbox.mRecords.isEmpty());
        assertEquals("declined", status("C101"));

        mailbox.onChipClick(2, mailbox.mChips);
        StartApp.waitFor(() -> !mailbox.mRecords.isEmpty() && "C102".equals(mailbox.mRecords.get(0).COMMUNICATIONID));
        assertEquals(1, mailbox.mRecords.size());
        // A sent interest offers no action to its sender.
        View row = list().getChildAt(0);
        assertTrue(row.findViewById(R.id.mbPrimaryAction).getVisibility() != View.VISIBLE);
    }

    @Test
    public void tappingARowsBodyOpensThatMembersProfile() {
        list().getChildAt(0).findViewById(R.id.mbChildParentLay).performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(ViewProfileNewActivity.class.getName(), opened.getComponent().getClassName());
        ViewProfileIntentData data = opened.getBundleExtra("vpdetails").getParcelable("parcelVpData");
        assertEquals("M1000002", data.MatriId);
    }
}
