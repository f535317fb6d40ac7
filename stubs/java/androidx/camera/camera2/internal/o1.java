// Stand-in for CameraX's ZoomControl under its R8 name o1: b is its zoom implementation interface
// (b adds the zoom to a request, a reads a capture result, e resets, c/d give max/min ratio).
package androidx.camera.camera2.internal;

import android.hardware.camera2.TotalCaptureResult;

public final class o1 {
    public interface b {
        void b(androidx.camera.camera2.impl.a.a_2 config);

        void a(TotalCaptureResult result);

        void e();

        float c();

        float d();
    }
}
