package com.seldenor.model.api;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.home.LogoutActivity;
import com.seldenor.StartApp;
import com.seldenor.trustbadge.TrustBadgeTabsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RetroConnectNewTest {

    @Test
    public void anExpiredTokenIsRenewedAndTheRefusedRequestSentAgain() throws Exception {
        StubServer.startForApp();
        AppState.getInstance().setMemberMatriID(StubServer.SAMPLE_ID);
        AppState.getInstance().setMemberTokenID("T" + StubServer.SAMPLE_ID);
        StubServer.expireToken(StubServer.SAMPLE_ID);

        TrustBadgeTabsActivity tabs = Robolectric.buildActivity(TrustBadgeTabsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TrustBadgeTabsActivity.class).putExtra("FromPage", "Intermediate"))
                .setup().get();
        ViewGroup tabRow = tabs.findViewById(R.id.ll_tabs);
        StartApp.waitFor(() -> tabRow.getChildCount() > 0);

        assertEquals(4, tabRow.getChildCount());
        List<String> calls = new ArrayList<>();
        for (String request : new ArrayList<>(StubServer.requests)) {
            if (request.contains("trustbadge.php") || request.contains("memtoken.php")) calls.add(request);
        }
        assertEquals(List.of("POST /appsapi/trustbadge.php", "POST /appsapi/memtoken.php", "GET /appsapi/trustbadge.php"), calls);
    }

    @Test
    public void aRefusedRenewalLogsTheMemberOut() throws Exception {
        StubServer.startForApp();
        AppState.getInstance().setMemberMatriID("M9999999");
        AppState.getInstance().setMemberTokenID("TM9999999");
        StubServer.expireToken("M9999999");

        Robolectric.buildActivity(TrustBadgeTabsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TrustBadgeTabsActivity.class).putExtra("FromPage", "Intermediate"))
                .setup();
        StartApp.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(LogoutActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
