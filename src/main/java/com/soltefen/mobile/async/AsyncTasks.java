package com.soltefen.mobile.async;

public final class AsyncTasks {
    private AsyncTasks() {
    }

    /** The outcome of a background task, as told to its listener. */
    public static class AsyncResult {
        public final String taskName;
        public final long time = System.currentTimeMillis();

        public AsyncResult(String taskName) {
            this.taskName = taskName;
        }
    }
}
