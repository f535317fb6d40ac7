package com.seldenor.trustbadge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.StartApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import storage.PreferenceStore;
import stubserver.StubServer;
import stubserver.TrustHandler;

@RunWith(RobolectricTestRunner.class)
public class TrustBadgeTest {

    @Before
    public void signIn() {
        StubServer.startForApp();
        TrustHandler.uploads.clear();
        AppState.getInstance().setMemberMatriID(StubServer.SAMPLE_ID);
    }

    private static TrustBadgeTabsActivity openTabs() throws Exception {
        TrustBadgeTabsActivity tabs = Robolectric.buildActivity(TrustBadgeTabsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TrustBadgeTabsActivity.class).putExtra("FromPage", "Intermediate"))
                .setup().get();
        StartApp.waitFor(() -> tabs.mBinding.llTabs.getChildCount() > 0);
        return tabs;
    }

    private static Fragment shown(Activity activity) {
        return ((TrustBadgeTabsActivity) activity).getSupportFragmentManager().findFragmentById(R.id.fl_badge_container);
    }

    @Test
    public void badgesFromTheServerAreTabsAndTheNextBadgeMovesTheTab() throws Exception {
        TrustBadgeTabsActivity tabs = openTabs();
        assertEquals(4, tabs.mBinding.llTabs.getChildCount());
        assertEquals("Identity", ((TextView) tabs.mBinding.llTabs.getChildAt(2)).getText().toString());
        MobileBadgeFragment mobile = (MobileBadgeFragment) shown(tabs);
        assertEquals("Your mobile number is verified", ((TextView) mobile.getView().findViewById(R.id.tv_verified_content)).getText().toString());

        ViewGroup nextSet = mobile.getView().findViewById(R.id.rv_next_set);
        nextSet.getChildAt(0).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ProfileBadgeFragment profile = (ProfileBadgeFragment) shown(tabs);
        assertEquals("Take a selfie", profile.mBinding.tvTakeSelfie.getText().toString());
        assertEquals(View.VISIBLE, profile.mBinding.cnslPhoto.getVisibility());
    }

    @Test
    public void anIdentityDocumentUploadPutsTheBadgeUnderReview() throws Exception {
        File doc = File.createTempFile("licence", ".jpg");
        Files.write(doc.toPath(), new byte[]{1, 2, 3});
        Intent preview = new Intent(RuntimeEnvironment.getApplication(), TrustFullScreenImageActivity.class)
                .putExtra(TrustImagePickerActivity.KEY_DOCUMENT_TYPE, TrustImagePickerActivity.DOCUMENT_TYPE_LICENCE)
                .putExtra(TrustImagePickerActivity.KEY_DOCUMENT_PAGE_TYPE, TrustImagePickerActivity.DOCUMENT_PAGE_FRONT)
                .putExtra(TrustImagePickerActivity.KEY_IMAGE_FILE_PATH, doc.getAbsolutePath());
        TrustFullScreenImageActivity activity = Robolectric.buildActivity(TrustFullScreenImageActivity.class, preview).setup().get();
        activity.findViewById(R.id.tv_upload).performClick();

        // The system runs the started upload service.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildIntentService(TrustImageUploadService.class, started).create().get().onHandleIntent(started);
        StartApp.waitFor(activity::isFinishing);

        Intent result = shadowOf(activity).getResultIntent();
        assertTrue(result.getBooleanExtra(TrustImageUploadService.KEY_UPLOAD_STATUS, false));
        assertEquals("/appphotos/addtrustbadge.php M1000001 licence UPLOADPHOTO=file:" + doc.getName() + ":3", TrustHandler.uploads.get(0));
        assertEquals("4", TrustHandler.memberBadges(StubServer.SAMPLE_ID).get(2).getAsJsonObject().get("VERIFIEDSTATUS").getAsString());
        assertEquals("1", PreferenceStore.getString("", "IdentityBadgeVerified"));
    }

    @Test
    public void photosPickedOnTheProfileBadgeAreUploadedByTheWorker() throws Exception {
        TrustBadgeTabsActivity tabs = openTabs();
        tabs.moveTab(TrustBadgeTabsActivity.BADGE_PHOTO);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{9, 9});

        ProfileBadgeFragment.handleSelectedMedia((ProfileBadgeFragment) shown(tabs), Collections.singletonList(Uri.fromFile(photo)));
        StartApp.waitFor(() -> !TrustHandler.uploads.isEmpty() && "Y".equals(PreferenceStore.getString("", "isPhotoAvailable")));
        assertEquals("/appphotos/addphoto.php M1000001  UPLOADPHOTO=file:" + photo.getName() + ":2", TrustHandler.uploads.get(0));
    }

    @Test
    public void theIdentityUploadTakesAPictureAndShowsItForUpload() throws Exception {
        TrustBadgeTabsActivity tabs = openTabs();
        tabs.mBinding.llTabs.getChildAt(2).performClick(); // "Identity"
        shadowOf(android.os.Looper.getMainLooper()).idle();
        shown(tabs).getView().findViewById(R.id.tv_upload_doc).performClick();
        Intent pick = shadowOf(tabs).getNextStartedActivity();
        assertEquals(TrustImagePickerActivity.class.getName(), pick.getComponent().getClassName());

        // Camera and storage already granted; the capture button takes the camera's picture.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TrustImagePickerActivity picker = Robolectric.buildActivity(TrustImagePickerActivity.class, pick).setup().get();
        picker.findViewById(R.id.tv_take_pic).performClick();
        Intent preview = shadowOf(picker).getNextStartedActivity();
        assertEquals(TrustFullScreenImageActivity.class.getName(), preview.getComponent().getClassName());
        assertTrue(new File(preview.getStringExtra(TrustImagePickerActivity.KEY_IMAGE_FILE_PATH)).length() > 0);

        TrustFullScreenImageActivity full = Robolectric.buildActivity(TrustFullScreenImageActivity.class, preview).setup().get();
        assertEquals("Upload the front of your driving licence", ((TextView) full.findViewById(R.id.tv_title)).getText().toString());
    }
}
