// Stand-in for CameraX's SessionConfigurationCompat under its R8 name n: passed along, not read here.
package androidx.camera.camera2.internal.compat.params;

public class n {
}
