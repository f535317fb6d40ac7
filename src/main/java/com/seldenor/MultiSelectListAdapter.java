/*
 * Shows each ChkBoxArrayClass of values as a bare CheckBox row and writes every tick straight back
 * to that item's isChecked, so values always holds the current picks; getSelected then gathers the
 * ticked items for the caller.
 */
package com.seldenor;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.common.ChkBoxArrayClass;

import java.util.ArrayList;

/**
 * A list of checkable items (ChkBoxArrayClass); ticking an item sets its isChecked.
 */
public class MultiSelectListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<ChkBoxArrayClass> values;
    private final Activity activity;

    public MultiSelectListAdapter(Activity activity, ArrayList<ChkBoxArrayClass> values, int pageFrom) {
        this.activity = activity;
        this.values = values;
    }

    /** The items ticked, in list order. */
    public ArrayList<ChkBoxArrayClass> getSelected() {
        ArrayList<ChkBoxArrayClass> selected = new ArrayList<>();
        // An empty values list, or one with nothing ticked, gives an empty list, never null.
        for (ChkBoxArrayClass item : values) {
            if (item.isChecked) {
                selected.add(item);
            }
        }
        return selected;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new CheckBox(activity)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ChkBoxArrayClass item = values.get(position);
        CheckBox box = (CheckBox) holder.itemView;
        // A recycled CheckBox still carries the listener of the item it showed before; without
        // clearing it, setChecked below would write this item's state into that old item.
        box.setOnCheckedChangeListener(null);
        box.setText(item.Value);
        box.setChecked(item.isChecked);
        box.setOnCheckedChangeListener((button, checked) -> item.isChecked = checked);
    }

    @Override
    public int getItemCount() {
        return values.size();
    }
}
