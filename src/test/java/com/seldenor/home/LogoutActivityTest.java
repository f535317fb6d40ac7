/*
 * Checks what logging out does to the session. LogoutActivity, started with the intent produced by
 * the home menu's logout item, must clear the stored access token, end the member's session on
 * StubServer and start a web page whose URL ends in webapps/6. The second test logs in one member
 * and then another, and reads the form that the matches request last sent to StubServer, to show
 * the second member does not inherit the first member's search preference.
 */
package com.seldenor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.Constants;
import com.seldenor.StartApp;
import com.seldenor.revamplogin.LoginTest;
import com.seldenor.revamplogin.SplashScreenActivity;
import com.seldenor.view.search.SearchActivity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.DiscoverHandler;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LogoutActivityTest {

    @Test
    public void logoutClearsTheStoredSession() throws Exception {
        Activity logout = Robolectric.buildActivity(LogoutActivity.class,
                LoginTest.menu(StubServer.SAMPLE_ID, StubServer.SAMPLE_PASSWORD, R.id.home_menu_logout)).setup().get();
        // Logout does its work in the background and the activity finishes only afterwards, so the
        // checks wait for that.
        StartApp.waitFor(logout::isFinishing);
        // An empty string, not null, marks the cleared token.
        assertEquals("", AppState.getInstance().getAccessToken());
        assertFalse(StubServer.hasSession(StubServer.SAMPLE_ID));
        Intent page = shadowOf(logout).getNextStartedActivity();
        // The page address travels as an intent extra; it is compared against the server's base
        // URL, so the check does not depend on the port.
        assertEquals(StubServer.url() + "webapps/6", page.getStringExtra(Constants.KEY_WEBAPPS_WEBVIEW_URL));
    }

    @Test
    public void theNextMemberSearchesWithHisOwnPreferenceNotTheLastOnes() throws Exception {
        // This login only leaves the first member's preference in app state; the intent it returns
        // is not used.
        StartApp.logIn(StubServer.SAMPLE_ID, StubServer.SAMPLE_PASSWORD); // Asha: her preference names GENDER=M
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class, StartApp.logInAgain("M1000005", "arjun-secret5")).setup().get();
        home.findViewById(R.id.home_tab_discover).performClick();
        RecyclerView sections = home.findViewById(R.id.home_discover);
        StartApp.waitFor(() -> sections.getChildCount() > 0);
        // Opening the first discover section starts SearchActivity, which is built below from the
        // queued intent.
        sections.getChildAt(0).performClick();
        // Drops any form recorded earlier for the matches path, so the lookup after the wait sees
        // the request this search makes.
        DiscoverHandler.lastForms.remove("/appsapi/matches.php");
        RecyclerView found = Robolectric.buildActivity(SearchActivity.class, shadowOf(home).getNextStartedActivity()).setup().get().findViewById(R.id.rv_matches);
        StartApp.waitFor(() -> found.getChildCount() > 0);
        // A missing GENDER key, rather than the first member's M, shows that the preference was
        // not carried over.
        assertNull(DiscoverHandler.lastForms.get("/appsapi/matches.php").get("GENDER")); // Arjun has set no preference
    }
}
