/*
 * Static helpers for newer framework calls: they create a RenderNode labelled
 * "OffscreenLayer.main", turn off its overlapping rendering and move it on Y. They also turn off
 * status bar contrast enforcement and set tappable element insets on a WindowInsets.Builder.
 */
package androidx.activity;

import android.graphics.Insets;
import android.graphics.RenderNode;
import android.view.Window;
import android.view.WindowInsets;

public final class x {
    public static RenderNode e() {
        // Returns a new node on every call; the name only labels the node for debugging.
        return new RenderNode("OffscreenLayer.main");
    }

    public static void g() {
    }

    public static void i(final RenderNode renderNode) {
        renderNode.setHasOverlappingRendering(false);
    }

    public static void j(final RenderNode renderNode, final float translationY) {
        renderNode.setTranslationY(translationY);
    }

    public static void l(final Window window) {
        window.setStatusBarContrastEnforced(false);
    }

    public static void m(final WindowInsets.Builder builder, final Insets tappableElementInsets) {
        builder.setTappableElementInsets(tappableElementInsets);
    }
}
