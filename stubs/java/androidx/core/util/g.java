// Stand-in for androidx.core.util.Preconditions under its R8 name g: f(message, condition) checks
// a state.
package androidx.core.util;

public final class g {
    public static void f(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
