/*
 * Exercises how RetroConnectNew handles failed calls. Two tests open the online members screen
 * after StubServer has expired the member's token. While the session is still open, the client
 * must renew the token through memtoken.php and then load the list. When the session has ended,
 * the renewal is refused, and the client must log the failure, clear both tokens and start
 * LogoutActivity. The third test swaps in an OkHttp client that can never resolve a host, and
 * checks the retry count read from PreferenceStore and the single error passed to the listener.
 */
package com.seldenor.model.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.common.RequestTypeNew;
import com.seldenor.home.LogoutActivity;
import com.seldenor.model.api.entity.ApiInterface;
import com.seldenor.revamplogin.LoginTest;
import com.seldenor.ui.onlinemembers.OnlineMembersActvity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;
import retrofit2.Response;
import storage.PreferenceStore;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RetroConnectNewTest {

    /**
     * Kept so the after-hook can take the screen through pause, stop and destroy; it stays null in
     * the test that never opens the screen.
     */
    private ActivityController<OnlineMembersActvity> online;

    /** Online members, opened from the home menu after the stand-in expired the member's token. */
    private OnlineMembersActvity openWithExpiredToken(boolean sessionEnded) throws Exception {
        // The menu intent is obtained while the token is still valid, so the login succeeds; the
        // token is expired only after that.
        android.content.Intent open = LoginTest.menu(StubServer.SAMPLE_ID, StubServer.SAMPLE_PASSWORD, R.id.home_menu_online);
        StubServer.expireToken(StubServer.SAMPLE_ID);
        if (sessionEnded) StubServer.endSessions(StubServer.SAMPLE_ID); // logged out on another device: the renewal is refused
        online = Robolectric.buildActivity(OnlineMembersActvity.class, open).setup();
        return online.get();
    }

    @After
    public void close() {
        // Ends the screen's lifecycle so it does not stay resumed past its own test.
        if (online != null) online.pause().stop().destroy();
    }

    @Test
    public void anExpiredTokenIsRenewedAndOnlineMembersLoad() throws Exception {
        RecyclerView list = openWithExpiredToken(false).findViewById(R.id.onlineUsers);
        StartApp.waitFor(() -> list.getChildCount() > 0);
        assertTrue(list.getChildCount() > 0);
        // requests records the calls StubServer served; the token renewal must be among them.
        assertTrue(StubServer.requests.contains("POST /appsapi/memtoken.php"));
    }

    @Test
    public void aRefusedRenewalLogsTheMemberOutLogsItAndEmptiesTheTokens() throws Exception {
        openWithExpiredToken(true);
        // Both conditions must hold before the checks: the logged failure and the emptied member
        // token each follow from the refused renewal.
        StartApp.waitFor(() -> !StubServer.loginLog.isEmpty() && "".equals(AppState.getInstance().getMemberTokenID()));
        // The logout screen is started from the application context, so its intent is read from
        // the application's shadow, not from the activity's.
        assertEquals(LogoutActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // The first logged entry must mention that API path.
        assertTrue(StubServer.loginLog.get(0).contains("appbuddylistsphinx_sub.php"));
        assertEquals("", AppState.getInstance().getMemberTokenID());
        assertEquals("", AppState.getInstance().getAccessToken());
    }

    @Test
    public void aCallWhoseHostNeverResolvesIsRetriedTheStoredNumberOfTimesAndThenReported() throws Exception {
        StartApp.logIn(StubServer.SAMPLE_ID, StubServer.SAMPLE_PASSWORD);
        // Sets the retry count the client reads; with 2, the call is attempted three times in all.
        PreferenceStore.getInstance().put("RETRORETRYATTEMPT", 2);
        // The network cannot resolve the host, however often it is asked (after 10 tries it says
        // so otherwise, only so that a call retried without end comes to a stop here).
        AtomicInteger tries = new AtomicInteger();
        // Starts from the app's own client so its existing interceptors and settings carry over,
        // then adds one more interceptor that fails every request.
        OkHttpClient app = (OkHttpClient) RetroConnectNew.Companion.getINSTANCE().retrofit().callFactory();
        OkHttpClient offline = app.newBuilder().addInterceptor(chain -> {
            if (tries.incrementAndGet() > 10) throw new java.io.IOException("gave up");
            // UnknownHostException is an IOException, so the failure reaches the call as a network
            // error, not as an HTTP response.
            throw new UnknownHostException(chain.request().url().host());
        }).build();
        // A Retrofit built from the app's instance but using the failing client, so the request is
        // formed exactly as ApiInterface declares it.
        ApiInterface api = RetroConnectNew.Companion.getINSTANCE().retrofit().newBuilder().client(offline).build().create(ApiInterface.class);
        List<String> errors = new ArrayList<>();
        // addToEnqueue runs the call asynchronously and reports to the listener, tagged with the
        // RequestTypeNew value passed last.
        RetroConnectNew.Companion.getINSTANCE().addToEnqueue(api.selectcontactfilterinfo(StubServer.SAMPLE_ID, new java.util.HashMap<>()),
                new NetRequestListenerNew() {
                    @Override
                    public void onReceiveResult(int request, Response<?> result, String apiurl) {
                    }

                    @Override
                    public void onReceiveError(int request, String errorMessage, String apiurl) {
                        errors.add(request + " " + errorMessage);
                    }
                }, RequestTypeNew.SELECTCONTACTFILTER);
        StartApp.waitFor(() -> !errors.isEmpty());
        assertEquals(3, tries.get()); // the call and its two retries
        // Only one error reaches the listener, after the retries are spent, made of the request
        // type and the message "1".
        assertEquals(List.of(RequestTypeNew.SELECTCONTACTFILTER + " 1"), errors);
    }
}
