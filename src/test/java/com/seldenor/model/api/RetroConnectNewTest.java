package com.seldenor.model.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.home.LogoutActivity;
import com.seldenor.revamplogin.LoginTest;
import com.seldenor.ui.onlinemembers.OnlineMembersActvity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RetroConnectNewTest {

    private ActivityController<OnlineMembersActvity> online;

    /** Online members, opened from the home menu after the stand-in expired the member's token. */
    private OnlineMembersActvity openWithExpiredToken(boolean sessionEnded) throws Exception {
        android.content.Intent open = LoginTest.menu(StubServer.SAMPLE_ID, StubServer.SAMPLE_PASSWORD, R.id.home_menu_online);
        StubServer.expireToken(StubServer.SAMPLE_ID);
        if (sessionEnded) StubServer.endSessions(StubServer.SAMPLE_ID); // logged out on another device: the renewal is refused
        online = Robolectric.buildActivity(OnlineMembersActvity.class, open).setup();
        return online.get();
    }

    @After
    public void close() {
        online.pause().stop().destroy();
    }

    @Test
    public void anExpiredTokenIsRenewedAndOnlineMembersLoad() throws Exception {
        RecyclerView list = openWithExpiredToken(false).findViewById(R.id.onlineUsers);
        StartApp.waitFor(() -> list.getChildCount() > 0);
        assertTrue(list.getChildCount() > 0);
        assertTrue(StubServer.requests.contains("POST /appsapi/memtoken.php"));
    }

    @Test
    public void aRefusedRenewalLogsTheMemberOutLogsItAndEmptiesTheTokens() throws Exception {
        openWithExpiredToken(true);
        StartApp.waitFor(() -> !StubServer.loginLog.isEmpty() && "".equals(AppState.getInstance().getMemberTokenID()));
        assertEquals(LogoutActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(StubServer.loginLog.get(0).contains("appbuddylistsphinx_sub.php"));
        assertEquals("", AppState.getInstance().getMemberTokenID());
        assertEquals("", AppState.getInstance().getAccessToken());
    }
}
