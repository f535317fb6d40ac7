/*
 * Sends each LiveData value to one of three handlers picked by the mode given at construction: the
 * chat list, device info for the call history screen, or the mailbox load. onChanged casts both
 * the stored target and the value before the call.
 */
package com.seldenor.ui.myChats;

import androidx.lifecycle.Observer;

import com.seldenor.model.api.entity.MailBoxParser;
import com.seldenor.ui.videocallhistory.CallHistoryLogActivity;
import com.seldenor.view.mailbox.MailBoxFragment;

import parser.DeviceListResponse;
import parser.MyChatResponse;

/** Observer that forwards the emitted value to the handler selected by {@code mode}. */
public final class MyChatsObserver implements Observer {
    public final int mode;
    public final Object target;

    public MyChatsObserver(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        // Every mode other than 0 and 1 reaches the mailbox handler. An unexpected mode therefore
        // casts the target to MailBoxFragment, and that cast fails if the target is another
        // screen.
        switch (mode) {
            case 0:
                MyChatActivity.onChatResponse((MyChatActivity) target, (MyChatResponse) value);
                break;
            case 1:
                CallHistoryLogActivity.onDeviceInfoLoaded((CallHistoryLogActivity) target, (DeviceListResponse) value);
                break;
            default:
                MailBoxFragment.onMailBoxLoaded((MailBoxFragment) target, (MailBoxParser) value);
                break;
        }
    }
}
