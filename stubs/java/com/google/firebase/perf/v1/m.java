// Stand-in for Firebase Performance's TraceMetric message under its R8 name m: a named trace with its
// start, duration and sub-traces; S() gives a builder (b: p name, n start, o duration, l sub-trace,
// i build).
package com.google.firebase.perf.v1;

import java.util.ArrayList;
import java.util.List;

public class m {
    public String name;
    public long clientStartTimeUs;
    public long durationUs;
    public final List<m> subtraces = new ArrayList<>();
    public final java.util.Map<String, String> attributes = new java.util.HashMap<>();
    public final java.util.Map<String, Long> counters = new java.util.HashMap<>();
    public final List<Object> gauges = new ArrayList<>();

    /** The custom attributes of a trace (written straight through). */
    public static java.util.Map<String, String> D(m trace) {
        return trace.attributes;
    }

    /** Adds a gauge reading to a trace. */
    public static void E(m trace, Object gauge) {
        trace.gauges.add(gauge);
    }

    public static b S() {
        return new b();
    }

    public static class b {
        final m trace = new m();
        /** The trace being built (N), for direct writes after k(). */
        public final m N = trace;

        /** Readies the trace for a direct write (nothing to copy here). */
        public void k() {
        }

        /** Sets a named counter. */
        public b m(long count, String name) {
            trace.counters.put(name, count);
            return this;
        }

        public b p(String name) {
            trace.name = name;
            return this;
        }

        public b n(long startUs) {
            trace.clientStartTimeUs = startUs;
            return this;
        }

        public b o(long durationUs) {
            trace.durationUs = durationUs;
            return this;
        }

        public b l(m subtrace) {
            trace.subtraces.add(subtrace);
            return this;
        }

        public m i() {
            return trace;
        }
    }
}
