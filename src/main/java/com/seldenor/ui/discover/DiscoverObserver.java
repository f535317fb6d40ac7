/*
 * Routes each LiveData emission to one of six screen handlers, chosen by the mode fixed at
 * construction. onChanged casts the stored target and the value, then calls the matching static
 * handler. The values range from typed API responses to a plain Boolean for the matches screen.
 */
package com.seldenor.ui.discover;

import androidx.lifecycle.Observer;

import com.seldenor.ui.discover.models.ResDiscoverModel;
import com.seldenor.ui.ratingBar.RatingBarDialogActivity;
import com.seldenor.ui.videocallhistory.CallHistoryLogActivity;
import com.seldenor.view.dailyswipe.DailySwipe;
import com.seldenor.view.mailbox.MailBoxFragment;
import com.seldenor.view.matches.MatchesFragment;

import parser.RatingBarResponse;
import parser.YetToBeViewedResponse;
import parser.DeleteIgnoreResponse;
import parser.CallHistoryResponse;

/** Observer that forwards the emitted value to the handler selected by {@code mode}. */
public final class DiscoverObserver implements Observer {
    public final int mode;
    public final Object target;

    /**
     * Arguments are target first and mode second, the same order as the other observers in this
     * document.
     */
    public DiscoverObserver(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        // Any mode outside 0 to 4 reaches the matches handler. There a null value passes the
        // Boolean cast, but a non-Boolean value throws ClassCastException.
        switch (mode) {
            case 0:
                DiscoverActivity.onDiscoverModelLoaded((DiscoverActivity) target, (ResDiscoverModel) value);
                break;
            case 1:
                RatingBarDialogActivity.onRatingBarResponse((RatingBarDialogActivity) target, (RatingBarResponse) value);
                break;
            case 2:
                CallHistoryLogActivity.onCallHistoryLoaded((CallHistoryLogActivity) target, (CallHistoryResponse) value);
                break;
            case 3:
                DailySwipe.onYetToBeViewedResponse((DailySwipe) target, (YetToBeViewedResponse) value);
                break;
            case 4:
                MailBoxFragment.onDeleteIgnoreResponse((MailBoxFragment) target, (DeleteIgnoreResponse) value);
                break;
            default:
                MatchesFragment.onStateChanged((MatchesFragment) target, (Boolean) value);
                break;
        }
    }
}
