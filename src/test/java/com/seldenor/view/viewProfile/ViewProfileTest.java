package com.seldenor.view.viewProfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.home.HomeScreen;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ViewProfileTest {
    private ViewProfileNewActivity activity;

    /** Logs in, opens the matches tab and taps the card of name, as a member does: the profile screen opens. */
    private ViewProfileNewFragment open(String viewer, String password, String name) throws Exception {
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class, StartApp.logIn(viewer, password)).setup().get();
        home.findViewById(R.id.home_tab_matches).performClick();
        StartApp.waitFor(() -> card(home, name) != null);
        card(home, name).findViewById(R.id.lvImgProfPic).performClick();
        activity = Robolectric.buildActivity(ViewProfileNewActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        StartApp.waitFor(() -> page() != null && page().vpViewModel.vpParser != null);
        return page();
    }

    @After
    public void backToTheFirstTab() {
        HomeScreen.tab_selected = 0;
    }

    /** The card of name in the matches list; while it is not in sight, the list scrolls on a card. */
    private static View card(HomeScreen home, String name) {
        RecyclerView list = home.findViewById(R.id.rv_matches);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView n = list.getChildAt(i).findViewById(R.id.lvTxtProfName);
            if (n != null && name.equals(n.getText().toString())) return list.getChildAt(i);
        }
        if (list != null && list.getChildCount() > 0) list.scrollToPosition(list.getChildAdapterPosition(list.getChildAt(0)) + 1);
        return null;
    }

    /** The profile page the pager shows. */
    private ViewProfileNewFragment page() {
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ViewProfileNewFragment && f.getView() != null) return (ViewProfileNewFragment) f;
        }
        return null;
    }

    /** The texts the member sees; none is a layout's id-named placeholder ("vp err msg" for vpErrMsg). */
    private static String shown(View v) {
        if (!v.isShown()) return "";
        StringBuilder text = new StringBuilder();
        if (v instanceof TextView && ((TextView) v).length() > 0) {
            String t = ((TextView) v).getText().toString();
            if (v.getId() != View.NO_ID) {
                assertNotEquals(v.getResources().getResourceEntryName(v.getId()).replace("_", "").toLowerCase(), t.replace(" ", "").toLowerCase());
            }
            text.append(t).append('\n');
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) text.append(shown(((ViewGroup) v).getChildAt(i)));
        return text.toString();
    }

    @Test
    public void aWomanSeesTheMensProfilesAndSwipesToTheNext() throws Exception {
        ViewProfileNewFragment ravi = open("M1000001", "asha-secret1", "Ravi Kumar");
        String text = shown(ravi.getView());
        assertTrue(text, text.contains("Ravi Kumar") && text.contains("Cricket, reading"));

        activity.vpViewpager.setCurrentItem(activity.vpViewpager.getCurrentItem() + 1);
        StartApp.waitFor(() -> page() != null && page().vpViewModel.vpParser != null);
        text = shown(page().getView());
        assertTrue(text, text.contains("Karthik Iyer") && text.contains("Chess"));
    }

    @Test
    public void aManSeesTheWomensProfilesWithAndWithoutHoroscope() throws Exception {
        String text = shown(open("M1000002", "ravi-secret2", "Priya Das").getView());
        assertTrue(text, text.contains("Priya Das") && text.contains("Painting"));
        text = shown(open("M1000002", "ravi-secret2", "Meena Nair").getView());
        assertTrue(text, text.contains("Meena Nair") && text.contains("Dance"));
    }

    private static boolean listed(String member, String list, String id) {
        JsonArray items = StubServer.member(member).getAsJsonArray(list);
        return items != null && items.contains(new JsonPrimitive(id));
    }

    /** The interests from one member to another in the stand-in's shared mailbox. */
    private static long interests(String from, String to) {
        synchronized (StubServer.class) {
            long n = 0;
            for (JsonElement e : StubServer.data().getAsJsonObject("matches").getAsJsonArray("mailbox")) {
                n += from.equals(e.getAsJsonObject().get("from").getAsString()) && to.equals(e.getAsJsonObject().get("to").getAsString()) ? 1 : 0;
            }
            return n;
        }
    }

    @Test
    public void sendInterestReachesTheServer() throws Exception {
        open("M1000001", "asha-secret1", "Ravi Kumar").vpbinding.vpYesBtn.performClick();
        StartApp.waitFor(() -> interests("M1000001", "M1000002") == 1);
        assertEquals(1, interests("M1000001", "M1000002"));
    }

    @Test
    public void shortlistIsKeptAtTheServerAndTakenBack() throws Exception {
        ViewProfileNewFragment page = open("M1000001", "asha-secret1", "Ravi Kumar");
        page.vpbinding.vpHeaderLayout.shortlistedHolder.performClick();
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
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.waitFor(() -> "Y".equals(page.vpViewModel.ignore_Check));
        assertTrue(listed("M1000001", "ignored", "M1000002"));

        shadowOf(activity).clickMenuItem(R.id.vp_block_unblock);
        StartApp.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse(listed("M1000001", "blocked", "M1000002"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.waitFor(() -> "Y".equals(page.vpViewModel.block_Check));
        assertTrue(listed("M1000001", "blocked", "M1000002"));
        assertEquals(View.VISIBLE, page.vpbinding.vpsupUnblckLayout.vpSubiconsContainerUnblock.getVisibility());
    }

    @Test
    public void horoscopeMatchShowsThePercentageAndItsReport() throws Exception {
        ViewProfileNewFragment page = open("M1000001", "asha-secret1", "Karthik Iyer");
        StartApp.waitFor(() -> page.vpbinding.vpPIinfo.vpViewReport.getVisibility() == View.VISIBLE);
        assertTrue(shown(page.getView()).contains("Horoscope compatibility: 75%"));
        page.vpbinding.vpPIinfo.vpViewReport.performClick();
        assertEquals("Horoscope compatibility: 75%", ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void callNowShowsTheRelationshipManagerAndAsksForACallBack() throws Exception {
        ViewProfileNewFragment page = open("M1000001", "asha-secret1", "Karthik Iyer");
        page.vpbinding.vpHeaderLayout.callnow.performClick();
        Dialog rm = ShadowDialog.getLatestDialog();
        StartApp.waitFor(() -> rm.findViewById(R.id.assisted_pop).getVisibility() == View.VISIBLE);
        assertEquals("Your relationship manager: Lakshmi Menon", ((TextView) rm.findViewById(R.id.rm_details)).getText().toString());
        assertEquals("04400000004", ((TextView) rm.findViewById(R.id.rm_number)).getText().toString());

        rm.findViewById(R.id.rm_request_callback).performClick();
        StartApp.waitFor(() -> listed("M1000001", "callbackRequests", "M1000004"));
        StartApp.waitFor(() -> !rm.isShowing());
        assertEquals(page.getString(R.string.call_you_shortly), page.vpbinding.vpToastLayout.myEiResult.getText().toString());
    }
}
