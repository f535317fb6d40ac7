package com.seldenor.view.mailbox;

import androidx.fragment.app.Fragment;

/**
 * A tab page of the mailbox, as far as this build reaches it: the mailbox's lists are shown by
 * MailBoxFragment; this page only counts the work posted to it.
 */
public class MailBoxTabFragment extends Fragment {
    int runs;

    /** Deferred work of the page (the camera2 shims' T/H/l): nothing more is pending here. */
    public static void onDeferredRun(MailBoxTabFragment target) {
        target.runs++;
    }

    public static void onPostedRun(MailBoxTabFragment target) {
        target.runs++;
    }
}
