// Stand-in for datatransport's EventStoreConfig under its R8 name e: c() = events loaded at once.
package com.google.android.datatransport.runtime.scheduling.persistence;

public class e {
    private final int loadBatchSize;

    public e(int loadBatchSize) {
        this.loadBatchSize = loadBatchSize;
    }

    public int c() {
        return loadBatchSize;
    }
}
