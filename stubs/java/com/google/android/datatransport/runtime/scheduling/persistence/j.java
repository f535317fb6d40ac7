// Stand-in for datatransport's PersistedEvent under its R8 name j: b() = id, c() = context,
// a() = the event.
package com.google.android.datatransport.runtime.scheduling.persistence;

public abstract class j {
    public abstract long b();

    public abstract com.google.android.datatransport.runtime.t c();

    public abstract com.google.android.datatransport.runtime.h a();
}
