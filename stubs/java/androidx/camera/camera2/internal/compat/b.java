// Stand-in for CameraX's CameraCaptureSessionCompat under its R8 name b: c wraps a platform session
// state callback (a) to call on an executor.
package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraCaptureSession;

public final class b {
    public static final class c {
        public final CameraCaptureSession.StateCallback a;

        public c(CameraCaptureSession.StateCallback callback) {
            this.a = callback;
        }
    }
}
