/*
 * Forwards a view click, together with the fragment the listener was built for, to one of two
 * static MatchesFragment handlers.
 */
package com.seldenor.view.matches;

import android.view.View;

public final class MatchesFragmentAltClickListener implements View.OnClickListener {
    /**
     * 0 calls onHeaderActionClick. Every other value, not only 1, calls onFooterActionClick.
     */
    public final int mode;
    public final MatchesFragment fragment;

    public MatchesFragmentAltClickListener(MatchesFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                MatchesFragment.onHeaderActionClick(view, this.fragment);
                return;
            default:
                MatchesFragment.onFooterActionClick(view, this.fragment);
                return;
        }
    }
}
