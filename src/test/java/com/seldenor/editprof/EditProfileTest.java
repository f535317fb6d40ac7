/*
 * Exercises editing of the member's own profile against StubServer: login, HomeScreen's Edit
 * profile menu item, OwnProfileEdit's rows, each section opened in ActivityEditProfile, and saves
 * checked both in the server's stored member and in the form shown on reopening. Helpers open a
 * section and wait for its profile fetch, pick values as the picker list does, and find rows by
 * text and fields by hint. Validation tests expect a toast and no update request; others cover a
 * failed fetch, back with unsaved changes, a save failing after the screen is gone, and the
 * location, partner-preference, hobby and horoscope forms.
 */
package com.seldenor.editprof;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.common.ArrayClass;
import com.seldenor.home.HomeScreen;
import com.seldenor.view.viewProfile.ViewProfileNewActivity;
import com.seldenor.view.viewProfile.ViewProfileTest;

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
    /**
     * 75 characters, above the 50-character minimum that aboutMeUnderFiftyCharactersIsNotSent
     * checks, so a save of it passes validation.
     */
    private static final String ABOUT_ME = "I am a software engineer who loves music, travel and long walks by the sea.";
    /**
     * Set fresh before each test; the location test replaces it with another member's profile.
     */
    private OwnProfileEdit profile;

    @Before
    public void loginAndOpenProfile() throws Exception {
        // Each test starts from its own login and a newly opened OwnProfileEdit.
        profile = openOwnProfile();
    }

    /** Logs the sample member in and opens Edit profile from the home screen's menu. */
    public static OwnProfileEdit openOwnProfile() throws Exception {
        // The sample member's login gives the intent HomeScreen is built from.
        return openOwnProfile(StartApp.logIn(StubServer.SAMPLE_ID, StubServer.SAMPLE_PASSWORD));
    }

    /** The same, from the login's next screen given. */
    static OwnProfileEdit openOwnProfile(Intent loggedIn) throws Exception {
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class, loggedIn).setup().get();
        // The menu click only records the start of OwnProfileEdit; the next line builds it from
        // that intent.
        shadowOf(home).clickMenuItem(R.id.home_menu_edit_profile);
        return Robolectric.buildActivity(OwnProfileEdit.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /** The row of the own profile whose text is the string given. */
    public static View row(Activity profile, int text) {
        // The rows are the siblings of the about-me row inside its parent.
        ViewGroup list = (ViewGroup) profile.findViewById(R.id.own_edit_about_me).getParent();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every child is cast to TextView; a row of another view type in that parent would
            // throw ClassCastException.
            if (((TextView) list.getChildAt(i)).getText().toString().equals(profile.getString(text))) return list.getChildAt(i);
        }
        // A missing row fails the test at once instead of returning null.
        throw new AssertionError("no row " + profile.getString(text));
    }

    /** Opens a section of the profile as the profile screen does; returns the edit screen once loaded. */
    private ActivityEditProfile openSection(View row) throws Exception {
        // The count is taken before the click, so the wait needs a new fetch: with 2 fetches
        // logged, it waits for the third, not one left over from an earlier opening.
        int fetches = fetchCount();
        row.performClick();
        // Robolectric only records the start, so the edit screen is built from the recorded
        // intent.
        Intent intent = shadowOf(profile).getNextStartedActivity();
        ActivityEditProfile screen = Robolectric.buildActivity(ActivityEditProfile.class, intent).setup().get();
        // Both conditions are needed: the progress bar can be hidden before the fetch request has
        // even been sent.
        StartApp.waitFor(() -> fetchCount() > fetches
                && screen.findViewById(R.id.edit_content_frame).findViewById(R.id.ProgressBar).getVisibility() == View.GONE);
        return screen;
    }

    private static int fetchCount() {
        // Counts log entries equal to this exact method and path.
        return java.util.Collections.frequency(StubServer.requests, "POST /appsapi/appfetchprofile.php");
    }

    private static Intent waitForStarted(Activity activity) throws Exception {
        // The start comes after a server reply, so it is polled before being taken off the queue.
        StartApp.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Picks the family form's value, type and status, which every save of it needs. */
    private static void pickFamily(ActivityEditProfile screen, int value, int type, int status) {
        // Each save of the family form needs all three picks; without any one, the save does not
        // get as far as the checks the tests make.
        pick(screen, screen.findViewById(R.id.edit_famil_value), value);
        pick(screen, screen.findViewById(R.id.edit_famil_type), type);
        pick(screen, screen.findViewById(R.id.edit_family_status), status);
    }

    /** Taps a picker field and then the list row with the given key, as the member does. */
    private static void pick(ActivityEditProfile screen, View field, int key) {
        // The click fills AppState's Search_Array_List_Adpter with this field's options; the loop
        // reads that shared list, so each click must come right before its own pick.
        field.performClick();
        for (ArrayClass row : AppState.getInstance().Search_Array_List_Adpter.values) {
            if (row.getKey() == key) {
                // Hands the row to the screen as a tap on it would, without drawing the list.
                screen.getUserSelectedVal(row);
                return;
            }
        }
        // A key the field's list lacks fails the test instead of leaving the field unchanged.
        throw new AssertionError("no row " + key);
    }

    /** The section's field (EditSectionFrag) whose hint is the label given. */
    private static EditText field(ActivityEditProfile screen, int label) {
        // The section's fields are siblings of the progress bar inside the content frame.
        ViewGroup section = (ViewGroup) screen.findViewById(R.id.edit_content_frame).findViewById(R.id.ProgressBar).getParent();
        for (int i = 0; i < section.getChildCount(); i++) {
            View view = section.getChildAt(i);
            // String.valueOf turns a null hint into "null", so a field with no hint never matches.
            if (view instanceof EditText && screen.getString(label).equals(String.valueOf(((EditText) view).getHint()))) return (EditText) view;
        }
        throw new AssertionError("no field " + screen.getString(label));
    }

    @Test
    public void ownWordsAreSavedAndShownByTheNextEdit() throws Exception {
        ActivityEditProfile screen = openSection(profile.findViewById(R.id.own_edit_about_me));
        ((EditText) screen.findViewById(R.id.my_own_det_et)).setText(ABOUT_ME);
        screen.findViewById(R.id.edit_save).performClick();
        // The popup is started only after the server answers, so the wait covers the round trip.
        Intent popup = waitForStarted(screen);
        assertEquals(EditSuccessPopup.class.getName(), popup.getComponent().getClassName());
        assertEquals(EditProfileHandler.SAVED, popup.getStringExtra("editcontent"));
        // The text must reach the member record the server keeps, not only the form.
        assertEquals(ABOUT_ME, StubServer.member(StubServer.SAMPLE_ID).get("aboutMe").getAsString());

        // Reopening fetches again, so the text shown comes back from the server.
        ActivityEditProfile again = openSection(profile.findViewById(R.id.own_edit_about_me));
        assertEquals(ABOUT_ME, ((EditText) again.findViewById(R.id.my_own_det_et)).getText().toString());
    }

    /** A fetch the server fails: the loading overlay goes, so the member can tap try again and get the form. */
    @Test
    public void aFailedFetchLeavesTryAgainOpenToTaps() throws Exception {
        // With the route removed, fetches fail; the removed handler is kept to be put back.
        java.util.function.Function<java.util.Map<String, String>, JsonObject> fetch = StubServer.routes.remove("/appsapi/appfetchprofile.php");
        ActivityEditProfile screen, family;
        try {
            screen = openSection(profile.findViewById(R.id.own_edit_about_me));
            // A second section is opened while fetches still fail, to show the family form also
            // drops its progress bar.
            family = openSection(profile.findViewById(R.id.own_edit_family));
        } finally {
            // Restored in finally, so a failure here does not leave later tests without fetches.
            StubServer.routes.put("/appsapi/appfetchprofile.php", fetch);
        }
        assertEquals(View.GONE, family.findViewById(R.id.edit_content_frame).findViewById(R.id.ProgressBar).getVisibility());
        View frame = screen.findViewById(R.id.edit_content_frame);
        assertEquals(View.GONE, frame.findViewById(R.id.ProgressBar).getVisibility());
        assertEquals(View.VISIBLE, frame.findViewById(R.id.try_again_layout).getVisibility());
        // The route is back by now, so the fetch try again makes succeeds.
        frame.findViewById(R.id.try_again_layout).performClick();
        // The save button shows only once the form has loaded.
        StartApp.waitFor(() -> screen.findViewById(R.id.edit_save).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.edit_save).getVisibility());
        assertEquals(View.GONE, frame.findViewById(R.id.ProgressBar).getVisibility());
    }

    @Test
    public void aboutMeUnderFiftyCharactersIsNotSent() throws Exception {
        ActivityEditProfile screen = openSection(profile.findViewById(R.id.own_edit_about_me));
        ((EditText) screen.findViewById(R.id.my_own_det_et)).setText("Too short");
        screen.findViewById(R.id.edit_save).performClick();
        assertEquals("Please write at least 50 characters about yourself", ShadowToast.getTextOfLatestToast());
        // Validation stops the save on the device; no update request reaches the server.
        assertFalse(StubServer.requests.contains("POST /appsapi/editprofileupdate.php"));
    }

    @Test
    public void familyDetailsAreSavedOnTheMember() throws Exception {
        ActivityEditProfile screen = openSection(profile.findViewById(R.id.own_edit_family));
        pickFamily(screen, 2, 2, 1);
        // The brothers' count is picked before brothers married, the order a member fills the form
        // in.
        pick(screen, screen.findViewById(R.id.edit_no_brothers), 2);
        pick(screen, screen.findViewById(R.id.edit_bro_married), 2);
        // Key 99 must be stored as given, as the SISTERS assertion shows.
        pick(screen, screen.findViewById(R.id.edit_no_sisters), 99);
        screen.findViewById(R.id.edit_save).performClick();
        // The family section saves without the confirmation popup the basic section shows.
        assertEquals(EditSuccessPopup.class.getName(), waitForStarted(screen).getComponent().getClassName());

        JsonObject family = StubServer.member(StubServer.SAMPLE_ID).getAsJsonObject("family");
        assertEquals("2", family.get("FAMILYVALUE").getAsString());
        assertEquals("2", family.get("BROTHERSMARRIED").getAsString());
        assertEquals("99", family.get("SISTERS").getAsString());
    }

    /** The ancestral origin typed on the family form is saved with it and shown when the form reopens. */
    @Test
    public void ancestralOriginIsSavedWithTheFamilyDetails() throws Exception {
        ActivityEditProfile screen = openSection(profile.findViewById(R.id.own_edit_family));
        pickFamily(screen, 2, 2, 1);
        ((EditText) screen.findViewById(R.id.edit_ancest_org_txt)).setText("Madurai");
        screen.findViewById(R.id.edit_save).performClick();
        assertEquals(EditSuccessPopup.class.getName(), waitForStarted(screen).getComponent().getClassName());
        assertEquals("Madurai", StubServer.member(StubServer.SAMPLE_ID).getAsJsonObject("family").get("ANCESTRALORIGIN").getAsString());

        // Reopening fetches the form again, so the typed text must come back from the server.
        ActivityEditProfile again = openSection(profile.findViewById(R.id.own_edit_family));
        assertEquals("Madurai", ((EditText) again.findViewById(R.id.edit_ancest_org_txt)).getText().toString());
    }

    @Test
    public void affluentFamilyNeedsNetWorth() throws Exception {
        ActivityEditProfile screen = openSection(profile.findViewById(R.id.own_edit_family));
        // With these keys and no net worth picked, the save is expected to stop at a toast.
        pickFamily(screen, 1, 1, 4);
        screen.findViewById(R.id.edit_save).performClick();
        assertEquals("Please select family net worth", ShadowToast.getTextOfLatestToast());
        // The toast alone is not enough: no update request may have been sent.
        assertFalse(StubServer.requests.contains("POST /appsapi/editprofileupdate.php"));
    }

    @Test
    public void aSectionsPickIsSavedOnConfirmingAndShownWhenReopened() throws Exception {
        ActivityEditProfile screen = openSection(row(profile, R.string.own_edit_basic));
        pick(screen, field(screen, R.string.edit_eating), 1);
        screen.findViewById(R.id.edit_save).performClick();
        // The basic section asks before saving, in an EditPopUp started by the save button.
        Intent ask = shadowOf(screen).getNextStartedActivity();
        EditPopUp popup = Robolectric.buildActivity(EditPopUp.class, ask).setup().get();
        assertEquals("Save changes to Basic details?", ((TextView) popup.findViewById(R.id.edit_info)).getText().toString());
        // Only the popup's OK sends the update.
        popup.findViewById(R.id.edit_ok).performClick();
        assertEquals(EditSuccessPopup.class.getName(), waitForStarted(screen).getComponent().getClassName());
        assertEquals("1", StubServer.member(StubServer.SAMPLE_ID).getAsJsonObject("basic").get("EATINGHABITS").getAsString());

        ActivityEditProfile again = openSection(row(profile, R.string.own_edit_basic));
        // Key 1 on the eating field is shown as Vegetarian once the form reloads.
        assertEquals("Vegetarian", field(again, R.string.edit_eating).getText().toString());
    }

    /** Back with an unsaved pick asks first; the screen stays open with the pick until the member confirms. */
    @Test
    public void backWithAnUnsavedPickAsksBeforeClosing() throws Exception {
        ActivityEditProfile screen = openSection(row(profile, R.string.own_edit_basic));
        pick(screen, field(screen, R.string.edit_eating), 1);
        // Back is sent as a key-down and a key-up, as a real press delivers it; the activity acts
        // on back when the key comes up.
        screen.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        // Idling lets the dialog show before it is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(screen.isFinishing());
        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        // The pick must still be on the screen while the dialog waits for an answer.
        assertEquals("Vegetarian", field(screen, R.string.edit_eating).getText().toString());
    }

    /** The Location form opens with where the member lives; a saved one is read by the next login's Discover and by other members' view of the member. */
    @Test
    public void locationOpensWithTheMembersCountryStateAndCity() throws Exception {
        // Logs in as another member, replacing the sample member's profile opened before the test.
        profile = openOwnProfile(StartApp.logInAgain("M1000002", "ravi-secret2"));
        ActivityEditProfile screen = openSection(row(profile, R.string.own_edit_location));
        // The form must open with the country, state and city already stored for this member.
        assertEquals("India", field(screen, R.string.edit_country).getText().toString());
        assertEquals("Tamil Nadu", field(screen, R.string.edit_state).getText().toString());
        assertEquals("Chennai", field(screen, R.string.edit_city).getText().toString());

        // The state is picked before the city, so the city list comes from the new state.
        pick(screen, field(screen, R.string.edit_state), 17);
        pick(screen, field(screen, R.string.edit_city), 102);
        screen.findViewById(R.id.edit_save).performClick();
        // The location save asks first, so the popup is built and confirmed.
        Robolectric.buildActivity(EditPopUp.class, shadowOf(screen).getNextStartedActivity()).setup().get().findViewById(R.id.edit_ok).performClick();
        assertEquals(EditSuccessPopup.class.getName(), waitForStarted(screen).getComponent().getClassName());
        // A new login makes the home screen load the saved location.
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class, StartApp.logInAgain("M1000002", "ravi-secret2")).setup().get();
        // The form last sent is kept, so the wait below sees a new request by a different object,
        // not by its contents.
        Object before = stubserver.DiscoverHandler.lastForms.get("/appsapi/discovermatchesppinfo.php");
        shadowOf(home).clickMenuItem(R.id.home_menu_discover);
        Robolectric.buildActivity(com.seldenor.ui.discover.DiscoverActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        StartApp.waitFor(() -> stubserver.DiscoverHandler.lastForms.get("/appsapi/discovermatchesppinfo.php") != before);
        // Discover must send the state key picked on the form.
        assertEquals("17", stubserver.DiscoverHandler.lastForms.get("/appsapi/discovermatchesppinfo.php").get("stateid"));

        ViewProfileNewActivity page = ViewProfileTest.openProfile(StartApp.logInAgain("M1000001", "asha-secret1"), "Ravi Kumar").get();
        String text = ViewProfileTest.shown(ViewProfileTest.page(page).getView());
        // The page text is the failure message; it must show the new city and no longer the old
        // one.
        assertTrue(text, text.contains("Mysuru") && !text.contains("Chennai"));
    }

    @Test
    public void partnerCountriesPickedTogetherAreSavedByTheSaveItem() throws Exception {
        ActivityEditProfile screen = openSection(row(profile, R.string.own_edit_pp_location));
        // The country field opens a multi-select list in the right-hand menu frame.
        field(screen, R.string.edit_country).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ViewGroup list = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.edit_right_menu_frame)).getChildAt(0);
        // The checkboxes are children of the list's first child; boxes 1 and 2 are the ones ticked
        // below.
        ViewGroup boxes = (ViewGroup) list.getChildAt(0);
        ((CheckBox) boxes.getChildAt(1)).setChecked(true); // India
        ((CheckBox) boxes.getChildAt(2)).setChecked(true); // United States of America
        // Done writes the ticked names into the field, joined by a comma and a space.
        screen.findViewById(R.id.edit_multi_done).performClick();
        assertEquals("India, United States of America", field(screen, R.string.edit_country).getText().toString());

        // The toolbar's save item saves with no confirmation popup.
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.edittopsave));
        assertEquals(EditSuccessPopup.class.getName(), waitForStarted(screen).getComponent().getClassName());
        // Both ticked countries are stored as one JSON array of keys.
        assertEquals("[\"98\",\"222\"]", StubServer.member(StubServer.SAMPLE_ID).getAsJsonObject("partnerPref").get("COUNTRY").toString());
        // The member's stored partner-preference URL must hold the same two keys joined by ~.
        assertTrue(AppState.getInstance().getMemberNodePPUrl().contains("^COUNTRY=98~222"));
    }

    /** Whether the sample member's hobbies hold the value named (a save of them reached the server). */
    public static boolean hobbiesSaved(String name) {
        JsonObject member = StubServer.member(StubServer.SAMPLE_ID);
        // has is checked first, because getAsJsonObject on a missing key would not give an object
        // to test.
        return member.has("hobbies") && member.getAsJsonObject("hobbies").has(name);
    }

    @Test
    public void storedHobbiesAreMarkedWhenTheFormReopens() throws Exception {
        profile.findViewById(R.id.own_edit_hobbies).performClick();
        HobbiesIntrest hobbies = Robolectric.buildActivity(HobbiesIntrest.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        hobbies.findViewById(R.id.cooking).performClick();
        hobbies.findViewById(R.id.cricket).performClick();
        ((EditText) hobbies.findViewById(R.id.hobby_other)).setText("Chess");
        hobbies.findViewById(R.id.continue_reg_for_complete).performClick();
        // The form finishes as soon as continue is tapped; the save reaches the server later,
        // hence the wait.
        assertTrue(hobbies.isFinishing());
        StartApp.waitFor(() -> hobbiesSaved("HOBBIESSELECTED"));
        assertEquals("6", StubServer.member(StubServer.SAMPLE_ID).getAsJsonObject("hobbies").get("HOBBIESSELECTED").getAsString());

        // Reopened, the form shows the stored choices: saved again untouched, they stay as they were.
        profile.findViewById(R.id.own_edit_hobbies).performClick();
        HobbiesIntrest again = Robolectric.buildActivity(HobbiesIntrest.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        // The stored choices load after the form opens, so the wait lasts until the other-hobby
        // text appears.
        StartApp.waitFor(() -> ((EditText) again.findViewById(R.id.hobby_other)).length() > 0);
        assertEquals("Chess", ((EditText) again.findViewById(R.id.hobby_other)).getText().toString());
        // The stored hobbies are removed so the wait below sees a new save rather than the earlier
        // record.
        StubServer.member(StubServer.SAMPLE_ID).remove("hobbies");
        again.findViewById(R.id.continue_reg_for_complete).performClick();
        StartApp.waitFor(() -> hobbiesSaved("HOBBIESSELECTED"));
        JsonObject saved = StubServer.member(StubServer.SAMPLE_ID).getAsJsonObject("hobbies");
        assertEquals("6", saved.get("HOBBIESSELECTED").getAsString());
        // An untouched resave must keep the stored sports value as well.
        assertEquals("7", saved.get("SPORTSSELECTED").getAsString());
    }

    @Test
    public void partnerAgeRangeFromTheLoginIsEditedSavedAndShownWhenReopened() throws Exception {
        profile.findViewById(R.id.own_edit_partner_pref).performClick();
        ActivityEditProfile screen = Robolectric.buildActivity(ActivityEditProfile.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        // The age shown comes from the partner preference loaded at login.
        assertEquals("27", ((EditText) screen.findViewById(R.id.pp_age_from)).getText().toString());
        ((EditText) screen.findViewById(R.id.pp_age_from)).setText("24");
        // Editing the field updates Member_PP_Temp_Url at once: the start age becomes 24, the end
        // age stays 32.
        assertTrue(AppState.getInstance().Member_PP_Temp_Url.contains("AGESTART=24^AGEEND=32"));

        screen.onOptionsItemSelected(new RoboMenuItem(R.id.edittopsave));
        assertEquals(EditSuccessPopup.class.getName(), waitForStarted(screen).getComponent().getClassName());
        // The new age must be stored on the server under partnerPref's AGE.
        assertEquals("24", StubServer.member(StubServer.SAMPLE_ID).getAsJsonObject("partnerPref").getAsJsonObject("AGE").get("FROM").getAsString());
        profile.findViewById(R.id.own_edit_partner_pref).performClick();
        ActivityEditProfile again = Robolectric.buildActivity(ActivityEditProfile.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        assertEquals("24", ((EditText) again.findViewById(R.id.pp_age_from)).getText().toString());
    }

    /** A partner preference save that fails after the member has left the edit screen is dropped. */
    @Test
    public void aSaveFailingAfterTheMemberLeftIsDropped() throws Exception {
        profile.findViewById(R.id.own_edit_partner_pref).performClick();
        org.robolectric.android.controller.ActivityController<ActivityEditProfile> controller =
                Robolectric.buildActivity(ActivityEditProfile.class, shadowOf(profile).getNextStartedActivity()).setup();
        ((EditText) controller.get().findViewById(R.id.pp_age_from)).setText("24");
        // Baseline count, so the wait below can tell when this save's request has gone out.
        int sent = java.util.Collections.frequency(StubServer.requests, "POST /appsapi/editprofileupdate.php");
        // With the route removed the update fails; the handler is kept to be restored.
        java.util.function.Function<java.util.Map<String, String>, JsonObject> update = StubServer.routes.remove("/appsapi/editprofileupdate.php");
        try {
            controller.get().onOptionsItemSelected(new RoboMenuItem(R.id.edittopsave));
            // The screen is destroyed before the failure comes back.
            controller.pause().stop().destroy();
            StartApp.waitFor(() -> java.util.Collections.frequency(StubServer.requests, "POST /appsapi/editprofileupdate.php") > sent);
            // The sleep gives the failing request time to end in the background; idling then runs
            // whatever it posted to the main looper.
            Thread.sleep(300);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        } finally {
            // Restored in finally so later tests can save again.
            StubServer.routes.put("/appsapi/editprofileupdate.php", update);
        }
        // Nothing may be started from the destroyed screen once the failure arrives.
        assertEquals(null, shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void addHoroscopeOpensTheFormWithTheBirthDate() throws Exception {
        ActivityEditProfile screen = Robolectric.buildActivity(ActivityEditProfile.class,
                new Intent().putExtra("HOROSTATUS", "N")).setup().get();
        // The form is attached after setup, so its presence is polled.
        StartApp.waitFor(() -> screen.getSupportFragmentManager().findFragmentById(R.id.edit_content_frame) != null);
        androidx.fragment.app.Fragment form = screen.getSupportFragmentManager().findFragmentById(R.id.edit_content_frame);
        assertTrue(form instanceof com.seldenor.viewprofile.AddHoroFragment);
        // The year argument must be 2000, taken from the member's birth date.
        assertEquals(2000, form.getArguments().getInt("year"));
    }
}
