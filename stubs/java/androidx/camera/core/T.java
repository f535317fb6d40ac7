// Stand-in for CameraX's ImageProxy under its R8 name T: a captured image that must be closed.
package androidx.camera.core;

public class T implements AutoCloseable {
    public boolean closed;

    @Override
    public void close() {
        closed = true;
    }
}
