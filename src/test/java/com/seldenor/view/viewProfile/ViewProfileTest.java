/*
 * Exercises the profile screen that opens from a match card or a mailbox row, under Robolectric
 * against the stub server. openProfile logs in and walks the matches list to the named card. It
 * then builds ViewProfileNewActivity from the started intent, waits for the visible page fragment
 * to hold parsed data and advances the main looper by a second. Helpers read back what the member
 * sees: shown collects visible laid-out text, and started builds whatever screen the profile
 * launched. listed and interests inspect the stub server's stored data. HomeScreen.tab_selected is
 * static state, reset after each test.
 */
package com.seldenor.view.viewProfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.home.HomeScreen;
import com.seldenor.safematrimony.ReportAbuseActivity;
import com.seldenor.socketchat.SocketChatWindow;
import com.seldenor.view.enlargePhoto.EnlargePhoto;
import com.seldenor.viewprofile.HoroDialogActivity;
import com.seldenor.viewprofile.PMActivity;
import com.seldenor.viewprofile.SMSActivity;
import com.seldenor.viewprofile.ViewCmmnDialogActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ViewProfileTest {
    /**
     * This field holds the screen under test; open and several tests assign it, and swipe and the
     * menu clicks read it.
     */
    private ViewProfileNewActivity activity;

    /** Logs in, opens the matches tab and taps the card of name, as a member does: the profile screen that opens. */
    public static ViewProfileNewActivity openProfile(String viewer, String password, String name) throws Exception {
        // This overload finishes the setup and returns only the built activity, without its
        // controller.
        return openProfile(StartApp.logIn(viewer, password), name).get();
    }

    public static ActivityController<ViewProfileNewActivity> openProfile(Intent loggedIn, String name) throws Exception {
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class, loggedIn).setup().get();
        // The list loads asynchronously; card returns null and scrolls one step until the named
        // card is attached, so this wait both polls and walks down the list.
        home.findViewById(R.id.home_tab_matches).performClick();
        StartApp.waitFor(() -> card(home, name) != null);
        card(home, name).findViewById(R.id.lvImgProfPic).performClick();
        // setup() drives the profile to resumed; the controller is returned so callers that need
        // it can still reach it.
        ActivityController<ViewProfileNewActivity> profile = Robolectric.buildActivity(ViewProfileNewActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        // A page is ready only when its fragment has a view and its view model holds a parser;
        // reading it earlier would find empty fields.
        StartApp.waitFor(() -> page(profile.get()) != null && page(profile.get()).vpViewModel.vpParser != null);
        // tab_selected is static and outlives the test, so it is reset here and in the After
        // method, and the next home screen starts on tab 0.
        HomeScreen.tab_selected = 0;
        // The member reads the profile a moment (the screen drops taps within a second of the last).
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        return profile;
    }

    private ViewProfileNewFragment open(String viewer, String password, String name) throws Exception {
        activity = openProfile(viewer, password, name);
        return page(activity);
    }

    @After
    public void backToTheFirstTab() {
        // This runs after every test, including failed ones, so a test that changed the static tab
        // cannot leak it into the next.
        HomeScreen.tab_selected = 0;
    }

    /** The card of name in the matches list; while it is not in sight, the list scrolls on a card. */
    private static View card(HomeScreen home, String name) {
        RecyclerView list = home.findViewById(R.id.rv_matches);
        // Only attached rows are searched, and the name must match the row's text exactly.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView n = list.getChildAt(i).findViewById(R.id.lvTxtProfName);
            if (n != null && name.equals(n.getText().toString())) return list.getChildAt(i);
        }
        // When the name is not attached, the list scrolls to one past the adapter position of its
        // first attached row, so repeated calls step down one card at a time; an empty or missing
        // list is left alone.
        if (list != null && list.getChildCount() > 0) list.scrollToPosition(list.getChildAdapterPosition(list.getChildAt(0)) + 1);
        return null;
    }

    /** The profile page the pager shows. */
    public static ViewProfileNewFragment page(ViewProfileNewActivity profile) {
        for (androidx.fragment.app.Fragment f : profile.getSupportFragmentManager().getFragments()) {
            // The first ViewProfileNewFragment with a created view is returned; pages whose view
            // does not exist yet are skipped, and null means none is ready.
            if (f instanceof ViewProfileNewFragment && f.getView() != null) return (ViewProfileNewFragment) f;
        }
        return null;
    }

    /** The screen the profile started (and the next one after it is consumed). */
    public static Activity started(Activity from) {
        // This consumes the next started intent, so a second call sees the one after it; if
        // nothing was started, next is null and getComponent throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            // The class is loaded by name from the intent's component so that any activity type
            // can be built; a name that cannot be loaded becomes a test failure.
            return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts the member sees, laid out with a size; none is a layout's id-named placeholder ("vp err msg" for vpErrMsg). */
    public static String shown(View v) {
        // Hidden views and views with zero width or height add nothing, so only laid-out visible
        // text counts.
        if (!v.isShown() || v.getWidth() == 0 || v.getHeight() == 0) return "";
        StringBuilder text = new StringBuilder();
        if (v instanceof TextView && ((TextView) v).length() > 0) {
            String t = ((TextView) v).getText().toString();
            if (v.getId() != View.NO_ID) {
                // The id's entry name without underscores is compared, lowercased, with the text
                // without spaces; an id vp_err_msg and a text "vp err msg" both become "vperrmsg",
                // so the assertion fails on that placeholder.
                assertNotEquals(v.getResources().getResourceEntryName(v.getId()).replace("_", "").toLowerCase(), t.replace(" ", "").toLowerCase());
            }
            // Each text view adds its text and a newline, walking depth first, so expected strings
            // such as "Skip\nSend Mail\n" list texts in layout order.
            text.append(t).append('\n');
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) text.append(shown(((ViewGroup) v).getChildAt(i)));
        return text.toString();
    }

    private static boolean listed(String member, String list, String id) {
        JsonArray items = StubServer.member(member).getAsJsonArray(list);
        // The match is a substring of the array's JSON text, so an id also matches longer entries
        // that contain it, such as the id:reason:message strings of abuse reports.
        return items != null && items.toString().contains(id);
    }

    /** The interests from one member to another in the stand-in's shared mailbox. */
    private static long interests(String from, String to) {
        // The walk holds the monitor on StubServer.class, the same one used by a synchronized
        // static method of that class.
        synchronized (StubServer.class) {
            long n = 0;
            for (JsonElement e : StubServer.data().getAsJsonObject("matches").getAsJsonArray("mailbox")) {
                // Each mail whose from and to both match adds one; an entry missing either field
                // makes get return null and the count fail.
                n += from.equals(e.getAsJsonObject().get("from").getAsString()) && to.equals(e.getAsJsonObject().get("to").getAsString()) ? 1 : 0;
            }
            return n;
        }
    }

    /** Swipes to the next profile of the list: what it shows. */
    private String swipe() throws Exception {
        // The pager is moved on one page, and the wait then needs page to find the newly created
        // page with its data parsed.
        activity.vpViewpager.setCurrentItem(activity.vpViewpager.getCurrentItem() + 1);
        StartApp.waitFor(() -> page(activity) != null && page(activity).vpViewModel.vpParser != null);
        return shown(page(activity).getView());
    }

    /** The details run from the page's top to the action row, which offers a free member the interest and Skip. */
    @Test
    public void aWomanSeesTheMensProfilesAndSwipesToTheNext() throws Exception {
        ViewProfileNewFragment page = open("M1000001", "asha-secret1", "Arjun Nayak");
        String text = shown(page.getView());
        assertTrue(text, text.contains("Arjun Nayak") && text.contains("Udupi"));
        assertEquals(0, page.vpbinding.vpScroll.getTop());
        // The scroll view starts at the page's top and ends exactly where the action row begins,
        // so no detail sits behind that row.
        assertEquals(page.vpbinding.vpsupeimpLayout.getRoot().getTop(), page.vpbinding.vpScroll.getBottom());
        // For a free viewer the action row offers only the interest button and Skip.
        assertEquals("Send interest\nSkip\n", shown(page.vpbinding.vpsupeimpLayout.getRoot()));
        text = swipe();
        assertTrue(text, text.contains("Karthik Iyer") && text.contains("Farmer") && text.contains("Karthigai / Taurus"));
    }

    @Test
    public void aManSeesTheWomensProfilesWithAndWithoutHoroscope() throws Exception {
        ViewProfileNewFragment page = open("M1000002", "ravi-secret2", "Priya Das");
        String text = shown(page.getView());
        assertTrue(text, text.contains("Priya Das") && text.contains("Painting"));
        // For this viewer the same row shows Skip and Send Mail instead.
        assertEquals("Skip\nSend Mail\n", shown(page.vpbinding.vpsupeimpLayout.getRoot()));
        text = swipe();
        assertTrue(text, text.contains("Meena Nair") && text.contains("Dance"));
    }

    @Test
    public void swipingPastTheLoadedCardsFetchesTheListsNextPage() throws Exception {
        Intent loggedIn = StartApp.logIn("M1000002", "ravi-secret2");
        // The page-size flag is set to 2 before the profile opens, so the first list load is short
        // and swiping crosses past the loaded cards.
        StubServer.data().getAsJsonObject("flags").addProperty("MATCHESPAGESIZE", 2);
        activity = openProfile(loggedIn, "Asha Rao").get();
        // The first card is the second-to-last loaded one: its page asks for the next page while the member reads it.
        StartApp.waitFor(() -> activity.vpViewpager.getAdapter().getCount() > 2);
        // The first swipe stays within the first page; the second needs the fetched page.
        assertTrue(swipe().contains("Priya Das"));
        String text = swipe();
        assertTrue(text, text.contains("Meena Nair"));
    }

    @Test
    public void aMailboxRowOpensThatMembersProfile() throws Exception {
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class, StartApp.logIn("M1000001", "asha-secret1")).setup().get();
        home.findViewById(R.id.home_tab_mailbox).performClick();
        // The mailbox list is created and filled asynchronously, so the wait allows for the list
        // view not existing yet.
        StartApp.waitFor(() -> home.findViewById(R.id.mb_list) != null && ((RecyclerView) home.findViewById(R.id.mb_list)).getChildCount() > 0);
        ((RecyclerView) home.findViewById(R.id.mb_list)).getChildAt(0).findViewById(R.id.mbChildParentLay).performClick();
        activity = Robolectric.buildActivity(ViewProfileNewActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        StartApp.waitFor(() -> page(activity) != null && page(activity).vpViewModel.vpParser != null);
        String text = shown(page(activity).getView());
        assertTrue(text, text.contains("Ravi Kumar") && text.contains("Cricket, reading"));
        // A profile opened this way holds page_type 1270 in its view model.
        assertEquals(1270, page(activity).vpViewModel.page_type);
    }

    /** The interest's undo banner shows; the interest reaches the server once the banner's 4 s are over, unless Undo took it back; a second touch within the window replaces the waiting one. */
    @Test
    public void sendInterestReachesTheServerAfterItsUndoWindow() throws Exception {
        ViewProfileNewFragment page = open("M1000001", "asha-secret1", "Karthik Iyer");
        // The send button sits in the action row, and the undo banner in the page's toast layout.
        View send = page.vpbinding.vpsupeimpLayout.vpYesBtn, undo = page.vpbinding.vpToastLayout.eiAcceptUndo;
        assertTrue(send.isShown());
        send.performClick();
        // 1.5 s of clock time passes between the taps, beyond the one-second tap drop, so the
        // second tap is handled and replaces the waiting send.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1500));
        send.performClick();
        assertTrue(undo.isShown());
        undo.findViewById(R.id.my_ei_undo).performClick();
        assertFalse(undo.isShown());
        // Five seconds is longer than the 4 s window, so a send that the undo missed would have
        // been stored by now.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        assertEquals(0, interests("M1000001", "M1000010"));

        send.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1500));
        send.performClick();
        assertTrue(undo.isShown());
        assertFalse(undo.findViewById(R.id.my_pm_undo).isShown());
        // Advancing 4 s lets the send timer fire; the post then completes off the main thread,
        // hence the polling wait.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        StartApp.waitFor(() -> interests("M1000001", "M1000010") == 1);
        // Half a second of real time gives a second post the chance to land, so the counts then
        // show that two taps sent one interest.
        Thread.sleep(500);
        assertEquals(1, interests("M1000001", "M1000010"));
        // StubServer.requests records each request as method and path, so a count of one rules out
        // a second post.
        assertEquals(1, java.util.Collections.frequency(StubServer.requests, "POST /appsapi/expressinterest.php"));
        assertFalse(undo.isShown());
        StartApp.waitFor(() -> !send.isShown());
        assertEquals("Interest sent\nSkip\n", shown(page.vpbinding.vpsupeimpLayout.getRoot()));
    }

    /** The names on a strip's rows, as the member sees them once scrolled to it. */
    private static java.util.List<String> rows(RecyclerView strip) {
        // Unspecified measure specs let the strip size itself to all its rows, and layout then
        // attaches them so that children can be read.
        strip.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        strip.layout(strip.getLeft(), strip.getTop(), strip.getLeft() + strip.getMeasuredWidth(), strip.getTop() + strip.getMeasuredHeight());
        java.util.List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < strip.getChildCount(); i++) names.add(((TextView) strip.getChildAt(i).findViewById(R.id.tvName)).getText().toString());
        return names;
    }

    /** The similar, also-viewed and discover strips show members from the server; a row opens that member's profile. */
    @Test
    public void theStripsShowMembersAndARowOpensTheirProfile() throws Exception {
        activity = openProfile("M1000001", "asha-secret1", "Karthik Iyer");
        // Each pair is the strip's names as List.toString prints them and the name expected in the
        // header after row 1 is tapped.
        String[][] strips = {{"[Ravi Kumar, Karthik Shetty, Arjun Nayak]", "Karthik Shetty"}, {"[Arjun Nayak, Ravi Kumar, Karthik Iyer]", "Ravi Kumar"},
                {"[Karthik Shetty, Arjun Nayak]", "Arjun Nayak"}};
        for (int i = 0; i < 3; i++) {
            ViewProfileNewFragment page = page(activity);
            // Round 0 reads the similar strip, round 1 the also-viewed strip and round 2 the
            // discover strip, each on the profile opened by the round before.
            RecyclerView strip = i == 0 ? page.vpbinding.vpHeaderLayout.vpSimilarLayout.vpSimilarProfiles
                    : i == 1 ? page.vpbinding.vpMAVLayout.mavRecycler : page.vpbinding.vpDiscoverLayout.vpDiscoverSmililarProfiles;
            StartApp.waitFor(() -> strip.getAdapter() != null);
            assertEquals(strips[i][0], rows(strip).toString());
            strip.getChildAt(1).findViewById(R.id.tvName).performClick();
            // The tapped row starts a new profile, and activity is replaced so the next round
            // reads that profile's page.
            activity = Robolectric.buildActivity(ViewProfileNewActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
            StartApp.waitFor(() -> page(activity) != null && page(activity).vpViewModel.vpParser != null);
            assertEquals(strips[i][1], page(activity).vpbinding.vpHeaderLayout.vpNameTxt.getText().toString());
        }
    }

    @Test
    public void shortlistIsKeptAtTheServerAndTakenBack() throws Exception {
        ViewProfileNewFragment page = open("M1000001", "asha-secret1", "Ravi Kumar");
        page.vpbinding.vpHeaderLayout.shortlistedHolder.performClick();
        // The header holder turns the shortlist on, and the menu item below turns it off; each
        // waits for the view model flag and then checks the stored list.
        StartApp.waitFor(() -> "Y".equals(page.vpViewModel.vp_shortlist_check));
        assertTrue(listed("M1000001", "shortlist", "M1000002"));
        shadowOf(activity).clickMenuItem(R.id.vp_shortlist);
        StartApp.waitFor(() -> "N".equals(page.vpViewModel.vp_shortlist_check));
        assertFalse(listed("M1000001", "shortlist", "M1000002"));
    }

    @Test
    public void blockAndIgnoreAskFirstThenReachTheServer() throws Exception {
        ViewProfileNewFragment page = open("M1000001", "asha-secret1", "Ravi Kumar");
        shadowOf(activity).clickMenuItem(R.id.vp_ignore);
        // Ignore asks for confirmation first; the positive button confirms it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.waitFor(() -> "Y".equals(page.vpViewModel.ignore_Check));
        assertTrue(listed("M1000001", "ignored", "M1000002"));

        shadowOf(activity).clickMenuItem(R.id.vp_block_unblock);
        StartApp.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // The block dialog is showing, and nothing is stored yet, which proves the confirmation
        // comes before the request.
        assertFalse(listed("M1000001", "blocked", "M1000002"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.waitFor(() -> "Y".equals(page.vpViewModel.block_Check));
        assertTrue(listed("M1000001", "blocked", "M1000002"));
        // Once the member is blocked, the unblock icon container is shown.
        assertEquals(View.VISIBLE, page.vpbinding.vpsupUnblckLayout.vpSubiconsContainerUnblock.getVisibility());
    }

    @Test
    public void reportAbuseSendsTheReasonPicked() throws Exception {
        open("M1000001", "asha-secret1", "Ravi Kumar");
        shadowOf(activity).clickMenuItem(R.id.vp_report);
        Activity report = started(activity);
        RecyclerView reasons = report.findViewById(R.id.single_list_view);
        StartApp.waitFor(() -> reasons.getChildCount() > 0);
        // The third reason is picked; the stored report joins the reported id, the reason and the
        // typed message with colons.
        reasons.getChildAt(2).performClick();
        ((EditText) report.findViewById(R.id.vp_screen_message)).setText("Asked me to send money");
        report.findViewById(R.id.vp_screen_send).performClick();
        StartApp.waitFor(report::isFinishing);
        assertTrue(listed("M1000001", "abuseReports", "M1000002:Asked for money:Asked me to send money"));
    }

    @Test
    public void aSavedNoteReachesTheServerAndShowsInTheNotes() throws Exception {
        open("M1000001", "asha-secret1", "Ravi Kumar");
        shadowOf(activity).clickMenuItem(R.id.vp_notes);
        StartApp.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        Dialog notes = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog first shows the note already stored for this member.
        assertEquals("Call after 7 pm", ((TextView) notes.findViewById(R.id.edit_notes_textView)).getText().toString());
        notes.findViewById(R.id.notes_edit_btn).performClick();
        String text = "Call after 7 pm, his parents prefer Sundays";
        ((TextView) notes.findViewById(R.id.editText_notes)).setText(text);
        // Submitting opens a second screen that carries the edited text, and sending there
        // finishes it with result code 1363.
        notes.findViewById(R.id.notes_btn_submit).performClick();
        Activity save = started(activity);
        assertEquals(text, ((TextView) save.findViewById(R.id.vp_screen_text)).getText().toString());
        save.findViewById(R.id.vp_screen_send).performClick();
        StartApp.waitFor(save::isFinishing);
        assertEquals(1363, shadowOf(save).getResultCode());

        // reset clears the recorded dialogs, so the wait below sees the newly opened dialog rather
        // than the first one.
        ShadowAlertDialog.reset();
        shadowOf(activity).clickMenuItem(R.id.vp_notes);
        StartApp.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(text, ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.edit_notes_textView)).getText().toString());
    }

    /** A member without a note writes one from the Notes item: it opens empty, and the saved note shows in the notes list. */
    @Test
    public void aNoteIsWrittenForAMemberWithoutOneAndShowsInTheNotesList() throws Exception {
        Intent loggedIn = StartApp.logIn("M1000001", "asha-secret1");
        activity = openProfile(loggedIn, "Arjun Nayak").get();
        // openOptionsMenu builds the menu, so getOptionsMenu can be queried for the item's
        // visibility.
        activity.openOptionsMenu();
        assertTrue(shadowOf(activity).getOptionsMenu().findItem(R.id.vp_notes).isVisible());
        shadowOf(activity).clickMenuItem(R.id.vp_notes);
        StartApp.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        Dialog notes = ShadowAlertDialog.getLatestAlertDialog();
        // With no stored note, the dialog opens empty.
        assertEquals("", ((TextView) notes.findViewById(R.id.edit_notes_textView)).getText().toString());
        notes.findViewById(R.id.notes_edit_btn).performClick();
        ((TextView) notes.findViewById(R.id.editText_notes)).setText("Teaches in Udupi, ask about the school");
        notes.findViewById(R.id.notes_btn_submit).performClick();
        Activity save = started(activity);
        save.findViewById(R.id.vp_screen_send).performClick();
        StartApp.waitFor(save::isFinishing);

        // A new home screen is built from the same login intent, as a member returning to the menu
        // would see it.
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class, loggedIn).setup().get();
        shadowOf(home).clickMenuItem(R.id.home_menu_notes);
        // started consumes the notes screen's intent, and its list is read through shown.
        RecyclerView list = started(home).findViewById(R.id.notes_list);
        StartApp.waitFor(() -> shown(list).contains("Arjun Nayak"));
        // The row shows the name line followed by age, height and place, spaced as in the notes
        // list.
        assertTrue(shown(list), shown(list).contains("Arjun Nayak\n33  yrs  5 Ft 8 In Udupi"));
        assertTrue(shown(list), shown(list).contains("Teaches in Udupi, ask about the school"));
    }

    @Test
    public void aPaidMemberViewsTheHoroscope() throws Exception {
        open("M1000002", "ravi-secret2", "Priya Das");
        shadowOf(activity).clickMenuItem(R.id.vp_horoscope);
        Activity horoscope = started(activity);
        assertEquals(HoroDialogActivity.class, horoscope.getClass());
        assertEquals("Priya Das's horoscope (M1000003)", ((TextView) horoscope.findViewById(R.id.vp_screen_title)).getText().toString());
        // The horoscope image loads into a WebView that is the frame's first child, and the shadow
        // reports the last URL it loaded.
        WebView shown = (WebView) ((ViewGroup) horoscope.findViewById(R.id.vp_screen_frame)).getChildAt(0);
        assertEquals("https://photos.example/M1000003/horoscope.jpg", shadowOf(shown).getLastLoadedUrl());
    }

    @Test
    public void horoscopeMatchShowsThePercentageAndItsReport() throws Exception {
        ViewProfileNewFragment page = open("M1000001", "asha-secret1", "Karthik Iyer");
        // The percentage arrives in a later reply, so the wait polls the page's visible text.
        StartApp.waitFor(() -> shown(page.getView()).contains("Horoscope compatibility: 75%"));
        String text = shown(page.getView());
        assertTrue(text, text.contains("Horoscope compatibility: 75%"));
        page.vpbinding.vpPIinfo.vpViewReport.performClick();
        // The report dialog's message repeats the same line.
        assertEquals("Horoscope compatibility: 75%",
                ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void callNowShowsTheRelationshipManagerAndAsksForACallBack() throws Exception {
        ViewProfileNewFragment page = open("M1000001", "asha-secret1", "Karthik Iyer");
        TextView call = page.vpbinding.vpHeaderLayout.vpTxtcall;
        assertEquals("Call For Free", shown(call).trim());
        // A finger on the shown text.
        int[] at = new int[2];
        call.getLocationInWindow(at);
        long now = android.os.SystemClock.uptimeMillis();
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            // A down then up event two pixels inside the text's window position goes through
            // normal touch dispatch, so any touch handling on the text runs and not only a click
            // listener.
            activity.getWindow().getDecorView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, action, at[0] + 2, at[1] + 2, 0));
        }
        // Idling runs the queued main-thread work, so the dialog exists before getLatestDialog
        // reads it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Dialog rm = ShadowDialog.getLatestDialog();
        // The manager's details load asynchronously, and the pop-up becomes visible when they
        // arrive.
        StartApp.waitFor(() -> rm.findViewById(R.id.assisted_pop).getVisibility() == View.VISIBLE);
        assertEquals("Your relationship manager: Lakshmi Menon", ((TextView) rm.findViewById(R.id.rm_details)).getText().toString());
        assertEquals("04400000010", ((TextView) rm.findViewById(R.id.rm_number)).getText().toString());

        rm.findViewById(R.id.rm_request_callback).performClick();
        StartApp.waitFor(() -> listed("M1000001", "callbackRequests", "M1000010"));
        // After the request is stored the dialog closes, and the page banner then shows the
        // call_you_shortly string.
        StartApp.waitFor(() -> !rm.isShowing());
        assertEquals(page.getString(R.string.call_you_shortly), page.vpbinding.vpToastLayout.myEiResult.getText().toString());

        // The Undo of a later interest takes back the interest, not the call-back.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        page.vpbinding.vpsupeimpLayout.vpYesBtn.performClick();
        assertEquals("Your interest has been sent to Karthik Iyer", page.vpbinding.vpToastLayout.myEiResult.getText().toString());
        page.vpbinding.vpToastLayout.eiAcceptUndo.findViewById(R.id.my_ei_undo).performClick();
        assertEquals("Interest cancelled", ShadowToast.getTextOfLatestToast());
        // Undo of the interest leaves the stored call-back request in place.
        assertTrue(listed("M1000001", "callbackRequests", "M1000010"));
    }

    @Test
    public void theChatItemOpensTheChatWithTheMember() throws Exception {
        open("M1000001", "asha-secret1", "Ravi Kumar");
        shadowOf(activity).clickMenuItem(R.id.vp_chat);
        Activity chat = started(activity);
        assertEquals(SocketChatWindow.class, chat.getClass());
        // The chat screen receives the profile's id under the MemID extra.
        assertEquals("M1000002", chat.getIntent().getStringExtra("MemID"));
    }

    @Test
    public void aPaidMembersMessageGoesFromTheMessageScreen() throws Exception {
        ViewProfileNewFragment page = open("M1000002", "ravi-secret2", "Asha Rao");
        assertEquals(View.VISIBLE, page.vpbinding.vpHeaderLayout.vpSecsubicons.vpViewcmmnPrimaryAction.getVisibility());
        page.vpbinding.vpHeaderLayout.vpSecsubicons.vpViewcmmnPrimaryAction.performClick();
        // peek leaves the intent queued, so started can still consume it; the peeked intent is
        // what the result is delivered against later.
        Intent asked = shadowOf(activity).peekNextStartedActivity();
        Activity message = started(activity);
        assertEquals(PMActivity.class, message.getClass());
        EditText text = message.findViewById(R.id.vp_screen_message);
        message.findViewById(R.id.vp_screen_send).performClick();
        // Sending an empty message sets the field's error and keeps the screen open.
        assertEquals("Write here", String.valueOf(text.getError()));
        assertFalse(message.isFinishing());
        text.setText("Shall we speak this weekend?");
        message.findViewById(R.id.vp_screen_send).performClick();
        StartApp.waitFor(message::isFinishing);
        assertTrue(StubServer.data().getAsJsonObject("matches").getAsJsonArray("mailbox").toString().contains("Shall we speak this weekend?"));
        // The result is delivered by hand, and the communication section then shows the date line
        // followed by the sent lines.
        shadowOf(activity).receiveResult(asked, shadowOf(message).getResultCode(), shadowOf(message).getResultIntent());
        String section = shown(page.vpbinding.vpHeaderLayout.vpSecsubicons.getRoot());
        assertTrue(section, section.startsWith(answered("Message sent\nPersonalised Message\n")));
        assertEquals("Mail sent\nSkip\n", shown(page.vpbinding.vpsupeimpLayout.getRoot()));
    }

    /** The communication section's date line (today) followed by lines. */
    private static String answered(String lines) {
        // The expected line is two spaces, a dash, two spaces and today's date with a two-digit
        // day, a three-letter English month and a four-digit year, then a newline before the given
        // lines.
        return "  -  " + java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy", java.util.Locale.US)) + "\n" + lines;
    }

    /** A paid member's mail button sends a message (sendmail); its answer shows in the page's communication section. */
    @Test
    public void aPaidMembersMailShowsItsAnswer() throws Exception {
        ViewProfileNewFragment page = open("M1000002", "ravi-secret2", "Priya Das");
        // The compose button sends at once, with no message screen; the mailbox then holds one
        // mail from M1000002 to M1000003.
        page.vpbinding.vpsupeimpLayout.actionCompose.performClick();
        View section = page.vpbinding.vpHeaderLayout.vpSecsubicons.getRoot();
        StartApp.waitFor(() -> shown(section).contains("Message sent"));
        assertTrue(shown(section), shown(section).startsWith(answered("Message sent\nPersonalised Message\n")));
        assertEquals(1, interests("M1000002", "M1000003"));
        assertEquals("Mail sent\nSkip\n", shown(page.vpbinding.vpsupeimpLayout.getRoot()));
    }

    @Test
    public void theSmsItemOfAPaidMemberOpensTheSmsScreen() throws Exception {
        open("M1000002", "ravi-secret2", "Asha Rao");
        shadowOf(activity).clickMenuItem(R.id.vp_sms);
        Activity sms = started(activity);
        assertEquals(SMSActivity.class, sms.getClass());
        // The SMS screen receives the profile's id under the MatriId extra.
        assertEquals("M1000001", sms.getIntent().getStringExtra("MatriId"));
    }

    @Test
    public void tappingAPhotoOpensThePhotoViewer() throws Exception {
        ViewGroup photos = open("M1000001", "asha-secret1", "Ravi Kumar").vpbinding.vpPhotoLayout.pager;
        // The photo viewer's intent carries a PHOTOURL list, and its first entry is the first
        // photo's address.
        photos.getChildAt(0).findViewById(R.id.vpFullProfDetails).performClick();
        Intent shown = shadowOf(activity).getNextStartedActivity();
        assertEquals(EnlargePhoto.class.getName(), shown.getComponent().getClassName());
        assertEquals("https://photos.example/M1000002/1.jpg", shown.getStringArrayListExtra("PHOTOURL").get(0));
    }

    @Test
    public void shareMenuOpensAChooserWithTheProfilesShareText() throws Exception {
        open("M1000001", "asha-secret1", "Ravi Kumar");
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "com.whatsapp";
        app.activityInfo.name = "com.whatsapp.ContactPicker";
        // A resolver is registered for plain-text ACTION_SEND, so the package manager reports one
        // app able to take the share.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), app);
        shadowOf(activity).clickMenuItem(R.id.vp_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The menu wraps the send intent in a chooser; EXTRA_INTENT holds that inner intent, whose
        // text is the name, the id and the profile address.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Ravi Kumar (M1000002) https://profiles.example/M1000002", share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
