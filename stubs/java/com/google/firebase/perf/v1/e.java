// Stand-in for Firebase Performance's CpuMetricReading under its R8 name e.
package com.google.firebase.perf.v1;

public class e {
    public final long timestampMicros;

    public e(long timestampMicros) {
        this.timestampMicros = timestampMicros;
    }
}
