package com.seldenor.uploadsuccessstoriesphotos;

import android.net.Uri;

import com.seldenor.AppState;
import com.seldenor.photo.AddPhotoScreen;

import java.util.List;

/**
 * The success-story photo chooser: the add-photo screen's sheet and picker, but the photos picked
 * (also through the merged picker callback, camera2 internal h0) join the success-story photos
 * queued for upload (AppState.photopaths) and the screen returns.
 */
public class ChooseSuccessStoriesPicture extends AddPhotoScreen {

    public static void onMediaPicked(ChooseSuccessStoriesPicture target, List<Uri> media) {
        target.upload(media);
    }

    @Override
    protected void upload(List<Uri> uris) {
        for (Uri uri : uris) AppState.getInstance().photopaths.add(uri.toString());
        setResult(RESULT_OK);
        finish();
    }
}
