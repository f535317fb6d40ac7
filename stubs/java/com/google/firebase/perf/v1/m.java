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

    public static b S() {
        return new b();
    }

    public static class b {
        final m trace = new m();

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
