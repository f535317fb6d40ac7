// Stand-in for CameraX's TakePictureRequest state under its R8 name A: a = its callback, c.N = the
// capture future, g_3 = whether it was aborted; a() marks the final result delivered.
package androidx.camera.core.imagecapture;

import com.google.common.util.concurrent.ListenableFuture;

public class A {
    public static final class Capture {
        public final ListenableFuture<?> N;

        public Capture(ListenableFuture<?> future) {
            this.N = future;
        }
    }

    public final E a;
    public final Capture c;
    public boolean g_3;
    public boolean finished;
    /** The completer of its RequestCompleteFuture. */
    public androidx.concurrent.futures.b.a f;

    public A(E callback, Capture capture) {
        this.a = callback;
        this.c = capture;
    }

    public void a() {
        finished = true;
    }
}
