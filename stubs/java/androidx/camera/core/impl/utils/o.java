// Stand-in for CameraX's Threads under its R8 name o: a() checks the call is on the main thread.
package androidx.camera.core.impl.utils;

import android.os.Looper;

public final class o {
    public static void a() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}
