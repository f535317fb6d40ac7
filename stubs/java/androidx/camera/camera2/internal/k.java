// Stand-in for CameraX's session-update resolver under its R8 name k: applies one session
// settings update of the control (mode 0) and completes at once, no camera session running.
package androidx.camera.camera2.internal;

public final class k implements androidx.concurrent.futures.b.c<Object> {
    private final r control;
    private final int mode;

    public k(r control, int mode) {
        this.control = control;
        this.mode = mode;
    }

    @Override
    public Object c(androidx.concurrent.futures.b.a<Object> completer) {
        control.sessionUpdates++;
        completer.a(null);
        return "updateSessionConfigAsync";
    }
}
