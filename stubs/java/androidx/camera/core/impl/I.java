// Stand-in for CameraX's CameraInfoInternal under its R8 name I: the camera's id.
package androidx.camera.core.impl;

public interface I {
    String b();
}
