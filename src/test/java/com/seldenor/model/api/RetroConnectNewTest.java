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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RetroConnectNewTest {

    /** Online members, opened from the home menu after the stand-in expired the member's token. */
    private static OnlineMembersActvity openWithExpiredToken() throws Exception {
        android.content.Intent open = LoginTest.menu(StubServer.SAMPLE_ID, StubServer.SAMPLE_PASSWORD, R.id.home_menu_online);
        StubServer.expireToken(StubServer.SAMPLE_ID);
        return Robolectric.buildActivity(OnlineMembersActvity.class, open).setup().get();
    }

    @Test
    public void anExpiredTokenIsRenewedAndOnlineMembersLoad() throws Exception {
        RecyclerView list = openWithExpiredToken().findViewById(R.id.onlineUsers);
        StartApp.waitFor(() -> list.getChildCount() > 0);
        assertTrue(list.getChildCount() > 0);
        assertTrue(StubServer.requests.contains("POST /appsapi/memtoken.php"));
    }

    @Test
    public void aRefusedRenewalLogsTheMemberOutLogsItAndEmptiesTheTokens() throws Exception {
        android.content.Intent open = LoginTest.menu(StubServer.SAMPLE_ID, StubServer.SAMPLE_PASSWORD, R.id.home_menu_online);
        StubServer.expireToken(StubServer.SAMPLE_ID);
        StubServer.endSessions(StubServer.SAMPLE_ID); // logged out on another device: the renewal is refused
        Robolectric.buildActivity(OnlineMembersActvity.class, open).setup();
        StartApp.waitFor(() -> !StubServer.loginLog.isEmpty() && "".equals(AppState.getInstance().getMemberTokenID()));
        assertEquals(LogoutActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(StubServer.loginLog.get(0).contains("appbuddylistsphinx_sub.php"));
        assertEquals("", AppState.getInstance().getMemberTokenID());
        assertEquals("", AppState.getInstance().getAccessToken());
    }
}
