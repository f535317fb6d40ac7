package com.seldenor.editprof;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import com.seldenor.R;
import com.seldenor.common.ChkBoxArrayClass;

import java.util.ArrayList;

/**
 * The multi-pick list of the edit screens' right drawer: a tick box for each item of
 * EditProfMultiSrchSelectList.items (ticked as isChecked says); Done hands the ticked items to the
 * host (EditMultiSrchListInterface.getUserSelectedMultiVal), or reports that none was ticked.
 */
public class EditProfMultiSrchSelectList extends Fragment {

    /** What the host screen does with the picks. */
    public interface EditMultiSrchListInterface {
        void getUserSelectedMultiVal(ArrayList<ChkBoxArrayClass> userSelMultiVal);

        void emptyUserSelVal();
    }

    /** The items the list shows, set by the section that opens it. */
    public static ArrayList<ChkBoxArrayClass> items = new ArrayList<>();

    private View progress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout column = new LinearLayout(getActivity());
        column.setOrientation(LinearLayout.VERTICAL);
        progress = new View(getActivity());
        column.addView(progress);
        for (final ChkBoxArrayClass item : items) {
            CheckBox box = new CheckBox(getActivity());
            box.setText(item.Value);
            box.setChecked(item.isChecked);
            box.setOnCheckedChangeListener((b, checked) -> item.isChecked = checked);
            column.addView(box);
        }
        Button done = new Button(getActivity());
        done.setId(R.id.edit_multi_done);
        done.setText(R.string.edit_multi_done);
        done.setOnClickListener(v -> {
            ArrayList<ChkBoxArrayClass> picked = new ArrayList<>();
            for (ChkBoxArrayClass item : items) {
                if (item.isChecked) {
                    picked.add(item);
                }
            }
            EditMultiSrchListInterface host = (EditMultiSrchListInterface) getActivity();
            if (picked.isEmpty()) {
                host.emptyUserSelVal();
            } else {
                host.getUserSelectedMultiVal(picked);
            }
        });
        column.addView(done);
        ScrollView scroll = new ScrollView(getActivity());
        scroll.addView(column);
        return scroll;
    }

    /** Hides the list's progress view (ProgressType is unused). */
    public void removeEditProfileProgress(int progressType) {
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
    }
}
