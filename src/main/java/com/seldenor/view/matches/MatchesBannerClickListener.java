/*
 * Routes a click on an adapter row to one of two static MatchesAdapter handlers, passing the
 * adapter, the holder and the clicked view. Which handler runs depends only on the constructor
 * used.
 */
package com.seldenor.view.matches;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class MatchesBannerClickListener implements View.OnClickListener {
    /**
     * 0 pairs a ViewHolderListBanner with onWeddingPromoBannerClick, and 1 pairs a VhMatchesList
     * with onInfoActionClick. onClick casts banner by this value, so it must match the holder type
     * stored.
     */
    public final int mode;
    public final MatchesAdapter adapter;
    public final RecyclerView.ViewHolder banner;

    public MatchesBannerClickListener(MatchesAdapter adapter, MatchesAdapter.ViewHolderListBanner banner) {
        this.mode = 0;
        this.adapter = adapter;
        this.banner = banner;
    }

    public MatchesBannerClickListener(MatchesAdapter.VhMatchesList banner, MatchesAdapter adapter) {
        this.mode = 1;
        this.banner = banner;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                MatchesAdapter.onWeddingPromoBannerClick(this.adapter, (MatchesAdapter.ViewHolderListBanner) this.banner, view);
                return;
            default:
                MatchesAdapter.onInfoActionClick((MatchesAdapter.VhMatchesList) this.banner, this.adapter, view);
                return;
        }
    }
}
