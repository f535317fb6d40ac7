// Stand-in for CameraX's CameraAccessExceptionCompat under its R8 name a.
package androidx.camera.camera2.internal.compat;

public class a extends Exception {
    public a(Throwable cause) {
        super(cause);
    }
}
