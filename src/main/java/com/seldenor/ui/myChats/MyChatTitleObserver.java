/*
 * Passes each emitted value, cast to String, to the chat screen's static title handler, with no
 * stored target.
 */
package com.seldenor.ui.myChats;

import androidx.lifecycle.Observer;

/** MyChat title observer. */
public final class MyChatTitleObserver implements Observer {
    @Override
    public final void onChanged(Object value) {
        MyChatActivity.onTitleChanged((String) value);
    }
}
