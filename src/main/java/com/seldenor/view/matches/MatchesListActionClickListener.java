/*
 * Dispatches a click on a matches row to one of two MatchesAdapter handlers. Which one is picked
 * depends on the order in which the holder and adapter were passed to the constructor.
 */
package com.seldenor.view.matches;

import android.view.View;

public final class MatchesListActionClickListener implements View.OnClickListener {
    /**
     * Adapter-first construction gives 0, which calls onCallPromoClick. Holder-first construction
     * gives 1, which calls onMatchesListActionClick. Reordering the arguments at a call site
     * silently switches the handler.
     */
    public final int mode;
    public final MatchesAdapter adapter;
    public final MatchesAdapter.VhMatchesList list;

    public MatchesListActionClickListener(MatchesAdapter adapter, MatchesAdapter.VhMatchesList list) {
        this.mode = 0;
        this.adapter = adapter;
        this.list = list;
    }

    public MatchesListActionClickListener(MatchesAdapter.VhMatchesList list, MatchesAdapter adapter) {
        this.mode = 1;
        this.list = list;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                MatchesAdapter.onCallPromoClick(this.list, this.adapter, view);
                return;
            default:
                MatchesAdapter.onMatchesListActionClick(this.list, this.adapter, view);
                return;
        }
    }
}
