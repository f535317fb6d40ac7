// Stand-in for the options of a Play services Identity client under its obfuscated name (no options set).
package com.google.android.gms.auth.api.identity;

public final class j {
}
