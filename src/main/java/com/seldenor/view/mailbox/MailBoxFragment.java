package com.seldenor.view.mailbox;

import androidx.fragment.app.Fragment;

import com.seldenor.model.api.entity.MailBoxParser;

/**
 * The mailbox tab, as far as this build reaches it: it keeps the mailbox data its observer
 * (LoginObserver mode 2) delivers. The tab's screen comes with the mailbox part of the app.
 */
public class MailBoxFragment extends Fragment {
    MailBoxParser mailBoxData;

    public static void onMailBoxData(MailBoxFragment target, MailBoxParser data) {
        target.mailBoxData = data;
    }
}
