/*
 * Wraps one of two deferred jobs in a single Runnable, and the constructor that built it decides
 * which one runs. Mode 0 passes an int, two strings and a MatchesFragment to
 * MatchesFragment.runProfileTask. Mode 1 holds a scheduler, a context, an attempt number and a
 * completion callback. In that mode, run() submits an h0 built on scheduler.c to the scheduler's
 * synchronizer, then checks connectivity. It then calls either scheduler.a or the synchronizer
 * again. The callback sits in a finally block, so it runs on every path out of the try.
 */
package com.seldenor.view.matches;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.camera.camera2.internal.h0;

import com.google.android.datatransport.runtime.t;

import java.util.Objects;

public final class JobSchedulingRunnable implements Runnable {
    /**
     * Chooses the branch in run(): 0 comes from the fragment constructor and 1 from the scheduler
     * constructor. Any nonzero value takes the scheduler branch.
     */
    public final int mode;
    /**
     * In mode 0 these three slots hold the first string, the fragment and the second string. In
     * mode 1 they hold the scheduler, the completion Runnable and the context. run() casts them
     * back by mode, so each constructor's pairing must stay in step with run().
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * In mode 0 this is the leading int passed to runProfileTask. In mode 1 it is the attempt
     * number, which the retry path increments by one.
     */
    public final int value;

    public JobSchedulingRunnable(int i, String str, MatchesFragment matchesFragment, String str2) {
        this.mode = 0;
        this.value = i;
        this.first = str;
        this.second = matchesFragment;
        this.third = str2;
    }

    public JobSchedulingRunnable(com.google.android.datatransport.runtime.scheduling.jobscheduling.i scheduler,
            com.google.android.datatransport.runtime.j context, int i, Runnable runnable) {
        this.mode = 1;
        this.first = scheduler;
        this.third = context;
        this.value = i;
        this.second = runnable;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                MatchesFragment.runProfileTask(this.value, (String) this.first, (MatchesFragment) this.second, (String) this.third);
                return;
            default:
                t context = (t) this.third;
                int attempt = this.value;
                Runnable runnable = (Runnable) this.second;
                com.google.android.datatransport.runtime.scheduling.jobscheduling.i scheduler =
                        (com.google.android.datatransport.runtime.scheduling.jobscheduling.i) this.first;
                com.google.android.datatransport.runtime.synchronization.b synchronizer = scheduler.f;
                try {
                    com.google.android.datatransport.runtime.scheduling.persistence.d store = scheduler.c;
                    // Throws NullPointerException before anything is submitted if the store is
                    // null. That exception is not the one caught below, so it propagates, and the
                    // callback still runs first.
                    Objects.requireNonNull(store);
                    synchronizer.b(new h0(store, 8));
                    // The device counts as online only when the system reports an active network
                    // that is also connected. A null NetworkInfo, meaning no active network,
                    // counts as offline.
                    boolean connected = true;
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) scheduler.a_4.getSystemService("connectivity")).getActiveNetworkInfo();
                    if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                        connected = false;
                    }
                    // When online, the context and the current attempt go straight to scheduler.a.
                    // When offline, a task carrying the same pair is handed to the synchronizer.
                    if (connected) {
                        scheduler.a((com.google.android.datatransport.runtime.j) context, attempt);
                    } else {
                        synchronizer.b(new com.google.android.datatransport.runtime.scheduling.jobscheduling.f(scheduler,
                                (com.google.android.datatransport.runtime.j) context, attempt));
                    }
                    return;
                } catch (com.google.android.datatransport.runtime.synchronization.a e) {
                    // Schedule again with the next attempt number
                    scheduler.d.a(context, attempt + 1);
                    return;
                } finally {
                    // Because this runs on success, on the retry path and on any exception, the
                    // caller's completion callback is not skipped.
                    runnable.run();
                }
        }
    }
}
