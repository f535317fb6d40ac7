package com.soltefen.mobile.view.tags;

import android.view.View;

/**
 * The name the app gave a view: its tag, when the tag is a string.
 */
public class CustomViewTagger {
    public String getTag(View view) {
        Object tag = view.getTag();
        return tag instanceof CharSequence ? tag.toString() : null;
    }
}
