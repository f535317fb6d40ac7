/*
 * Checks ListAdapter's search on a five-entry pick list in which two entries share key 1. The
 * constructor keeps one row per key, and each filter call narrows the rows by matching the query
 * against the starts of words.
 */
package com.seldenor.util;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.seldenor.ListAdapter;
import com.seldenor.R;
import com.seldenor.common.ArrayClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListAdapterTest {

    /** A pick list (as the registration and edit forms open it): word-prefix search, one row per key, "no match" view. */
    @Test
    public void searchMatchesWordPrefixesOncePerKey() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The layout is set so that the no_found_view the test checks at the end exists in the
        // host.
        host.setContentView(R.layout.regform_other);
        List<ArrayClass> states = new ArrayList<>(Arrays.asList(new ArrayClass(0, "-Select-"),
                new ArrayClass(1, "Tamil Nadu"), new ArrayClass(2, "Andhra Pradesh"),
                new ArrayClass(1, "Tamil Nadu (TN)"), new ArrayClass(3, "Madhya Pradesh")));
        ListAdapter adapter = new ListAdapter(host, states, -99);
        // Keys 0, 1, 2, 1, 3 give four rows: the second entry with key 1 adds none.
        assertEquals(4, adapter.getItemCount());

        // "nad" matches the start of one word in one row, "pra" matches both rows with that word,
        // "tamil n" matches across two words, and "xyz" matches nothing.
        filter(adapter, "nad", 1);
        assertEquals("Tamil Nadu", adapter.values.get(0).getValue());

        filter(adapter, "pra", 2);

        filter(adapter, "tamil n", 1);

        filter(adapter, "xyz", 0);
        assertEquals(View.VISIBLE, host.findViewById(R.id.no_found_view).getVisibility());
    }

    /**
     * Filter runs its work off the calling thread and reports through the listener, so completion
     * is flagged in a one-element array, because a lambda can only capture effectively final
     * locals, and the row count is read after the wait.
     */
    private static void filter(ListAdapter adapter, String query, int expected) throws Exception {
        boolean[] done = {false};
        adapter.getFilter().filter(query, count -> done[0] = true);
        com.seldenor.StartApp.waitFor(() -> done[0]);
        assertEquals(expected, adapter.getItemCount());
    }
}
