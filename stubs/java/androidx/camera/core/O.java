// Stand-in for CameraX's ImageCaptureException under its R8 name O.
package androidx.camera.core;

public class O extends Exception {
    public O(String message, Throwable cause) {
        super(message, cause);
    }
}
