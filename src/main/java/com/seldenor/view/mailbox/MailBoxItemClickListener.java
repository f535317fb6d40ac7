/*
 * Attaches one of three MailBoxItemAdapter click handlers to a view; each handler receives the
 * adapter and the clicked view.
 */
package com.seldenor.view.mailbox;

import android.view.View;

/** Forwards a click to the MailBoxItemAdapter handler chosen by mode. */
public final class MailBoxItemClickListener implements View.OnClickListener {
    public final int mode;
    public final MailBoxItemAdapter adapter;

    public MailBoxItemClickListener(MailBoxItemAdapter mailBoxItemAdapter, int i) {
        this.mode = i;
        this.adapter = mailBoxItemAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        // Mode 0 reaches the popup highlight handler, 1 the assist service handler, and every
        // other value the action button handler.
        if (i == 0) {
            MailBoxItemAdapter.onPopupHighlightClick(this.adapter, view);
        } else if (i == 1) {
            MailBoxItemAdapter.onAssistServiceClick(this.adapter, view);
        } else {
            MailBoxItemAdapter.onActionButtonClick(this.adapter, view);
        }
    }
}
