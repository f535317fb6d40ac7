package com.seldenor.view.contactfilters;

import android.view.View;

import com.seldenor.view.matches.MatchesAdapter;

/**
 * Click listener whose mode picks the handler (R8-merged lambda class). Mode 2: the send-interest
 * button of a match card.
 */
public final class SwitchClickListener implements View.OnClickListener {
    public final int mode;
    public final Object first;
    public final Object second;

    public SwitchClickListener(int mode, Object first, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onClick(View view) {
        if (mode == 2) {
            MatchesAdapter.onFavActionClick((MatchesAdapter.VhMatchesList) first, (MatchesAdapter) second, view);
        }
    }
}
