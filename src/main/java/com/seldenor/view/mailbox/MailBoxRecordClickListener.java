/*
 * Captures a mail box row's position, record and view holder when the listener is built. On a
 * click, it passes them with the clicked view to either the subject handler or the action handler
 * of MailBoxItemAdapter.
 */
package com.seldenor.view.mailbox;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.model.api.entity.MailBoxRecord;

/** Forwards a record click to the MailBoxItemAdapter handler chosen by mode. */
public final class MailBoxRecordClickListener implements View.OnClickListener {
    public final int mode;
    public final MailBoxItemAdapter adapter;
    public final int position;
    public final MailBoxRecord record;
    public final RecyclerView.ViewHolder holder;

    /**
     * The position comes second as i and the mode last as i2, so swapping them would both select
     * the wrong handler and pass the wrong row.
     */
    public MailBoxRecordClickListener(MailBoxItemAdapter mailBoxItemAdapter, int i, MailBoxRecord mailBoxRecord, RecyclerView.ViewHolder holder, int i2) {
        this.mode = i2;
        this.adapter = mailBoxItemAdapter;
        this.position = i;
        this.record = mailBoxRecord;
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        // Mode 0 calls onMailSubjectClick, and every other value calls onMailActionClick with the
        // same arguments.
        if (i == 0) {
            MailBoxItemAdapter.onMailSubjectClick(this.adapter, this.position, this.record, this.holder, view);
        } else {
            MailBoxItemAdapter.onMailActionClick(this.adapter, this.position, this.record, this.holder, view);
        }
    }
}
