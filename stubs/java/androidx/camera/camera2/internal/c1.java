// Stand-in for CameraX's SynchronizedCaptureSession under its R8 name c1: close() closes it.
package androidx.camera.camera2.internal;

public class c1 {
    public boolean closed;

    public void close() {
        closed = true;
    }
}
