/*
 * Forwards a view click, together with its owning fragment, to one of two static MatchesFragment
 * handlers chosen by mode.
 */
package com.seldenor.view.matches;

import android.view.View;

public final class MatchesFragmentOtherClickListener implements View.OnClickListener {
    /**
     * 0 calls onToolbarActionClick. Any other value, including negatives, calls
     * onBannerActionClick.
     */
    public final int mode;
    public final MatchesFragment fragment;

    public MatchesFragmentOtherClickListener(MatchesFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                MatchesFragment.onToolbarActionClick(view, this.fragment);
                return;
            default:
                MatchesFragment.onBannerActionClick(view, this.fragment);
                return;
        }
    }
}
