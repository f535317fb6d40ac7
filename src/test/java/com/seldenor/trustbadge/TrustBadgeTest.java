/*
 * Robolectric tests of the trust-badge screens. Each test logs in through the stub server, walks
 * from the home screen's matches tab to a profile's trust strip and into TrustBadgeTabsActivity,
 * then drives one badge flow: mobile, profile photo or selfie, identity document, or social
 * account. The tests check the uploads TrustHandler recorded, the badge states the server holds
 * and the flags in PreferenceStore. Activities started along the way are built by hand from the
 * recorded intents, and their results are handed back with receiveResult. Uploads are sent to
 * TrustImageUploadService, which runUploadService runs on the test thread.
 */
package com.seldenor.trustbadge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.common.Constants;
import com.seldenor.home.HomeScreen;
import com.seldenor.view.viewProfile.ViewProfileNewActivity;
import com.seldenor.view.viewProfile.ViewProfileNewFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import storage.PreferenceStore;
import stubserver.StubServer;
import stubserver.TrustHandler;

@RunWith(RobolectricTestRunner.class)
public class TrustBadgeTest {

    @After
    public void backToTheFirstTab() {
        // The static field outlives the test, so it is reset to 0 to keep a later test from
        // starting with the value this one left.
        HomeScreen.tab_selected = 0;
    }

    /**
     * Logs in, opens a match's profile from the matches tab and taps the trust strip's "Get identity
     * badge", as a member does: the badge tabs that open, once loaded.
     */
    public static TrustBadgeTabsActivity openTabs(String id, String password) throws Exception {
        return openTabs(StartApp.logIn(id, password));
    }

