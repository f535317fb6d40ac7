/*
 * Lets MailBoxItemAdapter and NotesItemAdapter share one click listener that passes the stored row
 * position along with the clicked view.
 */
package com.seldenor.view.mailbox;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.view.notes.NotesItemAdapter;

/** Forwards a click at a position to the adapter handler chosen by mode. */
public final class MailBoxNotesClickListener implements View.OnClickListener {
    public final int mode;
    public final RecyclerView.Adapter adapter;
    public final int position;

    /**
     * Because the parameter is a plain RecyclerView.Adapter, either adapter is accepted here, and
     * its real type is checked only by the cast in onClick.
     */
    public MailBoxNotesClickListener(RecyclerView.Adapter adapter, int i, int i2) {
        this.mode = i2;
        this.adapter = adapter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        // Mode 0 needs a MailBoxItemAdapter and any other mode needs a NotesItemAdapter; a
        // mismatch throws ClassCastException on the click.
        if (i == 0) {
            MailBoxItemAdapter.onIdentityBannerClick((MailBoxItemAdapter) this.adapter, this.position, view);
        } else {
            NotesItemAdapter.dispatchItemClick((NotesItemAdapter) this.adapter, this.position, view);
        }
    }
}
