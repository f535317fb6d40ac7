// Stand-in for a CameraX camera2 internal class under its R8 name P: only the nested types and
// fields the app's merged classes name (Util.Helpers reads h.h, Util.SharedHelpers reads g.g).
package androidx.camera.camera2.internal;

public final class P {
    /** A capture-result holder; h is the value it holds. */
    public static final class h {
        public Object h;
    }

    /** The single shared instance is g.g. */
    public static final class g {
        public static final g g = new g();
    }
}
