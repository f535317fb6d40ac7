/*
 * Shows each stored photo path as a square, centre-cropped thumbnail decoded from its file; the
 * list is the caller's own, so changes to it show after the caller notifies the adapter.
 */
package com.seldenor.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The thumbnails of the success-story photos queued for upload (file paths in internal storage).
 */
public class DeleteProfileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final ArrayList<String> photoPaths;

    public DeleteProfileAdapter(Context context, ArrayList<String> photoPaths) {
        this.context = context;
        this.photoPaths = photoPaths;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView thumb = new ImageView(context);
        // 72 density-independent pixels in real pixels: at density 2.0 this is 144, at 1.5 it is
        // 108.
        int size = (int) (72 * context.getResources().getDisplayMetrics().density);
        thumb.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new RecyclerView.ViewHolder(thumb) {
        };
    }

    /**
     * decodeFile gives null when the file is missing or is not an image, and a null bitmap leaves
     * the thumbnail empty.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageBitmap(BitmapFactory.decodeFile(photoPaths.get(position)));
    }

    @Override
    public int getItemCount() {
        return photoPaths.size();
    }
}
