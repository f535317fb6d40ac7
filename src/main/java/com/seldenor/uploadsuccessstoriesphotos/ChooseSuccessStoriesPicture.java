package com.seldenor.uploadsuccessstoriesphotos;

import android.app.Activity;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * The success-story photo chooser, as far as this build reaches it: the plainest host of the handler
 * the merged picker callback (camera2 internal h0) calls. It keeps the media the picker returned.
 */
public class ChooseSuccessStoriesPicture extends Activity {
    final List<Uri> pickedMedia = new ArrayList<>();

    public static void onMediaPicked(ChooseSuccessStoriesPicture target, List<Uri> media) {
        if (media != null) target.pickedMedia.addAll(media);
    }
}
