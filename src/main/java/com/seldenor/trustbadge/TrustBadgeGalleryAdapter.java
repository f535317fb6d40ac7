/*
 * Binds the album list built by TrustBadgeGallery to rows showing each album's name, photo count
 * and cover image. Each row's tap goes through a TrustBadgeClickListener that carries the row's
 * album. The static onAlbumClick passes that album to the OnAlbumClickListener given at
 * construction, which is the gallery.
 */
package com.seldenor.trustbadge;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.R;
import com.seldenor.photo.GalleryPhotoAlbum;

import java.util.ArrayList;

/** The device's photo albums in TrustBadgeGallery; a tap opens the album. */
public class TrustBadgeGalleryAdapter extends RecyclerView.Adapter<TrustBadgeGalleryAdapter.VhAlbum> {

    public interface OnAlbumClickListener {
        void onAlbumClick(GalleryPhotoAlbum album);
    }

    /**
     * The list is kept as the caller passed it, with no copy made. If it is changed afterwards,
     * the adapter must be notified.
     */
    private final ArrayList<GalleryPhotoAlbum> mAlbums;
    private final OnAlbumClickListener mListener;

    public TrustBadgeGalleryAdapter(ArrayList<GalleryPhotoAlbum> albums, OnAlbumClickListener listener) {
        mAlbums = albums;
        mListener = listener;
    }

    /** An album row's tap (TrustBadgeClickListener case 0). */
    public static void onAlbumClick(TrustBadgeGalleryAdapter adapter, GalleryPhotoAlbum album, View view) {
        // The adapter does not act on the tap itself; what happens next is decided by its
        // listener.
        adapter.mListener.onAlbumClick(album);
    }

    @Override
    public VhAlbum onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VhAlbum(LayoutInflater.from(parent.getContext()).inflate(R.layout.vh_trust_gallery, parent, false));
    }

    @Override
    public void onBindViewHolder(VhAlbum holder, int position) {
        GalleryPhotoAlbum album = mAlbums.get(position);
        holder.name.setText(album.bucketName);
        holder.count.setText(String.valueOf(album.totalCount));
        // The cover is the content URI string built by the gallery, loaded with setImageURI. A
        // null cover skips the call.
        if (album.coverPath != null) holder.cover.setImageURI(Uri.parse(album.coverPath));
        // A new listener is made on each bind, so a recycled row always carries the album of its
        // current position.
        holder.itemView.setOnClickListener(new TrustBadgeClickListener(0, this, album));
    }

    @Override
    public int getItemCount() {
        return mAlbums.size();
    }

    /**
     * Each holder looks up its three views once, when its row is inflated, and the holder is
     * reused on every later bind.
     */
    static class VhAlbum extends RecyclerView.ViewHolder {
        final ImageView cover;
        final TextView name;
        final TextView count;

        VhAlbum(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.iv_album);
            name = itemView.findViewById(R.id.tv_album_name);
            count = itemView.findViewById(R.id.tv_album_count);
        }
    }
}
