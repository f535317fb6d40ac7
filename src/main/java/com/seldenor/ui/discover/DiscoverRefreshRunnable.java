package com.seldenor.ui.discover;

/** {@link DiscoverActivity} {@link java.lang.Runnable}. */
public final class DiscoverRefreshRunnable implements Runnable {
    public final int mode;
    public final DiscoverActivity activity;

    public DiscoverRefreshRunnable(DiscoverActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // 0 adjusts the matches layout with the toolbar and 1 without it. Any other mode goes to
        // DiscoverBottomSheetCallback.postPeekHeightUpdate.
        switch (mode) {
            case 0:
                DiscoverActivity.adjustMatchesLayoutWithToolbar(activity);
                break;
            case 1:
                DiscoverActivity.adjustMatchesLayout(activity);
                break;
            default:
                DiscoverBottomSheetCallback.postPeekHeightUpdate(activity);
                break;
        }
    }
}
