/*
 * One click listener shared by several handlers in MatchesAdapter and SimilarProfilesAdapter,
 * chosen by mode. Two untyped slots carry an adapter and a view holder, and onClick casts each
 * slot to the types that mode expects.
 */
package com.seldenor.view.matches;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class MatchesMultiClickListener implements View.OnClickListener {
    /**
     * 0 calls setBannerClick with a ViewHolderListBanner, and 1 calls bindMatchesClick with a
     * VhMatchesList. 2 calls onHolderClick with any ViewHolder, and every other value calls
     * SimilarProfilesAdapter.dispatchPhotoClick.
     */
    public final int mode;
    /**
     * The holder constructor always stores the adapter in first and the holder in second, which
     * suits modes 0 to 2. The default branch reads a VhSimilarProfiles from first and a
     * SimilarProfilesAdapter from second. That case must therefore be built with the
     * three-argument constructor in that order, or the casts throw ClassCastException.
     */
    public final Object first;
    public final Object second;

    public MatchesMultiClickListener(int mode, Object first, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    public MatchesMultiClickListener(RecyclerView.ViewHolder holder, MatchesAdapter adapter, int mode) {
        this.mode = mode;
        this.second = holder;
        this.first = adapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                MatchesAdapter.setBannerClick((MatchesAdapter) this.first, (MatchesAdapter.ViewHolderListBanner) this.second, view);
                return;
            case 1:
                MatchesAdapter.bindMatchesClick((MatchesAdapter.VhMatchesList) this.second, (MatchesAdapter) this.first, view);
                return;
            case 2:
                MatchesAdapter.onHolderClick((RecyclerView.ViewHolder) this.second, (MatchesAdapter) this.first, view);
                return;
            default:
                SimilarProfilesAdapter.dispatchPhotoClick((SimilarProfilesAdapter.VhSimilarProfiles) this.first, (SimilarProfilesAdapter) this.second, view);
                return;
        }
    }
}
