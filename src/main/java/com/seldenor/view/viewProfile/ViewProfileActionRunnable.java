package com.seldenor.view.viewProfile;

/** A profile page's posted action: mode 1 unblocks the viewed member. */
public final class ViewProfileActionRunnable implements Runnable {
    public final int mode;
    public final ViewProfileNewFragment fragment;

    public ViewProfileActionRunnable(int mode, ViewProfileNewFragment fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (mode == 1) {
            ViewProfileNewFragment.runUpdateAction(fragment);
        }
    }
}
