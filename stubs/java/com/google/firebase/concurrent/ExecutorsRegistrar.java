// Stand-in for Firebase's ExecutorsRegistrar: its shared executors, each made on first get()
// (c: the blocking executor, a_4: the background one).
package com.google.firebase.concurrent;

import com.google.firebase.inject.Provider;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class ExecutorsRegistrar {
    public static final Provider<ScheduledExecutorService> c = lazy(4);
    public static final Provider<ScheduledExecutorService> a_4 = lazy(Runtime.getRuntime().availableProcessors());

    private static Provider<ScheduledExecutorService> lazy(final int threads) {
        return new Provider<ScheduledExecutorService>() {
            private ScheduledExecutorService executor;

            @Override
            public synchronized ScheduledExecutorService get() {
                if (executor == null) {
                    executor = Executors.newScheduledThreadPool(threads);
                }
                return executor;
            }
        };
    }
}
