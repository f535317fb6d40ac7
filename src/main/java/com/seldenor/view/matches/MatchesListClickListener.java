/*
 * Sends a click on a matches row, with its holder and adapter, to one of two MatchesAdapter
 * handlers chosen by an explicit mode.
 */
package com.seldenor.view.matches;

import android.view.View;

public final class MatchesListClickListener implements View.OnClickListener {
    /**
     * 0 calls onMatchesRootClick. Any other value calls onMatchesListItemClick.
     */
    public final int mode;
    public final MatchesAdapter adapter;
    public final MatchesAdapter.VhMatchesList list;

    public MatchesListClickListener(MatchesAdapter.VhMatchesList list, MatchesAdapter adapter, int mode) {
        this.mode = mode;
        this.list = list;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                MatchesAdapter.onMatchesRootClick(this.list, this.adapter, view);
                return;
            default:
                MatchesAdapter.onMatchesListItemClick(this.list, this.adapter, view);
                return;
        }
    }
}
