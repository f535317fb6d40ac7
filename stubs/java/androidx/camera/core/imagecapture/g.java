// Stand-in for CameraX's capture failure of one request under its R8 name g: the request id and the
// exception.
package androidx.camera.core.imagecapture;

public class g {
    public final int a;
    public final androidx.camera.core.O b;

    public g(int requestId, androidx.camera.core.O exception) {
        this.a = requestId;
        this.b = exception;
    }
}
