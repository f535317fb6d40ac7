/*
 * Defers one of two static MatchesFragment tasks behind a Runnable, passing the stored fragment
 * when it runs.
 */
package com.seldenor.view.matches;

public final class MatchesFragmentTaskRunnable implements Runnable {
    /**
     * 0 runs runDeferredTask. Any other value runs runDeferredUpdate.
     */
    public final int mode;
    public final MatchesFragment fragment;

    public MatchesFragmentTaskRunnable(MatchesFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                MatchesFragment.runDeferredTask(this.fragment);
                return;
            default:
                MatchesFragment.runDeferredUpdate(this.fragment);
                return;
        }
    }
}
