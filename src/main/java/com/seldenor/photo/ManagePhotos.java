package com.seldenor.photo;

import android.net.Uri;

import java.util.List;

/**
 * The member's photo manager: the add-photo screen (AddPhotoScreen), with the handlers the merged
 * callbacks call (camera2 internal T, u and TaskCallbackAdapter's onReceive): picked photos are
 * uploaded.
 */
public class ManagePhotos extends AddPhotoScreen {
    /** Deferred work of the screen (T case 11): nothing is pending in this build. */
    public static void onDeferredRun(ManagePhotos target) {
    }

    /** The photo picker's result (u case 7): the picked photos are uploaded. */
    public static void onMediaPicked(ManagePhotos target, List<Uri> media) {
        if (media != null && !media.isEmpty()) target.upload(media);
    }
}
