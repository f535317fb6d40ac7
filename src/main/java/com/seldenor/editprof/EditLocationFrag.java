/*
 * Supplies the edit screen's location section to EditSectionFrag: its number, title, reply section
 * and three single-pick fields. The base class fetches the stored values, shows them, and sends
 * the picks on save. Since 4 is below 9, the section gets its own Save button.
 */
package com.seldenor.editprof;

import com.seldenor.R;
import com.seldenor.common.ArrayClass;


/** The location section of the edit screen (editpart 4): country, state and city. */
public class EditLocationFrag extends EditSectionFrag {
    int editForm() {
        return 4;
    }

    int title() {
        return R.string.own_edit_location;
    }

    String replySection() {
        return "LOCATIONINFO";
    }

    /**
     * Each form key matches its reply key, so a stored value is saved back under the same name
     * unless a new one is picked.
     */
    Field[] fields() {
        return new Field[]{new Field("COUNTRY", "COUNTRY", R.string.edit_country, R.array.edit_country_choices, false),
                new Field("RESIDINGSTATE", "RESIDINGSTATE", R.string.edit_state, R.array.edit_state_choices, false),
                new Field("RESIDINGCITY", "RESIDINGCITY", R.string.edit_city, R.array.edit_city_choices, false)};
    }

    public void FillUserSelectedVal(ArrayClass userSelVal) {
        picked(userSelVal);
    }
}
