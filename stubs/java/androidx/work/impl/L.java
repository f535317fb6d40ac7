// Stand-in for WorkManager's WorkerWrapper under its R8 name L: c0 is its result future, whose
// state M tells whether it was cancelled (utils.futures.a.b).
package androidx.work.impl;

public class L {
    public final androidx.work.impl.utils.futures.a c0 = new androidx.work.impl.utils.futures.a();
}
