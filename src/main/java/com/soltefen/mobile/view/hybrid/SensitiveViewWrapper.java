package com.soltefen.mobile.view.hybrid;

import android.view.View;

/**
 * Marks views whose content stays out of the recording: a(view) tags the view, and the recorder
 * (ViewUtils.getText) reports no text for a marked view or a view inside one.
 */
public class SensitiveViewWrapper {
    public static final String TAG = "sensitive";

    public static void a(View view) {
        view.setTag(TAG);
    }

    public static boolean isSensitive(View view) {
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            if (TAG.equals(((View) v).getTag())) {
                return true;
            }
        }
        return false;
    }
}
