// Stand-in for CameraX's capture-callback adapter under its R8 name v0: a platform CaptureCallback
// that hands on to a CameraX callback (l).
package androidx.camera.camera2.internal;

import android.hardware.camera2.CameraCaptureSession;

public class v0 extends CameraCaptureSession.CaptureCallback {
    public final androidx.camera.core.impl.l a;

    public v0(androidx.camera.core.impl.l callback) {
        this.a = callback;
    }
}
