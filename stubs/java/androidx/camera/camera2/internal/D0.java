// Stand-in for CameraX's capture-session opener under its R8 name D0: close() closes the session,
// a() is a future that completes once it is released.
package androidx.camera.camera2.internal;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

public class D0 {
    private final SettableFuture<Void> released = SettableFuture.create();

    public void close() {
        released.set(null);
    }

    public ListenableFuture<Void> a() {
        return released;
    }
}
