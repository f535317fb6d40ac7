package com.seldenor.editprof;

import com.seldenor.R;
import com.seldenor.common.ChkBoxArrayClass;

import java.util.ArrayList;

/**
 * The hobbies and interests section of the edit screen (editpart 8): the same form as
 * HobbiesIntrest (its keys and codes), each kind a multi-pick, stored as HOBBIESINFO.
 */
public class EditHobbiesAndInteretFrag extends EditSectionFrag {
    int editForm() {
        return 8;
    }

    int title() {
        return R.string.own_edit_hobbies;
    }

    String replySection() {
        return "HOBBIESINFO";
    }

    Field[] fields() {
        return new Field[]{new Field("hobbies", "HOBBIESSELECTED", R.string.edit_hobbies, R.array.edit_hobby_choices, true),
                new Field("interest", "INTERESTSSELECTED", R.string.edit_interests, R.array.edit_interest_choices, true),
                new Field("music", "MUSICSELECTED", R.string.edit_music, R.array.edit_music_choices, true),
                new Field("sports", "SPORTSSELECTED", R.string.edit_sports, R.array.edit_sport_choices, true),
                new Field("lang", "LANGUAGESSELECTED", R.string.edit_languages, R.array.edit_language_choices, true)};
    }

    public void fillUserSelectedMultiVal(ArrayList<ChkBoxArrayClass> userSelMultiVal) {
        picked(userSelMultiVal);
    }
}
