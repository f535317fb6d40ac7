// Stand-in for com.google.ads.conversiontracking.AdWordsConversionReporter under its obfuscated name:
// a = registerReferrer, handed on.
package com.google.ads.conversiontracking;

import android.content.Context;
import android.net.Uri;

public class a {
    public static boolean a(Context context, Uri uri) {
        return AdWordsConversionReporter.registerReferrer(context, uri);
    }
}
