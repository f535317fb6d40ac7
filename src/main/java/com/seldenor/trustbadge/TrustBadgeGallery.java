/*
 * Lists the device's photo albums and lets the member pick one, or the "All Pictures" or "External
 * Library" entries, each of which opens TrustBadgeSingleAlbumActivity with the album name as an
 * extra. The album list comes from one MediaStore query, grouped by bucket name when the screen is
 * created. A RESULT_OK answer from the album screen is passed up unchanged as this screen's own
 * result, and the screen closes. Back closes without setting a result, and Cancel closes with
 * RESULT_CANCELED.
 */
package com.seldenor.trustbadge;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.seldenor.R;
import com.seldenor.common.Constants;
import com.seldenor.databinding.ActivityTrustBadgeGalleryBinding;
import com.seldenor.home.BaseActivityNew;
import com.seldenor.photo.GalleryPhotoAlbum;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import androidx.databinding.DataBindingUtil;

/**
 * Picks a photo from the device: all pictures, the system's photo picker ("External Library"), or
 * one album (TrustBadgeSingleAlbumActivity). The photo's path comes back as the result
 * (Constants.KEY_PHOTO_PATH).
 */
public class TrustBadgeGallery extends BaseActivityNew implements TrustBadgeGalleryAdapter.OnAlbumClickListener {
    /**
     * onActivityResult uses this code to recognise the album screen's answer; the two fixed
     * entries and the listed albums all open that screen with it.
     */
    private static final int ALBUM_REQUEST_CODE = 1601;

    private ActivityTrustBadgeGalleryBinding mBinding;

    /** Back (Util.ActionClickListener case 7). */
    public static void handleActionClick(TrustBadgeGallery gallery, View view) {
        gallery.finish();
    }

    /** "All Pictures" (Util.DispatchClickListener case 5). */
    public static void handleDispatchClick(TrustBadgeGallery gallery, View view) {
        gallery.openAlbum("All Pictures");
    }

    /** "External Library", the system photo picker (Util.RouterClickListener case 7). */
    public static void handleRouterClick(TrustBadgeGallery gallery, View view) {
        gallery.openAlbum("External Library");
    }

    /** Cancel: closes without a photo (home.ClickDispatcher). */
    public static void onViewClicked(TrustBadgeGallery gallery, View view) {
        gallery.setResult(RESULT_CANCELED);
        gallery.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_trust_badge_gallery);
        // Back is routed through Util.ActionClickListener, while the other three buttons call
        // their static handlers directly through lambdas.
        mBinding.ibBack.setOnClickListener(new Util.ActionClickListener(this, 7));
        mBinding.tvAllPictures.setOnClickListener(v -> handleDispatchClick(this, v));
        mBinding.tvExternalLibrary.setOnClickListener(v -> handleRouterClick(this, v));
        mBinding.tvCancel.setOnClickListener(v -> onViewClicked(this, v));
        mBinding.rvAlbums.setLayoutManager(new LinearLayoutManager(this));
        // The MediaStore query runs here in onCreate, before the list is first shown.
        mBinding.rvAlbums.setAdapter(new TrustBadgeGalleryAdapter(loadAlbums(), this));
    }

    /** The albums of the device's photos, by name, each with its count and newest photo. */
    private ArrayList<GalleryPhotoAlbum> loadAlbums() {
        // Insertion order is the order in which each album's first row arrives, and rows come
        // newest first, so albums are listed by their newest photo. Example: rows A(id 9), B(id
        // 7), A(id 5) give A with count 2 and cover 9, then B with count 1 and cover 7.
        LinkedHashMap<String, GalleryPhotoAlbum> albums = new LinkedHashMap<>();
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME},
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            // A null cursor skips the loop, and the screen shows an empty list.
            while (cursor != null && cursor.moveToNext()) {
                // Column 1 is BUCKET_DISPLAY_NAME, from the projection's order. A null name is a
                // valid HashMap key, so such photos form one album of their own.
                String name = cursor.getString(1);
                GalleryPhotoAlbum album = albums.get(name);
                if (album == null) {
                    album = new GalleryPhotoAlbum();
                    album.bucketName = name;
                    // The first row seen for a bucket is its newest photo, so that photo becomes
                    // the cover. It is stored as a content URI string built from the row's _ID.
                    album.coverPath = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + cursor.getLong(0)).toString();
                    albums.put(name, album);
                }
                // The increment also runs for the row that created the album, so the count
                // includes the cover.
                album.totalCount++;
            }
        }
        return new ArrayList<>(albums.values());
    }

    @Override
    public void onAlbumClick(GalleryPhotoAlbum album) {
        // A listed album is opened by its bucket name, through the same extra as the two fixed
        // entries.
        openAlbum(album.bucketName);
    }

    private void openAlbum(String albumName) {
        Intent intent = new Intent(this, TrustBadgeSingleAlbumActivity.class);
        intent.putExtra(Constants.KEY_ALBUM_NAME, albumName);
        startActivityForResult(intent, ALBUM_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty answer from the album screen leaves this list open, so the member
        // can pick another album.
        if (requestCode == ALBUM_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            // The album screen's Intent is forwarded as is, so every extra it set reaches the
            // caller.
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
