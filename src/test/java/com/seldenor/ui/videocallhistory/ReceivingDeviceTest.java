/*
 * Tests the sheet for choosing which device receives video calls, opened from the call-history
 * screen's edit icon. openSheet walks from the home menu to that screen, taps the icon, then waits
 * for the fragment's view and its two device buttons. selected reads the stub server's device list
 * to find which registration id is marked. The tests check a button, tap the update area, and wait
 * for the stub's record to change. The second test first clears every device's selected flag
 * before the sheet loads.
 */
package com.seldenor.ui.videocallhistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.gson.JsonElement;
import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.home.HomeScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ReceivingDeviceTest {

    /**
     * Returns the regId of the first device whose selected field is "1", or null when none is
     * marked.
     */
    private static String selected() {
        for (JsonElement e : StubServer.data().getAsJsonObject("matches").getAsJsonArray("devices")) {
            if ("1".equals(e.getAsJsonObject().get("selected").getAsString())) return e.getAsJsonObject().get("regId").getAsString();
        }
        return null;
    }

    /**
     * Scans the support fragments for the sheet; returns null until the sheet has been added,
     * which the caller's wait covers.
     */
    private static EditReceiveVideoCallLogFragment sheet(CallHistoryLogActivity screen) {
        for (androidx.fragment.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof EditReceiveVideoCallLogFragment) return (EditReceiveVideoCallLogFragment) f;
        }
        return null;
    }

    /** Call history from the home menu; its edit icon opens the sheet of the devices that receive video calls, once it lists both. */
    private static EditReceiveVideoCallLogFragment openSheet(HomeScreen home) throws Exception {
        shadowOf(home).clickMenuItem(R.id.home_menu_call_history);
        CallHistoryLogActivity screen = Robolectric.buildActivity(CallHistoryLogActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        screen.findViewById(R.id.call_history_edit_icon).performClick();
        // The fragment is added after the click and its view is created later, so both must exist
        // before use.
        StartApp.waitFor(() -> sheet(screen) != null && sheet(screen).getView() != null);
        EditReceiveVideoCallLogFragment sheet = sheet(screen);
        // The device list binds after the view exists, so the wait goes on until the group holds
        // two buttons.
        StartApp.waitFor(() -> sheet.getView() != null && ((RadioGroup) sheet.getView().findViewById(R.id.device_list_RG)).getChildCount() == 2);
        return sheet;
    }

    @Test
    public void choosingAnotherDeviceMakesItTheReceivingOne() throws Exception {
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class, StartApp.logIn(StubServer.SAMPLE_ID, StubServer.SAMPLE_PASSWORD)).setup().get();
        EditReceiveVideoCallLogFragment sheet = openSheet(home);
        RadioGroup devices = sheet.getView().findViewById(R.id.device_list_RG);
        // The receiving device of the list is the one checked.
        assertEquals(0, devices.getCheckedRadioButtonId());
        RadioButton tablet = (RadioButton) devices.getChildAt(1);
        assertEquals("Asha's tablet", tablet.getText().toString());
        // The sheet spans the screen's width, so each name has room beside its button.
        assertTrue(tablet.getWidth() >= tablet.getCompoundPaddingLeft() + tablet.getPaint().measureText("Asha's tablet"));

        // check takes a button id; id 1 is the second child, the tablet.
        devices.check(1);
        // Tapping this holder sends the update with the checked device.
        sheet.getView().findViewById(R.id.device_selection_bg_holder).performClick();
        StartApp.waitFor(() -> "REG-TAB-2".equals(selected()));
        assertEquals("REG-TAB-2", selected());
    }

    @Test
    public void withNoReceivingDeviceTheSheetListsTheDevicesAndSendsNothingUntilOneIsChosen() throws Exception {
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class, StartApp.logIn(StubServer.SAMPLE_ID, StubServer.SAMPLE_PASSWORD)).setup().get();
        // The stub's device records are edited before the sheet fetches them, so the sheet loads a
        // list with no device marked.
        for (JsonElement e : StubServer.data().getAsJsonObject("matches").getAsJsonArray("devices")) {
            e.getAsJsonObject().addProperty("selected", "0");
        }
        EditReceiveVideoCallLogFragment sheet = openSheet(home);
        RadioGroup devices = sheet.getView().findViewById(R.id.device_list_RG);
        // -1 is RadioGroup's value when no button is checked.
        assertEquals(-1, devices.getCheckedRadioButtonId());

        // Update with no device checked sends nothing; the tablet, once checked, is sent.
        long sent = StubServer.requests.stream().filter(r -> r.endsWith("/videocalldevices.php")).count();
        // This tap, with nothing checked, must send no request.
        sheet.getView().findViewById(R.id.device_selection_bg_holder).performClick();
        devices.check(1);
        sheet.getView().findViewById(R.id.device_selection_bg_holder).performClick();
        StartApp.waitFor(() -> "REG-TAB-2".equals(selected()));
        assertEquals("REG-TAB-2", selected());
        // From a baseline n the count must end at n + 1: the first tap sent nothing, the second
        // sent one.
        assertEquals(sent + 1, StubServer.requests.stream().filter(r -> r.endsWith("/videocalldevices.php")).count());
    }
}
