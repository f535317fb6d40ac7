// Stand-in for CameraX's CameraManagerCompat under its R8 name y: b(id) gives a camera's
// characteristics (r).
package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;

public class y {
    private final CameraManager manager;

    public y(CameraManager manager) {
        this.manager = manager;
    }

    public r b(String cameraId) throws a {
        try {
            return new r(manager.getCameraCharacteristics(cameraId));
        } catch (CameraAccessException e) {
            throw new a(e);
        }
    }
}
