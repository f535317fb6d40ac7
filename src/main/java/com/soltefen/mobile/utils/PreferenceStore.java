/*
 * Wraps one private SharedPreferences file with string, int and long accessors.
 */
package com.soltefen.mobile.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's own shared preferences.
 */
public class PreferenceStore {

    public static final String PREFERENCES_NAME = "soltefen_preferences";
    public final SharedPreferences preferences;

    public PreferenceStore(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public String get(String key) {
        return preferences.getString(key, null);
    }

    public String getString(String key, String def) {
        return preferences.getString(key, def);
    }

    /** A null value removes the key. */
    public void put(String key, String value) {
        if (value == null) {
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so a following get sees the new value.
            preferences.edit().remove(key).apply();
        } else {
            preferences.edit().putString(key, value).apply();
        }
    }

    /**
     * Each key must be read with the type it was written as; SharedPreferences throws
     * ClassCastException otherwise, for example on getLong of a key set by this int overload.
     */
    public void put(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long def) {
        return preferences.getLong(key, def);
    }

    public void put(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }
}
