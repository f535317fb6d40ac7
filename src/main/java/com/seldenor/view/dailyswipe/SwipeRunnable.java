/*
 * Wraps a DailySwipe instance as a Runnable, so either of its two static tasks can run wherever a
 * Runnable is accepted.
 */
package com.seldenor.view.dailyswipe;

/** Runs one of the DailySwipe tasks, chosen by mode. */
public final class SwipeRunnable implements Runnable {
    public final int mode;
    public final DailySwipe dailySwipe;

    @Override
    public final void run() {
        // Mode 0 runs runPendingSwipe, and every other value runs runPendingUpdate.
        switch (this.mode) {
            case 0:
                DailySwipe.runPendingSwipe(this.dailySwipe);
                break;
            default:
                DailySwipe.runPendingUpdate(this.dailySwipe);
                break;
        }
    }

    public SwipeRunnable(DailySwipe dailySwipe, int i) {
        this.mode = i;
        this.dailySwipe = dailySwipe;
    }
}
