// Stand-in for Material's com.google.android.material.bottomsheet.BottomSheetDialogFragment: here a
// plain DialogFragment, the sheet's view being the dialog's content, its window spanning the screen's
// width at its foot.
package com.google.android.material.bottomsheet;

import android.view.Gravity;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

public class BottomSheetDialogFragment extends DialogFragment {
    @Override
    public void onStart() {
        // After the content is set, as a floating window's decor wraps its content.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        super.onStart();
    }
}
