/*
 * Dispatches a click on a matches row to a MatchesAdapter handler. The two constructors take the
 * same holder and adapter in opposite order and differ only in the mode they set.
 */
package com.seldenor.view.matches;

import android.view.View;

public final class MatchesItemClickListener implements View.OnClickListener {
    /**
     * The mode comes from argument order, not from a parameter. Holder-first gives 1 and
     * onMenuActionClick, while adapter-first gives 0 and onMessagePromoClick. Swapping the order
     * at a call site therefore changes which handler runs.
     */
    public final int mode;
    public final MatchesAdapter adapter;
    public final MatchesAdapter.VhMatchesList list;

    public MatchesItemClickListener(MatchesAdapter.VhMatchesList list, MatchesAdapter adapter) {
        this.mode = 1;
        this.list = list;
        this.adapter = adapter;
    }

    public MatchesItemClickListener(MatchesAdapter adapter, MatchesAdapter.VhMatchesList list) {
        this.mode = 0;
        this.adapter = adapter;
        this.list = list;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                MatchesAdapter.onMessagePromoClick(this.list, this.adapter, view);
                return;
            default:
                MatchesAdapter.onMenuActionClick(this.list, this.adapter, view);
                return;
        }
    }
}
