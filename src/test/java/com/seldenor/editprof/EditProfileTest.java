package com.seldenor.editprof;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.common.ArrayClass;
import com.seldenor.revamplogin.LoginTest;
import com.seldenor.revamplogin.SplashScreenActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import stubserver.EditProfileHandler;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {
    private static final String ABOUT_ME = "I am a software engineer who loves music, travel and long walks by the sea.";
    private OwnProfileEdit profile;

    @Before
    public void loginAndOpenProfile() throws Exception {
        StubServer.startForApp();
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        StartApp.waitFor(() -> splash.findViewById(R.id.login_id) != null);
        LoginTest.login(splash, StubServer.SAMPLE_ID, StubServer.SAMPLE_PASSWORD);
        profile = Robolectric.buildActivity(OwnProfileEdit.class).setup().get();
    }

    /** Opens a section of the profile as the profile screen does; returns the edit screen once loaded. */
    private ActivityEditProfile openSection(int row) throws Exception {
        int fetches = fetchCount();
        profile.findViewById(row).performClick();
        Intent intent = shadowOf(profile).getNextStartedActivity();
        ActivityEditProfile screen = Robolectric.buildActivity(ActivityEditProfile.class, intent).setup().get();
        StartApp.waitFor(() -> fetchCount() > fetches
                && screen.findViewById(R.id.edit_content_frame).findViewById(R.id.ProgressBar).getVisibility() == View.GONE);
        return screen;
    }

    private static int fetchCount() {
        return java.util.Collections.frequency(StubServer.requests, "POST /appsapi/appfetchprofile.php");
    }

    private static Intent waitForStarted(Activity activity) throws Exception {
        StartApp.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Taps a picker field and then the list row with the given key, as the member does. */
    private static void pick(ActivityEditProfile screen, int field, int key) {
        screen.findViewById(field).performClick();
        for (ArrayClass row : AppState.getInstance().Search_Array_List_Adpter.values) {
            if (row.getKey() == key) {
                screen.getUserSelectedVal(row);
                return;
            }
        }
        throw new AssertionError("no row " + key);
    }

    @Test
    public void ownWordsAreSavedAndShownByTheNextEdit() throws Exception {
        ActivityEditProfile screen = openSection(R.id.own_edit_about_me);
        ((EditText) screen.findViewById(R.id.my_own_det_et)).setText(ABOUT_ME);
        screen.findViewById(R.id.edit_save).performClick();
        Intent popup = waitForStarted(screen);
        assertEquals(EditSuccessPopup.class.getName(), popup.getComponent().getClassName());
        assertEquals(EditProfileHandler.SAVED, popup.getStringExtra("editcontent"));
        assertEquals(ABOUT_ME, StubServer.member(StubServer.SAMPLE_ID).get("aboutMe").getAsString());

        ActivityEditProfile again = openSection(R.id.own_edit_about_me);
        assertEquals(ABOUT_ME, ((EditText) again.findViewById(R.id.my_own_det_et)).getText().toString());
    }

    @Test
    public void aboutMeUnderFiftyCharactersIsNotSent() throws Exception {
        ActivityEditProfile screen = openSection(R.id.own_edit_about_me);
        ((EditText) screen.findViewById(R.id.my_own_det_et)).setText("Too short");
        screen.findViewById(R.id.edit_save).performClick();
        assertEquals("Please write at least 50 characters about yourself", ShadowToast.getTextOfLatestToast());
        assertFalse(StubServer.requests.contains("POST /appsapi/editprofileupdate.php"));
    }

    @Test
    public void familyDetailsAreSavedOnTheMember() throws Exception {
        ActivityEditProfile screen = openSection(R.id.own_edit_family);
        pick(screen, R.id.edit_famil_value, 2);
        pick(screen, R.id.edit_famil_type, 2);
        pick(screen, R.id.edit_family_status, 1);
        pick(screen, R.id.edit_no_brothers, 2);
        pick(screen, R.id.edit_bro_married, 2);
        pick(screen, R.id.edit_no_sisters, 99);
        screen.findViewById(R.id.edit_save).performClick();
        assertEquals(EditSuccessPopup.class.getName(), waitForStarted(screen).getComponent().getClassName());

        JsonObject family = StubServer.member(StubServer.SAMPLE_ID).getAsJsonObject("family");
        assertEquals("2", family.get("FAMILYVALUE").getAsString());
        assertEquals("2", family.get("BROTHERSMARRIED").getAsString());
        assertEquals("99", family.get("SISTERS").getAsString());
    }

    @Test
    public void affluentFamilyNeedsNetWorth() throws Exception {
        ActivityEditProfile screen = openSection(R.id.own_edit_family);
        pick(screen, R.id.edit_famil_value, 1);
        pick(screen, R.id.edit_famil_type, 1);
        pick(screen, R.id.edit_family_status, 4);
        screen.findViewById(R.id.edit_save).performClick();
        assertEquals("Please select family net worth", ShadowToast.getTextOfLatestToast());
        assertFalse(StubServer.requests.contains("POST /appsapi/editprofileupdate.php"));
    }

    @Test
    public void hobbiesAreSavedOnTheMember() throws Exception {
        profile.findViewById(R.id.own_edit_hobbies).performClick();
        HobbiesIntrest hobbies = Robolectric.buildActivity(HobbiesIntrest.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();
        hobbies.findViewById(R.id.cooking).performClick();
        hobbies.findViewById(R.id.cricket).performClick();
        ((EditText) hobbies.findViewById(R.id.hobby_other)).setText("Chess");
        hobbies.findViewById(R.id.continue_reg_for_complete).performClick();
        assertTrue(hobbies.isFinishing());
        StartApp.waitFor(() -> StubServer.member(StubServer.SAMPLE_ID).has("hobbies"));

        JsonObject saved = StubServer.member(StubServer.SAMPLE_ID).getAsJsonObject("hobbies");
        assertEquals("6", saved.get("HOBBIESSELECTED").getAsString());
        assertEquals("7", saved.get("SPORTSSELECTED").getAsString());
        assertEquals("Chess", saved.get("HOBBIESOTHERS").getAsString());
    }

    @Test
    public void partnerAgeRangeIsSavedAndWrittenIntoThePreference() throws Exception {
        AppState.getInstance().memberNodePPUrl = "AGESTART=21^AGEEND=30^RELIGION=1";
        profile.findViewById(R.id.own_edit_partner_pref).performClick();
        ActivityEditProfile screen = Robolectric.buildActivity(ActivityEditProfile.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();
        ((EditText) screen.findViewById(R.id.pp_age_from)).setText("24");
        ((EditText) screen.findViewById(R.id.pp_age_to)).setText("32");
        assertEquals("AGESTART=24^AGEEND=32^RELIGION=1", AppState.getInstance().Member_PP_Temp_Url);

        screen.onOptionsItemSelected(new RoboMenuItem(R.id.edittopsave));
        assertEquals(EditSuccessPopup.class.getName(), waitForStarted(screen).getComponent().getClassName());
        assertEquals("24", StubServer.member(StubServer.SAMPLE_ID).getAsJsonObject("partnerPref").get("AGESTART").getAsString());
        assertEquals("AGESTART=24^AGEEND=32^RELIGION=1", AppState.getInstance().memberNodePPUrl);
    }

    @Test
    public void addHoroscopeOpensTheFormWithTheBirthDate() throws Exception {
        ActivityEditProfile screen = Robolectric.buildActivity(ActivityEditProfile.class,
                new Intent().putExtra("HOROSTATUS", "N")).setup().get();
        StartApp.waitFor(() -> screen.getSupportFragmentManager().findFragmentById(R.id.edit_content_frame) != null);
        androidx.fragment.app.Fragment form = screen.getSupportFragmentManager().findFragmentById(R.id.edit_content_frame);
        assertTrue(form instanceof com.seldenor.viewprofile.AddHoroFragment);
        assertEquals(1995, form.getArguments().getInt("year"));
    }
}
