package com.seldenor.editprof;

import androidx.fragment.app.Fragment;

import com.seldenor.common.ChkBoxArrayClass;

import java.util.ArrayList;

/**
 * The partner's location section of the edit screen (editpart 11). As far as this build reaches it, the section keeps the member's picks of the right-hand
 * lists, and its save writes the ticked keys into the member's preference string (EditUpdatePP).
 */
public class EditPPLocationFrag extends Fragment {
    /** The last picks of the right-hand lists, or null. */
    public ArrayList<ChkBoxArrayClass> selectedMultiVal;

    public void fillUserSelectedMultiVal(ArrayList<ChkBoxArrayClass> userSelMultiVal) {
        selectedMultiVal = userSelMultiVal;
    }

    /** Writes the ticked keys, joined by "~", into the preference string (the argument is unused). */
    public void constructPPLocationUrl(int from) {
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
        update.setppCountry(keys.toString());
        update.onEditUpdatePP();
    }
}
