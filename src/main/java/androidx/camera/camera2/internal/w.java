/*
 * Defers releasing a Surface and its SurfaceTexture to whichever thread runs this Runnable.
 * Selector 0 releases the Surface first and then the texture. Any other selector hands both to
 * PreviewTextureView$1.releaseSurface.
 */
package androidx.camera.camera2.internal;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.seldenor.compose.camera.PreviewTextureView$1;

public final class w implements Runnable {
    public final int M;
    public final Surface N;
    public final SurfaceTexture O;

    public w(Surface surface, SurfaceTexture surfaceTexture, int i) {
        this.M = i;
        this.N = surface;
        this.O = surfaceTexture;
    }

    public final void run() {
        switch (this.M) {
            case 0:
                this.N.release();
                this.O.release();
                return;
            default:
                PreviewTextureView$1.releaseSurface(this.N, this.O);
                return;
        }
    }
}
