// Stand-in for CameraX's capture session under its R8 name V0: passed along, not read here.
package androidx.camera.camera2.internal;

public class V0 {
    /** One of its R8-merged callback interfaces (compose: nothing calls it through this name). */
    public interface c {
    }
}
