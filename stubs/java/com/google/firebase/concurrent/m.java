// Stand-in for Firebase's limited-concurrency executor under its R8 name m: N is its permit
// semaphore; a() starts the next queued task.
package com.google.firebase.concurrent;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.Semaphore;

public class m {
    public final Semaphore N;
    private final Executor delegate;
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();

    public m(Executor delegate, int limit) {
        this.delegate = delegate;
        this.N = new Semaphore(limit);
    }

    public synchronized void a() {
        if (!queue.isEmpty() && N.tryAcquire()) {
            delegate.execute(queue.poll());
        }
    }
}
