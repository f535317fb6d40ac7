package com.seldenor.view.viewProfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;
import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.common.Constants;
import com.seldenor.common.RequestTypeNew;
import com.seldenor.newviewprofile.ViewProfileIntentData;
import com.seldenor.view.enlargePhoto.EnlargePhoto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.stream.StreamSupport;

import parser.ProfileSummary;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ViewProfileTest {
    private ViewProfileNewActivity activity;
    private ViewProfileNewFragment page;

    /** Opens the profile as a list screen does: the list in AppState.Basiclist, then Constants.callViewProfile. */
    private void open(String viewer, String id, String name) throws Exception {
        StubServer.startForApp();
        AppState.getInstance().setMemberMatriID(viewer);
        ProfileSummary row = new ProfileSummary();
        row.MATRIID = id;
        row.NAME = name;
        row.BLOCKED = "N";
        AppState.getInstance().Basiclist.clear();
        AppState.getInstance().Basiclist.add(row);
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        ViewProfileIntentData data = ViewProfileIntentData.ViewProfileIntentOf();
        data.page_type = RequestTypeNew.NODE_ALL_MATCHES;
        data.position = 0;
        Constants.callViewProfile(list, data, false, 2);
        Intent sent = shadowOf(list).getNextStartedActivity();
        activity = Robolectric.buildActivity(ViewProfileNewActivity.class, sent).setup().get();
        page = (ViewProfileNewFragment) activity.getSupportFragmentManager().getFragments().get(0);
        StartApp.waitFor(() -> page.vpViewModel.vpParser != null);
    }

    private static boolean listed(String member, String list, String id) {
        JsonArray items = StubServer.member(member).getAsJsonArray(list);
        return items != null && items.contains(new JsonPrimitive(id));
    }

    @Test
    public void listScreenOpensTheMembersProfileFromTheServer() throws Exception {
        open(StubServer.SAMPLE_ID, "M1000002", "Ravi Kumar");
        assertEquals("Ravi Kumar", page.vpViewModel.profileName);
        assertEquals("M1000002", page.vpViewModel.profileMatriId);
        assertTrue(StubServer.requests.contains("POST /appsapi/profiledetail.php"));
        assertEquals(1, page.vpbinding.vpPIinfo.vpPIBasicTable.getChildCount() > 0 ? 1 : 0);
    }

    /** The interests the member sent to the given member (the shared mailbox of the stand-in server). */
    private static long interests(String from, String to) {
        // The server's thread may be adding to the list while this polls: then it is read again.
        try {
            return countInterests(from, to);
        } catch (java.util.ConcurrentModificationException e) {
            return -1;
        }
    }

    private static long countInterests(String from, String to) {
        return StreamSupport.stream(StubServer.data().getAsJsonObject("matches").getAsJsonArray("mailbox").spliterator(), false)
                .map(e -> e.getAsJsonObject())
                .filter(c -> from.equals(c.get("from").getAsString()) && to.equals(c.get("to").getAsString()))
                .count();
    }

    @Test
    public void sendInterestReachesTheServer() throws Exception {
        open(StubServer.SAMPLE_ID, "M1000002", "Ravi Kumar");
        page.vpbinding.vpYesBtn.performClick();
        StartApp.waitFor(() -> interests(StubServer.SAMPLE_ID, "M1000002") == 1);
        assertTrue(StubServer.requests.contains("POST /appsapi/expressinterest.php"));
    }

    @Test
    public void shortlistTapAddsAndRemovesTheMember() throws Exception {
        open(StubServer.SAMPLE_ID, "M1000002", "Ravi Kumar");
        page.vpbinding.vpHeaderLayout.shortlistedHolder.performClick();
        StartApp.waitFor(() -> listed(StubServer.SAMPLE_ID, "shortlist", "M1000002"));
        StartApp.waitFor(() -> "Y".equals(page.vpViewModel.vp_shortlist_check));
        page.vpbinding.vpHeaderLayout.shortlistedHolder.performClick();
        StartApp.waitFor(() -> !listed(StubServer.SAMPLE_ID, "shortlist", "M1000002"));
    }

    @Test
    public void blockFromTheMenuAsksFirstThenBlocks() throws Exception {
        open(StubServer.SAMPLE_ID, "M1000002", "Ravi Kumar");
        shadowOf(activity).clickMenuItem(R.id.vp_block_unblock);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(listed(StubServer.SAMPLE_ID, "blocked", "M1000002"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.waitFor(() -> listed(StubServer.SAMPLE_ID, "blocked", "M1000002"));
        StartApp.waitFor(() -> "Y".equals(page.vpViewModel.block_Check));
    }

    @Test
    public void tappingAPhotoOpensThePhotoViewer() throws Exception {
        open(StubServer.SAMPLE_ID, "M1000002", "Ravi Kumar");
        page.vpViewModel.callEnlargePhoto(page.vpbinding, 0);
        Intent shown = shadowOf(activity).getNextStartedActivity();
        assertEquals(EnlargePhoto.class.getName(), shown.getComponent().getClassName());
        assertEquals("https://photos.example/M1000002/1.jpg", shown.getStringArrayListExtra("PHOTOURL").get(0));
    }
}
