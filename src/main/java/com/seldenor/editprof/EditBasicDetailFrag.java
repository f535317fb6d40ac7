package com.seldenor.editprof;

import androidx.fragment.app.Fragment;

import com.seldenor.common.ArrayClass;


/**
 * The basic details section of the edit screen (editpart 2: name, age, marital status …). As far as this build reaches it, the section keeps what the member picks in the edit
 * screen's right-hand lists.
 */
public class EditBasicDetailFrag extends Fragment {
    /** The last single pick, or null. */
    public ArrayClass selectedVal;

    public void FillUserSelectedVal(ArrayClass userSelVal) {
        selectedVal = userSelVal;
    }
}
