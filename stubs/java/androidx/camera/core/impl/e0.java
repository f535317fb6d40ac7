// Stand-in for CameraX's Observable under its R8 name e0: a is its observer (d(value) is told a
// new value).
package androidx.camera.core.impl;

public interface e0 {
    interface a {
        void d(e0 reader);
    }

    /** acquireLatestImage under its R8 name c (null when none is waiting). */
    androidx.camera.core.T c();
}
