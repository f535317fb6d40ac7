package com.seldenor.viewprofile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.seldenor.R;
import com.seldenor.editprof.ActivityEditProfile;
import com.seldenor.view.viewProfile.ViewProfileNewActivity;
import com.seldenor.view.viewProfile.ViewProfileTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AddHoroToViewHoroTest {

    /** A free member without a horoscope of her own is asked to add one; once added, the prompt opens again. */
    @Test
    public void aFreeMemberAddsHerHoroscopeBeforeViewingTheirs() throws Exception {
        ViewProfileNewActivity profile = ViewProfileTest.openProfile("M1000001", "asha-secret1", "Karthik Iyer");
        shadowOf(profile).clickMenuItem(R.id.vp_horoscope);
        Intent prompt = shadowOf(profile).peekNextStartedActivity();
        Activity gate = ViewProfileTest.started(profile);
        assertEquals(AddHoroToViewHoro.class, gate.getClass());
        assertEquals(View.VISIBLE, gate.findViewById(R.id.without_horoscope_container).getVisibility());
        assertEquals(gate.getString(R.string.horo_without_content, gate.getString(R.string.his)),
                ((TextView) gate.findViewById(R.id.without_horoscope_content)).getText().toString());

        gate.findViewById(R.id.add_horo_btn).performClick();
        Intent edit = shadowOf(gate).getNextStartedActivityForResult().intent;
        assertEquals(ActivityEditProfile.class.getName(), edit.getComponent().getClassName());
        assertEquals("YES", edit.getStringExtra("HOROSTATUS"));
        shadowOf(gate).receiveResult(edit, 1142, null);
        assertEquals(1399, shadowOf(gate).getResultCode());

        shadowOf(profile).receiveResult(prompt, 1399, null);
        assertEquals(AddHoroToViewHoro.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }
}
