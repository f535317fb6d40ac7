/*
 * Wraps Paint.hasGlyph to ask whether the paint's current typeface can render the given string.
 */
package com.soltefen.mobile.utils;

import android.graphics.Paint;

public final class TextGlyphUtils {

    public static final String TAG = "m";
    public static final String UNICODE_PROBE = "\udb3f\udffd";

    public static boolean hasGlyph(@NonNullArg final Paint paint, @NonNullArg final String glyph) {
        return paint.hasGlyph(glyph);
    }
}
