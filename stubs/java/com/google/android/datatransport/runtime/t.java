// Stand-in for datatransport's TransportContext under its R8 name t: a backend name and a
// priority; e(priority) is the same context at another priority.
package com.google.android.datatransport.runtime;

public abstract class t {
    public abstract String b();

    public abstract com.google.android.datatransport.e d();

    public j e(com.google.android.datatransport.e priority) {
        return new j(b(), priority);
    }
}
