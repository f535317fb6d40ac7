/*
 * Lets one click listener class carry a row position for four different adapters; the adapter is
 * stored as Object and cast in onClick according to mode.
 */
package com.seldenor.view.mailbox;

import android.view.View;

import com.seldenor.view.matches.MatchesAdapter;
import com.seldenor.view.viewProfile.VPPhotoPagerAdapter;

/** Forwards a click at a position to the adapter handler chosen by mode. */
public final class MailBoxAdapterClickListener implements View.OnClickListener {
    public final int mode;
    public final Object adapter;
    public final int position;

    /**
     * The position comes first as i, and the mode follows as i2.
     */
    public MailBoxAdapterClickListener(Object obj, int i, int i2) {
        this.mode = i2;
        this.adapter = obj;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        // Mode 0 casts to ChipAdapter, 1 to MailBoxItemAdapter and 2 to MatchesAdapter, and every
        // other value casts to VPPhotoPagerAdapter. The stored adapter must match its mode, or the
        // click throws ClassCastException.
        if (i == 0) {
            ChipAdapter.onChipViewClicked((ChipAdapter) this.adapter, this.position, view);
        } else if (i == 1) {
            MailBoxItemAdapter.onUnblockProfileClick((MailBoxItemAdapter) this.adapter, this.position, view);
        } else if (i == 2) {
            MatchesAdapter.onEndOfMatchesClick((MatchesAdapter) this.adapter, this.position, view);
        } else {
            VPPhotoPagerAdapter.onPhotoClick((VPPhotoPagerAdapter) this.adapter, this.position, view);
        }
    }
}
