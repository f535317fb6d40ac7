/*
 * Shows each CustomGallery of a list as an inflated grid cell whose ImageView loads the item's
 * sdcardPath URI, and hands a tap on a cell to an optional listener with the cell's position. The
 * adapter keeps the caller's list itself, so whoever changes that list must notify the adapter.
 */
package com.seldenor.trustbadge;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.R;
import com.seldenor.photo.CustomGallery;

import java.util.ArrayList;

/** The grid of all photos of the document picker; a tap previews the photo. */
public class TrustGalleryGridAdapter extends RecyclerView.Adapter<TrustGalleryGridAdapter.VhGalleryGrid> {

    public interface OnGridItemClickListener {
        void onGridItemClick(View view, int position);
    }

    private final Context mContext;
    private final ArrayList<CustomGallery> mList;
    /**
     * May stay null, and taps are then ignored; because it is read at tap time, it can be set
     * after items are bound.
     */
    private OnGridItemClickListener mListener;

    public TrustGalleryGridAdapter(Context context, ArrayList<CustomGallery> list) {
        mContext = context;
        mList = list;
    }

    public void setOnGridItemClickListener(OnGridItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public VhGalleryGrid onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VhGalleryGrid(LayoutInflater.from(mContext).inflate(R.layout.vh_trust_gallery_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(VhGalleryGrid holder, int position) {
        holder.image.setImageURI(mList.get(position).sdcardPath);
        holder.itemView.setOnClickListener(v -> {
            // The position is read when tapped, not captured at bind time, so it follows moves; it
            // is RecyclerView.NO_POSITION (-1) once the item has left the adapter.
            if (mListener != null) mListener.onGridItemClick(v, holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class VhGalleryGrid extends RecyclerView.ViewHolder {
        final ImageView image;

        VhGalleryGrid(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_gallery);
        }
    }
}
