/*
 * Routes LiveData emissions to four handlers chosen by mode: online users, daily swipe status,
 * mailbox delete/ignore results and search reference data. onChanged casts the stored target and
 * the value to the types the chosen handler takes.
 */
package com.seldenor.ui.onlinemembers;

import androidx.lifecycle.Observer;

import com.seldenor.view.dailyswipe.DailySwipe;
import com.seldenor.view.mailbox.MailBoxFragment;
import com.seldenor.view.search.SearchActivity;

import parser.ReferenceDataResponse;
import parser.DeleteIgnoreResponse;
import parser.OnlineUsersResponse;
import parser.StatusResponse;

/** Observer that forwards the emitted value to the handler selected by {@code mode}. */
public final class OnlineMembersObserver implements Observer {
    public final int mode;
    public final Object target;

    public OnlineMembersObserver(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        // Modes 0 to 2 each name a handler. Anything else, including negative values, goes to the
        // search screen, and a non-null target of another type then throws ClassCastException.
        switch (mode) {
            case 0:
                OnlineMembersActvity.onOnlineUsersLoaded((OnlineMembersActvity) target, (OnlineUsersResponse) value);
                break;
            case 1:
                DailySwipe.onStatusResponse((DailySwipe) target, (StatusResponse) value);
                break;
            case 2:
                MailBoxFragment.handleDeleteIgnoreResponse((MailBoxFragment) target, (DeleteIgnoreResponse) value);
                break;
            default:
                SearchActivity.onDiscoverLoaded((SearchActivity) target, (ReferenceDataResponse) value);
                break;
        }
    }
}
