// Stand-in for Firebase Performance's AppStartTrace: O is its clock, b() the app-start time, b0 the
// pre-draw mark, Q the app-start trace being built; d(builder) logs the built trace (kept here).
package com.google.firebase.perf.metrics;

import com.google.firebase.perf.util.l;
import com.google.firebase.perf.v1.m;

import java.util.ArrayList;
import java.util.List;

public class AppStartTrace {
    public final Object O = new Object();
    public final l start = new l();
    public l b0;
    public m.b Q = m.S();
    public final List<m> logged = new ArrayList<>();
    /** c0: the first-draw time; T: the class-load time (when known); h0: started in the foreground;
     *  f0: the draw count; d0: the gauge source, a() its current reading. */
    public l c0;
    public l T;
    public boolean h0;
    public long f0;
    public final Gauges d0 = new Gauges();

    public static class Gauges {
        public String a() {
            return "cpu@" + System.nanoTime();
        }
    }

    public l a() {
        return T;
    }

    public l b() {
        return start;
    }

    public void d(m.b builder) {
        logged.add(builder.i());
    }
}
