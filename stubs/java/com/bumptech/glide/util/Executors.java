// Stand-in for com.bumptech.glide.util.Executors: a = the main-thread executor.
package com.bumptech.glide.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class Executors {
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);

    private Executors() {
    }
}
