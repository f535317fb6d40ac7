// Stand-in for Compose's Color under its R8 name x: i(value) is a colour's text form.
package androidx.compose.ui.graphics;

public final class x {
    public static String i(long value) {
        return "Color(" + Long.toHexString(value) + ")";
    }
}
