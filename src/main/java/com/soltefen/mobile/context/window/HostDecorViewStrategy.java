/*
 * Recognizes decor views by their class and reads their window from a reflected field.
 */
package com.soltefen.mobile.context.window;

import android.view.View;

import java.lang.reflect.Field;

/**
 * A decor view of the given class holding its window in the given field.
 */
public class HostDecorViewStrategy implements DecorViewStrategy {
    public final Class<?> hostClass;
    public final Field hostField;

    public HostDecorViewStrategy(Class<?> hostClass, Field hostField) {
        this.hostClass = hostClass;
        this.hostField = hostField;
    }

    @Override
    public boolean isDecorView(View view) {
        // A null class or field means this strategy matches no view.
        return hostClass != null && hostField != null && hostClass.isInstance(view);
    }

    @Override
    public Object getWindow(View view) {
        try {
            // Call this only for views that isDecorView accepted; an inaccessible field yields
            // null instead of an exception.
            return hostField.get(view);
        } catch (IllegalAccessException e) {
            return null;
        }
    }
}
