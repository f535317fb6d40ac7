/*
 * Lets one androidx.lifecycle Observer class feed two observed streams into MailBoxFragment,
 * casting each value to the type its handler expects.
 */
package com.seldenor.view.mailbox;

import androidx.lifecycle.Observer;

import parser.MessageResponse;

/** Forwards observed values to the MailBoxFragment handler chosen by mode. */
public final class MailBoxFragmentObserver implements Observer {
    public final int mode;
    public final MailBoxFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.mode;
        // Mode 0 casts the value to Integer and any other mode casts it to MessageResponse; a null
        // value passes either cast unchanged.
        if (i == 0) {
            MailBoxFragment.onIntegerChanged(this.fragment, (Integer) obj);
        } else {
            MailBoxFragment.onMessageResponseChanged(this.fragment, (MessageResponse) obj);
        }
    }

    public MailBoxFragmentObserver(MailBoxFragment mailBoxFragment, int i) {
        this.mode = i;
        this.fragment = mailBoxFragment;
    }
}
