package com.seldenor.view.privacy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.seldenor.R;

/**
 * One page of the privacy settings tabs (the setting it is about, by its title); here a plain page
 * that names its setting.
 */
public class PrivacyTabFragment extends Fragment {
    private static final String ARG_TITLE = "privacy_title";

    public static PrivacyTabFragment newInstance(int titleRes) {
        PrivacyTabFragment fragment = new PrivacyTabFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TITLE, titleRes);
        fragment.setArguments(args);
        return fragment;
    }

    /** Deferred work of the page (merged callback camera2.internal.T case 17): nothing is pending here. */
    public static void onDeferredRun(PrivacyTabFragment target) {
    }

    /** A control of the page tapped (Util.RouterClickListener case 14): the plain page has none. */
    public static void handleRouterClick(PrivacyTabFragment target, View view) {
    }

    /** Media picked for the page (merged callback camera2.internal.u): the page shows none, so they are dropped. */
    public static void onMediaPicked(PrivacyTabFragment target, java.util.List<android.net.Uri> media) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.privacy_tab_fragment, container, false);
        TextView title = root.findViewById(R.id.privacy_page_title);
        title.setText(getArguments() == null ? 0 : getArguments().getInt(ARG_TITLE));
        return root;
    }
}
