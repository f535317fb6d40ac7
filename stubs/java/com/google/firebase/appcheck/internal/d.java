// Stand-in for Firebase App Check's DefaultFirebaseAppCheck under its R8 name d: holds the app,
// the heartbeat provider and its executors; no token is fetched here.
package com.google.firebase.appcheck.internal;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public class d {
    public final Object app;
    public final Object heartBeatProvider;
    public final Executor uiExecutor;
    public final Executor liteExecutor;
    public final Executor backgroundExecutor;
    public final ScheduledExecutorService blockingExecutor;

    public d(Object app, Object heartBeatProvider, Executor uiExecutor, Executor liteExecutor,
             Executor backgroundExecutor, ScheduledExecutorService blockingExecutor) {
        this.app = app;
        this.heartBeatProvider = heartBeatProvider;
        this.uiExecutor = uiExecutor;
        this.liteExecutor = liteExecutor;
        this.backgroundExecutor = backgroundExecutor;
        this.blockingExecutor = blockingExecutor;
    }
}
