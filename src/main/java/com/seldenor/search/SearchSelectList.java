package com.seldenor.search;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.AppState;
import com.seldenor.ListAdapter;
import com.seldenor.R;
import com.seldenor.common.ArrayClass;

/**
 * The single-pick list shown in a screen's right drawer: the items of the list adapter the screen
 * put in AppState.Search_Array_List_Adpter; a tap hands the item to the host screen
 * (SearchListInterface.getUserSelectedVal).
 */
public class SearchSelectList extends Fragment {

    /** What a host screen of the list does with the pick. */
    public interface SearchListInterface {
        void getUserSelectedVal(ArrayClass userSelVal);

        void emptyselected();
    }

    private View progress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.search_select_list, container, false);
        progress = view.findViewById(R.id.search_select_progress);
        RecyclerView list = view.findViewById(R.id.search_select_recycler);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        final ListAdapter adapter = AppState.getInstance().Search_Array_List_Adpter;
        final Activity host = getActivity();
        if (adapter != null) {
            adapter.setonitmclick(pos -> {
                if (pos < 0 || pos >= adapter.values.size()) {
                    return;
                }
                ((SearchListInterface) host).getUserSelectedVal(adapter.values.get(pos));
            });
            list.setAdapter(adapter);
        } else {
            ((SearchListInterface) host).emptyselected();
        }
        return view;
    }

    /** Hides the list's progress bar once the host's list is loaded (ProgressType is unused). */
    public void removeEditProfileProgress(int progressType) {
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
    }
}
