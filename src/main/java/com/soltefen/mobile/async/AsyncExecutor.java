/*
 * Schedules background tasks on two daemon executors: a two-thread pool for independent tasks, and
 * a single thread that runs serial tasks one after another in submission order. Each task is
 * wrapped so that its failure is logged instead of lost.
 */
package com.soltefen.mobile.async;

import com.soltefen.mobile.exceptions.SchedulingException;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs the agent's background work (configuration, sending) on its own daemon threads. Serial
 * tasks share one thread and run in order.
 */
public class AsyncExecutor implements TaskScheduler {

    public static final Logger LOG = LogFactory.getLogger(AsyncExecutor.class);

    public enum TaskType {
        LoadConfig, FetchConfig, Flush
    }

    public final ScheduledExecutorService pool = Executors.newScheduledThreadPool(2, daemon("soltefen-worker"));
    public final ScheduledExecutorService serial = Executors.newSingleThreadScheduledExecutor(daemon("soltefen-serial"));

    /**
     * Every thread from this factory gets the same name; because they are daemon threads, they
     * don't keep the process alive.
     */
    public static java.util.concurrent.ThreadFactory daemon(String name) {
        return r -> {
            Thread thread = new Thread(r, name);
            thread.setDaemon(true);
            return thread;
        };
    }

    public void execute(Runnable task, TaskType type, boolean serialized, long delayMillis) throws SchedulingException {
        try {
            (serialized ? serial : pool).schedule(wrap(task, type.name()), delayMillis, TimeUnit.MILLISECONDS);
        } catch (RejectedExecutionException e) {
            // Rejection happens, for example, after shutdown(); callers get it as a checked
            // SchedulingException.
            throw new SchedulingException("Could not schedule " + type, e);
        }
    }

    @Override
    public void schedule(Runnable task, TaskScheduler.TaskType type, long delay, TimeUnit unit) {
        // Always uses the serial thread, and a rejection here is not converted.
        serial.schedule(wrap(task, type.name()), delay, unit);
    }

    public static Runnable wrap(Runnable task, String name) {
        return () -> {
            try {
                task.run();
            } catch (Throwable t) {
                // Catching Throwable logs the error instead of leaving it unseen in the scheduled
                // future.
                LOG.log('e', "Task %s failed", t, name);
            }
        };
    }

    public void shutdown() {
        pool.shutdownNow();
        serial.shutdownNow();
    }
}
