/*
 * Checks how partner-preference strings are built and rewritten. These strings are caret-separated
 * KEY=value pairs that the login stores in AppState. Each test logs in first so that AppState
 * holds the saved string, and the expected values are derived from that string rather than written
 * out in full. The edit classes replace keys in it, and MatchUrlBuilder builds it from preference
 * JSON.
 */
package com.seldenor.editprof;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.seldenor.AppState;
import com.seldenor.StartApp;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import parser.AppConfig;
import parser.MatchUrlBuilder;
import storage.PreferenceStore;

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
        // onEditUpdatePP writes the merged result back into memberNodePPUrl and the numeric
        // Member_PP_AgeFrom field.
        update.onEditUpdatePP();
        // Expected result: only the AGESTART value changes (the regex [^^]* stops at the next
        // caret), EMPLOYEDIN is renamed EMPLOYIN, and no children key appears. For example,
        // AGESTART=21^AGEEND=30 becomes AGESTART=25^AGEEND=30.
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
        // The temporary update writes its result to Member_PP_Temp_Url, and the next assertion
        // shows that the saved string stays as it was.
        assertEquals(saved.replaceFirst("AGEEND=[^^]*", "AGEEND=35").replace("EMPLOYEDIN", "EMPLOYIN"), AppState.getInstance().Member_PP_Temp_Url);
        assertEquals(saved, AppState.getInstance().memberNodePPUrl);
    }

    /** A preference naming employed-in and ancestral state: each list is stored under its own key. */
    @Test
    public void employedInAndAncestralStateKeepTheirKeys() throws Exception {
        StartApp.logIn("M1000001", "asha-secret1");
        AppConfig.MemberPreferences pref = new Gson().fromJson("{\"GENDER\":\"M\",\"AGE\":{\"FROM\":\"27\",\"TO\":\"32\"},"
                + "\"HEIGHT\":{\"FROM\":\"\",\"TO\":\"\"},\"EMPLOYEDIN\":[\"1\",\"2\"],\"ANCESTRALSTATE\":[\"20\"]}", AppConfig.MemberPreferences.class);
        // constructNodePPUrl does not return the string; it stores it, and the test reads it back
        // from PreferenceStore under NodeMatchesPPUrl.
        MatchUrlBuilder.constructNodePPUrl(pref);
        String url = (String) PreferenceStore.getValue("", "NodeMatchesPPUrl");
        // List values are joined with a tilde. The url is passed as the failure message so a
        // mismatch prints it.
        assertTrue(url, url.contains("^EMPLOYEDIN=1~2^ANCESTRALSTATE=20^"));
    }
}
