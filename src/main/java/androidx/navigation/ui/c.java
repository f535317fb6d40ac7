package androidx.navigation.ui;

import android.view.View;

import com.seldenor.view.matches.MatchesAdapter;

/**
 * The app's click lambdas merged under a library name (R8); mode picks the handler. Mode 2: the
 * skip button of a paid member's match card.
 */
public final class c implements View.OnClickListener {
    public final int mode;
    public final Object first;
    public final Object second;

    public c(int mode, Object first, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onClick(View view) {
        if (mode == 2) {
            MatchesAdapter.onMatchesListActionClick((MatchesAdapter.VhMatchesList) first, (MatchesAdapter) second, view);
        }
    }
}
