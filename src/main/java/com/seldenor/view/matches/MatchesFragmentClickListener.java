/*
 * Forwards a view click, together with its owning fragment, to one of two static MatchesFragment
 * handlers chosen by mode.
 */
package com.seldenor.view.matches;

import android.view.View;

public final class MatchesFragmentClickListener implements View.OnClickListener {
    /**
     * 0 calls onPrimaryActionClick. Any other value, including negatives, calls
     * onSecondaryActionClick.
     */
    public final int mode;
    public final MatchesFragment fragment;

    public MatchesFragmentClickListener(MatchesFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                MatchesFragment.onPrimaryActionClick(view, this.fragment);
                return;
            default:
                MatchesFragment.onSecondaryActionClick(view, this.fragment);
                return;
        }
    }
}
