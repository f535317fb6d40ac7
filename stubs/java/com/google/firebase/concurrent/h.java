// Stand-in for Firebase's delegating scheduled executor under its R8 name h: M is the executor
// tasks run on.
package com.google.firebase.concurrent;

import java.util.concurrent.Executor;

public class h {
    public final Executor M;

    public h(Executor executor) {
        this.M = executor;
    }
}
