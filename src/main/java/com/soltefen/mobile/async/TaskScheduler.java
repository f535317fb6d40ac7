/*
 * Scheduling contract that the recorder uses to defer work such as flushes.
 */
package com.soltefen.mobile.async;

import java.util.concurrent.TimeUnit;

public interface TaskScheduler {

    enum TaskType {
        Payload, Flush
    }

    void schedule(Runnable task, TaskType type, long delay, TimeUnit unit);
}
