/*
 * Runnable that calls one of three static ViewProfileNewFragment methods with the fragment
 * captured at construction.
 */
package com.seldenor.view.viewProfile;

// Runs one of the fragment's deferred actions, chosen by mode
public final class ViewProfileSecondaryRunnable implements Runnable {
    public final int mode;
    public final ViewProfileNewFragment fragment;
    public ViewProfileSecondaryRunnable(int mode, ViewProfileNewFragment fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }
    @Override
    public final void run() {
        // Mode 0 runs onBottomSheetPeekHeight and 1 runs refreshProfile. Any other value runs
        // runUpdateTask.
        switch (mode) {
            case 0: {
                ViewProfileNewFragment.onBottomSheetPeekHeight(this.fragment);
                break;
            }
            case 1: {
                ViewProfileNewFragment.refreshProfile(this.fragment);
                break;
            }
            default: {
                ViewProfileNewFragment.runUpdateTask(this.fragment);
            }
        }
    }
}
