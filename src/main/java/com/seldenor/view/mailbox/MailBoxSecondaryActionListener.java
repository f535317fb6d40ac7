/*
 * Handles a click on a secondary action of a mail box row. It keeps the adapter, row position,
 * record, SecodaryAction and view holder, and on every click passes all of them with the clicked
 * view to MailBoxItemAdapter.onRecordActionClick.
 */
package com.seldenor.view.mailbox;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.model.api.entity.MailBoxRecord;
import com.seldenor.model.api.entity.SecodaryAction;

public final class MailBoxSecondaryActionListener implements View.OnClickListener {
    public final MailBoxItemAdapter adapter;
    public final int position;
    public final MailBoxRecord record;
    public final SecodaryAction action;
    public final RecyclerView.ViewHolder holder;

    /**
     * There is no mode here, so each instance always calls the same handler, and the
     * SecodaryAction given here is the only value that differs between instances on the same row.
     */
    public MailBoxSecondaryActionListener(MailBoxItemAdapter mailBoxItemAdapter, int i, MailBoxRecord mailBoxRecord, SecodaryAction secodaryAction, RecyclerView.ViewHolder holder) {
        this.adapter = mailBoxItemAdapter;
        this.position = i;
        this.record = mailBoxRecord;
        this.action = secodaryAction;
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MailBoxItemAdapter.onRecordActionClick(this.adapter, this.position, this.record, this.action, this.holder, view);
    }
}
