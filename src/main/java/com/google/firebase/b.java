package com.google.firebase;

/**
 * App state that the release build moved under this library-looking name: the values of a mobile
 * number PIN verification (member id N, phone number O, the PIN typed P), set by the verify
 * screens before they send the PIN.
 */
public final class b {
    public static String N = "";
    public static String O = "";
    public static int P;

    private b() {
    }
}
