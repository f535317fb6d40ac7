package com.seldenor.editprof;

import androidx.fragment.app.Fragment;

import com.seldenor.common.ChkBoxArrayClass;

import java.util.ArrayList;

/**
 * The hobbies and interests section of the edit screen (editpart 8). As far as this build reaches it, the section keeps what the member picks in the edit
 * screen's right-hand lists.
 */
public class EditHobbiesAndInteretFrag extends Fragment {
    /** The last multi-pick, or null. */
    public ArrayList<ChkBoxArrayClass> selectedMultiVal;

    public void fillUserSelectedMultiVal(ArrayList<ChkBoxArrayClass> userSelMultiVal) {
        selectedMultiVal = userSelMultiVal;
    }
}
