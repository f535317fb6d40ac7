package com.seldenor.view.matches;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.StartApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import storage.PreferenceStore;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MatchesFragmentTest {
    private FragmentActivity host;
    private MatchesFragment matches;

    @Before
    public void openMatches() throws Exception {
        StubServer.startForApp();
        // Ravi's matches are the two women of the sample data; the free list shows the interest button.
        AppState.getInstance().setMemberMatriID("M1000002");
        PreferenceStore.putPreference("LISTVIEWFLAG", 1);
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        matches = MatchesFragment.getInstance(host);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, matches).commitNow();
        StartApp.waitFor(() -> list().getChildCount() >= 2);
    }

    private RecyclerView list() {
        return matches.getView().findViewById(R.id.rv_matches);
    }

    private View card(String name) {
        for (int i = 0; i < list().getChildCount(); i++) {
            TextView n = list().getChildAt(i).findViewById(R.id.lvTxtProfName);
            if (n != null && name.equals(n.getText().toString())) return list().getChildAt(i);
        }
        throw new AssertionError("no card for " + name);
    }

    @Test
    public void sendingAnInterestFromACardReachesTheOtherMembersMailbox() throws Exception {
        View priya = card("Priya Das");
        assertEquals("27 Yrs, 5 Ft 4 In | Kayastha | M.S., Designer | San Jose, UNITED_STATES_OF_AMERICA",
                ((TextView) priya.findViewById(R.id.lvTxtProfDetails)).getText().toString());
        // Asha already has Ravi's interest: her card says so instead of offering the button.
        assertEquals("Interest sent", ((TextView) card("Asha Rao").findViewById(R.id.lvTxtActionCompleted)).getText().toString());

        priya.findViewById(R.id.lvImgSendEI).performClick();
        StartApp.waitFor(() -> "Interest sent".contentEquals(((TextView) card("Priya Das").findViewById(R.id.lvTxtActionCompleted)).getText()));
        assertEquals(View.VISIBLE, card("Priya Das").findViewById(R.id.lvTxtActionCompleted).getVisibility());
        boolean sent = false;
        for (JsonElement e : StubServer.data().getAsJsonObject("matches").getAsJsonArray("mailbox")) {
            JsonObject c = e.getAsJsonObject();
            sent |= "M1000002".equals(c.get("from").getAsString()) && "M1000003".equals(c.get("to").getAsString());
        }
        assertTrue(sent);
    }

    @Test
    public void shortlistingACardAndOpeningItsProfile() throws Exception {
        card("Asha Rao").findViewById(R.id.lvTxtShortlist).performClick();
        StartApp.waitFor(() -> StubServer.member("M1000002").has("shortlist"));
        assertTrue(StubServer.member("M1000002").getAsJsonArray("shortlist").toString().contains("M1000001"));
        StartApp.waitFor(() -> "Shortlisted".contentEquals(((TextView) card("Asha Rao").findViewById(R.id.lvTxtShortlist)).getText()));

        card("Asha Rao").findViewById(R.id.lvImgProfPic).performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals("com.seldenor.view.viewProfile.ViewProfileNewActivity", opened.getComponent().getClassName());
    }
}
