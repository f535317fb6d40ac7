// Stand-in for Firebase Performance's PerfMetric message under its R8 name i: k(schema) is its
// serialized size, c(output) writes it, l(kind) words a serialization failure.
package com.google.firebase.perf.v1;

public class i {
    /** The message's encoded form. */
    public byte[] data = new byte[0];

    public int k(Object schema) {
        return data.length;
    }

    public void c(com.google.protobuf.i output) throws java.io.IOException {
        output.writeRaw(data);
    }

    /** The trace metric the message carries (set through its builder). */
    public m traceMetric;

    /** The message's builder under its R8 names: newBuilder() is F(), copyOnWrite() is k(), N the message built. */
    public static final class Builder {
        public i N = new i();

        public void k() {
            i copy = new i();
            copy.data = N.data;
            copy.traceMetric = N.traceMetric;
            N = copy;
        }
    }

    public static Builder F() {
        return new Builder();
    }

    /** setTraceMetric under its R8 name B. */
    public static void B(i message, m metric) {
        message.traceMetric = metric;
    }

    public String l(String kind) {
        return "Serializing " + getClass().getName() + " to a " + kind + " threw an IOException (should never happen).";
    }
}
