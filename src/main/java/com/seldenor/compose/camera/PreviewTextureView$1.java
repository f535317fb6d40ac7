package com.seldenor.compose.camera;

import android.graphics.SurfaceTexture;
import android.view.Surface;

/**
 * The camera preview's surface listener (the release build's PreviewTextureView$1): once the preview
 * texture is destroyed, the surface and its texture are released (camera2.internal.w posts this).
 */
public final class PreviewTextureView$1 {
    public static void releaseSurface(Surface surface, SurfaceTexture surfaceTexture) {
        surface.release();
        surfaceTexture.release();
    }
}
