package com.seldenor.editprof;

import static org.junit.Assert.assertEquals;

import com.seldenor.AppState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EditUpdatePPTest {
    @Test
    public void savedPreferenceReplacesOnlyTheKeysSetAndAddsNone() {
        AppState.getInstance().memberNodePPUrl = "AGESTART=21^AGEEND=30^EMPLOYEDIN=1";
        EditUpdatePP update = new EditUpdatePP();
        update.setppStAge(25);
        update.setppStHeight(150);
        update.onEditUpdatePP();
        assertEquals("AGESTART=25^AGEEND=30^EMPLOYIN=1", AppState.getInstance().memberNodePPUrl);
        assertEquals(25, AppState.getInstance().Member_PP_AgeFrom);
    }

    @Test
    public void unsavedPreferenceStartsFromTheSavedOne() {
        AppState.getInstance().memberNodePPUrl = "AGESTART=21^AGEEND=30^CITY=5";
        AppState.getInstance().Member_PP_Temp_Url = "";
        EditTempPPUpdate temp = new EditTempPPUpdate();
        temp.setppEndAge(35);
        temp.setppCity("7");
        temp.onEditUpdatePP();
        assertEquals("AGESTART=21^AGEEND=35^CITY=7", AppState.getInstance().Member_PP_Temp_Url);
        assertEquals("AGESTART=21^AGEEND=30^CITY=5", AppState.getInstance().memberNodePPUrl);
    }
}
