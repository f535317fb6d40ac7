package com.soltefen.mobile.event.process;

import java.util.List;

public interface EventBatchSplitter<T> {
    /** The most events the next batch may hold, given the events still to batch. */
    int getBatchSize(List<T> remaining);
}
