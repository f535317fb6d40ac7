/*
 * Wraps a batch as one processed record. The parent gets the first event's id, the payload
 * version, sequence id, category, attachment and uuid. The batch itself keeps the encrypted bytes,
 * key version, record id, event count, retry flag and slot.
 */
package com.soltefen.mobile.event.process;

import com.soltefen.mobile.event.EventCategory;

import java.util.UUID;

/**
 * A group of events as sent: the encrypted gzip of their records, under the id of its first
 * event.
 */
public class EventBatch extends ProcessedEvent {

    public final byte[] data;
    public final String keyVersion;
    public final UUID recordId;
    public final int count;
    public final boolean retried;
    public final String slot;

    public EventBatch(String payloadVersion, EventCategory category, byte[] data, EventAttachment attachment,
                      int firstEventId, String keyVersion, String uuid, UUID recordId, int count, String sequenceId,
                      boolean retried, String slot) {
        // The two null arguments leave those parent fields unset for a batch.
        super(firstEventId, payloadVersion, sequenceId, category, null, attachment, uuid, null);
        this.data = data;
        this.keyVersion = keyVersion;
        this.recordId = recordId;
        this.count = count;
        this.retried = retried;
        this.slot = slot;
    }

    public byte[] getData() {
        return data;
    }

    public int getCount() {
        return count;
    }

    @Override
    public RecordType getType() {
        // Reports the Batch record type and isBatch true no matter what the batch holds.
        return RecordType.Batch;
    }

    @Override
    public boolean isBatch() {
        return true;
    }
}
