package com.seldenor.trustbadge;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.seldenor.photo.CustomGallery;

import java.util.ArrayList;

/** The gallery photos the document picker offers: the latest in a strip, all of them in a grid. */
public class TrustImagePickerViewModel {
    /** How many of the latest photos the strip shows. */
    static final int HORIZONTAL_COUNT = 10;

    public interface TrustImagePickerCallback {
        void onGalleryLoaded();
    }

    public final ArrayList<CustomGallery> horizontalImagesList = new ArrayList<>();
    public final ArrayList<CustomGallery> gridImagesList = new ArrayList<>();
    private final Context context;
    private TrustImagePickerCallback callback;

    public TrustImagePickerViewModel(Context context) {
        this.context = context;
    }

    public void setTrustImagePickerCallback(TrustImagePickerCallback callback) {
        this.callback = callback;
    }

    /** Reads the device's photos, newest first, and tells the callback. */
    public void getGalleryPhotos() {
        horizontalImagesList.clear();
        gridImagesList.clear();
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                CustomGallery photo = new CustomGallery();
                photo.sdcardPath = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + cursor.getLong(0));
                if (horizontalImagesList.size() < HORIZONTAL_COUNT) horizontalImagesList.add(photo);
                gridImagesList.add(photo);
            }
        }
        if (callback != null) callback.onGalleryLoaded();
    }
}
