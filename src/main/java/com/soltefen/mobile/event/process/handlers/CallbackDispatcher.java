/*
 * Makes one object act as any of three callbacks, with the meaning set by the kind code and the
 * two objects fixed in the constructor. onResult forwards a result to a filter listener. handle
 * passes a provider to two deferred handlers in turn. then either removes a key from a messaging
 * object or, for any kind other than 2, finishes an HTTP connection task for a remote-config
 * object. The caller must pair each kind with objects of the types its branch casts to, or a
 * ClassCastException follows.
 */
package com.soltefen.mobile.event.process.handlers;

import com.soltefen.mobile.async.AsyncTasks;
import com.soltefen.mobile.utils.callbacks.ResultCallback;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Date;

public final class CallbackDispatcher implements ResultCallback, Deferred.DeferredHandler, Continuation {

    public final Object target;
    public final Object argument;
    public final int kind;

    public CallbackDispatcher(int wrapType, Object first, Object second) {
        this.kind = wrapType;
        this.target = first;
        this.argument = second;
    }

    @Override
    public void onResult(Object result, boolean b, Exception e) {
        // Only the result varies per call, so this instance must have been built with a
        // FilterListener as target and an AsyncResult as argument.
        Object argumentValue = argument;
        AsyncTasks.AsyncResult asyncResult = (AsyncTasks.AsyncResult) argumentValue;
        Object value = result;
        Payloads.Payload payload = (Payloads.Payload) value;
        Object targetValue = target;
        ViewFilter.FilterListener listener = (ViewFilter.FilterListener) targetValue;
        listener.onResult(asyncResult, payload, b, e);
    }

    @Override
    public Object then(Task task) throws Exception {
        // Kind 2 hands back the incoming task unchanged. Every other kind takes the default branch
        // and returns a task holding null, unless an exception other than IOException escapes.
        switch (kind) {
            case 2: {
                com.google.firebase.messaging.z pending = (com.google.firebase.messaging.z) target;
                String key = (String) argument;
                // The removal holds the target's own lock, so it is serialized with any other code
                // that synchronizes on that object.
                synchronized (pending) {
                    pending.b.remove(key);
                }
                return task;
            }
            default: {
                com.google.firebase.remoteconfig.internal.k client = (com.google.firebase.remoteconfig.internal.k) target;
                Task connectionTask = (Task) argument;
                HttpURLConnection connection = null;
                Integer responseCode = null;
                try {
                    // The catch below swallows this IOException, so responseCode stays null, and
                    // the finally block counts null as retryable.
                    if (!connectionTask.isSuccessful()) {
                        throw new IOException(connectionTask.getException());
                    }
                    synchronized (client) {
                        client.b = true;
                    }
                    connection = (HttpURLConnection) connectionTask.getResult();
                    responseCode = connection.getResponseCode();
                    if (responseCode == 200) {
                        synchronized (client) {
                            client.c = 8;
                        }
                        client.o.d(com.google.firebase.remoteconfig.internal.j.f, 0);
                        client.j(connection).c();
                    }
                } catch (IOException ignored) {
                    // connection failures are reported below
                } finally {
                    // Runs even when connection is still null, for example after a failed
                    // connection task.
                    com.google.firebase.remoteconfig.internal.k.b(connection);
                    synchronized (client) {
                        client.b = false;
                    }
                    // Example: a failed task leaves responseCode null, so k is called with the
                    // current time and then h runs. A code of 200 that d rejects also reaches h,
                    // because the error branch needs a code other than 200.
                    boolean retryable = responseCode == null
                            || com.google.firebase.remoteconfig.internal.k.d(responseCode);
                    if (retryable) {
                        client.k(new Date(System.currentTimeMillis()));
                    }
                    if (!retryable && responseCode != 200) {
                        String message = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                                responseCode);
                        // connection is non-null here because a response code was read from it.
                        // For 403, the error stream as processed by f replaces the formatted
                        // status message.
                        String errorMessage = responseCode == 403
                                ? com.google.firebase.remoteconfig.internal.k.f(connection.getErrorStream())
                                : message;
                        client.g(new com.google.firebase.remoteconfig.h(responseCode, errorMessage, 0));
                    } else {
                        client.h();
                    }
                }
                return Tasks.forResult(null);
            }
        }
    }

    @Override
    public void handle(Provider provider) {
        ((Deferred.DeferredHandler) target).handle(provider);
        ((Deferred.DeferredHandler) argument).handle(provider);
    }
}
