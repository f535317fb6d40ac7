/*
 * Defers a position-keyed task aimed either at a MatchesFragment or at a ViewProfileViewModel. The
 * constructor used records which target applies, and run() casts the single target slot back by
 * that choice.
 */
package com.seldenor.view.matches;

import com.seldenor.viewmodel.viewProfile.ViewProfileViewModel;

public final class ProfileRefreshRunnable implements Runnable {
    /**
     * 0 comes from the fragment constructor and calls MatchesFragment.runPositionTask(target,
     * position). 1 comes from the view-model constructor and calls
     * ViewProfileViewModel.runPositionTask with the position first.
     */
    public final int mode;
    public final int position;
    /**
     * Holds a MatchesFragment in mode 0 and a ViewProfileViewModel otherwise. A mismatch would
     * fail at the cast in run().
     */
    public final Object target;

    public ProfileRefreshRunnable(MatchesFragment fragment, int i) {
        this.mode = 0;
        this.target = fragment;
        this.position = i;
    }

    public ProfileRefreshRunnable(int i, ViewProfileViewModel viewProfileViewModel) {
        this.mode = 1;
        this.position = i;
        this.target = viewProfileViewModel;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                MatchesFragment.runPositionTask((MatchesFragment) this.target, this.position);
                return;
            default:
                ViewProfileViewModel.runPositionTask(this.position, (ViewProfileViewModel) this.target);
                return;
        }
    }
}
