/*
 * Runnable that calls one of two static ViewProfileNewFragment methods with the fragment captured
 * at construction.
 */
package com.seldenor.view.viewProfile;

// Runs one of the fragment's deferred actions, chosen by mode
public final class ViewProfileFallbackRunnable implements Runnable {
    public final int mode;
    public final ViewProfileNewFragment fragment;
    public ViewProfileFallbackRunnable(int mode, ViewProfileNewFragment fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }
    @Override
    public final void run() {
        // Mode 0 runs runUpdateAction, and every other value runs forwardUpdate.
        switch (mode) {
            case 0: {
                ViewProfileNewFragment.runUpdateAction(this.fragment);
                break;
            }
            default: {
                ViewProfileNewFragment.forwardUpdate(this.fragment);
            }
        }
    }
}
