// Stand-in for an analytics SDK's SensitiveViewWrapper: a(view) marks the view as sensitive
// (kept out of recordings) by a tag.
package com.soltefen.mobile.view.hybrid;

import android.view.View;

public class SensitiveViewWrapper {
    public static final String TAG = "sensitive";

    public static void a(View view) {
        view.setTag(TAG);
    }
}
