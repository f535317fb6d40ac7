package com.seldenor.editprof;

import com.seldenor.R;
import com.seldenor.common.ArrayClass;


/**
 * The professional details section of the edit screen (editpart 5): education, occupation and
 * income (the "fromunified_education/occupation/income" extras), stored as EDUCATIONINFO.
 */
public class EditProfessionalFrag extends EditSectionFrag {
    int editForm() {
        return 5;
    }

    int title() {
        return R.string.own_edit_professional;
    }

    String replySection() {
        return "EDUCATIONINFO";
    }

    Field[] fields() {
        return new Field[]{new Field("EDUCATIONID", "EDUCATIONID", R.string.edit_education, R.array.edit_education_choices, false),
                new Field("OCCUPATION", "OCCUPATION", R.string.edit_occupation, R.array.edit_occupation_choices, false),
                new Field("ANNUALINCOME", "ANNUALINCOME", R.string.edit_income, R.array.edit_income_choices, false)};
    }

    public void FillUserSelectedVal(ArrayClass userSelVal) {
        picked(userSelVal);
    }
}
