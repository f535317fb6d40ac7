/*
 * Drives the logged-in home screen under Robolectric. Each test starts from a HomeScreen built
 * with the intent StartApp.logIn returns for the sample member, then clicks its tabs or menu items
 * and checks what appears or which screen starts. Screens opened from the menu go through
 * openFromMenu, which rebuilds each one from the intent the home screen actually started, so the
 * checks run on that next activity with its extras. HomeScreen.tab_selected is static and shared
 * by every test, so the after-hook puts it back to 0 to keep a later test from opening on the tab
 * this one left.
 */
package com.seldenor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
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
    /**
     * Rebuilt before each test by open(), so no test sees another test's home screen.
     */
    private HomeScreen home;

    @Before
    public void open() throws Exception {
        // setup() runs create, start and resume, so the tabs and the menu exist once this returns;
        // the intent carries the session the login produced.
        home = Robolectric.buildActivity(HomeScreen.class, StartApp.logIn(StubServer.SAMPLE_ID, StubServer.SAMPLE_PASSWORD))
                .setup().get();
    }

    @After
    public void backToTheFirstTab() {
        // The field is static and outlives each test, so without this reset a test run after the
        // tab test would start on tab 1.
        HomeScreen.tab_selected = 0;
    }

    /**
     * Looks the list up only inside home_container, where the selected tab's content is placed. It
     * returns null both when the id is absent and when that view is not a RecyclerView, so callers
     * can poll it until the tab has loaded.
     */
    private RecyclerView shown(int listId) {
        View list = home.findViewById(R.id.home_container).findViewById(listId);
        return list instanceof RecyclerView ? (RecyclerView) list : null;
    }

    @Test
    public void theTabsShowTheMatchesAndTheMailbox() throws Exception {
        home.findViewById(R.id.home_tab_mailbox).performClick();
        // Tab content loads asynchronously, so this polls until the mailbox list exists and has
        // bound at least one row before row 0 is read.
        StartApp.waitFor(() -> shown(R.id.mb_list) != null && shown(R.id.mb_list).getChildCount() > 0);
        assertEquals("Ravi Kumar has sent you an interest",
                ((TextView) shown(R.id.mb_list).getChildAt(0).findViewById(R.id.mbComHeadingTxt)).getText().toString());

        home.findViewById(R.id.home_tab_matches).performClick();
        StartApp.waitFor(() -> shown(R.id.rv_matches) != null && shown(R.id.rv_matches).getChildCount() > 0);
        // Opening matches records index 1 in the static field that the after-hook resets.
        assertEquals(1, HomeScreen.tab_selected);
    }

    @Test
    public void theMenuOpensLogout() {
        // clickMenuItem calls the options-menu handler directly, without opening the menu; the
        // intent it starts is then read from Robolectric's queue.
        shadowOf(home).clickMenuItem(R.id.home_menu_logout);
        assertEquals(LogoutActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** Opens a screen from the home menu as the member does; returns it built from the started intent. */
    private <T extends Activity> T openFromMenu(int item, Class<T> screen) {
        // getNextStartedActivity removes the intent from the queue, so each call consumes exactly
        // one started screen.
        shadowOf(home).clickMenuItem(item);
        Intent started = shadowOf(home).getNextStartedActivity();
        // Fails early if the menu item started some other screen, before anything is built from
        // the intent.
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // Built from the same intent the menu started, so any extras the home screen put on it
        // reach the new screen.
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    @Test
    public void buildSettingIsKeptAndLoggedAndDoneCloses() throws Exception {
        com.seldenor.revamplogin.BuildConfigActivity page = openFromMenu(R.id.home_menu_build_config, com.seldenor.revamplogin.BuildConfigActivity.class);
        ((CompoundButton) page.findViewById(R.id.build_config_switch)).setChecked(true);
        page.findViewById(R.id.build_config_done).performClick();
        assertTrue(page.isFinishing());

        // A second, fresh page shows whether the earlier choice was stored: its switch must come
        // up checked.
        com.seldenor.revamplogin.BuildConfigActivity again = openFromMenu(R.id.home_menu_build_config, com.seldenor.revamplogin.BuildConfigActivity.class);
        assertTrue(((CompoundButton) again.findViewById(R.id.build_config_switch)).isChecked());
        java.io.File[] logs = new java.io.File(again.getExternalFilesDir(null), "bmlogs").listFiles();
        // Reads only the first file listed in bmlogs under the app's external files directory; its
        // text must contain the switch's key and its new value.
        assertTrue(new String(java.nio.file.Files.readAllBytes(logs[0].toPath())).contains("BuildConfig_build_config_switch = true"));
    }

    @Test
    public void whatsappPageShowsThePinTheSmsBrings() throws Exception {
        Activity page = openFromMenu(R.id.home_menu_whatsapp, com.seldenor.view.whatsapp.WhatsappNotification.class);
        // Sends the SMS retriever broadcast in the form Play services delivers it: status code 0
        // is success, and the message text carries the six-digit PIN the page must extract.
        home.sendBroadcast(new Intent("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
                .putExtra("com.google.android.gms.auth.api.phone.EXTRA_STATUS", new com.google.android.gms.common.api.Status(0))
                .putExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE", "Your WhatsApp PIN is 604172"));
        // The receiver may update the field after the broadcast returns, so this polls until the
        // PIN is shown.
        StartApp.waitFor(() -> "604172".contentEquals(((TextView) page.findViewById(R.id.whatsapp_pin)).getText()));
        assertEquals("604172", ((TextView) page.findViewById(R.id.whatsapp_pin)).getText().toString());
    }

    @Test
    public void awarenessPageTintsItsImage() {
        Activity page = openFromMenu(R.id.home_menu_pp_awareness, PPAwarenessPage.class);
        // The filter is compared by value, so this requires the theme orange with SRC_IN, which
        // keeps the image's shape and replaces its colour.
        assertEquals(new PorterDuffColorFilter(page.getColor(R.color.theme_orange), PorterDuff.Mode.SRC_IN),
                ((ImageView) page.findViewById(R.id.pp_awareness_image)).getColorFilter());
    }

    @Test
    public void onboardingPageHostsThePickListForItsPick() {
        Reg_PartnerPreferenceOnboard page = openFromMenu(R.id.home_menu_pp_onboard, Reg_PartnerPreferenceOnboard.class);
        // By the time setup() returns, the page must have placed the pick-list fragment in its
        // pp_onboard_list container.
        assertTrue(page.getSupportFragmentManager().findFragmentById(R.id.pp_onboard_list) instanceof com.seldenor.revamplogin.RegSearchSelectListNew);
    }
}
