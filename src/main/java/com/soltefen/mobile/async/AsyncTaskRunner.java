package com.soltefen.mobile.async;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Runs a handler's slow work (view flattening, drawing) on one background thread.
 */
public class AsyncTaskRunner {
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(AsyncExecutor.daemon("soltefen-runner"));

    public Future<?> run(Runnable task) {
        return EXECUTOR.submit(task);
    }
}
