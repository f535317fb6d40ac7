// Stand-in for CameraX's Futures under its R8 name k: d(future) is a view of the future whose
// cancellation does not reach the source; b(future, callback) is the listener that reports the
// outcome to a callback (c).
package androidx.camera.core.impl.utils.futures;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.ExecutionException;

public final class k {
    public static <V> d<V> d(final ListenableFuture<V> source) {
        final d<V> view = new d<V>() {
            {
                source.addListener(() -> {
                    try {
                        set(source.get());
                    } catch (ExecutionException e) {
                        setException(e.getCause());
                    } catch (Exception e) {
                        cancel(false);
                    }
                }, MoreExecutors.directExecutor());
            }
        };
        return view;
    }

    public static final class b<V> implements Runnable {
        private final ListenableFuture<V> future;
        private final c<? super V> callback;

        public b(ListenableFuture<V> future, c<? super V> callback) {
            this.future = future;
            this.callback = callback;
        }

        @Override
        public void run() {
            try {
                callback.onSuccess(future.get());
            } catch (ExecutionException e) {
                callback.onFailure(e.getCause());
            } catch (Exception e) {
                callback.onFailure(e);
            }
        }
    }
}
