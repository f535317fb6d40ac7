/*
 * Exercises the video-call history screen, opened from the home menu, against the stub server. One
 * test walks the first call row's block button through a declined confirmation, an accepted one
 * and an unblock, checking the stub's stored blocked list and the button label. The other removes
 * the call-history route so the request gets a 404, then checks that the progress bar is hidden
 * anyway. Removing the route changes StubServer's shared routes map, so a finally block puts it
 * back for later tests.
 */
package com.seldenor.ui.videocallhistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonPrimitive;
import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.home.HomeScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CallHistoryLogActivityTest {

    /**
     * Reads the sample member's stored record; with no blocked array the member counts as not
     * blocked, so the check does not throw before any block.
     */
    private static boolean blocked(String id) {
        com.google.gson.JsonObject me = StubServer.member(StubServer.SAMPLE_ID);
        return me.has("blocked") && me.getAsJsonArray("blocked").contains(new JsonPrimitive(id));
    }

    private static String button(RecyclerView list) {
        return ((TextView) list.getChildAt(0).findViewById(R.id.call_log_block)).getText().toString();
    }

    @Test
    public void blockAndUnblockFromACallRow() throws Exception {
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class, StartApp.logIn(StubServer.SAMPLE_ID, StubServer.SAMPLE_PASSWORD)).setup().get();
        shadowOf(home).clickMenuItem(R.id.home_menu_call_history);
        CallHistoryLogActivity screen = Robolectric.buildActivity(CallHistoryLogActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_call_log);
        // The wait requires both call rows to be bound before row 0 is read.
        StartApp.waitFor(() -> list.getChildCount() == 2);
        View row = list.getChildAt(0);
        assertEquals("Ravi Kumar", ((TextView) row.findViewById(R.id.call_log_name)).getText().toString());
        assertEquals("Video call · 2026-12-13 20:15", ((TextView) row.findViewById(R.id.call_log_status)).getText().toString());

        // No on the confirmation sends nothing; Yes blocks.
        row.findViewById(R.id.call_log_block).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Running pending main-looper work first means any request queued by the No tap would
        // already appear in the log checked next.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // requests holds method-and-path strings, and contains needs an exact match.
        assertFalse(StubServer.requests.contains("POST /appsapi/block.php"));
        row.findViewById(R.id.call_log_block).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The toast follows the block answer, so waiting for it places the store check after the
        // server change.
        StartApp.waitFor(() -> "You have blocked member Ravi Kumar".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(blocked("M1000002"));
        assertEquals("You have blocked member Ravi Kumar", ShadowToast.getTextOfLatestToast());
        // The label changes only when the list rebinds, so it gets its own wait.
        StartApp.waitFor(() -> "Unblock".equals(button(list)));
        assertEquals("Unblock", button(list));

        // Tapped again, the row unblocks her.
        list.getChildAt(0).findViewById(R.id.call_log_block).performClick();
        StartApp.waitFor(() -> "Block".equals(button(list)));
        assertFalse(blocked("M1000002"));
        assertEquals("Block", button(list));
    }

    @Test
    public void aCallLogTheServerCannotAnswerEndsTheWait() throws Exception {
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class, StartApp.logIn(StubServer.SAMPLE_ID, StubServer.SAMPLE_PASSWORD)).setup().get();
        shadowOf(home).clickMenuItem(R.id.home_menu_call_history);
        // The call log's address is gone for a while: the server answers it 404.
        java.util.function.Function<java.util.Map<String, String>, com.google.gson.JsonObject> calls =
                StubServer.routes.remove("/appsapi/videocallhistory.php");
        try {
            CallHistoryLogActivity screen = Robolectric.buildActivity(CallHistoryLogActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
            // The bar sits inside an included layout, so it is found in two steps.
            View progress = screen.findViewById(R.id.call_history_progressbar).findViewById(R.id.ProgressBar);
            // The wait ends only after the failed answer hides the bar; a screen that left it
            // showing would time out here.
            StartApp.waitFor(() -> progress.getVisibility() == View.GONE);
            // Confirms the request was really sent, so the hidden bar follows the 404 answer and
            // is not just the screen's initial state.
            assertTrue(StubServer.requests.contains("POST /appsapi/videocallhistory.php"));
            assertEquals(View.GONE, progress.getVisibility());
        } finally {
            StubServer.routes.put("/appsapi/videocallhistory.php", calls);
        }
    }
}
