/*
 * Shows a list of strings as RecyclerView rows: each row inflates vp_equality_item and sets its
 * string into that row's vpEqualityItemTxt text, in list order.
 */
package com.chahinem.pageindicator.sample;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.R;

import java.util.List;

/** The profile page's equality strip: one item per opinion the member chose. */
public class a extends RecyclerView.Adapter<a.Holder> {
    private final Fragment fragment;
    /**
     * Kept by reference, so it may be null; the adapter then reports zero rows.
     */
    private final List<String> opinions;

    public a(Fragment fragment, List<String> opinions) {
        this.fragment = fragment;
        this.opinions = opinions;
    }

    /**
     * Looks up the row's text view once per inflated row, so binding a recycled row needs no
     * lookup.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.vpEqualityItemTxt);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes false for attachToRoot because RecyclerView attaches the row itself; the parent
        // still supplies the layout params.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.vp_equality_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.text.setText(opinions.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never called for it.
        return opinions == null ? 0 : opinions.size();
    }
}
