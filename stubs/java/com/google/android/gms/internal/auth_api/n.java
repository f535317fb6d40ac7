// Stand-in for a Play services internal Identity helper under its obfuscated name; a() sets nothing up
// here, as no Play services are present.
package com.google.android.gms.internal.auth_api;

public final class n {
    public static void a() {
    }
}
