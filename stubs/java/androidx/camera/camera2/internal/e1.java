// Stand-in for CameraX's open-session callback under its R8 name e1: once the open future ends,
// the session is taken off the repository's opening list.
package androidx.camera.camera2.internal;

public final class e1 implements androidx.camera.core.impl.utils.futures.c {
    private final i1 session;

    public e1(i1 session) {
        this.session = session;
    }

    @Override
    public void onSuccess(Object result) {
        done();
    }

    @Override
    public void onFailure(Throwable error) {
        done();
    }

    private void done() {
        synchronized (session.b_4.b) {
            session.b_4.e.remove(session);
        }
    }
}
