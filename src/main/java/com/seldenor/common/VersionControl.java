package com.seldenor.common;

import android.app.Activity;

import com.google.gson.JsonElement;

import java.util.Map;

import parser.DynamicDataResponse;
import storage.PreferenceStore;

/**
 * The app's copy of the server's reference data (the lists the forms pick from): each list of a new
 * version is kept under its key ("RELIGIONLIST_array.json" …, where registration.LocalData reads
 * it), and CheckAllfileExistance tells whether the lists the forms need are all there.
 */
public class VersionControl {
    /** The lists the registration forms can't go without. */
    private static final String[] REQUIRED = {"RELIGIONLIST_array.json", "MOTHERTONGUELIST_array.json",
            "CASTELIST_array.json", "COUNTRYLIST_array.json", "STATELIST_array.json"};

    public static void saveNewVersionObjectsasJson(Activity activity, DynamicDataResponse data) {
        if (data.LISTS == null) return;
        for (Map.Entry<String, JsonElement> list : data.LISTS.entrySet()) {
            PreferenceStore.putPreference(list.getKey(), list.getValue().toString());
        }
    }

    public static boolean CheckAllfileExistance() {
        for (String key : REQUIRED) {
            if (PreferenceStore.getValue(null, key) == null) return false;
        }
        return true;
    }
}
