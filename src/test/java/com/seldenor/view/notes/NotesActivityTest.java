/*
 * Drives the notes screen end to end under Robolectric against the stub server. A logged-in home
 * screen's menu starts the notes activity, which is built from the captured intent and polled
 * until both saved notes are rendered. One test deletes the long-pressed first note and checks
 * that both the screen's list data and the server's stored notes drop to one. The other selects
 * the second note while the first delete is still pending, and checks that only the first note
 * goes.
 */
package com.seldenor.view.notes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.home.HomeScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class NotesActivityTest {

    /** The home menu's notes, once both saved notes are listed. */
    private static NotesActivity openNotes() throws Exception {
        // setup() takes the home screen through to resumed, so its menu can be clicked at once.
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class, StartApp.logIn(StubServer.SAMPLE_ID, StubServer.SAMPLE_PASSWORD)).setup().get();
        shadowOf(home).clickMenuItem(R.id.home_menu_notes);
        // The intent the menu click started is taken from the home screen's shadow and used to
        // build the notes screen, because nothing starts it by itself in a Robolectric test.
        NotesActivity notes = Robolectric.buildActivity(NotesActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView list = notes.findViewById(R.id.notes_list);
        // Rows arrive from the stub server asynchronously, so the helper waits until exactly two
        // children are attached; both tests then index rows 0 and 1 directly.
        StartApp.waitFor(() -> list.getChildCount() == 2);
        return notes;
    }

    @Test
    public void theHomeMenuOpensTheSavedNotesAndASelectedNoteIsDeleted() throws Exception {
        NotesActivity notes = openNotes();
        RecyclerView list = notes.findViewById(R.id.notes_list);
        View first = list.getChildAt(0);
        assertEquals("Ravi Kumar", ((TextView) first.findViewById(R.id.notes_name)).getText().toString());
        assertEquals("29  yrs  5 Ft 9 In Chennai   |   2026-12-10",
                ((TextView) first.findViewById(R.id.other_info_container)).getText().toString());

        // The long press is what reveals the delete control, which the visibility assertion
        // confirms before it is tapped.
        first.performLongClick();
        View delete = notes.findViewById(R.id.notes_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        StartApp.waitFor(() -> notes.notes.size() == 1);
        assertEquals("M1000003", notes.notes.get(0).mATRIID);
        assertEquals(1, StubServer.data().getAsJsonObject("matches").getAsJsonArray("notes").size());
    }

    @Test
    public void aNoteSelectedWhileADeleteIsOnItsWayStaysInTheList() throws Exception {
        NotesActivity notes = openNotes();
        RecyclerView list = notes.findViewById(R.id.notes_list);

        list.getChildAt(0).performLongClick();
        notes.findViewById(R.id.notes_delete).performClick();
        // The second note is selected before the reply of the first one's delete comes.
        list.getChildAt(1).performLongClick();
        // This waits for any change from two rather than for one, so a second removal would show
        // as size 0 and fail the assertions below.
        StartApp.waitFor(() -> notes.notes.size() != 2);
        assertEquals(1, notes.notes.size());
        assertEquals("M1000003", notes.notes.get(0).mATRIID);
        assertEquals(1, StubServer.data().getAsJsonObject("matches").getAsJsonArray("notes").size());
    }
}
