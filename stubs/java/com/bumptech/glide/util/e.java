// Stand-in for com.bumptech.glide.util.Executors under its release-build name e: a = the
// main-thread executor.
package com.bumptech.glide.util;

import java.util.concurrent.Executor;

public final class e {
    public static final Executor a = Executors.a;

    private e() {
    }
}