    /** The same, from the login's next screen given. */
    public static TrustBadgeTabsActivity openTabs(Intent loggedIn) throws Exception {
        // The matches list and the profile's trust strip both fill in asynchronously, so each step
        // waits before it clicks.
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class, loggedIn).setup().get();
        home.findViewById(R.id.home_tab_matches).performClick();
        // Waits for a card that has a profile picture, then looks it up again for the click.
        StartApp.waitFor(() -> firstCard(home) != null);
        firstCard(home).findViewById(R.id.lvImgProfPic).performClick();
        ViewProfileNewActivity profile = Robolectric.buildActivity(ViewProfileNewActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        StartApp.waitFor(() -> strip(profile) != null && strip(profile).getChildCount() > 0);
        RecyclerView strip = strip(profile);
        // The "Get identity badge" promotion is expected on the strip's last item.
        View promo = strip.getChildAt(strip.getChildCount() - 1).findViewById(R.id.vpGetBadgeTxt);
        assertEquals("Get identity badge", ((TextView) promo).getText().toString());
        promo.performClick();
        TrustBadgeTabsActivity tabs = Robolectric.buildActivity(TrustBadgeTabsActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        // Tabs are added to llTabs only once the badge data has loaded, so an empty strip means
        // the screen is not ready yet.
        StartApp.waitFor(() -> tabs.mBinding.llTabs.getChildCount() > 0);
        return tabs;
    }

    /**
     * Returns the first attached row that has a profile-picture view. It returns null while the
     * list is missing or empty, which keeps the caller's waitFor polling.
     */
    private static View firstCard(HomeScreen home) {
        RecyclerView list = home.findViewById(R.id.rv_matches);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.lvImgProfPic) != null) return list.getChildAt(i);
        }
        return null;
    }

    /**
     * Returns the trust strip of the first ViewProfileNewFragment whose view exists, or null
     * before the fragment is created.
     */
    private static RecyclerView strip(ViewProfileNewActivity profile) {
        for (Fragment f : profile.getSupportFragmentManager().getFragments()) {
            if (f instanceof ViewProfileNewFragment && f.getView() != null) return f.getView().findViewById(R.id.vpTrustBageRecycleView);
        }
        return null;
    }

    static Fragment shown(TrustBadgeTabsActivity tabs) {
        // Idling the main looper commits pending fragment transactions; without it, a fragment a
        // tab click just swapped in might not be found yet.
        shadowOf(Looper.getMainLooper()).idle();
        return tabs.getSupportFragmentManager().findFragmentById(R.id.fl_badge_container);
    }

    /** Runs the upload the screen started, as the system runs a started service. */
    private static void runUploadService() {
        // getNextStartedService consumes the oldest recorded service start, so each call handles
        // one upload. onHandleIntent is then called directly, so the upload finishes before the
        // method returns.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildIntentService(TrustImageUploadService.class, started).create().get().onHandleIntent(started);
    }

    /** The tabs the screen reopens on after an upload, with the badge's new state. */
    private static TrustBadgeTabsActivity reopened(Activity from) throws Exception {
        // After a successful upload the screen starts a fresh tabs activity; this waits for that
        // intent and builds it.
        StartApp.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        TrustBadgeTabsActivity tabs = Robolectric.buildActivity(TrustBadgeTabsActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        StartApp.waitFor(() -> tabs.mBinding.llTabs.getChildCount() > 0);
        return tabs;
    }

    /** Links an account on the Social tab: the input screen is asked for it and hands it back. */
    private static void linkSocialAccount(TrustBadgeTabsActivity tabs) {
        // Tab index 3 is Social; the tab's button starts TrustBadgeInputActivity for the account
        // name.
        tabs.mBinding.llTabs.getChildAt(3).performClick(); // "Social"
        shown(tabs).getView().findViewById(R.id.tv_link_social).performClick();
        Intent ask = shadowOf(tabs).getNextStartedActivity();
        TrustBadgeInputActivity input = Robolectric.buildActivity(TrustBadgeInputActivity.class, ask).setup().get();
        ((EditText) input.findViewById(R.id.et_input)).setText("asha.rao.1995");
        input.findViewById(R.id.tv_submit).performClick();
        // Hands the input screen's result back to the tabs activity under the intent it started
        // with, as the system would.
        shadowOf(tabs).receiveResult(ask, Activity.RESULT_OK, shadowOf(input).getResultIntent());
    }

    @Test
    public void theProfilesTrustStripOpensTheBadgeTabsAndTheNextBadgeMovesTheTab() throws Exception {
        TrustBadgeTabsActivity tabs = openTabs(StubServer.SAMPLE_ID, StubServer.SAMPLE_PASSWORD);
        // Four tabs, with Identity at index 2. The screen opens on the mobile badge, which this
        // member has verified.
        assertEquals(4, tabs.mBinding.llTabs.getChildCount());
        assertEquals("Identity", ((TextView) tabs.mBinding.llTabs.getChildAt(2)).getText().toString());
        MobileBadgeFragment mobile = (MobileBadgeFragment) shown(tabs);
        assertEquals("Your mobile number is verified", ((TextView) mobile.getView().findViewById(R.id.tv_verified_content)).getText().toString());

        ViewGroup nextSet = mobile.getView().findViewById(R.id.rv_next_set);
        // The first entry of the mobile badge's next-set list must switch the screen to the
        // profile badge, which offers the selfie.
        nextSet.getChildAt(0).performClick();
        ProfileBadgeFragment profile = (ProfileBadgeFragment) shown(tabs);
        assertEquals("Take a selfie", profile.mBinding.tvTakeSelfie.getText().toString());
        assertEquals(View.VISIBLE, profile.mBinding.tvTakeSelfie.getVisibility());
    }

    @Test
    public void anIdentityDocumentFromTheCameraIsPreviewedAndPutsTheBadgeUnderReview() throws Exception {
        TrustBadgeTabsActivity tabs = openTabs(StubServer.SAMPLE_ID, StubServer.SAMPLE_PASSWORD);
        // TrustHandler.uploads is static and shared across tests; it is cleared so that index 0 is
        // this test's upload.
        TrustHandler.uploads.clear();
        tabs.mBinding.llTabs.getChildAt(2).performClick(); // "Identity"
        Fragment identity = shown(tabs);
        identity.getView().findViewById(R.id.tv_upload_doc).performClick();
        Intent pick = shadowOf(tabs).getNextStartedActivity();

        // Camera and storage already granted; the capture button takes the camera's picture.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The permissions are granted before the picker is built, so its capture button goes
        // straight to the camera and the preview.
        TrustImagePickerActivity picker = Robolectric.buildActivity(TrustImagePickerActivity.class, pick).setup().get();
        picker.findViewById(R.id.tv_take_pic).performClick();
        Intent preview = shadowOf(picker).getNextStartedActivity();
        TrustFullScreenImageActivity full = Robolectric.buildActivity(TrustFullScreenImageActivity.class, preview).setup().get();
        assertEquals("Upload the front of your driving licence", ((TextView) full.findViewById(R.id.tv_title)).getText().toString());
        full.findViewById(R.id.tv_upload).performClick();
        // The preview's upload click starts the service; running it completes the upload, after
        // which the preview finishes with a result.
        runUploadService();
        StartApp.waitFor(full::isFinishing);

        assertTrue(shadowOf(full).getResultIntent().getBooleanExtra(TrustImageUploadService.KEY_UPLOAD_STATUS, false));
        // The preview intent names the file the camera wrote; its name and byte length make up the
        // expected upload record.
        File taken = new File(preview.getStringExtra(TrustImagePickerActivity.KEY_IMAGE_FILE_PATH));
        // Each TrustHandler.uploads entry holds the path, the member id, the document type, then
        // each file part as name=file:filename:length.
        assertEquals("/appphotos/addtrustbadge.php M1000001 licence UPLOADPHOTO=file:" + taken.getName() + ":" + taken.length(), TrustHandler.uploads.get(0));
        // The server's identity entry (index 2) must now have status "4", and the app must have
        // stored IdentityBadgeVerified as "1".
        assertEquals("4", TrustHandler.memberBadges(StubServer.SAMPLE_ID).get(2).getAsJsonObject().get("VERIFIEDSTATUS").getAsString());
        assertEquals("1", PreferenceStore.getString("", "IdentityBadgeVerified"));
    }

    /** The photo library's answer for a picked photo's uri: the file it stands for (the _data column). */
    public static class PhotoLibrary extends ContentProvider {
        /**
         * Set by the test before the provider is registered; it must not be null when query runs.
         */
        static File photo;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Ignores the uri, projection and selection, and always answers one row whose _data
            // column is the photo's absolute path.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            cursor.addRow(new Object[]{photo.getAbsolutePath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void anIdentityDocumentFromAnAlbumIsPreviewedAndSent() throws Exception {
        TrustBadgeTabsActivity tabs = openTabs(StubServer.SAMPLE_ID, StubServer.SAMPLE_PASSWORD);
        TrustHandler.uploads.clear();
        tabs.mBinding.llTabs.getChildAt(2).performClick();
        IdBadgeFragment identity = (IdBadgeFragment) shown(tabs);
        identity.getView().findViewById(R.id.tv_upload_album).performClick();
        Intent galleryIntent = shadowOf(tabs).getNextStartedActivity();
        TrustBadgeGallery gallery = Robolectric.buildActivity(TrustBadgeGallery.class, galleryIntent).setup().get();
        gallery.findViewById(R.id.tv_external_library).performClick();
        Intent albumIntent = shadowOf(gallery).getNextStartedActivity();
        TrustBadgeSingleAlbumActivity album = Robolectric.buildActivity(TrustBadgeSingleAlbumActivity.class, albumIntent).setup().get();

        // The system photo picker hands back a photo of the library.
        PhotoLibrary.photo = File.createTempFile("passport", ".jpg");
        Files.write(PhotoLibrary.photo.toPath(), new byte[]{3, 3, 3});
        Robolectric.setupContentProvider(PhotoLibrary.class, "media");
        // The album screen asked the system picker for a result; the picked uri is delivered to
        // it.
        Intent system = shadowOf(album).getNextStartedActivityForResult().intent;
        shadowOf(album).receiveResult(system, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/picker/0/1")));
        // The result then climbs back up the chain: album to gallery, then gallery to tabs, each
        // under the intent that started it.
        shadowOf(gallery).receiveResult(albumIntent, Activity.RESULT_OK, shadowOf(album).getResultIntent());
        shadowOf(tabs).receiveResult(galleryIntent, Activity.RESULT_OK, shadowOf(gallery).getResultIntent());

        Intent previewIntent = shadowOf(tabs).getNextStartedActivity();
        // The preview gets the content uri string rather than a file path. The upload resolves it
        // through PhotoLibrary, hence the file's name and length 3 at the end.
        assertEquals("content://media/picker/0/1", previewIntent.getStringExtra(Constants.KEY_PHOTO_PATH));
        BadgeFullScreenImageActivity preview = Robolectric.buildActivity(BadgeFullScreenImageActivity.class, previewIntent).setup().get();
        preview.mBinding.tvUpload.performClick();
        shadowOf(tabs).receiveResult(previewIntent, Activity.RESULT_OK, shadowOf(preview).getResultIntent());
        runUploadService();
        assertEquals("/appphotos/addtrustbadge.php M1000001 licence UPLOADPHOTO=file:" + PhotoLibrary.photo.getName() + ":3", TrustHandler.uploads.get(0));
    }

    @Test
    public void anIdentityDocumentFromThePdfListIsSent() throws Exception {
        TrustBadgeTabsActivity tabs = openTabs(StubServer.SAMPLE_ID, StubServer.SAMPLE_PASSWORD);
        TrustHandler.uploads.clear();
        File pdf = new File(tabs.getFilesDir(), "licence.pdf");
        // The four-byte file is written to the app's files directory before the list opens, so the
        // list finds it.
        Files.write(pdf.toPath(), new byte[]{'%', 'P', 'D', 'F'});
        tabs.mBinding.llTabs.getChildAt(2).performClick();
        shown(tabs).getView().findViewById(R.id.tv_upload_pdf).performClick();
        Intent listIntent = shadowOf(tabs).getNextStartedActivity();
        PdfActivity list = Robolectric.buildActivity(PdfActivity.class, listIntent).setup().get();
        // At least two rows are awaited because the file is expected at index 1.
        StartApp.waitFor(() -> list.mBinding.pdfRecycleView.getChildCount() > 1);
        assertEquals("licence.pdf", ((TextView) list.mBinding.pdfRecycleView.getChildAt(1).findViewById(R.id.tvPdf)).getText().toString());
        list.mBinding.pdfRecycleView.getChildAt(1).findViewById(R.id.holder).performClick();
        shadowOf(tabs).receiveResult(listIntent, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        runUploadService();
        // Length 4 is the byte count written above.
        assertEquals("/appphotos/addtrustbadge.php M1000001 licence UPLOADPHOTO=file:licence.pdf:4", TrustHandler.uploads.get(0));
    }

    @Test
    public void theSocialBadgeIsEarnedWithTheAccountNamed() throws Exception {
        TrustBadgeTabsActivity tabs = openTabs(StubServer.SAMPLE_ID, StubServer.SAMPLE_PASSWORD);
        linkSocialAccount(tabs);

        // A new tabs activity being started is how success shows. The server's social entry (index
        // 3) becomes "1", and the reopened screen reports the account as linked.
        TrustBadgeTabsActivity again = reopened(tabs);
        assertEquals("1", TrustHandler.memberBadges(StubServer.SAMPLE_ID).get(3).getAsJsonObject().get("VERIFIEDSTATUS").getAsString());
        assertEquals("Your social account is linked",
                ((TextView) shown(again).getView().findViewById(R.id.tv_verified_content)).getText().toString());
    }

    @Test
    public void aSocialBadgeTheServerRefusesIsReportedAsNotLinked() throws Exception {
        TrustBadgeTabsActivity tabs = openTabs(StubServer.SAMPLE_ID, StubServer.SAMPLE_PASSWORD);
        // The server refuses the account this time (RESPONSECODE 2).
        java.util.function.Function<java.util.Map<String, String>, com.google.gson.JsonObject> social =
                StubServer.routes.put("/appsapi/socialbadge.php", form -> com.google.gson.JsonParser.parseString("{\"RESPONSECODE\":2,\"ERRCODE\":1}").getAsJsonObject());
        try {
            linkSocialAccount(tabs);
            // Waits for the tabs activity to start its next screen before the toast is read.
            StartApp.waitFor(() -> shadowOf(tabs).peekNextStartedActivity() != null);
        } finally {
            // Restoring in finally puts the normal handler back even if linking throws, so later
            // tests are not refused too.
            StubServer.routes.put("/appsapi/socialbadge.php", social);
        }
        assertEquals("Something went wrong. Please try later", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The refusal leaves the social badge's status at "0".
        assertEquals("0", TrustHandler.memberBadges(StubServer.SAMPLE_ID).get(3).getAsJsonObject().get("VERIFIEDSTATUS").getAsString());
    }

    @Test
    public void photosAddedOnTheProfileBadgeAreUploadedAndTheSelfieIsOffered() throws Exception {
        TrustBadgeTabsActivity tabs = openTabs("M1000003", "priya-secret3"); // a member with no photo
        TrustHandler.uploads.clear();
        // moveTab switches straight to the profile badge without a tab click.
        tabs.moveTab(TrustBadgeTabsActivity.BADGE_PHOTO);
        ProfileBadgeFragment profile = (ProfileBadgeFragment) shown(tabs);
        assertEquals(View.VISIBLE, profile.mBinding.tvAddPhoto.getVisibility());
        profile.mBinding.tvAddPhoto.performClick();
        // Idling lets the photo dialog show; the second idle lets its upload option start the
        // picker.
        shadowOf(Looper.getMainLooper()).idle();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.layout_upload_photo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The file only has to exist when the picker's result arrives, so it is written after the
        // dialog is used.
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{9, 9});
        Intent picker = shadowOf(tabs).getNextStartedActivityForResult().intent;
        shadowOf(tabs).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        // This upload does not go through TrustImageUploadService, so the test polls for both the
        // recorded upload and Photo_available becoming "Y".
        StartApp.waitFor(() -> !TrustHandler.uploads.isEmpty() && "Y".equals(PreferenceStore.getString("", "Photo_available")));
        // The addphoto.php entry has an empty document type, hence the double space; 2 is the
        // file's byte count.
        assertEquals("/appphotos/addphoto.php M1000003  UPLOADPHOTO=file:" + photo.getName() + ":2", TrustHandler.uploads.get(0));
        // Moving to the tab again rebuilds the fragment, which now has a photo and offers the
        // selfie.
        tabs.moveTab(TrustBadgeTabsActivity.BADGE_PHOTO);
        assertEquals(View.VISIBLE, ((ProfileBadgeFragment) shown(tabs)).mBinding.tvTakeSelfie.getVisibility());
    }

    @Test
    public void theSelfieCameraIsHandedAContentUriAndItsPhotoIsUploaded() throws Exception {
        TrustBadgeTabsActivity tabs = openTabs(StubServer.SAMPLE_ID, StubServer.SAMPLE_PASSWORD);
        TrustHandler.uploads.clear();
        tabs.moveTab(TrustBadgeTabsActivity.BADGE_PHOTO);
        ProfileBadgeFragment profile = (ProfileBadgeFragment) shown(tabs);
        // The member grants the camera permission the badge asked for.
        profile.onRequestPermissionsResult(124, new String[]{android.Manifest.permission.CAMERA},
                new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        // The grant starts the camera for a result, with an EXTRA_OUTPUT uri telling it where to
        // write.
        Intent camera = shadowOf(tabs).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme()); // another app may not be handed a file: uri

        // The camera app writes its photo where it was told and returns.
        File taken = new File(output.getPath());
        Files.write(taken.toPath(), new byte[]{5, 5, 5});
        shadowOf(tabs).receiveResult(camera, Activity.RESULT_OK, new Intent());
        runUploadService();
        // The service uploads the photo under the "selfie" document type, with its three bytes.
        assertEquals("/appphotos/addtrustbadge.php M1000001 selfie UPLOADPHOTO=file:" + taken.getName() + ":3", TrustHandler.uploads.get(0));
    }

    @Test
    public void aSelfieTheServerRefusesShowsItsMessage() throws Exception {
        TrustBadgeTabsActivity tabs = openTabs(StubServer.SAMPLE_ID, StubServer.SAMPLE_PASSWORD);
        tabs.moveTab(TrustBadgeTabsActivity.BADGE_PHOTO);
        ProfileBadgeFragment profile = (ProfileBadgeFragment) shown(tabs);
        // The gesture popup's OK opens the selfie picker; its upload is refused.
        ProfileBadgeFragment.launchSelfiePicker(profile, new android.app.Dialog(tabs));
        Intent picker = shadowOf(tabs).getNextStartedActivityForResult().intent;
        assertEquals("selfie", picker.getStringExtra("DocumentType"));
        // The picker's result carries a false upload status and a message. The fragment must toast
        // that message and leave ProfileBadgeVerified at "0".
        shadowOf(tabs).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putExtra(TrustImageUploadService.KEY_UPLOAD_STATUS, false).putExtra(TrustImageUploadService.KEY_RESPONSE_MESSAGE, "Upload failed"));
        assertEquals("Upload failed", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals("0", PreferenceStore.getString("", "ProfileBadgeVerified"));
    }
}
