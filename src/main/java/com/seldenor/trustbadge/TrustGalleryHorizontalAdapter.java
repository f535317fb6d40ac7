/*
 * Binds the latest gallery photos into inflated horizontal cells, each ImageView loading the
 * item's sdcardPath URI. Each bind attaches a TrustGalleryClickListener built with mode 0, the
 * adapter and the holder, and the static onItemClick then reaches the optional listener with the
 * holder's position. The list is the caller's own, so changes to it need a notify on this adapter.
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

/** The strip of latest photos under the document camera; a tap previews the photo. */
public class TrustGalleryHorizontalAdapter extends RecyclerView.Adapter<TrustGalleryHorizontalAdapter.VhGalleryHorizontal> {

    public interface OnHorizontalItemClickListener {
        void onHorizontalItemClick(View view, int position);
    }

    private final Context mContext;
    private final ArrayList<CustomGallery> mList;
    private OnHorizontalItemClickListener mListener;

    public TrustGalleryHorizontalAdapter(Context context, ArrayList<CustomGallery> list) {
        mContext = context;
        mList = list;
    }

    public void setOnHorizontalItemClickListener(OnHorizontalItemClickListener listener) {
        mListener = listener;
    }

    /** A row's tap (TrustGalleryClickListener case 0). */
    public static void onItemClick(TrustGalleryHorizontalAdapter adapter, VhGalleryHorizontal holder, View view) {
        // Reads the holder's position at tap time, so a moved cell reports its current index, and
        // RecyclerView.NO_POSITION (-1) once it has left the adapter; with no listener set the tap
        // is dropped.
        if (adapter.mListener != null) adapter.mListener.onHorizontalItemClick(view, holder.getAdapterPosition());
    }

    @Override
    public VhGalleryHorizontal onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VhGalleryHorizontal(LayoutInflater.from(mContext).inflate(R.layout.vh_trust_gallery_horizontal, parent, false));
    }

    @Override
    public void onBindViewHolder(VhGalleryHorizontal holder, int position) {
        holder.image.setImageURI(mList.get(position).sdcardPath);
        // A fresh listener is made on each bind and holds the holder rather than a position, so a
        // recycled cell never reports the index it was first bound at.
        holder.itemView.setOnClickListener(new TrustGalleryClickListener(0, this, holder));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class VhGalleryHorizontal extends RecyclerView.ViewHolder {
        final ImageView image;

        VhGalleryHorizontal(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_gallery);
        }
    }
}
