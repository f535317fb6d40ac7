// Stand-in for CameraX's capture pipeline node under its R8 name z: f is its current request (A).
package androidx.camera.core.imagecapture;

public class z {
    public Object f;
    /** The request id. */
    public int a;
}
