// Stand-in for the sign-in client options of Play services Identity under its obfuscated name (no options set).
package com.google.android.gms.auth.api.identity;

public final class o {
}
