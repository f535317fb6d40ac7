// Stand-in for androidx.activity.OnBackPressedDispatcher (R8 member names as the merged classes use
// them): c = the added callbacks, in order; d = the callback tracking a gesture in progress;
// b() cancels that gesture; c() completes a back press on the topmost enabled callback (or runs
// the fallback when none is enabled).
package androidx.activity;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class OnBackPressedDispatcher {
    public final List<OnBackPressedCallback> c = new ArrayList<>();
    public OnBackPressedCallback d;
    private final Runnable fallback;

    public OnBackPressedDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    public void addCallback(OnBackPressedCallback callback) {
        c.add(callback);
    }

    public void b() {
        OnBackPressedCallback inProgress = d;
        d = null;
        if (inProgress != null) {
            inProgress.handleOnBackCancelled();
        }
    }

    public void c() {
        OnBackPressedCallback callback = d;
        d = null;
        if (callback == null) {
            ListIterator<OnBackPressedCallback> it = c.listIterator(c.size());
            while (it.hasPrevious()) {
                OnBackPressedCallback candidate = it.previous();
                if (candidate.isEnabled()) {
                    callback = candidate;
                    break;
                }
            }
        }
        if (callback != null) {
            callback.handleOnBackPressed();
        } else if (fallback != null) {
            fallback.run();
        }
    }
}
