// Stand-in for CameraX's ProcessCameraProvider under its R8 name f: h is the shared provider;
// e_3 = its CameraX instance, f = the application context.
package androidx.camera.lifecycle;

import android.content.Context;

public final class f {
    public static final f h = new f();

    public androidx.camera.core.y e_3;
    public Context f;
}
