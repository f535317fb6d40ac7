/*
 * Lets one Observer class serve several screens: the ordinal fixed at construction decides which
 * static handler receives the stored target and the emitted value, both cast to that handler's
 * parameter types. A mismatch between ordinal, target and the observed LiveData's value type shows
 * up as ClassCastException only when a value is emitted.
 */
package com.seldenor.home;

import androidx.lifecycle.Observer;

import com.seldenor.ui.addhobbies.AddHobbiesPopUpActivity;
import com.seldenor.view.dailyswipe.DailySwipe;
import com.seldenor.view.mailbox.MailBoxFragment;

import parser.ApiResponse;
import parser.MessageResponse;
import parser.UnblockResponse;

/**
 * LiveData observer that forwards the value to the handler selected by ordinal:
 *  0 = HomeScreen.onApiResponse (ApiResponse)
 *  1 = AddHobbiesPopUpActivity.onStringChanged (String)
 *  2 = DailySwipe.onMessageResponse (MessageResponse)
 *  other = MailBoxFragment.onUnblockResponse (UnblockResponse)
 */
public final class HomeObserver implements Observer {
    public final Object target;
    /**
     * Any value outside 0 to 2, including negatives, routes to the MailBoxFragment handler.
     */
    public final int ordinal;
    public HomeObserver(Object target, int ordinal) {
        this.target = target;
        this.ordinal = ordinal;
    }
    @Override
    public void onChanged(Object data) {
        switch (ordinal) {
            case 0:
                HomeScreen.onApiResponse((HomeScreen) target, (ApiResponse) data);
                return;
            case 1:
                AddHobbiesPopUpActivity.onStringChanged((AddHobbiesPopUpActivity) target, (String) data);
                return;
            case 2:
                DailySwipe.onMessageResponse((DailySwipe) target, (MessageResponse) data);
                return;
            default:
                MailBoxFragment.onUnblockResponse((MailBoxFragment) target, (UnblockResponse) data);
                return;
        }
    }
}
