// Stand-in for the Truecaller SDK's string resources (its R.string under the obfuscated name c): the
// SDK's disclaimer page address, kept in the app's resources as sdk_disclaimer_url.
package com.truecaller.android.sdk;

public final class c {
    public static final int sdk_disclaimer_url = com.seldenor.R.string.sdk_disclaimer_url;

    private c() {
    }
}
