/*
 * Shows HobbiesModel items as chips in a RecyclerView, each chip taking its text from getHobbies
 * and its background from the model's selected flag. Each bound chip gets a
 * DiscoverChipClickListener carrying the model, adapter, position and holder. handleItemClick
 * flips the model's flag and restyles that chip at once, without notifying the adapter.
 */
package com.seldenor.view.AddDetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.R;
import com.seldenor.ui.addhobbies.HobbiesModel;
import com.seldenor.ui.discover.adapter.DiscoverChipClickListener;

import java.util.List;

/**
 * A list of selectable items (hobbies) of an add-detail page, one chip each; a tap toggles the
 * item's selection (DiscoverChipClickListener mode 1).
 */
public class ArrayItemAdapter extends RecyclerView.Adapter<ArrayItemAdapter.MyViewHolder> {
    private final List<HobbiesModel> items;

    public ArrayItemAdapter(List<HobbiesModel> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.hobbies_interest_preferred_row1, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        HobbiesModel model = items.get(position);
        holder.text.setText(model.getHobbies());
        // Because the selection lives on the model, a recycled view that rebinds to another
        // position takes that model's look.
        style(holder, model.isSelected());
        holder.holder.setOnClickListener(new DiscoverChipClickListener(model, this, position, 0, holder));
    }

    private static void style(MyViewHolder holder, boolean selected) {
        // Selected chips use oval_green_button and the others use oval_bright_button.
        holder.holder.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(),
                selected ? R.drawable.oval_green_button : R.drawable.oval_bright_button));
    }

    /** A tap on an item: its selection flips and the chip shows it. */
    public static void handleItemClick(HobbiesModel model, ArrayItemAdapter adapter, int position, int extra, MyViewHolder holder, View view) {
        model.setSelected(!model.isSelected());
        // Restyling the tapped holder directly shows the change without a rebind.
        style(holder, model.isSelected());
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        final TextView text;
        final LinearLayout holder;

        public MyViewHolder(View view) {
            super(view);
            text = view.findViewById(R.id.hobbiesTags);
            holder = view.findViewById(R.id.holder);
        }
    }
}
