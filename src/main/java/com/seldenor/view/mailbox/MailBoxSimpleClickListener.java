package com.seldenor.view.mailbox;

import android.view.View;

/** Forwards a click to the MailBoxItemAdapter handler chosen by mode. */
public final class MailBoxSimpleClickListener implements View.OnClickListener {
    public final int mode;

    public MailBoxSimpleClickListener(int i) {
        this.mode = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Mode 0 goes to the tip handler and every other value to the header handler. No adapter
        // is held, so both handlers are static.
        int i = this.mode;
        if (i == 0) {
            MailBoxItemAdapter.onTipClick(view);
        } else {
            MailBoxItemAdapter.onHeaderClick(view);
        }
    }
}
