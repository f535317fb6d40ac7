/*
 * Forwards a row click, with the position captured at construction, to the online users adapter
 * for mode 0, or to the matches adapter's end-of-matches promo handler for any other mode.
 */
package com.seldenor.ui.onlinemembers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.view.matches.MatchesAdapter;

/** Position click listener for the online users adapter (mode 0) and the matches adapter. */
public final class OnlineMembersClickListener implements View.OnClickListener {
    public final int mode;
    public final RecyclerView.Adapter owner;
    /**
     * The position is fixed when the listener is made. It stays at that value even if the row's
     * items later move.
     */
    public final int position;

    public OnlineMembersClickListener(RecyclerView.Adapter owner, int position, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                OnlineUsersAdapter.handleItemClick((OnlineUsersAdapter) owner, position, v);
                break;
            default:
                MatchesAdapter.onEndOfMatchesPromoClick((MatchesAdapter) owner, position, v);
                break;
        }
    }
}
