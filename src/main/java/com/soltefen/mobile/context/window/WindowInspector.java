package com.soltefen.mobile.context.window;

public final class WindowInspector {

    public static final String POPUP_DECOR_VIEW_CLASS = "android.widget.PopupWindow$PopupDecorView";

    private WindowInspector() {
    }

    /** Whether the object is the root view of a PopupWindow. */
    public static boolean isPopupDecorView(Object target) {
        return target != null && POPUP_DECOR_VIEW_CLASS.equals(target.getClass().getName());
    }
}
