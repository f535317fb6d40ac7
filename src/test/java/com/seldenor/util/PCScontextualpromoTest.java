package com.seldenor.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.seldenor.BmAppstate;
import com.seldenor.PCScontextualpromo;
import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.common.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import storage.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class PCScontextualpromoTest {
    private static final String ID = "M1000001";

    @Before
    public void member() throws Exception {
        StartApp.logIn(ID, "asha-secret1");
        // PreferenceStore keeps its editor in a static field: open one on this test's application.
        PreferenceStore.edit();
    }

    private PCScontextualpromo open(String field, Intent extras) {
        Intent intent = new Intent(BmAppstate.getInstance().getContext(), PCScontextualpromo.class);
        intent.putExtra("UPDATEFORFIELD", field).putExtra("Member_Name", "Ravi").putExtras(extras);
        return Robolectric.buildActivity(PCScontextualpromo.class, intent).setup().get();
    }

    /** Parent counter 1 with family details to add: the family promo, counted once more; its CTA sets the flags. */
    @Test
    public void familyPromoShowsAndCounts() {
        PreferenceStore.putValue(ID + "_EI_PARENT", 1);
        PCScontextualpromo popup = open("FAMILY", new Intent().putExtra("FAMILYVAL", 1));
        assertEquals("Add your family details", ((TextView) popup.findViewById(R.id.PCSContent)).getText().toString());
        assertEquals("Help Ravi know your family better", ((TextView) popup.findViewById(R.id.PCSContent2)).getText().toString());
        assertEquals(1, PreferenceStore.getValue(0, ID + "_EI_FAMILY"));
        popup.findViewById(R.id.submit).performClick();
        assertTrue(Constants.clicked);
        assertTrue(popup.isFinishing());
    }

    /** The hobbies promo is capped at three showings: a fourth open offers nothing and closes. */
    @Test
    public void hobbiesPromoStopsAfterThree() {
        PreferenceStore.putValue(ID + "_EI_SELF", 1);
        PreferenceStore.putValue("HOBBIESINTEREST", "N");
        PreferenceStore.putValue("Photo_available", "Y");
        for (int shown = 1; shown <= 3; shown++) {
            PCScontextualpromo popup = open("HOBBIES", new Intent());
            assertEquals("Add your hobbies and interests", ((TextView) popup.findViewById(R.id.PCSContent)).getText().toString());
            assertEquals(shown, PreferenceStore.getValue(0, ID + "_EI_HOBBIES"));
        }
        assertTrue(open("HOBBIES", new Intent()).isFinishing());
    }
}
