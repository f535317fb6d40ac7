/*
 * Dispatches a click to a MatchesAdapter or SimilarProfilesAdapter handler chosen by mode. Two
 * untyped slots are cast to the adapter and holder types that mode expects.
 */
package com.seldenor.view.matches;

import android.view.View;

public final class MatchesSimilarClickListener implements View.OnClickListener {
    /**
     * 0 calls setWeddingPromoBannerClick and 1 calls onChatActionClick. Every other value calls
     * SimilarProfilesAdapter.dispatchNameClick.
     */
    public final int mode;
    public final Object first;
    /**
     * Modes 0 and 1 read the adapter from first and the holder from second. The default branch
     * reads the holder from first and the adapter from second, so it must be built through the
     * three-argument constructor in that order.
     */
    public final Object second;

    public MatchesSimilarClickListener(int mode, Object first, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    public MatchesSimilarClickListener(MatchesAdapter.VhMatchesList holder, MatchesAdapter adapter) {
        // This constructor always produces mode 1. It stores the adapter in first and the
        // VhMatchesList in second, which is the layout onChatActionClick's casts require.
        this.mode = 1;
        this.second = holder;
        this.first = adapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                MatchesAdapter.setWeddingPromoBannerClick((MatchesAdapter) this.first, (MatchesAdapter.ViewHolderListBanner) this.second, view);
                return;
            case 1:
                MatchesAdapter.onChatActionClick((MatchesAdapter.VhMatchesList) this.second, (MatchesAdapter) this.first, view);
                return;
            default:
                SimilarProfilesAdapter.dispatchNameClick((SimilarProfilesAdapter.VhSimilarProfiles) this.first, (SimilarProfilesAdapter) this.second, view);
                return;
        }
    }
}
