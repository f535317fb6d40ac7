package com.seldenor.view.notes;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class NotesActivityTest {

    @Test
    public void savedNotesListAndASelectedNoteIsDeleted() throws Exception {
        StubServer.startForApp();
        AppState.getInstance().setMemberMatriID(StubServer.SAMPLE_ID);
        NotesActivity notes = Robolectric.buildActivity(NotesActivity.class).setup().get();
        RecyclerView list = notes.findViewById(R.id.notes_list);
        StartApp.waitFor(() -> list.getChildCount() == 2);
        View first = list.getChildAt(0);
        assertEquals("Ravi Kumar", ((TextView) first.findViewById(R.id.notes_name)).getText().toString());
        assertEquals("29  yrs  5 Ft 9 In Chennai   |   2026-12-10",
                ((TextView) first.findViewById(R.id.other_info_container)).getText().toString());

        first.performLongClick();
        View delete = notes.findViewById(R.id.notes_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        StartApp.waitFor(() -> notes.notes.size() == 1);
        assertEquals("M1000003", notes.notes.get(0).mATRIID);
        assertEquals(1, StubServer.data().getAsJsonObject("matches").getAsJsonArray("notes").size());
    }
}
