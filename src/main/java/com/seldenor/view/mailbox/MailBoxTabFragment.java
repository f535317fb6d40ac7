package com.seldenor.view.mailbox;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.seldenor.R;

/**
 * The mailbox tab of the home screen: the page that holds the mailbox (MailBoxFragment, whose chips
 * pick its lists); work posted to the page loads the chosen list again.
 */
public class MailBoxTabFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout page = new FrameLayout(getActivity());
        page.setId(R.id.mailbox_tab_container);
        getChildFragmentManager().beginTransaction().replace(R.id.mailbox_tab_container, new MailBoxFragment()).commit();
        return page;
    }

    /** The mailbox the page holds (null before it is placed). */
    MailBoxFragment mailbox() {
        return (MailBoxFragment) getChildFragmentManager().findFragmentById(R.id.mailbox_tab_container);
    }

    /** Deferred work of the page (the camera2 shims' T/H/l): the chosen list loads again. */
    public static void onDeferredRun(MailBoxTabFragment target) {
        MailBoxFragment mailbox = target.mailbox();
        if (mailbox != null && mailbox.mBinding != null) mailbox.load();
    }

    public static void onPostedRun(MailBoxTabFragment target) {
        onDeferredRun(target);
    }
}
