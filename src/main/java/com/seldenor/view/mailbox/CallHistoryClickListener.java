/*
 * Routes row clicks to static handlers in MailBoxItemAdapter or CallHistroyAdapter, using the
 * adapter, view holder, row item and position captured when the listener is built. The first
 * constructor takes a MailBoxItemAdapter and MailBoxRecord with a caller-supplied mode, while the
 * second always sets mode 2 for a call history record. onClick casts the stored fields back to the
 * concrete types the chosen handler expects.
 */
package com.seldenor.view.mailbox;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.model.api.entity.MailBoxRecord;
import com.seldenor.ui.videocallhistory.CallHistroyAdapter;

import parser.CallHistoryResponse;

/** Forwards an item click to the mail box or call history adapter, chosen by mode. */
public final class CallHistoryClickListener implements View.OnClickListener {
    public final int mode;
    public final RecyclerView.Adapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final Object item;
    public final int position;

    /**
     * The position comes second as i, and the mode comes last as i2.
     */
    public CallHistoryClickListener(MailBoxItemAdapter mailBoxItemAdapter, int i, MailBoxRecord mailBoxRecord, RecyclerView.ViewHolder holder, int i2) {
        this.mode = i2;
        this.adapter = mailBoxItemAdapter;
        this.position = i;
        this.item = mailBoxRecord;
        this.holder = holder;
    }

    public CallHistoryClickListener(CallHistroyAdapter callHistroyAdapter, RecyclerView.ViewHolder holder, CallHistoryResponse.CallHistoryRecord record, int i) {
        // Fixing the mode at 2 sends every click from this constructor to the call history branch.
        this.mode = 2;
        this.adapter = callHistroyAdapter;
        this.holder = holder;
        this.item = record;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        // Modes 0 and 1 cast to MailBoxItemAdapter and MailBoxRecord. Any other mode passed to the
        // first constructor reaches the call history casts and throws ClassCastException.
        if (i == 0) {
            MailBoxItemAdapter.onProfileItemClick((MailBoxItemAdapter) this.adapter, this.position, (MailBoxRecord) this.item, this.holder, view);
        } else if (i == 1) {
            MailBoxItemAdapter.onMailRowClick((MailBoxItemAdapter) this.adapter, this.position, (MailBoxRecord) this.item, this.holder, view);
        } else {
            CallHistroyAdapter.onCallItemClick((CallHistroyAdapter) this.adapter, this.holder, (CallHistoryResponse.CallHistoryRecord) this.item, this.position, view);
        }
    }
}
