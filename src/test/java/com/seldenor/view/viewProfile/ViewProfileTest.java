package com.seldenor.view.viewProfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;
import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.common.Constants;
import com.seldenor.common.RequestTypeNew;
import com.seldenor.newviewprofile.ViewProfileIntentData;
import com.seldenor.view.enlargePhoto.EnlargePhoto;
import com.seldenor.viewprofile.AddHoroToViewHoro;
import com.seldenor.viewprofile.HoroDialogActivity;
import com.seldenor.viewprofile.PMActivity;
import com.seldenor.viewprofile.SMSActivity;
import com.seldenor.viewprofile.ViewCmmnDialogActivity;
import com.seldenor.viewprofile.reply_activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.stream.StreamSupport;

import parser.ProfileSummary;
import storage.PreferenceStore;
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

    @Test
    public void shareMenuOpensAChooserWithTheProfilesShareText() throws Exception {
        open(StubServer.SAMPLE_ID, "M1000002", "Ravi Kumar");
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "com.whatsapp";
        app.activityInfo.name = "com.whatsapp.ContactPicker";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), app);
        shadowOf(activity).clickMenuItem(R.id.vp_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Ravi Kumar (M1000002) https://profiles.example/M1000002", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void notesMenuShowsTheSavedNoteAboutThisMember() throws Exception {
        open(StubServer.SAMPLE_ID, "M1000003", "Priya Das");
        shadowOf(activity).clickMenuItem(R.id.vp_notes);
        StartApp.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        TextView note = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.edit_notes_textView);
        assertEquals("Lives abroad", note.getText().toString());
    }

    @Test
    public void savingANoteOpensTheCommunicationDialogWithIt() throws Exception {
        open(StubServer.SAMPLE_ID, "M1000003", "Priya Das");
        shadowOf(activity).clickMenuItem(R.id.vp_notes);
        StartApp.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.notes_edit_btn).performClick();
        String text = "Lives abroad, moving to Chennai next year";
        ((TextView) dialog.findViewById(R.id.editText_notes)).setText(text);
        dialog.findViewById(R.id.notes_btn_submit).performClick();
        Intent shown = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewCmmnDialogActivity.class.getName(), shown.getComponent().getClassName());
        assertEquals(1363, shown.getIntExtra("CommunicationId", 0));
        assertEquals(text, shown.getStringExtra("NOTES"));
    }

    @Test
    public void horoscopeMenuOpensThePromptAndItsViewButtonTheHoroscope() throws Exception {
        open(StubServer.SAMPLE_ID, "M1000003", "Priya Das");
        shadowOf(activity).clickMenuItem(R.id.vp_horoscope);
        Intent prompt = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddHoroToViewHoro.class.getName(), prompt.getComponent().getClassName());
        AddHoroToViewHoro horo = Robolectric.buildActivity(AddHoroToViewHoro.class, prompt).setup().get();
        horo.findViewById(R.id.view_horoscope_btn).performClick();
        assertEquals(1394, shadowOf(horo).getResultCode());
        page.onActivityResult(1394, 1394, shadowOf(horo).getResultIntent());
        Intent shown = shadowOf(activity).getNextStartedActivity();
        assertEquals(HoroDialogActivity.class.getName(), shown.getComponent().getClassName());
        assertEquals("M1000003", shown.getStringExtra("MatriId"));
    }

    @Test
    public void smsMenuOfAPaidMemberOpensTheSmsScreen() throws Exception {
        open(StubServer.SAMPLE_ID, "M1000002", "Ravi Kumar");
        PreferenceStore.putValue(AppState.KEY_MEMBERTYPE, "P");
        shadowOf(activity).clickMenuItem(R.id.vp_sms);
        Intent shown = shadowOf(activity).getNextStartedActivity();
        assertEquals(SMSActivity.class.getName(), shown.getComponent().getClassName());
        assertEquals("M1000002", shown.getStringExtra("MatriId"));
    }

    @Test
    public void acceptingTheMembersMessageOpensTheReplyScreen() throws Exception {
        open(StubServer.SAMPLE_ID, "M1000002", "Ravi Kumar");
        page.vpViewModel.firstTimePMAccept("M1000002");
        StartApp.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent shown = shadowOf(activity).getNextStartedActivity();
        assertEquals(reply_activity.class.getName(), shown.getComponent().getClassName());
        assertEquals("M1000002", shown.getStringExtra("MatriId"));
        assertTrue(StubServer.data().getAsJsonObject("matches").getAsJsonArray("mailbox").get(0).toString().contains("accepted"));
    }

    @Test
    public void primaryMessageActionOpensTheMessageScreen() throws Exception {
        open(StubServer.SAMPLE_ID, "M1000002", "Ravi Kumar");
        page.vpViewModel.PRIMARYACTION = 30; // the action the server named for this member
        page.vpbinding.vpHeaderLayout.vpSecsubicons.vpViewcmmnPrimaryAction.performClick();
        Intent shown = shadowOf(activity).getNextStartedActivity();
        assertEquals(PMActivity.class.getName(), shown.getComponent().getClassName());
        assertEquals("M1000002", shown.getStringExtra("MatriId"));
    }

    @Test
    public void moreConversationsOpensTheConversationScreen() throws Exception {
        open(StubServer.SAMPLE_ID, "M1000002", "Ravi Kumar");
        page.vpbinding.vpHeaderLayout.vpSecsubicons.plusmoreconversation.performClick();
        Intent shown = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewCmmnDialogActivity.class.getName(), shown.getComponent().getClassName());
        assertEquals("M1000002", shown.getStringExtra("MatriId"));
    }
}
