/*
 * Static wrappers over platform calls. One creates a ContentInfo builder from clip data and a
 * source value, and another reads the window's rounded corner at position 1. e() does nothing.
 */
package androidx.camera.camera2.internal;

import android.content.ClipData;
import android.view.ContentInfo;
import android.view.RoundedCorner;
import android.view.WindowInsets;

public final class z0 {
    public static ContentInfo.Builder b(ClipData clipData, int source) {
        return new ContentInfo.Builder(clipData, source);
    }

    public static void e() {
    }

    public static RoundedCorner c(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(1);
    }
}
