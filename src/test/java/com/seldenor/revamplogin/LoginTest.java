/*
 * Robolectric tests that drive the splash activity's login form against a local stub server and
 * check which screen each path opens. The @Before method starts the server, builds the splash
 * activity as the launcher would and waits for the form. Each test then fills fields, clicks, and
 * polls with StartApp.waitFor for a started activity or a visible view before asserting.
 * Robolectric only records started activities, so a test that needs the next screen builds it
 * itself from the intent read off the shadow. The public static helpers login and menu let other
 * tests reach a logged-in state.
 */
package com.seldenor.revamplogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.home.HomeScreen;
import com.seldenor.editprof.EditSuccessPopup;
import com.seldenor.login.ResetPasswordActivity;
import com.seldenor.ui.discover.DiscoverActivity;
import com.seldenor.view.privacy.PrivacyTab;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import renlenor.renlenor.type.Country;

import stubserver.DiscoverHandler;
import stubserver.StubServer;

/**
 * JUnit makes a new instance for each test, so the activity field always holds the splash screen
 * started for the current test.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Set by start(); the member-id restriction test replaces it with a splash screen built after
     * a server flag changes.
     */
    private Activity activity;

    @Before
    public void start() throws Exception {
        // The server must be running before the activity is built, so that whatever the splash
        // screen asks for during setup gets an answer.
        StubServer.startForApp();
        // ACTION_MAIN with CATEGORY_LAUNCHER is the intent a launcher sends, so the splash screen
        // starts as it would from the home screen.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        activity = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get();
        // The form's id field can appear after setup returns, so the test waits for it instead of
        // reading the views at once.
        StartApp.waitFor(() -> activity.findViewById(R.id.login_id) != null);
    }

    /** Logs in from the form; returns the started activity's intent, or null when the form shows an error. */
    public static Intent login(Activity activity, String id, String password) throws Exception {
        ((EditText) activity.findViewById(R.id.login_id)).setText(id);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        activity.findViewById(R.id.login_button).performClick();
        // The wait ends on either outcome: a started activity means the login succeeded, and a
        // visible login_error means it was refused. peekNextStartedActivity looks without
        // consuming, so the intent is still there for the next line.
        StartApp.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null
                || activity.findViewById(R.id.login_error).getVisibility() == View.VISIBLE);
        // Consumes and returns the recorded intent, or null when only the error appeared.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startReachesTheLoginForm() {
        // Finding the password field proves that the wait in start() reached the form.
        assertNotNull(activity.findViewById(R.id.password));
    }

    @Test
    public void rightPasswordOpensHomeScreen() throws Exception {
        // The stub server's sample member with the right password; the intent it returns must name
        // HomeScreen.
        Intent next = login(activity, StubServer.SAMPLE_ID, StubServer.SAMPLE_PASSWORD);
        assertEquals(HomeScreen.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsASentence() throws Exception {
        // The returned intent is ignored; the shown error text is what is checked.
        login(activity, StubServer.SAMPLE_ID, "not-the-password");
        assertEquals(activity.getString(R.string.login_invalid_credentials), ((TextView) activity.findViewById(R.id.login_error)).getText().toString());
    }

    /** Logs the member in, then taps the home screen's menu item: the intent of the screen it opens. */
    public static Intent menu(String id, String password, int item) throws Exception {
        // StartApp.logIn yields the intent the login would start, so HomeScreen is built directly
        // and the form is skipped.
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class, StartApp.logIn(id, password)).setup().get();
        // clickMenuItem fires the options item with that id; the intent read next is what its
        // handler started, or null if it started nothing.
        shadowOf(home).clickMenuItem(item);
        return shadowOf(home).getNextStartedActivity();
    }

    /** The greeting of the screen the login opens. */
    private static String greeting(Intent next) {
        // Takes the intent from either StartApp.logIn or login, since both lead to HomeScreen.
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class, next).setup().get();
        return ((TextView) home.findViewById(R.id.home_welcome)).getText().toString();
    }

    @Test
    public void loginByEmailGreetsWithTheMemberIdAndLoadsTheMembersDetails() throws Exception {
        // An email login still greets with the member id, not the email. StubServer.requests holds
        // "METHOD path" strings, and the second assertion shows the details endpoint was posted
        // to.
        assertEquals("Welcome, M1000001", greeting(StartApp.logIn("asha@example.com", StubServer.SAMPLE_PASSWORD)));
        assertTrue(StubServer.requests.contains("POST /appsapi/loginwithdet.php"));
    }

    @Test
    public void loginByMobileWithTheUsaPickedGreetsWithTheMemberId() throws Exception {
        // The country must be picked before the login: the same number and password that succeed
        // here are refused when the default country is left in place.
        pickCountry("UNITED_STATES_OF_AMERICA");
        assertEquals("Welcome, M1000003", greeting(login(activity, "4155550103", "priya-secret3")));
    }

    @Test
    public void aMobileNumberOfAnotherCountryIsRefused() throws Exception {
        // null shows the form started nothing and only showed its error.
        assertEquals(null, login(activity, "4155550103", "priya-secret3"));
        assertEquals(activity.getString(R.string.login_invalid_credentials), ((TextView) activity.findViewById(R.id.login_error)).getText().toString());
    }

    @Test
    public void aPaidMemberGetsThePaidPrivacyTabs() throws Exception {
        // The returned intent is dropped; only the login's side effect, a logged-in member, is
        // needed by the screen built next.
        StartApp.logIn("ravi@example.com", "ravi-secret2");
        // The "From" extra "VideoIntermediate" picks the opening page; the test expects page index
        // 2, whose title reads "Video".
        PrivacyTab tab = Robolectric.buildActivity(PrivacyTab.class, new Intent().putExtra("From", "VideoIntermediate")).setup().get();
        assertEquals(2, tab.viewpager.getCurrentItem());
        assertEquals("Video", ((TextView) tab.viewpager.findViewById(R.id.privacy_page_title)).getText().toString());
    }

    @Test
    public void addPhotoIsOfferedAfterAnEditToAMemberWithNoPhoto() throws Exception {
        StartApp.logIn("priya@example.com", "priya-secret3");
        // editcontent plus successFailure true describe a successful save. The member logged in
        // has no photo, so the add-photo layout must be visible.
        EditSuccessPopup popup = Robolectric.buildActivity(EditSuccessPopup.class,
                new Intent().putExtra("editcontent", "Saved").putExtra("successFailure", true)).setup().get();
        assertEquals(View.VISIBLE, popup.findViewById(R.id.add_photo_lyt).getVisibility());
    }

    @Test
    public void discoverAndSearchOpenWithTheLocationTheLoginLoaded() throws Exception {
        // Ravi's partner preference names no state: discover opens on his own (Tamil Nadu, 22) with its cities, and a discover section's search opens.
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class, StartApp.logIn("M1000002", "ravi-secret2")).setup().get();
        // The discover menu item starts DiscoverActivity, which the test then builds from the
        // recorded intent.
        shadowOf(home).clickMenuItem(R.id.home_menu_discover);
        DiscoverActivity discover = Robolectric.buildActivity(DiscoverActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // Waits until the stub has seen the discover request, so lastForms holds that request's
        // form before it is read.
        StartApp.waitFor(() -> StubServer.requests.contains("POST /appsapi/discovermatchesppinfo.php"));
        assertFalse(discover.isFinishing());
        // DiscoverHandler.lastForms keeps the last form posted to each path. stateid "22" shows
        // discover used the member's own state.
        assertEquals("22", DiscoverHandler.lastForms.get("/appsapi/discovermatchesppinfo.php").get("stateid"));
        RecyclerView chips = discover.findViewById(R.id.discoverChips);
        // Two chips are expected; the city name is checked on the chip at index 1.
        StartApp.waitFor(() -> chips.getChildCount() == 2);
        assertEquals("Madurai", ((TextView) chips.getChildAt(1).findViewById(R.id.discover_preferred_tags)).getText().toString());

        // Second half: the home screen's discover tab lists sections, and clicking the first one
        // starts a search.
        home.findViewById(R.id.home_tab_discover).performClick();
        RecyclerView sections = home.findViewById(R.id.home_discover);
        StartApp.waitFor(() -> sections.getChildCount() > 0);
        sections.getChildAt(0).performClick();
        // The search screen is built from the intent the section click recorded; its match list
        // loads asynchronously, hence the wait.
        Activity search = Robolectric.buildActivity(com.seldenor.view.search.SearchActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        StartApp.waitFor(() -> ((RecyclerView) search.findViewById(R.id.rv_matches)).getChildCount() > 0);
        assertTrue(((RecyclerView) search.findViewById(R.id.rv_matches)).getChildCount() > 0);
        // The search posts to the same endpoint as discover, so the last form stored for that path
        // is now the search's, not the discover screen's.
        assertEquals("0", DiscoverHandler.lastForms.get("/appsapi/discovermatchesppinfo.php").get("DATA0")); // the search's states: any
    }

    /** Forgot password: the member's id sends an OTP, and the OTP page shows; returns the OTP sent. */
    private String sendOtp() throws Exception {
        // The forgot-password flow shows inside the same activity; its fields are found on
        // activity.
        activity.findViewById(R.id.forgot_password).performClick();
        ((EditText) activity.findViewById(R.id.forgot_id)).setText(StubServer.SAMPLE_ID);
        activity.findViewById(R.id.send_otp).performClick();
        // The OTP field appears only once the send has been handled.
        StartApp.waitFor(() -> activity.findViewById(R.id.otp_text) != null);
        // StubServer.otps keeps the OTP it issued for each member id, so the test reads it back
        // instead of from an SMS.
        String otp = StubServer.otps.get(StubServer.SAMPLE_ID);
        return otp;
    }

    @Test
    public void forgotPasswordSendsAnOtpThatLogsIn() throws Exception {
        String otp = sendOtp();

        TextView error = activity.findViewById(R.id.otp_error);
        ((EditText) activity.findViewById(R.id.otp_text)).setText(otp + "0");
        activity.findViewById(R.id.otp_login).performClick();
        StartApp.waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.login_invalid_credentials), error.getText().toString());

        ((EditText) activity.findViewById(R.id.otp_text)).setText(otp);
        activity.findViewById(R.id.otp_login).performClick();
        StartApp.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(ResetPasswordActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(StubServer.hasSession(StubServer.SAMPLE_ID));
    }

    private void pickCountry(String name) throws Exception {
        // Opens the country pick list. The wait asks for more than three bound rows, so there are
        // rows to scan.
        activity.findViewById(R.id.login_country).performClick();
        StartApp.waitFor(() -> activity.findViewById(R.id.single_list_view) != null
                && ((RecyclerView) activity.findViewById(R.id.single_list_view)).getChildCount() > 3);
        RecyclerView countries = activity.findViewById(R.id.single_list_view);
        View row = null;
        // Only rows currently attached to the RecyclerView are scanned, so a country that is not
        // laid out is not found. If two rows match, the last wins; if none match, row stays null
        // and the click throws NullPointerException.
        for (int i = 0; i < countries.getChildCount(); i++) {
            // Each row shows the country's enum name in its MultipleMatriId view.
            if (name.equals(((TextView) countries.getChildAt(i).findViewById(R.id.MultipleMatriId)).getText().toString())) {
                row = countries.getChildAt(i);
            }
        }
        row.performClick();
    }

    @Test
    public void aCountryTappedInThePickListBecomesTheLoginCountry() throws Exception {
        pickCountry("UNITED_KINGDOM");
        // A ViewModelProvider on the activity returns the instance scoped to it, the same
        // LoginViewModel the form uses.
        LoginViewModel model = new ViewModelProvider((SplashScreenActivity) activity).get(LoginViewModel.class);
        assertEquals(Country.UNITED_KINGDOM, model.getCountry());
        assertEquals("Country: UNITED_KINGDOM", ((TextView) activity.findViewById(R.id.login_country)).getText().toString());
    }

    @Test
    public void withMemberIdLoginRestrictedOnlyEmailOrPhoneLogsIn() throws Exception {
        // The flag changes in the stub's data, and then a new splash screen is built, because the
        // one from start() was set up before the flag existed.
        StubServer.data().getAsJsonObject("flags").addProperty("MATRIDLOGINRESTRICTED", "true");
        activity = Robolectric.buildActivity(SplashScreenActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        LoginViewModel model = new ViewModelProvider((SplashScreenActivity) activity).get(LoginViewModel.class);
        // Waits both for the form and for the restriction LiveData to turn true, so the login is
        // not tried before the flag has loaded.
        StartApp.waitFor(() -> activity.findViewById(R.id.login_id) != null && Boolean.TRUE.equals(model.getMatriIdRestriction().getValue()));
        // A member-id login is refused with its own message, while the email login of the same
        // member still opens HomeScreen.
        assertEquals(null, login(activity, StubServer.SAMPLE_ID, StubServer.SAMPLE_PASSWORD));
        assertEquals(activity.getString(R.string.login_with_matriid_restricted), ((TextView) activity.findViewById(R.id.login_error)).getText().toString());
        assertEquals(HomeScreen.class.getName(), login(activity, "asha@example.com", StubServer.SAMPLE_PASSWORD).getComponent().getClassName());
    }

    @Test
    public void theOtpTheSmsBringsFillsTheOtpField() throws Exception {
        String otp = sendOtp();

        // Mimics the SMS Retriever broadcast: Status(0) is the success status code, and the
        // message text carries the OTP for the screen to pull out.
        activity.sendBroadcast(new Intent("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
                .putExtra("com.google.android.gms.auth.api.phone.EXTRA_STATUS", new com.google.android.gms.common.api.Status(0))
                .putExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE", "Your login OTP is " + otp));
        // contentEquals is used because an EditText's getText returns an Editable, not a String.
        StartApp.waitFor(() -> otp.contentEquals(((EditText) activity.findViewById(R.id.otp_text)).getText()));
        assertEquals(otp, ((EditText) activity.findViewById(R.id.otp_text)).getText().toString());
    }
}
