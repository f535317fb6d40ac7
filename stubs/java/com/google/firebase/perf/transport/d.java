// Stand-in for Firebase Performance's TransportManager under its R8 name d: d(builder, state) hands
// a built metric to the transport, here kept in a list (no upload).
package com.google.firebase.perf.transport;

import java.util.ArrayList;
import java.util.List;

public class d {
    public final List<com.google.firebase.perf.v1.i> sent = new ArrayList<>();

    public void d(com.google.firebase.perf.v1.i.Builder builder, com.google.firebase.perf.v1.d state) {
        sent.add(builder.N);
    }
}
