// Stand-in for datatransport's PersistedEvent value class under its R8 name b.
package com.google.android.datatransport.runtime.scheduling.persistence;

public final class b extends j {
    private final long id;
    private final com.google.android.datatransport.runtime.t context;
    private final com.google.android.datatransport.runtime.h event;

    /**
     * This stub keeps a null context or event; the library's value class throws
     * NullPointerException for either.
     */
    public b(long id, com.google.android.datatransport.runtime.t context, com.google.android.datatransport.runtime.h event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }

    @Override
    public long b() {
        return id;
    }

    @Override
    public com.google.android.datatransport.runtime.t c() {
        return context;
    }

    @Override
    public com.google.android.datatransport.runtime.h a() {
        return event;
    }
}
