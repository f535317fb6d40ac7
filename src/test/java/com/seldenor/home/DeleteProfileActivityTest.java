package com.seldenor.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.trustbadge.TrustImageUploadService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import stubserver.StubServer;
import stubserver.TrustHandler;

@RunWith(RobolectricTestRunner.class)
public class DeleteProfileActivityTest {

    /** The system runs each upload service the screen starts. */
    private static void runStartedUploads() {
        Intent started;
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            Robolectric.buildIntentService(TrustImageUploadService.class, started).create().get().onHandleIntent(started);
        }
    }

    @Test
    public void successStoryPhotosAreUploadedOneAfterAnother() throws Exception {
        StubServer.startForApp();
        TrustHandler.uploads.clear();
        AppState.getInstance().setMemberMatriID(StubServer.SAMPLE_ID);
        File first = File.createTempFile("story1", ".jpg");
        File second = File.createTempFile("story2", ".jpg");
        Files.write(first.toPath(), new byte[]{1});
        Files.write(second.toPath(), new byte[]{2, 2});
        AppState.getInstance().photopaths = new ArrayList<>(Arrays.asList(first.getAbsolutePath(), second.getAbsolutePath()));

        DeleteProfileActivity screen = Robolectric.buildActivity(DeleteProfileActivity.class).setup().get();
        screen.findViewById(R.id.bt_upload).performClick();
        runStartedUploads();

        assertEquals(Arrays.asList(
                "/appphotos/successstory_photo_upload.php M1000001  succphoto=file:" + first.getName() + ":1",
                "/appphotos/successstory_photo_upload.php M1000001  succphoto=file:" + second.getName() + ":2"),
                new ArrayList<>(TrustHandler.uploads));
    }
}
