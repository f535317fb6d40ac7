// Stand-in for androidx.work.WorkManager: holds each enqueued request for its initial delay (timed on
// the main looper), then creates its worker and runs it on one background thread.
package androidx.work;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WorkManager {
    private static WorkManager instance;

    private final Context appContext;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "WorkManager");
        thread.setDaemon(true);
        return thread;
    });
    private final Object pendingToken = new Object();

    private WorkManager(Context appContext) {
        this.appContext = appContext;
    }

    public static synchronized WorkManager getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.appContext != app) instance = new WorkManager(app);
        return instance;
    }

    public final void enqueue(WorkRequest request) {
        enqueue(Collections.singletonList(request));
    }

    public final void enqueue(List<? extends WorkRequest> requests) {
        for (WorkRequest request : requests) {
            handler.postAtTime(() -> executor.execute(() -> run(request)), pendingToken,
                    android.os.SystemClock.uptimeMillis() + Math.max(0, request.initialDelayMillis));
        }
    }

    public final void cancelAllWork() {
        // Drops only requests still waiting out their delay. Unlike the library, running work is
        // not stopped.
        handler.removeCallbacksAndMessages(pendingToken);
    }

    private void run(WorkRequest request) {
        try {
            ListenableWorker worker = request.workerClass
                    .getConstructor(Context.class, WorkerParameters.class)
                    .newInstance(appContext, new WorkerParameters(request.id, request.inputData));
            // The result is ignored, so a retry() result is never rescheduled, as the library
            // would do with backoff.
            worker.runWork();
        } catch (Exception e) {
            Log.e("WorkManager", "Work " + request.workerClass.getName() + " failed", e);
        }
    }
}
