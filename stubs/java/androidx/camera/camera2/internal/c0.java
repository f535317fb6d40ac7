// Stand-in for CameraX's screen-flash start task under its R8 name c0: hands the completer to the
// waiting reference, which the flash start then completes.
package androidx.camera.camera2.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class c0 implements Runnable {
    private final Object task;
    private final AtomicReference reference;
    private final androidx.concurrent.futures.b.a completer;

    public c0(Object task, AtomicReference reference, androidx.concurrent.futures.b.a completer, int kind) {
        this.task = task;
        this.reference = reference;
        this.completer = completer;
    }

    @Override
    public void run() {
        reference.set(completer);
    }
}
