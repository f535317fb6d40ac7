// Stand-in for androidx.concurrent.futures.CallbackToFutureAdapter: getFuture(resolver) gives a
// future that the resolver completes later through the Completer it is handed.
package androidx.concurrent.futures;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Unlike the library, a future here does not fail when its Completer is dropped uncompleted, and
 * Completer offers no cancellation listener.
 */
public final class CallbackToFutureAdapter {
    private CallbackToFutureAdapter() {
    }

    public interface Resolver<T> {
        Object attachCompleter(Completer<T> completer) throws Exception;
    }

    /** The future a Completer completes. */
    public static class SafeFuture<T> extends AbstractFuture<T> {
        boolean complete(T value) {
            return set(value);
        }

        boolean fail(Throwable error) {
            return setException(error);
        }

        boolean cancelled() {
            return cancel(true);
        }
    }

    public static class Completer<T> {
        final SafeFuture<T> future;

        Completer(SafeFuture<T> future) {
            this.future = future;
        }

        public boolean set(T value) {
            return future.complete(value);
        }

        public boolean setException(Throwable error) {
            return future.fail(error);
        }

        public boolean setCancelled() {
            return future.cancelled();
        }
    }

    public static <T> ListenableFuture<T> getFuture(Resolver<T> resolver) {
        b.d<T> future = new b.d<>();
        b.a<T> completer = new b.a<>(future);
        try {
            resolver.attachCompleter(completer);
        } catch (Exception e) {
            future.fail(e);
        }
        return future;
    }
}
