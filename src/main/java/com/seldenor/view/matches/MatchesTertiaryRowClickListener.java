/*
 * Captures a member summary and its list position when the listener is created. A later click
 * passes them, with the view, to MatchesAdapter.onPaymentPromoBannerClick.
 */
package com.seldenor.view.matches;

import android.view.View;

import parser.MemberSummary;

public final class MatchesTertiaryRowClickListener implements View.OnClickListener {
    public final MemberSummary profile;
    public final MatchesAdapter adapter;
    /**
     * This value is fixed at construction. If the row is later rebound to another position without
     * a new listener, the handler still receives this value.
     */
    public final int position;

    public MatchesTertiaryRowClickListener(int position, MatchesAdapter adapter, MemberSummary profile) {
        this.profile = profile;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        MatchesAdapter adapter = this.adapter;
        int position = this.position;
        MatchesAdapter.onPaymentPromoBannerClick(adapter, this.profile, position, view);
    }
}
