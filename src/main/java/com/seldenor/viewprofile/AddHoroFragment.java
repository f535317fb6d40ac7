package com.seldenor.viewprofile;

import androidx.fragment.app.Fragment;

import com.seldenor.common.ArrayClass;

/**
 * The add/edit horoscope form that ActivityEditProfile shows with the member's birth details (its
 * arguments: day, month, year, birth place …). As far as this build reaches it, it keeps the place
 * picked in the right-hand list.
 */
public class AddHoroFragment extends Fragment {
    /** The last pick of the place list (country, state or city), or null. */
    public ArrayClass selectedPlace;

    /** The horoscope image the member picked, or null. */
    public android.net.Uri selectedHoroscope;

    public void FillUserSelectedVal(ArrayClass userSelVal) {
        selectedPlace = userSelVal;
    }

    /** The picker's result (a horoscope image): kept for the upload. */
    public static void handleSelectedUri(AddHoroFragment fragment, android.net.Uri uri) {
        fragment.selectedHoroscope = uri;
    }
}
