package com.seldenor.editprof;

import com.seldenor.R;
import com.seldenor.common.ArrayClass;
import com.seldenor.common.ChkBoxArrayClass;

import java.util.ArrayList;

/**
 * The partner's education section of the edit screen (editpart 10): the partner's educations, a
 * multi-pick. The screen's save item checks and sends them (ValidateBasisPPFrag,
 * constructPP_ProfUrl); once saved they are written into the member's preference string
 * (EditUpdatePP).
 */
public class EditPPProfFrag extends EditSectionFrag {
    public String ValidateMsg = "";

    int editForm() {
        return 10;
    }

    int title() {
        return R.string.own_edit_pp_prof;
    }

    String replySection() {
        return "PARTNERPREF";
    }

    Field[] fields() {
        return new Field[]{new Field("EDUCATIONID", "EDUCATIONID", R.string.edit_education, R.array.edit_education_choices, true)};
    }

    public void FillUserSelectedVal(ArrayClass userSelVal) {
        picked(userSelVal);
    }

    public void fillUserSelectedMultiVal(ArrayList<ChkBoxArrayClass> userSelMultiVal) {
        picked(userSelMultiVal);
    }

    /** A section of picks is always complete: nothing ticked keeps the stored value. */
    public boolean ValidateBasisPPFrag() {
        ValidateMsg = "";
        return true;
    }

    /** Sends the picked educations (the argument is unused). */
    public void constructPP_ProfUrl(int from) {
        save();
    }

    void onSaved() {
        EditUpdatePP update = new EditUpdatePP();
        update.setppEducationId(chosen.get("EDUCATIONID"));
        update.onEditUpdatePP();
    }
}
