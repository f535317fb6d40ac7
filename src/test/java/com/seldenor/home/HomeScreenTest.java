package com.seldenor.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.R;
import com.seldenor.StartApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private HomeScreen home;

    @Before
    public void open() throws Exception {
        home = Robolectric.buildActivity(HomeScreen.class, StartApp.logIn(StubServer.SAMPLE_ID, StubServer.SAMPLE_PASSWORD))
                .setup().get();
    }

    @After
    public void backToTheFirstTab() {
        HomeScreen.tab_selected = 0;
    }

    private RecyclerView shown(int listId) {
        View list = home.findViewById(R.id.home_container).findViewById(listId);
        return list instanceof RecyclerView ? (RecyclerView) list : null;
    }

    @Test
    public void theTabsShowTheMatchesAndTheMailbox() throws Exception {
        home.findViewById(R.id.home_tab_mailbox).performClick();
        StartApp.waitFor(() -> shown(R.id.mb_list) != null && shown(R.id.mb_list).getChildCount() > 0);
        assertEquals("Ravi Kumar has sent you an interest",
                ((TextView) shown(R.id.mb_list).getChildAt(0).findViewById(R.id.mbComHeadingTxt)).getText().toString());

        home.findViewById(R.id.home_tab_matches).performClick();
        StartApp.waitFor(() -> shown(R.id.rv_matches) != null && shown(R.id.rv_matches).getChildCount() > 0);
        assertEquals(1, HomeScreen.tab_selected);
    }

    @Test
    public void theMenuOpensLogout() {
        shadowOf(home).clickMenuItem(R.id.home_menu_logout);
        assertEquals(LogoutActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
