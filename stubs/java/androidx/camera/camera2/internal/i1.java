// Stand-in for CameraX's SynchronizedCaptureSessionImpl under its R8 name i1: v.a = whether open
// sessions must be closed before a new one opens; b_4 = the session repository; a_4 = its lock;
// m = whether opening is disabled; c = the camera handler; h = the open future; v(message) logs.
package androidx.camera.camera2.internal;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class i1 {
    public static final class Quirks {
        public boolean a;
    }

    public final Quirks v = new Quirks();
    public final G0 b_4;
    public final Object a_4 = new Object();
    public boolean m;
    public final Handler c = new Handler(Looper.getMainLooper());
    public androidx.concurrent.futures.b.d h;
    public androidx.concurrent.futures.b.a openCompleter;

    public i1(G0 repository) {
        this.b_4 = repository;
    }

    public void v(String message) {
        Log.d("SyncCaptureSessionImpl", message);
    }
}
