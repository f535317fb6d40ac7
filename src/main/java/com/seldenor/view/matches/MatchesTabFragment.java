package com.seldenor.view.matches;

import androidx.fragment.app.Fragment;

/**
 * A tab page of the matches, as far as this build reaches it: the lists are shown by
 * MatchesFragment; this page only counts the work posted to it.
 */
public class MatchesTabFragment extends Fragment {
    int runs;

    public static void onDeferredRun(MatchesTabFragment target) {
        target.runs++;
    }

    public static void onPostedRun(MatchesTabFragment target) {
        target.runs++;
    }
}
