// Stand-in for CameraX's Logger under its R8 name Z: b (debug) and g (warning) log under a tag.
package androidx.camera.core;

import android.util.Log;

public final class Z {
    public static void b(String tag) {
        Log.d(tag, "");
    }

    public static void g(String tag) {
        Log.w(tag, "");
    }
}
