// Stand-in for CameraX's CameraCaptureCallback under its R8 name l: told of capture progress.
package androidx.camera.core.impl;

public abstract class l {
}
