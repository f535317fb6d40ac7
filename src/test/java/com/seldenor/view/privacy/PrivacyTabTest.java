/*
 * Tests the privacy settings screen reached from the home menu. Each test logs in, clicks the
 * privacy item and builds PrivacyTab from the started intent, sometimes twice from the same intent
 * to stand for reopening it. The switch is looked up inside the pager, so it follows the page
 * being shown. Tests check that the switch stays disabled until the settings load, that a turn is
 * written to the stub member record, and that a failing or refusing server ends with the switch at
 * the kept value. Routes are removed or replaced in StubServer.routes and put back in finally
 * blocks so later tests get the normal handlers.
 */
package com.seldenor.view.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Switch;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.home.HomeScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PrivacyTabTest {

    private static Switch setting(PrivacyTab tab) {
        // The lookup is made under the pager, not the whole window, so after a tab change it
        // returns the switch of the page then shown rather than a fixed tab's.
        return tab.viewpager.findViewById(R.id.privacy_switch);
    }

    private static Intent open(String id, String password) throws Exception {
        // The login intent comes from StartApp.logIn, and setup() brings the home screen to
        // resumed so its menu item can be clicked.
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class, StartApp.logIn(id, password)).setup().get();
        shadowOf(home).clickMenuItem(R.id.home_menu_privacy);
        // Only the intent is returned, not a built screen, so a caller can build PrivacyTab more
        // than once from the same intent.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void aPaidMemberHasTheVideoTabThird() throws Exception {
        PrivacyTab tab = Robolectric.buildActivity(PrivacyTab.class, open("M1000002", "ravi-secret2")).setup().get();
        // Tab indexes start at zero, so index 2 is the third tab.
        assertEquals("Video", ((TabLayout) tab.findViewById(R.id.tabs)).getTabAt(2).getText().toString());
    }

    @Test
    public void aSettingTurnedOnIsKeptByTheServerAndShownOnReopening() throws Exception {
        Intent open = open(StubServer.SAMPLE_ID, StubServer.SAMPLE_PASSWORD);
        PrivacyTab tab = Robolectric.buildActivity(PrivacyTab.class, open).setup().get();
        assertEquals("Mobile", ((TextView) tab.viewpager.findViewById(R.id.privacy_page_title)).getText().toString());
        // The switch is enabled only once the settings have arrived, so waiting on isEnabled
        // ensures that isChecked reads the loaded value.
        StartApp.waitFor(() -> setting(tab).isEnabled());
        assertFalse(setting(tab).isChecked());

        setting(tab).performClick();
        // The stub member gains the phoneProtected field only when the update request is handled,
        // so its presence marks that the write happened.
        StartApp.waitFor(() -> StubServer.member(StubServer.SAMPLE_ID).has("phoneProtected"));
        assertEquals("Y", StubServer.member(StubServer.SAMPLE_ID).get("phoneProtected").getAsString());

        // The photo tab shows its own setting, still open.
        ((TabLayout) tab.findViewById(R.id.tabs)).getTabAt(1).select();
        assertEquals("Photo", ((TextView) tab.viewpager.findViewById(R.id.privacy_page_title)).getText().toString());
        StartApp.waitFor(() -> setting(tab).isEnabled());
        assertFalse(setting(tab).isChecked());

        // This second screen, built from the same intent, has to read the setting back from the
        // server, so being checked shows that the "Y" was kept.
        PrivacyTab again = Robolectric.buildActivity(PrivacyTab.class, open).setup().get();
        StartApp.waitFor(() -> setting(again).isEnabled());
        assertTrue(setting(again).isChecked());
    }

    /** The server can't be reached: the member is told, and a turned switch goes back to the setting the server kept. */
    @Test
    public void aSettingTheServerCannotReadOrKeepIsToldAndNotShownChanged() throws Exception {
        Intent open = open(StubServer.SAMPLE_ID, StubServer.SAMPLE_PASSWORD);
        String told = "We are unable to connect to the server. Please try again.";
        // The toast count is taken first, so that the wait reacts to a new toast and not to one
        // left over from earlier work.
        int toasts = ShadowToast.shownToastCount();
        // remove returns the handler so that finally can restore it; while the route is absent,
        // reading the settings fails.
        java.util.function.Function<java.util.Map<String, String>, com.google.gson.JsonObject> read = StubServer.routes.remove("/appsapi/privacysettings.php");
        try {
            PrivacyTab tab = Robolectric.buildActivity(PrivacyTab.class, open).setup().get();
            StartApp.waitFor(() -> ShadowToast.shownToastCount() > toasts);
            assertEquals(told, ShadowToast.getTextOfLatestToast());
            // With no settings read, the switch stays disabled.
            assertFalse(setting(tab).isEnabled());
        } finally {
            StubServer.routes.put("/appsapi/privacysettings.php", read);
        }

        PrivacyTab again = Robolectric.buildActivity(PrivacyTab.class, open).setup().get();
        StartApp.waitFor(() -> setting(again).isEnabled());
        int before = ShadowToast.shownToastCount();
        java.util.function.Function<java.util.Map<String, String>, com.google.gson.JsonObject> update = StubServer.routes.remove("/appsapi/updateprivacysettings.php");
        try {
            setting(again).performClick();
            StartApp.waitFor(() -> ShadowToast.shownToastCount() > before);
        } finally {
            StubServer.routes.put("/appsapi/updateprivacysettings.php", update);
        }
        assertEquals(told, ShadowToast.getTextOfLatestToast());
        assertFalse(setting(again).isChecked());
        // The member record has no phoneProtected at all, because the update never reached a
        // handler.
        assertFalse(StubServer.member(StubServer.SAMPLE_ID).has("phoneProtected"));
    }

    /** The server answers that it did not keep the turn: the switch goes back to the kept setting. */
    @Test
    public void aTurnTheServerRefusesIsTurnedBack() throws Exception {
        PrivacyTab tab = Robolectric.buildActivity(PrivacyTab.class, open(StubServer.SAMPLE_ID, StubServer.SAMPLE_PASSWORD)).setup().get();
        StartApp.waitFor(() -> setting(tab).isEnabled());
        com.google.gson.JsonObject refused = new com.google.gson.JsonObject();
        refused.addProperty("RESPONSECODE", 2);
        refused.addProperty("MESSAGE", "Not saved");
        // put returns the previous handler, which is kept for restoring; the lambda answers every
        // update with RESPONSECODE 2.
        java.util.function.Function<java.util.Map<String, String>, com.google.gson.JsonObject> update = StubServer.routes.put("/appsapi/updateprivacysettings.php", f -> refused);
        try {
            setting(tab).performClick();
            // The switch flips at once on the click, before any reply; the wait below then shows
            // the refusal turning it back.
            assertTrue(setting(tab).isChecked());
            StartApp.waitFor(() -> !setting(tab).isChecked());
        } finally {
            StubServer.routes.put("/appsapi/updateprivacysettings.php", update);
        }
        assertFalse(setting(tab).isChecked());
    }
}
