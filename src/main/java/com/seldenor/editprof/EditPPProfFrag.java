package com.seldenor.editprof;

import androidx.fragment.app.Fragment;

import com.seldenor.common.ArrayClass;
import com.seldenor.common.ChkBoxArrayClass;

import java.util.ArrayList;

/**
 * The partner's education and profession section of the edit screen (editpart 10). As far as this build reaches it, the section keeps the member's picks of the right-hand
 * lists, and its save writes the ticked keys into the member's preference string (EditUpdatePP).
 */
public class EditPPProfFrag extends Fragment {
    public String ValidateMsg = "";
    /** The last picks of the right-hand lists, or null. */
    public ArrayClass selectedVal;
    public ArrayList<ChkBoxArrayClass> selectedMultiVal;

    public void FillUserSelectedVal(ArrayClass userSelVal) {
        selectedVal = userSelVal;
    }

    public void fillUserSelectedMultiVal(ArrayList<ChkBoxArrayClass> userSelMultiVal) {
        selectedMultiVal = userSelMultiVal;
    }

    /** A section of picks is always complete: nothing ticked keeps the stored value. */
    public boolean ValidateBasisPPFrag() {
        ValidateMsg = "";
        return true;
    }

    /** Writes the ticked keys, joined by "~", into the preference string (the argument is unused). */
    public void constructPP_ProfUrl(int from) {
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
        update.setppEducationId(keys.toString());
        update.onEditUpdatePP();
    }
}
