package com.seldenor.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonPrimitive;
import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.view.confirmEI.ConfirmEIPopup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import storage.PreferenceStore;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ConfirmEIPopupTest {

    /** As Constants.openConfirmEIpoup opens it: Yes answers 1374 with the member, and the ticked box lets the member see the photo. */
    @Test
    public void confirmAnswersTheListAndAllowsThePhoto() throws Exception {
        StubServer.startForApp();
        AppState.getInstance().setMemberMatriID(StubServer.SAMPLE_ID);
        AppState.getInstance().setMemberGender("F");
        PreferenceStore.edit();
        PreferenceStore.putValue("Mem_Photo_protected", "Y");
        Intent intent = new Intent(BmAppstate.getInstance().getContext(), ConfirmEIPopup.class)
                .putExtra("MEMBER_MATRIID", "M1000002").putExtra("MEMBER_NAME", "Ravi Kumar")
                .putExtra("MEMBER_DETAILS", "29 Yrs, Chennai").putExtra("MEMBER_IMAGE_URL", "")
                .putExtra("MEMBER_IMAGE_BLUR", "0").putExtra("MEMBER_POSITION", 3);
        ConfirmEIPopup popup = Robolectric.buildActivity(ConfirmEIPopup.class, intent).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("Ravi Kumar", ((TextView) popup.findViewById(R.id.popup_name)).getText().toString());
        CheckBox allow = popup.findViewById(R.id.photo_allow);
        assertEquals(View.VISIBLE, allow.getVisibility());

        allow.setChecked(true);
        popup.findViewById(R.id.popup_btn_yes).performClick();
        assertEquals(1374, shadowOf(popup).getResultCode());
        assertEquals(3, shadowOf(popup).getResultIntent().getIntExtra("Mem_Position", 0));
        assertTrue(popup.isFinishing());
        StartApp.waitFor(() -> StubServer.member(StubServer.SAMPLE_ID).has("photoAllowed"));
        assertTrue(StubServer.member(StubServer.SAMPLE_ID).getAsJsonArray("photoAllowed").contains(new JsonPrimitive("M1000002")));
    }

    /** The photo-access kind: Close answers 1378 with Photo_allow "0". */
    @Test
    public void photoAccessCancelAnswersNotAllowed() {
        AppState.getInstance().setMemberGender("M");
        Intent intent = new Intent(BmAppstate.getInstance().getContext(), ConfirmEIPopup.class)
                .putExtra("MEMBER_NAME", "Asha").putExtra("MEMBER_DETAILS", "").putExtra("MEMBER_CONF_PROT", 1);
        ConfirmEIPopup popup = Robolectric.buildActivity(ConfirmEIPopup.class, intent).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        popup.findViewById(R.id.popup_btn_cancel).performClick();
        assertEquals(1378, shadowOf(popup).getResultCode());
        assertEquals("0", shadowOf(popup).getResultIntent().getStringExtra("Photo_allow"));
    }
}
