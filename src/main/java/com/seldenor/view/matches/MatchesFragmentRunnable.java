package com.seldenor.view.matches;

/**
 * Defers one of three static MatchesFragment tasks behind a Runnable so it can be posted or
 * scheduled. The fragment it was built with is passed in when it runs.
 */
public final class MatchesFragmentRunnable implements Runnable {
    /**
     * 0 selects runPendingTask and 1 selects runPendingUpdate. Every other value, for example 2 or
     * -1, falls through to runPendingAction.
     */
    public final int mode;
    public final MatchesFragment fragment;

    public MatchesFragmentRunnable(MatchesFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                MatchesFragment.runPendingTask(this.fragment);
                return;
            case 1:
                MatchesFragment.runPendingUpdate(this.fragment);
                return;
            default:
                MatchesFragment.runPendingAction(this.fragment);
                return;
        }
    }
}
