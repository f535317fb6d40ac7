// Stand-in for CameraX's CameraControl.OperationCanceledException under its R8 name m.
package androidx.camera.core;

public class m extends Exception {
    public m(String message) {
        super(message);
    }
}
