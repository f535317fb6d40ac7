package com.seldenor.editprof;

import static org.junit.Assert.assertEquals;

import com.seldenor.AppState;
import com.seldenor.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The partner preference the login brought (AGESTART=…^AGEEND=…^…), changed by the edit screens. */
@RunWith(RobolectricTestRunner.class)
public class EditUpdatePPTest {
    @Test
    public void savedPreferenceReplacesOnlyTheKeysSetAndAddsNone() throws Exception {
        StartApp.logIn("M1000001", "asha-secret1");
        String saved = AppState.getInstance().memberNodePPUrl;
        EditUpdatePP update = new EditUpdatePP();
        update.setppStAge(25);
        update.setppHaveChildren(1); // a key the saved preference lacks
        update.onEditUpdatePP();
        assertEquals(saved.replaceFirst("AGESTART=[^^]*", "AGESTART=25").replace("EMPLOYEDIN", "EMPLOYIN"), AppState.getInstance().memberNodePPUrl);
        assertEquals(25, AppState.getInstance().Member_PP_AgeFrom);
    }

    @Test
    public void unsavedPreferenceStartsFromTheSavedOne() throws Exception {
        StartApp.logIn("M1000001", "asha-secret1");
        String saved = AppState.getInstance().memberNodePPUrl;
        EditTempPPUpdate temp = new EditTempPPUpdate();
        temp.setppEndAge(35);
        temp.onEditUpdatePP();
        assertEquals(saved.replaceFirst("AGEEND=[^^]*", "AGEEND=35").replace("EMPLOYEDIN", "EMPLOYIN"), AppState.getInstance().Member_PP_Temp_Url);
        assertEquals(saved, AppState.getInstance().memberNodePPUrl);
    }
}
