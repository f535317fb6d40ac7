/*
 * Covers adding a photo from the member's own profile. pickPhoto goes through My photos and the
 * add-photo dialog, then feeds the chosen file back as the gallery picker's result; addPhoto also
 * waits for the success toast, so other tests can reuse it. The first test checks what
 * TrustHandler recorded for the upload and that another member viewing the profile sees the
 * photo's URL. The second removes the upload route from StubServer so the upload fails, and checks
 * that the finished notification reports the failure.
 */
package com.seldenor.photo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;

import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.editprof.EditProfileTest;
import com.seldenor.editprof.OwnProfileEdit;
import com.seldenor.view.viewProfile.ViewProfileNewActivity;
import com.seldenor.view.viewProfile.ViewProfileTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import stubserver.StubServer;
import stubserver.TrustHandler;

@RunWith(RobolectricTestRunner.class)
public class ManagePhotosTest {
    /** From the member's own profile, My photos → Add photo → a photo from the gallery, until it is uploaded; returns the photo. */
    public static File addPhoto(OwnProfileEdit profile) throws Exception {
        File photo = File.createTempFile("mine", ".jpg");
        // Four bytes are enough; the upload record includes this size, 4, which the first test
        // checks.
        Files.write(photo.toPath(), new byte[]{7, 7, 7, 7});
        pickPhoto(profile, photo);
        // The upload runs in the background; this toast is the only signal the helper waits on.
        StartApp.waitFor(() -> "Photo uploaded successfully".equals(ShadowToast.getTextOfLatestToast()));
        return photo;
    }

    /** From the member's own profile, My photos → Add photo → the given photo from the gallery; returns My photos. */
    private static ManagePhotos pickPhoto(OwnProfileEdit profile, File photo) {
        // The My photos row of the profile starts ManagePhotos, which is built from that queued
        // intent.
        EditProfileTest.row(profile, R.string.own_edit_photos).performClick();
        ManagePhotos photos = Robolectric.buildActivity(ManagePhotos.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        photos.findViewById(R.id.add_photo_button).performClick();
        // Runs the main looper so the dialog the button opens is shown before its row is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_upload_photo).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The gallery picker was started for a result; answering it with RESULT_OK and a file URI
        // hands the pick back to the screen the way a real gallery would.
        Intent picker = shadowOf(photos).getNextStartedActivityForResult().intent;
        shadowOf(photos).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        return photos;
    }

    @Test
    public void aPhotoPickedOnMyPhotosIsUploadedAndShownOnTheProfile() throws Exception {
        OwnProfileEdit profile = EditProfileTest.openOwnProfile();
        // Cleared so that index 0 below is this test's upload.
        TrustHandler.uploads.clear();
        File photo = addPhoto(profile);
        assertEquals("Photo uploaded successfully", ShadowToast.getTextOfLatestToast());
        // The record must match the upload path, the member's id, and the picked file's name and
        // 4-byte size.
        assertEquals("/appphotos/addphoto.php M1000001  UPLOADPHOTO=file:" + photo.getName() + ":4", TrustHandler.uploads.get(0));

        // Ravi opens Asha's profile: her photos hold the one she added.
        ViewProfileNewActivity asha = ViewProfileTest.openProfile(StartApp.logInAgain("M1000002", "ravi-secret2"), "Asha Rao").get();
        // The first page of the photo pager holds the full-profile control that starts the photo
        // viewer.
        ViewGroup pager = ViewProfileTest.page(asha).vpbinding.vpPhotoLayout.pager;
        pager.getChildAt(0).findViewById(R.id.vpFullProfDetails).performClick();
        // The third URL in the PHOTOURL list must point at the member's photo 3.
        assertEquals("https://photos.example/M1000001/3.jpg", shadowOf(asha).getNextStartedActivity().getStringArrayListExtra("PHOTOURL").get(2));
    }

    @Test
    public void aPhotoThePhotoHostRefusesEndsTheUploadNotification() throws Exception {
        OwnProfileEdit profile = EditProfileTest.openOwnProfile();
        File photo = File.createTempFile("mine", ".jpg");
        Files.write(photo.toPath(), new byte[]{7, 7, 7, 7});
        // The photo host's address is gone for a while: it answers the upload 404.
        java.util.function.Function<java.util.Map<String, String>, com.google.gson.JsonObject> add =
                StubServer.routes.remove("/appphotos/addphoto.php");
        try {
            ManagePhotos photos = pickPhoto(profile, photo);
            android.app.NotificationManager manager = photos.getSystemService(android.app.NotificationManager.class);
            // The wait requires the completed title as well as the notification, since a
            // notification with id 1 may be posted before the upload ends.
            StartApp.waitFor(() -> shadowOf(manager).getNotification(1) != null
                    && "Photo Upload Completed".equals(String.valueOf(shadowOf(manager).getNotification(1).extras.getCharSequence(android.app.Notification.EXTRA_TITLE))));
            assertEquals("Photo Upload Completed", String.valueOf(shadowOf(manager).getNotification(1).extras.getCharSequence(android.app.Notification.EXTRA_TITLE)));
            // The text must match exactly, including its spacing.
            assertEquals("0/1   1 - Failed", String.valueOf(shadowOf(manager).getNotification(1).extras.getCharSequence(android.app.Notification.EXTRA_TEXT)));
        } finally {
            // Restores the route even when an assertion fails, since StubServer.routes is shared
            // with later tests.
            StubServer.routes.put("/appphotos/addphoto.php", add);
        }
    }
}
