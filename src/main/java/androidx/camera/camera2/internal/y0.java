/*
 * Thin static wrappers, each reaching one newer platform API. They build a multi-resolution stream
 * info, read the window's rounded corner at position 0, clear a render node's effect, and set
 * content-info flags. c() does nothing.
 */
package androidx.camera.camera2.internal;

import android.graphics.RenderNode;
import android.hardware.camera2.params.MultiResolutionStreamInfo;
import android.view.ContentInfo;
import android.view.RoundedCorner;
import android.view.WindowInsets;

public final class y0 {
    public static MultiResolutionStreamInfo a(int width, String cameraId, int height) {
        // Arguments arrive as width, cameraId, height and are passed on in the constructor's
        // order: width, height, camera id.
        return new MultiResolutionStreamInfo(width, height, cameraId);
    }

    public static RoundedCorner b(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(0);
    }

    public static void c() {
    }

    public static void e(RenderNode renderNode) {
        // Passing null removes any effect set earlier.
        renderNode.setRenderEffect(null);
    }

    public static void f(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }
}
