// Stand-in for Firebase Performance's Timer under its R8 name l: a point in time.
package com.google.firebase.perf.util;

public class l {
    public final long micros;

    public l() {
        this.micros = System.nanoTime() / 1000;
    }

    /** The wall-clock time in microseconds. */
    public final long M = System.currentTimeMillis() * 1000L;

    /** The microseconds from this point to end. */
    public long b(l end) {
        return end.micros - micros;
    }
}
