/*
 * Serves as one click listener class for three RecyclerView adapters. It captures the adapter, the
 * bound item, its position, the view holder and an extra int when it is built. On click it casts
 * them back and calls that adapter's static handler with the clicked view. The general constructor
 * takes an explicit mode, while the second constructor fixes mode 0 for the hobbies adapter.
 */
package com.seldenor.ui.addhobbies;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.ui.discover.adapter.DiscoverChipStarAdapter;
import com.seldenor.ui.discover.models.COMMONSTAR;
import com.seldenor.view.search.LocationModel;
import com.seldenor.view.search.SearchViewAdapter;

/** Item click listener shared by the hobbies, star chip and location adapters, chosen by {@code mode}. */
public final class HobbiesClickListener implements View.OnClickListener {
    public final int mode;
    public final RecyclerView.Adapter owner;
    public final int position;
    public final Object item;
    /**
     * Each handler decides what extra means; this class only passes it through.
     */
    public final int extra;
    public final RecyclerView.ViewHolder holder;

    public HobbiesClickListener(
            RecyclerView.Adapter owner, Object item, int position, RecyclerView.ViewHolder holder, int extra,
            int mode) {
        this.mode = mode;
        this.owner = owner;
        this.item = item;
        this.position = position;
        this.holder = holder;
        this.extra = extra;
    }

    /**
     * The parameter order differs from the general constructor, with position before item and
     * holder last, but both constructors fill the same fields.
     */
    public HobbiesClickListener(
            HobbiesAdapter owner, int position, HobbiesModel item, int extra,
            HobbiesAdapter.MyViewHolder holder) {
        this.mode = 0;
        this.owner = owner;
        this.position = position;
        this.item = item;
        this.extra = extra;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // The hobbies handler takes position before item and extra before holder, while the other
        // two take item, position, holder, then extra. Each call's argument order follows that
        // handler's signature.
        switch (mode) {
            case 0:
                HobbiesAdapter.handleItemClick(
                        (HobbiesAdapter) owner, position, (HobbiesModel) item, extra,
                        (HobbiesAdapter.MyViewHolder) holder, v);
                break;
            case 1:
                DiscoverChipStarAdapter.handleItemClick(
                        (DiscoverChipStarAdapter) owner, (COMMONSTAR) item, position,
                        (DiscoverChipStarAdapter.MyViewHolder) holder, extra, v);
                break;
            default:
                SearchViewAdapter.handleItemClick(
                        (SearchViewAdapter) owner, (LocationModel) item, position,
                        (SearchViewAdapter.MyViewHolder) holder, extra, v);
                break;
        }
    }
}
