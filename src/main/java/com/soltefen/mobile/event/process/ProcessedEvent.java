/*
 * Holds one event in the form the batcher takes: an id, payload version, sequence id, category,
 * payload text and an optional attachment with its uuid and key. All fields are final and set once
 * in the constructor, so an instance does not change after it is built. getType and isBatch give
 * fixed answers here, marking a plain event record; the class is not final, so a subclass can
 * override them.
 */
package com.soltefen.mobile.event.process;

import com.soltefen.mobile.event.EventCategory;

/**
 * An event ready to be batched: its id and JSON payload.
 */
public class ProcessedEvent {

    /** How a record is told apart in a batch. */
    public enum RecordType {
        /**
         * The numeric codes 1, 2 and 3 are what recordType carries for each constant.
         */
        Event(1), Attachment(2), Batch(3);

        public final int recordType;

        RecordType(int recordType) {
            this.recordType = recordType;
        }
    }

    public static final String PAYLOAD_VERSION = "2";

    public final int eventId;
    public final String payloadVersion;
    public final String sequenceId;
    public final EventCategory category;
    public final String payload;
    public final EventAttachment attachment;
    public final String attachmentUuid;
    public final String encryptionKey;

    public ProcessedEvent(int eventId, String payloadVersion, String sequenceId, EventCategory category, String payload,
                          EventAttachment attachment, String attachmentUuid, String encryptionKey) {
        this.eventId = eventId;
        this.payloadVersion = payloadVersion;
        this.sequenceId = sequenceId;
        this.category = category;
        this.payload = payload;
        this.attachment = attachment;
        this.attachmentUuid = attachmentUuid;
        this.encryptionKey = encryptionKey;
    }

    public int getEventId() {
        return eventId;
    }

    public String getPayloadVersion() {
        return payloadVersion;
    }

    public String getSequenceId() {
        return sequenceId;
    }

    /**
     * Always Event in this class, whatever the category or attachment.
     */
    public RecordType getType() {
        return RecordType.Event;
    }

    public EventCategory getCategory() {
        return category;
    }

    public String getPayload() {
        return payload;
    }

    public EventAttachment getAttachment() {
        return attachment;
    }

    public String getAttachmentUuid() {
        return attachmentUuid;
    }

    public String getEncryptionKey() {
        return encryptionKey;
    }

    public boolean isBatch() {
        return false;
    }

    @Override
    public String toString() {
        return "ProcessedEvent " + eventId + " " + category;
    }
}
