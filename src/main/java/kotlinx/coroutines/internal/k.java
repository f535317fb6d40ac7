package kotlinx.coroutines.internal;

/**
 * App state that the release build moved under this library-looking name: the profile that the
 * profile screens act on now (f, its member id) and whether it is on the member's shortlist
 * (g, "Y" or "N"). The screen that opens a profile sets them; the shortlist dialog reads them.
 */
public final class k {
    public static String f;
    public static String g;

    private k() {
    }
}
