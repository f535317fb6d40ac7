/*
 * Looks up one value in the app's manifest meta-data.
 */
package com.soltefen.mobile.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class MetaDataReader {
    private MetaDataReader() {
    }

    /** The application's meta-data value under key, as a string; null when absent. */
    public static String read(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            Object value = metaData == null ? null : metaData.get(key);
            // Any Bundle value type is turned into text, so an integer 5 returns "5".
            return value == null ? null : String.valueOf(value);
        } catch (Exception e) {
            // Any failure, such as the package not being found, returns null, just as an absent
            // key does.
            return null;
        }
    }
}
