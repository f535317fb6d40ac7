// Stand-in for Firebase's scheduled-task runner under its R8 name c: runs the task and completes
// (or fails) its completer.
package com.google.firebase.concurrent;

public final class c implements Runnable {
    private final Runnable task;
    private final i.b completer;

    public c(Runnable task, i.b completer, int kind) {
        this.task = task;
        this.completer = completer;
    }

    @Override
    public void run() {
        try {
            task.run();
            completer.a(null);
        } catch (Exception e) {
            completer.b(e);
        }
    }
}
