package com.soltefen.mobile.utils;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class ReflectionUtils {

    public static final String WINDOW_MANAGER_GLOBAL_CLASS = "android.view.WindowManagerGlobal";
    public static final String GET_INSTANCE_METHOD = "getInstance";
    /** The decor view of API 24 and later, which holds its window in mWindow. */
    public static final String DECOR_HOST_CLASS = "com.android.internal.policy.DecorView";
    public static final String DECOR_HOST_FIELD = "mWindow";
    /** The decor view before API 24: an inner class of the phone window. */
    public static final String DECOR_INNER_CLASS = "com.android.internal.policy.PhoneWindow$DecorView";

    private ReflectionUtils() {
    }

    /**
     * Invokes the one static method without parameters that the class declares.
     */
    public static Object invokeStaticMethodFromDeclaredClassByNumberOfParams(Class<?> owner) throws Exception {
        for (Method method : owner.getDeclaredMethods()) {
            if (Modifier.isStatic(method.getModifiers()) && method.getParameterTypes().length == 0) {
                method.setAccessible(true);
                return method.invoke(null);
            }
        }
        throw new NoSuchMethodException("No static method without parameters in " + owner.getName());
    }
}
