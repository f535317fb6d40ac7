package com.soltefen.mobile.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.soltefen.mobile.GlassboxDisplayable;

public class ClassNameUtils {

    /**
     * Extracts simple class name from the given activity instance.
     * <note>In case the given activity is unresolved then "" is returned.</note>
     *
     * @param activity instance which class name is to be extracted
     * @return extracted simple class name.
     */
    public static String getActivityName(Activity activity) {
        return activity == null ? "" : activity.getClass().getSimpleName();
    }

    /**
     * Returns the display name of a {@link GlassboxDisplayable} instance, otherwise its simple class name.
     *
     * @param instance the tested instance
     * @return display name or simple name of instance class.
     */
    public static String getDisplayName(Object instance) {
        GlassboxDisplayable displayable = instance instanceof GlassboxDisplayable?
                                          (GlassboxDisplayable) instance : null;
        String displayName = displayable == null ? null : displayable.displayName();

        // A null or empty display name falls back to the simple class name. A null instance gives
        // null.
        return TextUtils.isEmpty(displayName) ? (instance == null ? null : instance.getClass().getSimpleName()) :
               displayName;
    }

    public static String getSimpleName2(String className){
        if (TextUtils.isEmpty(className)) {
            // Null and empty are returned unchanged.
            return className;
        }

        int index = className.lastIndexOf(".");
        // Only a dot after the first character splits the name: "a.b.Main" gives "Main", while
        // ".Main" is kept whole.
        if (index > 0) {
            className = className.substring(index + 1);
        }
        return className;
    }
}
