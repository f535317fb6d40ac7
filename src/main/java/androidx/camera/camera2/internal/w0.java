/*
 * Wraps a platform capture callback as a core camera callback. It rejects null at construction, so
 * a is never null, and x0 unwraps it back to the platform callback.
 */
package androidx.camera.camera2.internal;

import android.hardware.camera2.CameraCaptureSession;

public final class w0 extends androidx.camera.core.impl.l {
    public final CameraCaptureSession.CaptureCallback a;

    public w0(CameraCaptureSession.CaptureCallback captureCallback) {
        if (captureCallback != null) {
            this.a = captureCallback;
            return;
        }
        throw new NullPointerException("captureCallback is null");
    }
}
