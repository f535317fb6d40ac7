// Stand-in for CameraX's CameraXExecutors under its R8 name a: a() = the direct executor,
// d() = the main-thread executor.
package androidx.camera.core.impl.utils.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class a {
    private static Executor main;

    public static b a() {
        return b.INSTANCE;
    }

    public static synchronized Executor d() {
        if (main == null) {
            Handler handler = new Handler(Looper.getMainLooper());
            main = handler::post;
        }
        return main;
    }
}
