package com.seldenor.editprof;

import com.seldenor.R;
import com.seldenor.common.ArrayClass;
import com.seldenor.common.ChkBoxArrayClass;

import java.util.ArrayList;

/**
 * The partner's caste section of the edit screen (editpart 91): the partner's castes, a
 * multi-pick. The screen's save item sends them (constructBasicPPUrl), at most 30 unless
 * CASTEMORETHAN30 is 1; once saved they are written into the member's preference string
 * (EditUpdatePP).
 */
public class EditPPReligiousFrag extends EditSectionFrag {
    /** The castes ticked (their keys). */
    public ArrayList<Integer> MATCHCASTE = new ArrayList<>();

    int editForm() {
        return 91;
    }

    int title() {
        return R.string.own_edit_pp_religious;
    }

    String replySection() {
        return "PARTNERPREF";
    }

    Field[] fields() {
        return new Field[]{new Field("CASTE", "CASTE", R.string.edit_caste, R.array.edit_caste_choices, true)};
    }

    public void FillUserSelectedVal(ArrayClass userSelVal) {
        picked(userSelVal);
    }

    public void fillUserSelectedMultiVal(ArrayList<ChkBoxArrayClass> userSelMultiVal) {
        picked(userSelMultiVal);
        MATCHCASTE.clear();
        for (ChkBoxArrayClass item : userSelMultiVal) {
            MATCHCASTE.add(item.key);
        }
    }

    /** Sends the picked castes (the argument is unused). */
    public void constructBasicPPUrl(int from) {
        save();
    }

    void onSaved() {
        EditUpdatePP update = new EditUpdatePP();
        update.setppCaste(chosen.get("CASTE"));
        update.onEditUpdatePP();
    }
}
