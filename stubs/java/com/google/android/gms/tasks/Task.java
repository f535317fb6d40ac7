// Stand-in for com.google.android.gms.tasks.Task: an operation's result or failure; listeners are called
// on the main thread once it completes.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public abstract class Task<TResult> {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Runnable> waiting = new ArrayList<>();
    private boolean complete;
    private TResult result;
    private Exception exception;

    synchronized boolean complete(TResult value, Exception error) {
        if (complete) return false;
        complete = true;
        result = value;
        exception = error;
        for (Runnable r : waiting) main.post(r);
        waiting.clear();
        return true;
    }

    private synchronized void whenComplete(Runnable r) {
        if (complete) main.post(r);
        else waiting.add(r);
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    /**
     * Always false in this stub, while a Play services task can end cancelled through a
     * cancellation token.
     */
    public boolean isCanceled() {
        return false;
    }

    public synchronized TResult getResult() {
        if (!complete) throw new IllegalStateException("Task is not yet complete");
        if (exception != null) throw new RuntimeExecutionException(exception);
        return result;
    }

    /** webapps: the result, or the failure itself when it is of type failure. */
    public synchronized <X extends Throwable> TResult getResult(Class<X> failure) throws X {
        if (exception != null && failure.isInstance(exception)) throw failure.cast(exception);
        return getResult();
    }

    /**
     * The activity is ignored here, while Play services removes such a listener when the activity
     * stops.
     */
    public Task<TResult> addOnCompleteListener(android.app.Activity activity, OnCompleteListener<TResult> listener) {
        return addOnCompleteListener(listener);
    }

    public synchronized Exception getException() {
        return exception;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        whenComplete(() -> {
            if (isSuccessful()) listener.onSuccess(result);
        });
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        whenComplete(() -> {
            if (exception != null) listener.onFailure(exception);
        });
        return this;
    }

    /** continueWithTask under its R8 name i: the continuation's task, run on the executor once this one completes. */
    public <R> Task<R> i(java.util.concurrent.Executor executor, Continuation<TResult, Task<R>> continuation) {
        TaskCompletionSource<R> source = new TaskCompletionSource<>();
        whenComplete(() -> executor.execute(() -> {
            try {
                continuation.then(this).addOnCompleteListener(t -> {
                    if (t.isSuccessful()) source.setResult(t.getResult());
                    else source.setException(t.getException());
                });
            } catch (Exception e) {
                source.setException(e);
            }
        }));
        return source.getTask();
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        whenComplete(() -> listener.onComplete(this));
        return this;
    }
}
