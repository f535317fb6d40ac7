// Stand-in for com.google.ads.conversiontracking.AdWordsConversionReporter: keeps the ad click id
// (gclid) of a deep link that opened the app; the conversion service isn't reachable here.
package com.google.ads.conversiontracking;

import android.content.Context;
import android.net.Uri;

public class AdWordsConversionReporter {
    private static final String PREFS = "google_conversion_click_referrer";

    public static boolean registerReferrer(Context context, Uri uri) {
        String gclid = uri != null && uri.isHierarchical() ? uri.getQueryParameter("gclid") : null;
        if (gclid == null || gclid.isEmpty()) return false;
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("gclid", gclid).apply();
        return true;
    }
}
