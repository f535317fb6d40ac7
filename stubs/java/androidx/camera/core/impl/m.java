// Stand-in for CameraX's combined CameraCaptureCallback under its R8 name m: a holds the callbacks.
package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.List;

public class m extends l {
    public final List<l> a;

    public m(List<l> callbacks) {
        this.a = new ArrayList<>(callbacks);
    }
}
