/*
 * Walks through deleting a profile: two success-story photos are picked through the in-app
 * gallery, uploaded by TrustImageUploadService, and then the profile is deleted through a web
 * page. The helpers build each nested picker screen from the intent it started and feed the
 * results back from the innermost screen outward. They also run the started upload services by
 * hand, since Robolectric only records them. Tests check that each photo's copy reaches the stub
 * photo host once and in order, even when the screen pauses between uploads. After deletion, the
 * next start logs out and the old login is refused.
 */
package com.seldenor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.common.Constants;
import com.seldenor.revamplogin.LoginTest;
import com.seldenor.revamplogin.SplashScreenActivity;
import com.seldenor.trustbadge.TrustBadgeGallery;
import com.seldenor.trustbadge.TrustBadgeSingleAlbumActivity;
import com.seldenor.trustbadge.TrustImageUploadService;
import com.seldenor.view.webapps.WebAppsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import stubserver.StubServer;
import stubserver.TrustHandler;

@RunWith(RobolectricTestRunner.class)
public class DeleteProfileActivityTest {

    /** The member taps [button], then in the gallery "External Library", and the system picker hands back [photo]. */
    private static void pick(DeleteProfileActivity screen, int button, File photo) {
        // The tap opens a chain of three screens: gallery, album, then the system picker, each
        // started for a result.
        screen.findViewById(button).performClick();
        Intent toGallery = shadowOf(screen).getNextStartedActivityForResult().intent;
        TrustBadgeGallery gallery = Robolectric.buildActivity(TrustBadgeGallery.class, toGallery).setup().get();
        gallery.findViewById(R.id.tv_external_library).performClick();
        Intent toAlbum = shadowOf(gallery).getNextStartedActivityForResult().intent;
        TrustBadgeSingleAlbumActivity album = Robolectric.buildActivity(TrustBadgeSingleAlbumActivity.class, toAlbum).setup().get();
        Intent toPicker = shadowOf(album).getNextStartedActivityForResult().intent;
        // Results go back from the innermost screen outward, and each screen receives the result
        // intent its child set.
        shadowOf(album).receiveResult(toPicker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        shadowOf(gallery).receiveResult(toAlbum, Activity.RESULT_OK, shadowOf(album).getResultIntent());
        shadowOf(screen).receiveResult(toGallery, Activity.RESULT_OK, shadowOf(gallery).getResultIntent());
        // Advancing the clock a second keeps the two taps apart in time, as they would be for a
        // real member.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // time passes before the next tap
    }

    /** Delete profile from the home menu, with two gallery photos picked: the first by the upload picture, the second by add. */
    private static org.robolectric.android.controller.ActivityController<DeleteProfileActivity> openWithTwoPhotos() throws Exception {
        Intent open = com.seldenor.revamplogin.LoginTest.menu(StubServer.SAMPLE_ID, StubServer.SAMPLE_PASSWORD, R.id.home_menu_delete_profile);
        // Both lists are static and outlive a test, so they are cleared to make index positions
        // start from this test's photos.
        TrustHandler.uploads.clear();
        // photopaths receives the copies the screen makes of picked photos; the upload assertions
        // read file names from it.
        AppState.getInstance().photopaths.clear();
        File first = File.createTempFile("story1", ".jpg");
        File second = File.createTempFile("story2", ".jpg");
        // Writing different content gives the two photos distinct files.
        Files.write(first.toPath(), new byte[]{1});
        Files.write(second.toPath(), new byte[]{2, 2});

        org.robolectric.android.controller.ActivityController<DeleteProfileActivity> controller = Robolectric.buildActivity(DeleteProfileActivity.class, open).setup();
        pick(controller.get(), R.id.iv_upload_picture, first);
        pick(controller.get(), R.id.iv_add, second);
        return controller;
    }

    /** Each picked photo's copy reached the photo host once, in order. */
    private static void assertBothPhotosSentOnce() {
        // The expected log uses the names of the copies, not the temp files, because the copies
        // are what get uploaded.
        ArrayList<String> copies = AppState.getInstance().photopaths;
        assertEquals(Arrays.asList(
                "/appphotos/successstory_photo_upload.php M1000001  succphoto=file:" + new File(copies.get(0)).getName() + ":1",
                "/appphotos/successstory_photo_upload.php M1000001  succphoto=file:" + new File(copies.get(1)).getName() + ":2"),
                new ArrayList<>(TrustHandler.uploads));
    }

    /** The system runs each upload service the screen starts. */
    private static void runStartedUploads() {
        Intent started;
        // Handling one upload can start the service for the next photo, so the loop runs until the
        // queue of started services is empty.
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            // onHandleIntent is called directly on a created service, running the upload on the
            // test thread.
            Robolectric.buildIntentService(TrustImageUploadService.class, started).create().get().onHandleIntent(started);
        }
    }

