package com.seldenor.editprof;

import androidx.fragment.app.Fragment;

import com.seldenor.common.ArrayClass;
import com.seldenor.common.ChkBoxArrayClass;

import java.util.ArrayList;

/**
 * The partner's religion and caste section of the edit screen (editpart 91). As far as this build reaches it, the section keeps the member's picks of the right-hand
 * lists, and its save writes the ticked keys into the member's preference string (EditUpdatePP).
 */
public class EditPPReligiousFrag extends Fragment {
    /** The last picks of the right-hand lists, or null. */
    public ArrayClass selectedVal;
    public ArrayList<ChkBoxArrayClass> selectedMultiVal;
    /** The castes ticked (their keys); the screen's save allows at most 30 unless CASTEMORETHAN30 is 1. */
    public ArrayList<Integer> MATCHCASTE = new ArrayList<>();

    public void FillUserSelectedVal(ArrayClass userSelVal) {
        selectedVal = userSelVal;
    }

    public void fillUserSelectedMultiVal(ArrayList<ChkBoxArrayClass> userSelMultiVal) {
        selectedMultiVal = userSelMultiVal;
        MATCHCASTE.clear();
        for (ChkBoxArrayClass item : userSelMultiVal) {
            MATCHCASTE.add(item.key);
        }
    }

    /** Writes the ticked keys, joined by "~", into the preference string (the argument is unused). */
    public void constructBasicPPUrl(int from) {
        if (selectedMultiVal == null || selectedMultiVal.isEmpty()) {
            return;
        }
        StringBuilder keys = new StringBuilder();
        for (ChkBoxArrayClass item : selectedMultiVal) {
            if (keys.length() > 0) {
                keys.append("~");
            }
            keys.append(item.key);
        }
        EditUpdatePP update = new EditUpdatePP();
        update.setppCaste(keys.toString());
        update.onEditUpdatePP();
    }
}
