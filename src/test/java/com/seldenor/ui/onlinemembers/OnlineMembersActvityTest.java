/*
 * Checks the online-members screen, opened from the home menu, against a stub server that pages
 * its answers one member at a time. The @Before keeps the ActivityController so the @After can
 * pause, stop and destroy the screen before the next test runs. One test reads the first two rows,
 * the count label and the filter chips, then taps a row. The other checks a filter chip and
 * verifies that the buddy-list request is sent again from offset zero with a filter type,
 * narrowing the list.
 */
package com.seldenor.ui.onlinemembers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.socketchat.SocketChatWindow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.DiscoverHandler;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class OnlineMembersActvityTest {
    /**
     * The controller is kept, not only the activity, so close can drive the lifecycle down after
     * each test.
     */
    private org.robolectric.android.controller.ActivityController<OnlineMembersActvity> controller;
    private OnlineMembersActvity screen;
    private RecyclerView list;

    @Before
    public void open() throws Exception {
        com.seldenor.home.HomeScreen home = Robolectric.buildActivity(com.seldenor.home.HomeScreen.class,
                StartApp.logIn(StubServer.SAMPLE_ID, StubServer.SAMPLE_PASSWORD)).setup().get();
        shadowOf(home).clickMenuItem(R.id.home_menu_online);
        controller = Robolectric.buildActivity(OnlineMembersActvity.class, shadowOf(home).getNextStartedActivity()).setup();
        screen = controller.get();
        list = screen.findViewById(R.id.onlineUsers);
    }

    @org.junit.After
    public void close() {
        // Follows the real teardown order: pause, then stop, then destroy.
        controller.pause().stop().destroy();
    }

    private String name(int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.chProfileNameTv)).getText().toString();
    }

    @Test
    public void onlineMembersArePagedAndATapOpensTheChat() throws Exception {
        // One member a page: the second page follows when the first row is the last one shown.
        StartApp.waitFor(() -> list.getChildCount() == 2 && screen.getAdapter().getItemViewType(1) == 0);
        assertEquals("2 Online members", ((TextView) screen.findViewById(R.id.ch_online_members_label_tv)).getText().toString());
        assertEquals("Ravi Kumar", name(0));
        assertEquals("Priya Das", name(1));
        // The chip group is expected to hold three filter chips.
        assertEquals(3, ((ChipGroup) screen.findViewById(R.id.chat_online_category_chipGroup)).getChildCount());

        list.getChildAt(0).performClick();
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals(SocketChatWindow.class.getName(), chat.getComponent().getClassName());
        assertEquals("M1000002", chat.getStringExtra("MemID"));
        // MemID and MemName carry the tapped member over to the chat window.
        assertEquals("Ravi Kumar", chat.getStringExtra("MemName"));
    }

    @Test
    public void theShortlistedChipRefetchesFromTheStartWithItsFilter() throws Exception {
        StartApp.waitFor(() -> list.getChildCount() == 2);
        ChipGroup chips = screen.findViewById(R.id.chat_online_category_chipGroup);
        ((Chip) chips.getChildAt(1)).setChecked(true);
        // Both conditions are needed: the filtered request alone could match while the old two
        // rows are still shown.
        StartApp.waitFor(() -> "2".equals(DiscoverHandler.lastForms.get("/appsapi/appbuddylistsphinx_sub.php").get("FILTERTYPE"))
                && list.getChildCount() == 1);
        // STARTLIMIT "0" means the filter restarts paging from the first member instead of
        // continuing from the last page.
        assertEquals("0", DiscoverHandler.lastForms.get("/appsapi/appbuddylistsphinx_sub.php").get("STARTLIMIT"));
        assertEquals("Priya Das", name(0));
        // The label is recounted for the filtered result: one member.
        assertEquals("1 Online members", ((TextView) screen.findViewById(R.id.ch_online_members_label_tv)).getText().toString());
    }
}
