/*
 * Shows the multiple-pick adapter that AppState holds in a vertical list, with a Done button above
 * it. Done passes the adapter's selected items to RegistrationActivity.getUserMultiSelectedVal,
 * which closes the drawer and hands them to page 2. The page must store the adapter in AppState
 * before this view is made, because it is read only here.
 */
package com.seldenor.registration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.AppState;
import com.seldenor.MultiSelectListAdapter;
import com.seldenor.R;

/**
 * The multiple-pick list of the registration drawer: the items the page put in
 * AppState.Search_multi_List_Adpter; Done hands the ticked ones to the registration host.
 */
public class MultiSelectList extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        // The same adapter instance is shown and read on Done, so the ticks made in the list are
        // what getSelected returns.
        final MultiSelectListAdapter adapter = AppState.getInstance().Search_multi_List_Adpter;
        RecyclerView list = new RecyclerView(getActivity());
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(adapter);
        Button done = new Button(getActivity());
        done.setId(R.id.multi_select_done);
        done.setText(R.string.done);
        // The cast holds only while the fragment is hosted by RegistrationActivity.
        done.setOnClickListener(v -> ((RegistrationActivity) getActivity()).getUserMultiSelectedVal(adapter.getSelected()));
        root.addView(done);
        // A height of 0 with weight 1 lets the list take all the space left under the button.
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }
}
