// Stand-in for datatransport's TransportContext value class under its R8 name j.
package com.google.android.datatransport.runtime;

public final class j extends t {
    private final String backendName;
    private final com.google.android.datatransport.e priority;

    public j(String backendName, com.google.android.datatransport.e priority) {
        this.backendName = backendName;
        this.priority = priority;
    }

    @Override
    public String b() {
        return backendName;
    }

    @Override
    public com.google.android.datatransport.e d() {
        return priority;
    }
}
