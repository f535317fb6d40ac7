// Stand-in for CameraX's CameraState under its R8 name t: b is the state type; a() the state,
// c() the error (or null).
package androidx.camera.core;

public abstract class t {
    public enum b {
        PENDING_OPEN, OPENING, OPEN, CLOSING, CLOSED
    }

    public abstract b a();

    public abstract Object c();
}
