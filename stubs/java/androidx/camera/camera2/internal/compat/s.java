// Stand-in for CameraX's CameraDeviceCompat under its R8 name s: a camera device with its handler.
package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraDevice;
import android.os.Handler;

public class s {
    public final CameraDevice device;
    public final Handler handler;

    public s(CameraDevice device, Handler handler) {
        this.device = device;
        this.handler = handler;
    }

    /** A device state callback (a) to call on an executor. */
    public static final class b {
        public final android.hardware.camera2.CameraDevice.StateCallback a;

        public b(android.hardware.camera2.CameraDevice.StateCallback callback) {
            this.a = callback;
        }
    }
}
