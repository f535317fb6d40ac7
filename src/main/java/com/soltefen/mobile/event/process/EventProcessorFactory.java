/*
 * Builds a batch splitter whose batch size is read from configuration once and then stays fixed.
 */
package com.soltefen.mobile.event.process;

import com.soltefen.mobile.service.configuration.ConfigNode;

public final class EventProcessorFactory {

    public static final String BATCH_SIZE_KEY = "batchSize";
    public static final int DEFAULT_BATCH_SIZE = 20;

    private EventProcessorFactory() {
    }

    /** A splitter of the configured "batchSize" (20 when absent). */
    public static EventBatchSplitter<ProcessedEvent> createSplitter(ConfigNode config) {
        // Clamped to at least 1, so a configured 0 or -5 gives batches of one event; the returned
        // splitter ignores how many events remain.
        final int size = Math.max(1, config.getValue(BATCH_SIZE_KEY, DEFAULT_BATCH_SIZE));
        return remaining -> size;
    }
}
