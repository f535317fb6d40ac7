package com.seldenor.view.matches;

import android.view.View;

import parser.MemberSummary;

/**
 * Captures a member summary and its list position when the listener is created. A later click
 * passes them, with the view, to MatchesAdapter.setPaymentPromoBannerClick.
 */
public final class MatchesPrimaryRowClickListener implements View.OnClickListener {
    public final MatchesAdapter adapter;
    public final MemberSummary profile;
    /**
     * This value is fixed at construction. If the row is later rebound to another position without
     * a new listener, the handler still receives this value.
     */
    public final int position;

    public MatchesPrimaryRowClickListener(int position, MatchesAdapter adapter, MemberSummary profile) {
        this.adapter = adapter;
        this.profile = profile;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        MemberSummary profile = this.profile;
        int position = this.position;
        MatchesAdapter.setPaymentPromoBannerClick(this.adapter, profile, position, view);
    }
}
