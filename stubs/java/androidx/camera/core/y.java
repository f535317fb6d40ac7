// Stand-in for CameraX's CameraX under its R8 name y: the camera runtime (nothing runs here).
package androidx.camera.core;

public class y {
}
