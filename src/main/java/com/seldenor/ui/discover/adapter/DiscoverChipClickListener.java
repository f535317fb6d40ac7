/*
 * Serves two RecyclerView item clicks with one listener class. Each constructor sets the mode from
 * its own parameter types, so mode 0 always pairs with the city chip adapter and mode 1 with the
 * array item adapter. onClick switches on that mode and casts the generic fields back before
 * calling the handler.
 */
package com.seldenor.ui.discover.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.ui.addhobbies.HobbiesModel;
import com.seldenor.ui.discover.models.RESIDINGDISTCITY;
import com.seldenor.view.AddDetail.ArrayItemAdapter;

/** Item click listener for the city chip adapter (mode 0) and the array item adapter (mode 1). */
public final class DiscoverChipClickListener implements View.OnClickListener {
    public final int mode;
    public final Object owner;
    public final Object item;
    public final int position;
    public final int extra;
    public final RecyclerView.ViewHolder holder;

    /**
     * In this mode owner holds a HobbiesModel and item holds the adapter, the reverse of what the
     * names suggest. This matches the handler, which takes the model first.
     */
    public DiscoverChipClickListener(
            HobbiesModel owner, ArrayItemAdapter item, int position, int extra,
            ArrayItemAdapter.MyViewHolder holder) {
        this.mode = 1;
        this.owner = owner;
        this.item = item;
        this.position = position;
        this.extra = extra;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // The constructors only ever set 0 or 1, so the default branch is reached by mode 1 alone.
        switch (mode) {
            case 0:
                DiscoverChipCityAdapter.onClickItem(
                        (DiscoverChipCityAdapter) owner, (RESIDINGDISTCITY) item, position,
                        (DiscoverChipCityAdapter.MyViewHolder) holder, extra, v);
                break;
            default:
                ArrayItemAdapter.handleItemClick(
                        (HobbiesModel) owner, (ArrayItemAdapter) item, position, extra,
                        (ArrayItemAdapter.MyViewHolder) holder, v);
                break;
        }
    }

    /**
     * Here owner and item hold what their names suggest: the city chip adapter and the bound city.
     */
    public DiscoverChipClickListener(
            DiscoverChipCityAdapter owner, RESIDINGDISTCITY item, int position,
            DiscoverChipCityAdapter.MyViewHolder holder, int extra) {
        this.mode = 0;
        this.owner = owner;
        this.item = item;
        this.position = position;
        this.holder = holder;
        this.extra = extra;
    }
}
