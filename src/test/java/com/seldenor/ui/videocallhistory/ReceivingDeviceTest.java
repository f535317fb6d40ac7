package com.seldenor.ui.videocallhistory;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonElement;
import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ReceivingDeviceTest {

    private static String selected() {
        for (JsonElement e : StubServer.data().getAsJsonObject("matches").getAsJsonArray("devices")) {
            if ("1".equals(e.getAsJsonObject().get("selected").getAsString())) return e.getAsJsonObject().get("regId").getAsString();
        }
        return null;
    }

    @Test
    public void choosingAnotherDeviceMakesItTheReceivingOne() throws Exception {
        StubServer.startForApp();
        AppState.getInstance().setMemberMatriID(StubServer.SAMPLE_ID);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EditReceiveVideoCallLogFragment sheet = new EditReceiveVideoCallLogFragment();
        sheet.show(host.getSupportFragmentManager(), "device");
        StartApp.waitFor(() -> sheet.getView() != null && ((RadioGroup) sheet.getView().findViewById(R.id.device_list_RG)).getChildCount() == 2);
        RadioGroup devices = sheet.getView().findViewById(R.id.device_list_RG);
        // The receiving device of the list is the one checked.
        assertEquals(0, devices.getCheckedRadioButtonId());
        assertEquals("Asha's tablet", ((RadioButton) devices.getChildAt(1)).getText().toString());

        devices.check(1);
        sheet.getView().findViewById(R.id.device_selection_bg_holder).performClick();
        StartApp.waitFor(() -> "REG-TAB-2".equals(selected()));
        assertEquals("REG-TAB-2", selected());
    }
}
