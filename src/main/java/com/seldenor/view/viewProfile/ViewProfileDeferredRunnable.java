/*
 * Runnable that calls one of three static ViewProfileNewFragment methods with the fragment
 * captured at construction, so each call can be handed off as a Runnable.
 */
package com.seldenor.view.viewProfile;

// Runs one of the fragment's deferred actions, chosen by mode
public final class ViewProfileDeferredRunnable implements Runnable {
    public final ViewProfileNewFragment fragment;
    public final int mode;
    public ViewProfileDeferredRunnable(int mode, ViewProfileNewFragment fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }
    @Override
    public final void run() {
        // Mode 0 runs onUpdateComplete and 1 runs invokeRequestDialog. Any other value runs
        // onOptionsItemSelectedRun.
        switch (mode) {
            case 0: {
                ViewProfileNewFragment.onUpdateComplete(this.fragment);
                break;
            }
            case 1: {
                ViewProfileNewFragment.invokeRequestDialog(this.fragment);
                break;
            }
            default: {
                ViewProfileNewFragment.onOptionsItemSelectedRun(this.fragment);
            }
        }
    }
}
