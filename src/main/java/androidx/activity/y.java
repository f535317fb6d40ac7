/*
 * Static helpers that create a RenderNode labelled "OffscreenLayer.shadow" and a fresh
 * WindowInsets.Builder. They set a node's elevation, spot shadow color and Z rotation, opt a view
 * out of forced dark mode, and turn on navigation bar contrast enforcement.
 */
package androidx.activity;

import android.graphics.RenderNode;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

public final class y {
    /**
     * Returns a new node on every call, so callers must keep the reference they get.
     */
    public static RenderNode b() {
        return new RenderNode("OffscreenLayer.shadow");
    }

    public static WindowInsets.Builder e() {
        return new WindowInsets.Builder();
    }

    public static void g(RenderNode renderNode, float elevation) {
        renderNode.setElevation(elevation);
    }

    public static void h(RenderNode renderNode, int spotShadowColor) {
        renderNode.setSpotShadowColor(spotShadowColor);
    }

    public static void j(View view) {
        view.setForceDarkAllowed(false);
    }

    public static void l(Window window) {
        // Opposite setting to x.l, which turns status bar contrast enforcement off; this method
        // turns navigation bar contrast enforcement on.
        window.setNavigationBarContrastEnforced(true);
    }

    public static void q(RenderNode renderNode, float rotationZ) {
        renderNode.setRotationZ(rotationZ);
    }
}
