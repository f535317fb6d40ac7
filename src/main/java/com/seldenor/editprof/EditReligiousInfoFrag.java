/*
 * Supplies the religious section to EditSectionFrag: number 3, reply section RELIGIONINFO and
 * three single-pick fields. The base class does the fetch, display and save, and adds the
 * section's own Save button because 3 is below 9.
 */
package com.seldenor.editprof;

import com.seldenor.R;
import com.seldenor.common.ArrayClass;
import com.seldenor.common.ChkBoxArrayClass;

import java.util.ArrayList;

/**
 * The religious details section of the edit screen (editpart 3): gothram, star and raasi (the
 * "fromunified_gothram/star/raasi" extras), stored as RELIGIONINFO.
 */
public class EditReligiousInfoFrag extends EditSectionFrag {
    int editForm() {
        return 3;
    }

    int title() {
        return R.string.own_edit_religious;
    }

    String replySection() {
        return "RELIGIONINFO";
    }

    /**
     * All three fields are single picks, so pick opens the single-pick list for each of them.
     */
    Field[] fields() {
        return new Field[]{new Field("GOTHRAID", "GOTHRAID", R.string.edit_gothram, R.array.edit_gothram_choices, false),
                new Field("STAR", "STAR", R.string.edit_star, R.array.edit_star_choices, false),
                new Field("RAASI", "RAASI", R.string.edit_raasi, R.array.edit_raasi_choices, false)};
    }

    /**
     * Stores the picked key under the field opened last and shows its label.
     */
    public void FillUserSelectedVal(ArrayClass userSelVal) {
        picked(userSelVal);
    }

    /**
     * Stores the keys joined by "~" under the field opened last.
     */
    public void fillUserSelectedMultiVal(ArrayList<ChkBoxArrayClass> userSelMultiVal) {
        picked(userSelMultiVal);
    }
}
