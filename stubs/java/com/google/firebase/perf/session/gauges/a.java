// Stand-in for Firebase Performance's CPU gauge collector under its R8 name a: b(time) takes a
// reading (none here: no /proc stats are read), a_4 keeps the readings.
package com.google.firebase.perf.session.gauges;

import java.util.concurrent.ConcurrentLinkedQueue;

public class a {
    public final ConcurrentLinkedQueue<com.google.firebase.perf.v1.e> a_4 = new ConcurrentLinkedQueue<>();

    public com.google.firebase.perf.v1.e b(com.google.firebase.perf.util.l time) {
        return null;
    }
}
