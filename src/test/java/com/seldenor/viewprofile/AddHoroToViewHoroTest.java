package com.seldenor.viewprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.editprof.ActivityEditProfile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import storage.PreferenceStore;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AddHoroToViewHoroTest {

    /** The intent the profile screen sends when the member taps the horoscope of a profile. */
    private static Intent horoscope(int result) {
        return new Intent().putExtra("MatriId", "M1000002").putExtra("Member_Name", "Ravi Kumar")
                .putExtra("viewprofilegender", "M").putExtra("HOROSCOPERESULT", result)
                .putExtra("HOROSCOPETYPE", 2).putExtra("HOROSCOPEURL", "horoscope/M1000002.html")
                .putExtra("HOROSCOPERESTRICTCONTENT", "Viewing this horoscope uses one of your views");
    }

    @Test
    public void viewingAHoroscopeCountsTheViewAndReturnsItsUrl() throws Exception {
        ViewPhoneNoDialogActivityTest.loginAs(StubServer.SAMPLE_ID, StubServer.SAMPLE_PASSWORD);
        Activity gate = Robolectric.buildActivity(AddHoroToViewHoro.class, horoscope(2)).setup().get();
        assertEquals(View.VISIBLE, gate.findViewById(R.id.with_horo_not_yet_viewed).getVisibility());
        assertEquals("Viewing this horoscope uses one of your views",
                ((TextView) gate.findViewById(R.id.HoroRestrictContent)).getText().toString());

        gate.findViewById(R.id.view_horoscope_btn).performClick();
        assertEquals(1394, shadowOf(gate).getResultCode());
        assertEquals("horoscope/M1000002.html", shadowOf(gate).getResultIntent().getStringExtra("HOROSCOPEURL_CALLBACK"));
        assertEquals(1, PreferenceStore.getValue(0, StubServer.SAMPLE_ID + "ViewHoroLimit"));
        StartApp.waitFor(() -> StubServer.member(StubServer.SAMPLE_ID).has("horoViews"));
        assertEquals(1, StubServer.member(StubServer.SAMPLE_ID).get("horoViews").getAsInt());
    }

    @Test
    public void addingOwnHoroscopeReportsBackOnlyWhenTheEditSucceeds() {
        ActivityController<AddHoroToViewHoro> controller = Robolectric.buildActivity(AddHoroToViewHoro.class, horoscope(1)).setup();
        AddHoroToViewHoro gate = controller.get();
        assertEquals(View.VISIBLE, gate.findViewById(R.id.without_horoscope_container).getVisibility());
        assertEquals(gate.getString(R.string.horo_without_content, gate.getString(R.string.her)),
                ((TextView) gate.findViewById(R.id.without_horoscope_content)).getText().toString());

        gate.findViewById(R.id.add_horo_btn).performClick();
        Intent edit = shadowOf(gate).getNextStartedActivityForResult().intent;
        assertEquals(ActivityEditProfile.class.getName(), edit.getComponent().getClassName());
        assertEquals("YES", edit.getStringExtra("HOROSTATUS"));

        shadowOf(gate).receiveResult(edit, 1142, null);
        assertTrue(gate.isFinishing());
        assertEquals(1399, shadowOf(gate).getResultCode());
    }
}
