package androidx.camera.core.impl.utils;

/**
 * App state that the release build moved under this library-looking name: the values of a
 * resend-PIN request (member id R, phone number S, country code T, encoded id U, token V), set by
 * the verify screens before they ask for the PIN again.
 */
public final class c {
    public static String R = "";
    public static String S = "";
    public static int T;
    public static String U = "";
    public static String V = "";
    /** discover: the online members' filter (3 all, 2 shortlisted, 1 contacted) and the rows already fetched. */
    public static int O = 3;
    public static int P;

    private c() {
    }
}
