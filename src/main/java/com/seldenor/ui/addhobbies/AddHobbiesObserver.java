/*
 * Bridges LiveData emissions to six static screen handlers. The constructor stores the owning
 * screen and a mode. Each onChanged call switches on that mode, casts the screen and the emitted
 * value to the types that handler takes, and calls it. The observer keeps a reference to the
 * screen in its target field for as long as it exists.
 */
package com.seldenor.ui.addhobbies;

import androidx.lifecycle.Observer;

import com.seldenor.ui.discover.DiscoverActivity;
import com.seldenor.ui.ratingBar.RatingBarDialogActivity;
import com.seldenor.view.dailyswipe.DailySwipe;
import com.seldenor.view.mailbox.MailBoxFragment;
import com.seldenor.view.webapps.WebAppsFragment;

import parser.CommunicationResponse;
import parser.MemberPrefsResponse;
import parser.MailBoxActionResponse;
import parser.StatusResponse;

/** Observer that forwards the emitted value to the handler selected by {@code mode}. */
public final class AddHobbiesObserver implements Observer {
    public final int mode;
    public final Object target;

    public AddHobbiesObserver(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        // Modes 0 and 2 both expect a StatusResponse but reach different activities. Any mode from
        // 5 up, or below 0, lands on the web apps URL handler, which expects the value to be a
        // String.
        switch (mode) {
            case 0:
                AddHobbiesPopUpActivity.onStatusResponse((AddHobbiesPopUpActivity) target, (StatusResponse) value);
                break;
            case 1:
                DiscoverActivity.applyPreferences(
                        (DiscoverActivity) target, (MemberPrefsResponse) value);
                break;
            case 2:
                RatingBarDialogActivity.onStatusResponse((RatingBarDialogActivity) target, (StatusResponse) value);
                break;
            case 3:
                DailySwipe.onCommunicationResponse((DailySwipe) target, (CommunicationResponse) value);
                break;
            case 4:
                MailBoxFragment.onMailBoxActionResponse((MailBoxFragment) target, (MailBoxActionResponse) value);
                break;
            default:
                WebAppsFragment.onUrlChanged((WebAppsFragment) target, (String) value);
                break;
        }
    }
}
