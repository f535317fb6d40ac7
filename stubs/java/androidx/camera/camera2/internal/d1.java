// Stand-in for CameraX's open-capture-session resolver under its R8 name d1: keeps the completer on
// the session, which completes it once the platform session is configured.
package androidx.camera.camera2.internal;

import java.util.List;

public final class d1 implements androidx.concurrent.futures.b.c {
    private final i1 session;

    public d1(i1 session, List outputs, androidx.camera.camera2.internal.compat.s device,
              androidx.camera.camera2.internal.compat.params.n configuration) {
        this.session = session;
    }

    @Override
    public Object c(androidx.concurrent.futures.b.a completer) {
        synchronized (session.a_4) {
            session.openCompleter = completer;
        }
        return "openCaptureSession[session=" + session + "]";
    }
}
