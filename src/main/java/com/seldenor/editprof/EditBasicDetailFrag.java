package com.seldenor.editprof;

import com.seldenor.R;
import com.seldenor.common.ArrayClass;


/**
 * The basic details section of the edit screen (editpart 2): marital status and the eating,
 * drinking and smoking habits (what the "fromunified_eating/drinking/smoking" extras point at).
 */
public class EditBasicDetailFrag extends EditSectionFrag {
    int editForm() {
        return 2;
    }

    int title() {
        return R.string.own_edit_basic;
    }

    String replySection() {
        return "BASICINFO";
    }

    Field[] fields() {
        return new Field[]{new Field("MARITALSTATUS", "MARITALSTATUS", R.string.edit_marital_status, R.array.edit_marital_choices, false),
                new Field("EATINGHABITS", "EATINGHABITS", R.string.edit_eating, R.array.edit_eating_choices, false),
                new Field("DRINKING", "DRINKING", R.string.edit_drinking, R.array.edit_habit_choices, false),
                new Field("SMOKING", "SMOKING", R.string.edit_smoking, R.array.edit_habit_choices, false)};
    }

    public void FillUserSelectedVal(ArrayClass userSelVal) {
        picked(userSelVal);
    }
}
