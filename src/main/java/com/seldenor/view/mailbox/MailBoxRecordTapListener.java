/*
 * Holds the adapter, row position, record and view holder of a mail box row, and on a click routes
 * them with the clicked view to MailBoxItemAdapter's profile handler or message handler.
 */
package com.seldenor.view.mailbox;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.model.api.entity.MailBoxRecord;

/** Forwards a record click to the MailBoxItemAdapter handler chosen by mode. */
public final class MailBoxRecordTapListener implements View.OnClickListener {
    public final int mode;
    public final MailBoxItemAdapter adapter;
    public final int position;
    public final MailBoxRecord record;
    public final RecyclerView.ViewHolder holder;

    /**
     * Takes its arguments in the same order as MailBoxRecordClickListener, with the position
     * second and the mode last, but selects a different pair of handlers.
     */
    public MailBoxRecordTapListener(MailBoxItemAdapter mailBoxItemAdapter, int i, MailBoxRecord mailBoxRecord, RecyclerView.ViewHolder holder, int i2) {
        this.mode = i2;
        this.adapter = mailBoxItemAdapter;
        this.position = i;
        this.record = mailBoxRecord;
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        // Mode 0 opens through onMailProfileClick; any other value goes to onMailMessageClick.
        if (i == 0) {
            MailBoxItemAdapter.onMailProfileClick(this.adapter, this.position, this.record, this.holder, view);
        } else {
            MailBoxItemAdapter.onMailMessageClick(this.adapter, this.position, this.record, this.holder, view);
        }
    }
}