    @Test
    public void galleryPhotosAreListedUploadedOneAfterAnotherThenThePreviewPageDeletesTheProfile() throws Exception {
        DeleteProfileActivity screen = openWithTwoPhotos().get();
        // Both picked photos appear in the list, and the add button stays available.
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.rv_uplpad_couple_list)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_add).getVisibility());

        screen.findViewById(R.id.bt_upload).performClick();
        runStartedUploads();

        assertBothPhotosSentOnce();
        Intent preview = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebAppsActivity.class.getName(), preview.getComponent().getClassName());
        // The preview page URL must begin with the stub server's webapps/34/ path.
        assertTrue(preview.getStringExtra(Constants.KEY_WEBAPPS_WEBVIEW_URL).startsWith(StubServer.url() + "webapps/34/"));

        // The page opens; the member confirms with id and password, the page's form posted as a browser does.
        WebView page = Robolectric.buildActivity(WebAppsActivity.class, preview).setup().get().findViewById(R.id.wv_web_apps);
        // The page's form is posted straight to the URL last loaded into the WebView, sending id
        // and password as the page would.
        HttpURLConnection form = (HttpURLConnection) new URL(shadowOf(page).getLastLoadedUrl()).openConnection();
        form.setDoOutput(true);
        form.getOutputStream().write(("ID=" + StubServer.SAMPLE_ID + "&PASSWORD=" + StubServer.SAMPLE_PASSWORD).getBytes());
        assertEquals(200, form.getResponseCode());
        // The stub removes the member and ends the session on that post.
        assertNull(StubServer.member(StubServer.SAMPLE_ID));
        assertFalse(StubServer.hasSession(StubServer.SAMPLE_ID));

        // The next start loads the member's details: the session has ended, so the app logs out (no HomeScreen),
        // and the login form refuses the old password.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Activity splash = StartApp.restart();
        StartApp.waitFor(splash::isFinishing);
        Intent logout = shadowOf(splash).getNextStartedActivity();
        assertEquals(LogoutActivity.class.getName(), logout.getComponent().getClassName());
        // Only the logout screen was started; HomeScreen was not.
        assertNull(shadowOf(splash).getNextStartedActivity());
        Activity logoutScreen = Robolectric.buildActivity(LogoutActivity.class, logout).setup().get();
        StartApp.waitFor(logoutScreen::isFinishing);
        // The logout screen opens the stub's webapps/6 page.
        assertEquals(StubServer.url() + "webapps/6", shadowOf(logoutScreen).getNextStartedActivity().getStringExtra(Constants.KEY_WEBAPPS_WEBVIEW_URL));
        Activity again = start();
        StartApp.waitFor(() -> again.findViewById(R.id.login_id) != null);
        // LoginTest.login returns null when login fails, and the error view shows the
        // invalid-credentials text.
        assertNull(LoginTest.login(again, StubServer.SAMPLE_ID, StubServer.SAMPLE_PASSWORD));
        assertEquals(again.getString(R.string.login_invalid_credentials), ((android.widget.TextView) again.findViewById(R.id.login_error)).getText().toString());
    }

    /** The member leaves the app while the photos upload and comes back: each photo is still sent once. */
    @Test
    public void aPauseDuringTheUploadsSendsEachPhotoOnce() throws Exception {
        org.robolectric.android.controller.ActivityController<DeleteProfileActivity> controller = openWithTwoPhotos();
        DeleteProfileActivity screen = controller.get();
        screen.findViewById(R.id.bt_upload).performClick();
        // Only the first queued upload runs before the pause, so the resume happens partway
        // through the uploads.
        Intent upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildIntentService(TrustImageUploadService.class, upload).create().get().onHandleIntent(upload);
        shadowOf(Looper.getMainLooper()).idle();
        // Resuming must not queue the photos again; the assertion below would see extra log
        // entries if it did.
        controller.pause().resume();
        runStartedUploads();

        assertBothPhotosSentOnce();
        assertEquals(WebAppsActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    private static Activity start() {
        // A MAIN and LAUNCHER intent starts the splash screen as a launch from the home screen
        // would.
        return Robolectric.buildActivity(SplashScreenActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
    }
}
