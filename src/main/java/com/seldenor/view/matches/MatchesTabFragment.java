package com.seldenor.view.matches;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.seldenor.R;
import com.seldenor.common.RequestTypeNew;
import com.seldenor.databinding.MatchesTabFragmentBinding;
import com.seldenor.model.api.entity.MatchesTabDAO;

import java.util.ArrayList;

/**
 * The matches tab of the home screen: a strip of list types (MatchesTabAdapter) over the chosen
 * list, a MatchesFragment that loads that type from the server.
 */
public class MatchesTabFragment extends Fragment implements MatchesTabAdapter.OnRecyclerViewClickListener {
    static final int[] TABS = {RequestTypeNew.NODE_ALL_MATCHES, RequestTypeNew.NODE_PREMIUM_MATCHES,
            RequestTypeNew.NODE_NEARBY_MATCHES, RequestTypeNew.NODE_SHORTLISTED_ME_MATCHES};

    MatchesTabFragmentBinding mBinding;
    final ArrayList<MatchesTabDAO> mTabs = new ArrayList<>();
    int mSelected;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = MatchesTabFragmentBinding.inflate(inflater, container, false);
        String[] titles = getResources().getStringArray(R.array.matches_tabs);
        mTabs.clear();
        for (int i = 0; i < TABS.length; i++) {
            MatchesTabDAO tab = new MatchesTabDAO();
            tab.tabTitle = titles[i];
            tab.isSelected = i == mSelected;
            mTabs.add(tab);
        }
        MatchesTabAdapter adapter = new MatchesTabAdapter(getActivity(), mTabs);
        adapter.setOnRecyclerViewClickListener(this);
        mBinding.rvMatchesTabs.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mBinding.rvMatchesTabs.setAdapter(adapter);
        showList();
        return mBinding.getRoot();
    }

    /** A tab was tapped: it becomes the chosen one and its list loads. */
    @Override
    public void onItemClick(View view, int position) {
        mSelected = position;
        for (int i = 0; i < mTabs.size(); i++) mTabs.get(i).isSelected = i == position;
        mBinding.rvMatchesTabs.getAdapter().notifyDataSetChanged();
        showList();
    }

    private void showList() {
        MatchesFragment list = MatchesFragment.getInstance(getActivity());
        Bundle args = new Bundle();
        args.putInt("ApiRequestType", TABS[mSelected]);
        list.setArguments(args);
        getChildFragmentManager().beginTransaction().replace(R.id.matches_tab_container, list).commit();
    }

    /** Work posted to the page (the camera2 shims' T and H): the chosen list loads again. */
    public static void onDeferredRun(MatchesTabFragment target) {
        if (target.mBinding != null) target.showList();
    }

    public static void onPostedRun(MatchesTabFragment target) {
        onDeferredRun(target);
    }
}
