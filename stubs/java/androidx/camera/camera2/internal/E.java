// Stand-in for CameraX's Camera2CameraImpl under its R8 name E: M = the use-case attach state,
// j0 = the capture session, Q = the camera state (g); t(message) logs, K() updates the capture
// session for the attached use cases, B() reopens the camera, H(requests) submits capture requests, T is the camera control; d is its posted state task, whose
// this$0 is the camera.
package androidx.camera.camera2.internal;

import android.util.Log;

public class E {
    public enum g {
        INITIALIZED, PENDING_OPEN, CLOSING, REOPENING, OPENING, OPENED, RELEASING, RELEASED
    }

    public static class d {
        public final E this$0;

        public d(E camera) {
            this.this$0 = camera;
        }
    }

    public final androidx.camera.core.impl.K0 M = new androidx.camera.core.impl.K0();
    public V0 j0;
    public final r T = new r();
    public final java.util.ArrayList<Object> submitted = new java.util.ArrayList<>();
    public g Q = g.INITIALIZED;
    public int sessionUpdates;
    public int reopens;

    public void t(String message) {
        Log.d("Camera2CameraImpl", message);
    }

    public void K() {
        sessionUpdates++;
    }

    public void B() {
        reopens++;
        Q = g.REOPENING;
    }

    /** Submits capture requests (H) through the control (T). */
    public void H(java.util.ArrayList requests) {
        submitted.addAll(requests);
    }

    public static Object w(V0 session) {
        return session;
    }
}
