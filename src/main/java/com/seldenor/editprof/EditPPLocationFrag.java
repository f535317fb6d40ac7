package com.seldenor.editprof;

import com.seldenor.R;
import com.seldenor.common.ChkBoxArrayClass;

import java.util.ArrayList;

/**
 * The partner's location section of the edit screen (editpart 11): the partner's countries, a
 * multi-pick. The screen's save item sends them (constructPPLocationUrl); once saved they are
 * written into the member's preference string (EditUpdatePP).
 */
public class EditPPLocationFrag extends EditSectionFrag {
    int editForm() {
        return 11;
    }

    int title() {
        return R.string.own_edit_pp_location;
    }

    String replySection() {
        return "PARTNERPREF";
    }

    Field[] fields() {
        return new Field[]{new Field("COUNTRY", "COUNTRY", R.string.edit_country, R.array.edit_country_choices, true)};
    }

    public void fillUserSelectedMultiVal(ArrayList<ChkBoxArrayClass> userSelMultiVal) {
        picked(userSelMultiVal);
    }

    /** Sends the picked countries (the argument is unused). */
    public void constructPPLocationUrl(int from) {
        save();
    }

    void onSaved() {
        EditUpdatePP update = new EditUpdatePP();
        update.setppCountry(chosen.get("COUNTRY"));
        update.onEditUpdatePP();
    }
}
