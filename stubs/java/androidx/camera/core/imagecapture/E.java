// Stand-in for CameraX's TakePictureCallback under its R8 name E: a() is the executor results are
// delivered on; b(error) is told of a failed capture; d() of a started one.
package androidx.camera.core.imagecapture;

import java.util.concurrent.Executor;

public interface E {
    Executor a();

    void b(androidx.camera.core.O error);

    /** Told that a capture has started. */
    void d();
}
