// Stand-in for WorkManager's AbstractFuture under its R8 name a: M is its state value; b marks a
// cancelled future.
package androidx.work.impl.utils.futures;

public class a {
    public static final class b {
    }

    public volatile Object M;

    public void cancel() {
        M = new b();
    }
}
