// Stand-in for an androidx.core.view class under its R8 name d: only its nested interface a, which
// Util.Helpers implements; the app calls no member of it, so a declares none.
package androidx.core.view;

public final class d {
    public interface a {
    }
}
