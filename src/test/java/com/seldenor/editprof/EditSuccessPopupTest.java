/*
 * Drives the app under Robolectric from login, through Edit profile, to the popup that appears
 * after a family description is saved, then checks where that popup leads. The shared helper
 * builds each screen from the intent the previous screen started, so both tests pass through the
 * home menu, the own-profile page and the edit screen before they reach the popup. One test
 * follows the popup's cancel action to the bulk-accept page. The other takes the add-photo prompt
 * through a dialog and the system photo picker, then checks the stub upload log, the toast and the
 * completion notification.
 */
package com.seldenor.editprof;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.home.BulkAcceptActivity;
import com.seldenor.home.HomeScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import stubserver.TrustHandler;

@RunWith(RobolectricTestRunner.class)
public class EditSuccessPopupTest {
    /** Logs the member in, writes the family description from Edit profile and returns the popup its save opens. */
    private static EditSuccessPopup saveFamilyDescription(String id, String password) throws Exception {
        // Each later screen is built from getNextStartedActivity, which removes the intent from
        // the queue, so the intent must be read right after the click that starts that screen.
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class, StartApp.logIn(id, password)).setup().get();
        shadowOf(home).clickMenuItem(R.id.home_menu_edit_profile);
        OwnProfileEdit profile = Robolectric.buildActivity(OwnProfileEdit.class, shadowOf(home).getNextStartedActivity()).setup().get();
        profile.findViewById(R.id.own_edit_family_desc).performClick();
        ActivityEditProfile screen = Robolectric.buildActivity(ActivityEditProfile.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        // The save button is looked up again on each poll because it may be absent or hidden at
        // first; clicking before it is visible would do nothing.
        StartApp.waitFor(() -> screen.findViewById(R.id.edit_save) != null && screen.findViewById(R.id.edit_save).getVisibility() == View.VISIBLE);
        ((EditText) screen.findViewById(R.id.my_own_det_et)).setText("A close family of four who love music.");
        screen.findViewById(R.id.edit_save).performClick();
        // peekNextStartedActivity leaves the intent queued, so the build on the next line can
        // still take it with getNextStartedActivity.
        StartApp.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(EditSuccessPopup.class, shadowOf(screen).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aFirstFamilyDescriptionGoesOnToAnswerRequests() throws Exception {
        EditSuccessPopup popup = saveFamilyDescription("M1000001", "asha-secret1");
        // For this member the popup shows the close layout, and its cancel button is what leads on
        // to answering requests.
        assertEquals(View.VISIBLE, popup.findViewById(R.id.close_layout).getVisibility());

        popup.findViewById(R.id.success_cancel).performClick();
        Intent next = shadowOf(popup).getNextStartedActivity();
        // The popup hands the bulk-accept page a reqDetail extra, and the test expects the value
        // "128".
        assertEquals(BulkAcceptActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("128", next.getStringExtra("reqDetail"));
        assertTrue(popup.isFinishing());
        // The bulk-accept page (not in the first commit) shows what it was handed.
        BulkAcceptActivity page = Robolectric.buildActivity(BulkAcceptActivity.class, next).setup().get();
        // innerText gathers the text shown under the decor view, so this checks that the page
        // displays the request type it was handed.
        assertTrue(org.robolectric.shadows.ShadowView.innerText(page.getWindow().getDecorView()).contains("reqType: other"));
    }

    @Test
    public void twoPhotosFromTheAddPhotoPromptAreUploadedAndCounted() throws Exception {
        // The upload log is static and shared across tests, so it is cleared first; that way index
        // 1 is the second upload of this test.
        TrustHandler.uploads.clear();
        EditSuccessPopup popup = saveFamilyDescription("M1000003", "priya-secret3"); // a member with no photo
        assertEquals(View.VISIBLE, popup.findViewById(R.id.add_photo_lyt).getVisibility());
        popup.findViewById(R.id.add_photo_button).performClick();
        // Idling the main looper lets the dialog that the click posts appear before
        // getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_upload_photo).performClick(); // "Upload from gallery"
        shadowOf(Looper.getMainLooper()).idle();

        // The system photo picker hands back the two photos chosen.
        File one = File.createTempFile("first", ".jpg"), two = File.createTempFile("second", ".jpg");
        Files.write(one.toPath(), new byte[]{4, 4, 4});
        Files.write(two.toPath(), new byte[]{5, 5});
        // The recorded intent is kept because receiveResult must get the same intent to route the
        // result back to the popup.
        Intent picker = shadowOf(popup).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_PICK_IMAGES, picker.getAction());
        Intent picked = new Intent();
        // A multi-select picker returns its choices as ClipData items, so the second photo is
        // added as a second item after the first.
        picked.setClipData(ClipData.newRawUri("photos", Uri.fromFile(one)));
        picked.getClipData().addItem(new ClipData.Item(Uri.fromFile(two)));
        shadowOf(popup).receiveResult(picker, Activity.RESULT_OK, picked);

        // The uploads finish off the main thread, so the test polls until the success toast
        // appears.
        StartApp.waitFor(() -> "Photo uploaded successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Photo uploaded successfully", ShadowToast.getTextOfLatestToast());
        // The entry at index 1 is the second photo's upload, sent to the add-photo endpoint for
        // this member and naming the second temp file.
        assertEquals("/appphotos/addphoto.php M1000003  UPLOADPHOTO=file:" + two.getName() + ":2", TrustHandler.uploads.get(1));
        // The completion notification is read by id 1 from the shadow NotificationManager.
        Notification done = shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
        assertEquals("Photo Upload Completed", done.extras.getString(Notification.EXTRA_TITLE));
        // The text "2/2" reports both chosen photos as done.
        assertEquals("2/2", done.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
