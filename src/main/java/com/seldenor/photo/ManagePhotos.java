package com.seldenor.photo;

import android.app.Activity;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * The member's photo manager, as far as this build reaches it: the plainest host of the handlers the
 * merged callbacks call (camera2 internal T and u). It keeps the media the picker returned.
 */
public class ManagePhotos extends Activity {
    final List<Uri> pickedMedia = new ArrayList<>();

    /** Deferred work of the screen (T case 11): nothing is pending in this build. */
    public static void onDeferredRun(ManagePhotos target) {
    }

    /** The photo picker's result (u case 7): the picked media are kept for upload. */
    public static void onMediaPicked(ManagePhotos target, List<Uri> media) {
        if (media != null) target.pickedMedia.addAll(media);
    }
}
