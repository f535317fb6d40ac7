package com.seldenor.ui.discover;

/** {@link DiscoverActivity} {@link java.lang.Runnable}. */
public final class DiscoverStartRunnable implements Runnable {
    public final int mode;
    public final DiscoverActivity activity;

    public DiscoverStartRunnable(DiscoverActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // 0 and 1 run their own layout steps. Every other mode runs the peek-height update from
        // DiscoverBottomSheetCallback.
        switch (mode) {
            case 0:
                DiscoverActivity.updatePeekHeightFromRecycler(activity);
                break;
            case 1:
                DiscoverActivity.adjustLayoutOnCreate(activity);
                break;
            default:
                DiscoverBottomSheetCallback.updatePeekHeight(activity);
                break;
        }
    }
}
