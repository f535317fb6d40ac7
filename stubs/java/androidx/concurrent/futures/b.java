// Stand-in for CallbackToFutureAdapter under its R8 name b: a = Completer (a(value) sets,
// b(error) fails), c = Resolver (c(completer)), d = the future (a(listener, executor) adds a
// listener); a(resolver) = getFuture. Hands on to CallbackToFutureAdapter.
package androidx.concurrent.futures;

import java.util.concurrent.Executor;

public final class b {
    private b() {
    }

    public static final class a<T> extends CallbackToFutureAdapter.Completer<T> {
        a(CallbackToFutureAdapter.SafeFuture<T> future) {
            super(future);
        }

        public boolean a(T value) {
            return set(value);
        }

        public boolean b(Throwable error) {
            return setException(error);
        }
    }

    public interface c<T> extends CallbackToFutureAdapter.Resolver<T> {
        Object c(a<T> completer) throws Exception;

        @Override
        default Object attachCompleter(CallbackToFutureAdapter.Completer<T> completer) throws Exception {
            return c((a<T>) completer);
        }
    }

    public static final class d<T> extends CallbackToFutureAdapter.SafeFuture<T> {
        public void a(Runnable listener, Executor executor) {
            addListener(listener, executor);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> d<T> a(c<T> resolver) {
        return (d<T>) CallbackToFutureAdapter.getFuture(resolver);
    }
}
