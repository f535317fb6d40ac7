// Stand-in for CameraX's ImmediateFuture under its R8 name n: a is an already-failed future,
// c.N an already-completed one with a null value.
package androidx.camera.core.impl.utils.futures;

import com.google.common.util.concurrent.AbstractFuture;

public abstract class n {
    public static final class a<V> extends AbstractFuture<V> {
        public a(Throwable error) {
            setException(error);
        }
    }

    public static final class c<V> extends AbstractFuture<V> {
        public static final c<Object> N = new c<>();

        private c() {
            set(null);
        }
    }
}
