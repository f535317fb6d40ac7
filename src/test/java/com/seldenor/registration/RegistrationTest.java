/*
 * Drives new-member registration end to end under Robolectric against StubServer. Before each
 * test, a launcher-started splash screen downloads its reference lists, and its register button
 * opens RegistrationActivity. The filled forms are then checked through what RegistrationHandler
 * recorded and through later logins. fillToPageThree and fillToVerify type into fields, set
 * spinners and pick from drawer lists, and after each page wait until the next page's submit
 * control exists, so no click meant for the next page lands early. pick, settle and find make it
 * possible to reach list rows that exist only after the main looper has run and the list has been
 * laid out.
 */
package com.seldenor.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.VersionControl;
import com.seldenor.home.HomeScreen;
import com.seldenor.ui.discover.DiscoverActivity;
import com.seldenor.revamplogin.LoginTest;
import com.seldenor.revamplogin.SplashScreenActivity;
import com.seldenor.StartApp;
import com.seldenor.editprof.ProfileComplete;
import com.seldenor.photo.AddPhotoAfterRegistration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.RegistrationHandler;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {
    /**
     * Both fields are replaced each time register() runs, so tests that register several members
     * always work on the latest form.
     */
    private ActivityController<RegistrationActivity> controller;
    private RegistrationActivity activity;

    private static Activity splash() {
        return Robolectric.buildActivity(SplashScreenActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
    }

    @Before
    public void start() throws Exception {
        // Started first because the splash screen built by register() contacts the server at once.
        StubServer.startForApp();
        register();
    }

    /** From the start: the splash screen downloads the reference lists; "New here? Register" opens the forms. */
    private void register() throws Exception {
        Activity splash = splash();
        // Waits for the downloaded lists as well as the button, since the forms take their choices
        // from those lists.
        StartApp.waitFor(() -> splash.findViewById(R.id.register) != null && VersionControl.CheckAllfileExistance());
        splash.findViewById(R.id.register).performClick();
        // peek leaves the intent queued; getNextStartedActivity below removes it.
        StartApp.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        controller = Robolectric.buildActivity(RegistrationActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        activity = controller.get();
    }

    /** Picks the item with this text from the list the page opened in the drawer. */
    static void pick(Activity activity, String text) throws Exception {
        // The list opens asynchronously, so find is repeated until the row exists and is then run
        // once more to get it.
        StartApp.waitFor(() -> find(activity.findViewById(R.id.reg_right_menu_frame), text) != null);
        View item = find(activity.findViewById(R.id.reg_right_menu_frame), text);
        assertNotNull("no list item " + text, item);
        item.performClick();
        // A pick can fetch a dependent list or reveal a field, so the looper runs before the next
        // step.
        settle();
    }

    /** Lets the main looper and the stand-in server's answers run for a moment. */
    static void settle() throws Exception {
        // Fifty rounds of 20 ms add up to about one second: each sleep lets server threads answer,
        // and each idleFor runs what they posted and moves the main looper's clock forward by the
        // same 20 ms.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
    }

    /**
     * Depth-first search returning the first TextView whose text equals the given text, or null if
     * there is none.
     */
    private static View find(View view, String text) {
        if (view instanceof RecyclerView) {
            // A RecyclerView creates rows only when it is laid out, so each one met is first
            // measured and laid out at 600 by 4000 px; rows beyond that height stay unbound and
            // cannot be found.
            view.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 600, 4000);
        }
        // contentEquals compares characters only, so styled or editable text still matches on its
        // content.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Changing a spinner's selection notifies its listener through the looper, so settle lets the
     * change reach any dependent field.
     */
    private static void select(Activity a, int id, int position) throws Exception {
        ((Spinner) a.findViewById(id)).setSelection(position);
        settle();
    }

    /** Pages 1 and 2, as a member registering a Hindu son from India fills them (the mother tongue's place in its list: 2 Tamil). */
    static void fillToPageThree(Activity a, int motherTongue) throws Exception {
        select(a, R.id.reg_by_whom, 2);
        type(a, R.id.reg_name, "Karthik Raman");
        a.findViewById(R.id.reg_male).performClick();
        type(a, R.id.reg_dob_day, "12");
        type(a, R.id.reg_dob_month, "5");
        type(a, R.id.reg_dob_year, "1994");
        select(a, R.id.reg_religion, 1);
        select(a, R.id.reg_mother_tongue, motherTongue);
        select(a, R.id.reg_country_code, 1);
        type(a, R.id.reg_mobile, "9000000099");
        type(a, R.id.reg_email, "karthik@example.com");
        type(a, R.id.reg_password, "karthik-pass1");
        // Sending page 1 replaces the form; waiting for page 2's submit button keeps the following
        // input off page 1.
        a.findViewById(R.id.reg_submit_one).performClick();
        StartApp.waitFor(() -> a.findViewById(R.id.regSubmitTwo) != null);

        select(a, R.id.regMaritalStatus, 1);
        a.findViewById(R.id.regEtCaste).performClick();
        pick(a, "Brahmin");
        // The sub-caste field appears only after a caste is picked.
        StartApp.waitFor(() -> a.findViewById(R.id.regEtSubCaste).isShown());
        a.findViewById(R.id.regEtSubCaste).performClick();
        pick(a, "Iyer");
        a.findViewById(R.id.regEtGothram).performClick();
        pick(a, "Bharadwaj");
        a.findViewById(R.id.regEtState).performClick();
        pick(a, "Tamil Nadu");
        a.findViewById(R.id.regSubmitTwo).performClick();
        // Page 3 is reached once its submit button exists.
        StartApp.waitFor(() -> a.findViewById(R.id.regSubmitThree) != null);
    }

    /** Page 1 to page 3, as a member registering a Tamil Hindu son from India fills them. */
    static void fillToVerify(Activity a) throws Exception {
        // Mother tongue position 2 asks for no ancestral state, so page 3 can be sent without that
        // field.
        fillToPageThree(a, 2);
        a.findViewById(R.id.regEtHeight).performClick();
        pick(a, "5 ft 8 in / 173 cm");
        a.findViewById(R.id.regEmployedin).performClick();
        pick(a, "Private sector");
        a.findViewById(R.id.regEtEducation).performClick();
        pick(a, "B.E. / B.Tech");
        a.findViewById(R.id.regEtOccupation).performClick();
        pick(a, "Software Professional");
        // The income field appears only after an occupation is picked.
        StartApp.waitFor(() -> a.findViewById(R.id.regEtIncomeRI).isShown());
        a.findViewById(R.id.regEtIncomeRI).performClick();
        pick(a, "Rs. 1 - 5 lakh");
        select(a, R.id.regFamilyStat, 1);
        select(a, R.id.regFamilyVal, 2);
        a.findViewById(R.id.regNuclearfam).performClick();
        a.findViewById(R.id.regFamilyWorth).performClick();
        // Picks the second entry of the app's net-worth array, so the pick follows the resource
        // text instead of a fixed label.
        pick(a, ((TextView) a.findViewById(R.id.regFamilyWorth)).getContext().getResources().getStringArray(R.array.edit_family_networth)[1]);
        type(a, R.id.reg_et_aboutme, "Karthik is a software professional in Chennai who enjoys music, travel and cooking.");
        a.findViewById(R.id.regSubmitThree).performClick();
        // Sending page 3 completes registration; the verify button shows the member record now
        // exists.
        StartApp.waitFor(() -> a.findViewById(R.id.mobileVerify) != null);
    }

    @Test
    public void aNewMemberRegistersThroughTheFormsToTheVerifyStep() throws Exception {
        fillToVerify(activity);

        assertNotNull(activity.findViewById(R.id.mobileVerify));
        // Takes the first recorded registration; only one member registered in this test, so it is
        // this one.
        JsonObject registration = RegistrationHandler.registrations().entrySet().iterator().next().getValue().getAsJsonObject();
        String matriId = registration.get("matriId").getAsString();
        assertTrue(((TextView) activity.findViewById(R.id.mem_matriid)).getText().toString().contains(matriId));
        // What the forms sent was kept: page 1 answers, page 2 location, page 3 career.
        assertEquals("Karthik Raman", registration.getAsJsonObject("page1").get("NAME").getAsString());
        // The state picked on page 2 must be sent as its code, not as its name.
        assertEquals("22", registration.getAsJsonObject("page2").get("residingstateval").getAsString());
        assertEquals("karthik-pass1", StubServer.member(matriId).get("password").getAsString());
        // Logged in after it: the next start goes straight to the home screen.
        Activity again = splash();
        // A splash screen that finds a stored session starts the next screen by itself; the test
        // waits for that intent.
        StartApp.waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        Intent started = shadowOf(again).getNextStartedActivity();
        assertEquals(HomeScreen.class.getName(), started.getComponent().getClassName());
        // The member's details came after registration: the menu's discover and the matches open.
        HomeScreen screen = Robolectric.buildActivity(HomeScreen.class, started).setup().get();
        shadowOf(screen).clickMenuItem(R.id.home_menu_discover);
        // Built from the menu's intent, the discover screen must not finish during setup.
        assertFalse(Robolectric.buildActivity(DiscoverActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get().isFinishing());
        screen.findViewById(R.id.home_tab_matches).performClick();
        StartApp.waitFor(() -> screen.findViewById(R.id.rv_matches) != null && ((RecyclerView) screen.findViewById(R.id.rv_matches)).getChildCount() > 0);
        assertEquals(View.GONE, screen.findViewById(R.id.matches_empty).getVisibility());
        // tab_selected is static; resetting it keeps later tests from starting on the matches tab.
        HomeScreen.tab_selected = 0;
        // After a logout, the member logs in by mobile (India, as picked for the number).
        Activity logout = Robolectric.buildActivity(com.seldenor.home.LogoutActivity.class).setup().get();
        StartApp.waitFor(logout::isFinishing);
        shadowOf(logout).getNextStartedActivity(); // the logout page
        Activity splash = splash();
        StartApp.waitFor(() -> splash.findViewById(R.id.login_id) != null);
        // Logs in with the mobile number instead of the id; the member this maps to must be the
        // one just registered.
        Intent home = LoginTest.login(splash, "9000000099", "karthik-pass1");
        assertEquals(HomeScreen.class.getName(), home.getComponent().getClassName());
        assertEquals(matriId, AppState.getInstance().getMemberMatriID());
    }

    /** Logs the member out, as the menu's logout does; the next start shows the login form. */
    private static void logOut() throws Exception {
        Activity logout = Robolectric.buildActivity(com.seldenor.home.LogoutActivity.class).setup().get();
        StartApp.waitFor(logout::isFinishing);
        shadowOf(logout).getNextStartedActivity(); // the logout page
    }

    @Test
    public void threeMembersRegisteredInARunEachGetTheirOwnIdAndLogInByIt() throws Exception {
        for (int i = 0; i < 3; i++) {
            // Registration leaves the member logged in, so each round after the first logs out and
            // opens the forms again.
            if (i > 0) {
                logOut();
                register();
            }
            fillToVerify(activity);
        }
        // A set, so if two registrations shared an id its size would fall below 3.
        java.util.Set<String> ids = new java.util.LinkedHashSet<>();
        RegistrationHandler.registrations().entrySet().forEach(r -> ids.add(r.getValue().getAsJsonObject().get("matriId").getAsString()));
        assertEquals(3, ids.size());
        for (String id : ids) {
            // Every id must log in with the shared password and become the current member.
            Intent home = StartApp.logInAgain(id, "karthik-pass1");
            assertNotNull("login refused for " + id, home);
            assertEquals(HomeScreen.class.getName(), home.getComponent().getClassName());
            assertEquals(id, AppState.getInstance().getMemberMatriID());
        }
    }

    @Test
    public void anAncestralMotherTongueAsksForTheAncestralStateFromItsList() throws Exception {
        fillToPageThree(activity, 4); // Marwari
        // A mother tongue that needs an ancestral state shows that field on page 3.
        assertTrue(activity.findViewById(R.id.regEtAncestrial).isShown());
        activity.findViewById(R.id.regSubmitThree).performClick(); // before the pick: the page asks for it
        assertEquals(activity.getString(R.string.ancestral_msg), ((TextView) activity.findViewById(R.id.err_ancestrial_txt)).getText().toString());
        activity.findViewById(R.id.regEtAncestrial).performClick();
        pick(activity, "Rajasthan");
        assertEquals("Rajasthan", ((TextView) activity.findViewById(R.id.regEtAncestrial)).getText().toString());

        // The next member registered (Tamil: no ancestral field) sends no ancestral state or origin.
        logOut();
        register();
        fillToVerify(activity);
        // The first member stopped before sending page 3, so the only registration holding page3
        // belongs to the second member.
        JsonObject page3 = RegistrationHandler.registrations().entrySet().stream().map(r -> r.getValue().getAsJsonObject())
                .filter(r -> r.has("page3")).findFirst().get().getAsJsonObject("page3");
        // Empty strings, not missing keys: the fields are sent but left blank.
        assertEquals("", page3.get("ANCESTRALSTATE").getAsString());
        assertEquals("", page3.get("ANCESTRALORIGIN").getAsString());
    }

    @Test
    public void theSmsPinVerifiesTheNumber() throws Exception {
        fillToVerify(activity);
        String matriId = RegistrationHandler.registrations().entrySet().iterator().next().getValue()
                .getAsJsonObject().get("matriId").getAsString();

        // otps holds the PIN StubServer issued for this member id.
        type(activity, R.id.mobile_pinno, StubServer.otps.get(matriId));
        activity.findViewById(R.id.mobileVerify).performClick();
        // The verify button starts EditVierifyMob, which sends the PIN and finishes when the
        // answer arrives.
        Intent verify = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditVierifyMob.class.getName(), verify.getComponent().getClassName());
        Activity dialog = Robolectric.buildActivity(EditVierifyMob.class, verify).setup().get();
        StartApp.waitFor(dialog::isFinishing);
        // Pausing and resuming the form runs its lifecycle callbacks, as returning from the dialog
        // would.
        controller.pause().resume();

        assertTrue(StubServer.member(matriId).get("mobileVerified").getAsBoolean());
        // The add-photo screen opens over the profile completion screen.
        assertEquals(AddPhotoAfterRegistration.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(ProfileComplete.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWrongPinLeavesTheNumberUnverified() throws Exception {
        fillToVerify(activity);
        String matriId = RegistrationHandler.registrations().entrySet().iterator().next().getValue()
                .getAsJsonObject().get("matriId").getAsString();
        // Takes whichever of two fixed PINs differs from the issued one, so the wrong PIN can
        // never be right by chance.
        String wrong = StubServer.otps.get(matriId).equals("111111") ? "222222" : "111111";

        type(activity, R.id.mobile_pinno, wrong);
        activity.findViewById(R.id.mobileVerify).performClick();
        Activity dialog = Robolectric.buildActivity(EditVierifyMob.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        StartApp.waitFor(dialog::isFinishing);
        controller.pause().resume();

        // The static verifyrequest must still be 0 after a refused PIN.
        assertEquals(0, EditVierifyMob.verifyrequest);
        assertTrue(!StubServer.member(matriId).get("mobileVerified").getAsBoolean());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void needHelpHandsTheEditedAboutMeBack() throws Exception {
        fillToPageThree(activity, 2);
        type(activity, R.id.reg_et_aboutme, "Karthik likes music.");
        activity.findViewById(R.id.need_help).performClick();
        Intent help = shadowOf(activity).getNextStartedActivity();
        Activity page = Robolectric.buildActivity(NeedHelpReg.class, help).setup().get();
        ((EditText) page.findViewById(R.id.need_help_about_me)).setText("Karthik likes music and travel.");
        page.findViewById(R.id.need_help_done).performClick();
        // Nothing returns the result on its own; receiveResult hands NeedHelpReg's result intent
        // to the waiting form, as a real return would.
        shadowOf(activity).receiveResult(help, Activity.RESULT_OK, shadowOf(page).getResultIntent());
        assertEquals("Karthik likes music and travel.", ((EditText) activity.findViewById(R.id.reg_et_aboutme)).getText().toString());
    }

    /** An SMS-DELIVER PDU from 1234 whose text is sent in UCS-2. */
    private static byte[] pdu(String text) {
        // Each character becomes two big-endian bytes.
        byte[] body = text.getBytes(java.nio.charset.StandardCharsets.UTF_16BE);
        // The last header byte holds the body's length in bytes; the cast keeps only its low eight
        // bits, so a body must stay within 255 bytes. The message below has 53 characters, which
        // is 106 bytes.
        byte[] head = {0x00, 0x04, 0x04, (byte) 0x81, 0x21, 0x43, 0x00, 0x08, 0x42, 0x10, 0x10, 0x00, 0x00, 0x00, 0x00, (byte) body.length};
        // copyOf pads the array with zeros to the full length, and arraycopy then fills that tail
        // with the body.
        byte[] all = java.util.Arrays.copyOf(head, head.length + body.length);
        System.arraycopy(body, 0, all, head.length, body.length);
        return all;
    }

    @Test
    public void anSmsWithThePinFillsThePinField() throws Exception {
        fillToVerify(activity);
        settle(); // the page's own delayed fill of a code captured earlier runs first
        // The platform SMS broadcast, carrying one PDU in its pdus extra.
        activity.sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[] {pdu("Welcome to SampleWeddings.example! Your PIN is 482913")}));
        settle();
        // The six digits must be taken out of the message text and placed in the PIN field.
        assertEquals("482913", ((EditText) activity.findViewById(R.id.mobile_pinno)).getText().toString());
    }
}
