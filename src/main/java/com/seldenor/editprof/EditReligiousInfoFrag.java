package com.seldenor.editprof;

import androidx.fragment.app.Fragment;

import com.seldenor.common.ArrayClass;
import com.seldenor.common.ChkBoxArrayClass;

import java.util.ArrayList;

/**
 * The religious details section of the edit screen (editpart 3: religion, caste, gothram, star, raasi). As far as this build reaches it, the section keeps what the member picks in the edit
 * screen's right-hand lists.
 */
public class EditReligiousInfoFrag extends Fragment {
    /** The last single pick, or null. */
    public ArrayClass selectedVal;

    public void FillUserSelectedVal(ArrayClass userSelVal) {
        selectedVal = userSelVal;
    }
    /** The last multi-pick, or null. */
    public ArrayList<ChkBoxArrayClass> selectedMultiVal;

    public void fillUserSelectedMultiVal(ArrayList<ChkBoxArrayClass> userSelMultiVal) {
        selectedMultiVal = userSelMultiVal;
    }
}
