// Stand-in for CameraX's SurfaceRequest.Result under its R8 name j: a result code and the surface.
package androidx.camera.core;

import android.view.Surface;

public final class j {
    public final int code;
    public final Surface surface;

    public j(int code, Surface surface) {
        this.code = code;
        this.surface = surface;
    }
}
