package com.seldenor.viewprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonPrimitive;
import com.seldenor.AppState;
import com.seldenor.StartApp;

import kotlinx.coroutines.internal.k;

import parser.ProfileSummary;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ShortlistDialogActivityTest {

    /** Opens the dialog as the profile screen does: the profile acted on in k.f, its flag in the extras. */
    private static Activity open(String matriId, String name, String shortlisted) throws Exception {
        k.f = matriId;
        k.g = shortlisted;
        Activity dialog = Robolectric.buildActivity(ShortlistDialogActivity.class, new Intent()
                .putExtra("MatriId", matriId).putExtra("Member_Name", name)
                .putExtra("ShortlistProfileCheck", shortlisted)).setup().get();
        StartApp.waitFor(dialog::isFinishing);
        return dialog;
    }

    @Test
    public void shortlistThenRemove() throws Exception {
        ViewPhoneNoDialogActivityTest.loginAs(StubServer.SAMPLE_ID, StubServer.SAMPLE_PASSWORD);
        Activity add = open("M1000002", "Ravi Kumar", "N");
        assertEquals(1032, shadowOf(add).getResultCode());
        assertEquals("You have shortlisted Ravi Kumar", ShadowToast.getTextOfLatestToast());
        assertTrue(StubServer.member(StubServer.SAMPLE_ID).getAsJsonArray("shortlist").contains(new JsonPrimitive("M1000002")));

        Activity remove = open("M1000002", "Ravi Kumar", "Y");
        assertEquals(1021, shadowOf(remove).getResultCode());
        assertTrue(ShortlistDialogActivity.de_shortlist);
        assertEquals(0, StubServer.member(StubServer.SAMPLE_ID).getAsJsonArray("shortlist").size());
    }

    @Test
    public void skippingADailyRecommendationMarksItAndOpensTheNext() throws Exception {
        ViewPhoneNoDialogActivityTest.loginAs(StubServer.SAMPLE_ID, StubServer.SAMPLE_PASSWORD);
        // The daily recommendations as the daily-six screen holds them.
        AppState.getInstance().daily6_list.clear();
        for (String id : new String[]{"M1000002", "M1000003"}) {
            ProfileSummary p = new ProfileSummary();
            p.MATRIID = id;
            AppState.getInstance().daily6_list.add(p);
        }
        k.f = "M1000002";
        Activity skip = Robolectric.buildActivity(ShortlistDialogActivity.class, new Intent()
                .putExtra("MatriId", "M1000002").putExtra("Member_Name", "Ravi Kumar")
                .putExtra("position", 0).putExtra("DAILY6_NO", "DAILY6_NO")).setup().get();
        StartApp.waitFor(skip::isFinishing);
        assertEquals(1148, shadowOf(skip).getResultCode());
        assertEquals("Y", AppState.getInstance().daily6_list.get(0).NO_ACTION);
        assertEquals("Y", AppState.getInstance().daily6_list.get(1).ACTION);
        assertTrue(StubServer.member(StubServer.SAMPLE_ID).getAsJsonArray("skipped").contains(new JsonPrimitive("M1000002")));
    }

    @Test
    public void serverRefusalShowsItsErrorAndReportsNothing() throws Exception {
        ViewPhoneNoDialogActivityTest.loginAs(StubServer.SAMPLE_ID, StubServer.SAMPLE_PASSWORD);
        Activity add = open("M9999999", "Nobody", "N");
        assertEquals(Activity.RESULT_CANCELED, shadowOf(add).getResultCode());
        assertEquals(add.getString(com.seldenor.R.string.error1), ShadowToast.getTextOfLatestToast());
    }
}
