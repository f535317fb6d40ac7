/*
 * Turns processed events into gzip-compressed, encrypted batch events that can be sent as a unit.
 * batchEvents sorts the input, passes events that are already batches through unchanged, and
 * appends each remaining event as a length-prefixed record to a gzip stream, with attachments
 * going to a separate uncompressed stream. A new batch starts when the payload version changes or
 * the splitter's size is reached. buildBatch finishes the gzip data, encrypts it and wraps it with
 * the attachment block. The splitter is replaced whenever the configuration changes and is read
 * again on each apply call.
 */
package com.soltefen.mobile.service;

import android.annotation.TargetApi;
import android.text.TextUtils;
import android.util.Pair;

import com.soltefen.mobile.dal.EncryptionParams;
import com.soltefen.mobile.event.EventCategory;
import com.soltefen.mobile.event.process.EventAttachment;
import com.soltefen.mobile.event.process.EventBatch;
import com.soltefen.mobile.event.process.EventBatchSplitter;
import com.soltefen.mobile.event.process.EventProcessorFactory;
import com.soltefen.mobile.event.process.ProcessedEvent;
import com.soltefen.mobile.exceptions.ServiceException;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.service.configuration.ConfigListener;
import com.soltefen.mobile.service.configuration.ConfigNode;
import com.soltefen.mobile.service.configuration.ConfigurationStore;
import com.soltefen.mobile.utils.ObfuscationExempt;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;
import java.util.zip.GZIPOutputStream;

/**
 * This class groups a list of events into a list of {@link EventBatch}es.
 * The count of {@link ProcessedEvent}s per batch is decided by the configured splitter.
 */
@ObfuscationExempt
@TargetApi(24)
public class EventBatcher implements Function<List<ProcessedEvent>, Collection<ProcessedEvent>>, ConfigListener {

    /**
     * Stands in for the attachment UUID or the encryption key when the event's value is empty, so
     * each record still has a non-empty JSON header.
     */
    public static final String EMPTY_JSON = "{}";
    public static final String UUID_JSON_FORMAT = "{ \"uuid\":\"%s\"}";
    public static final String ENCRYPTION_KEY_JSON_FORMAT = "{ \"encryptionKey\":\"%s\"}";
    public static final Logger LOGGER = LogFactory.getLogger(EventBatcher.class);

    /**
     * batchEvents sorts with this before reading element 0, so the first event in this order sets
     * the first batch's payload version, sequence id and start id.
     */
    public static final Comparator<ProcessedEvent> ORDERING = Comparator.comparing(new com.amplifyframework.util.b(2));

    /**
     * Supplies the version and key pair for a whole batchEvents run and performs every encryption,
     * both for each attachment and for each finished batch.
     */
    public final ConfigurationStore configuration;
    public EventBatchSplitter<ProcessedEvent> batchSplitter;

    /**
     * Uses the current batchSplitter field, so a splitter set by onConfigChanged applies from the
     * next call on, and rethrows IOException as ServiceException.
     */
    @Override
    public Collection<ProcessedEvent> apply(List<ProcessedEvent> unBatchedEvents) {
        try {
            return batchEvents(unBatchedEvents, batchSplitter);
        } catch (IOException e) {
            throw new ServiceException(e);
        }
    }

    /**
     * Closes the payload stream before the attachment stream; a failure is logged once and not
     * rethrown.
     */
    public final void closeStreams(ByteArrayOutputStream attachmentsBaos, ByteArrayOutputStream baos) {
        try {
            baos.close();
            attachmentsBaos.close();
        } catch (IOException ex) {
            LOGGER.log('e', "io exception when attempting to close ByteArrayOutputStream used for batching", ex);
        }
    }

    /**
     * Expects zos to wrap baos; the returned batch carries firstEvent as its starting id and count
     * as its number of records.
     */
    public final ProcessedEvent buildBatch(ByteArrayOutputStream attachmentsBaos,
                              ByteArrayOutputStream baos,
                              GZIPOutputStream zos,
                              int firstEvent,
                              String payloadVersion,
                              int count,
                              Pair<String, EncryptionParams> versionAndKey,
                              String sequenceId) {

        try {
            // Closing finishes the gzip stream and writes its trailer into baos, so the size check
            // and toByteArray below see the complete compressed data.
            zos.close();
            if (baos.size() == 0) {
                return null;
            }

            byte[] data = baos.toByteArray();
            EventAttachment attachment = null;
            // No attachment bytes gives a null attachment, not an empty one.
            if (attachmentsBaos.size() > 0) {
                byte[] attachments = attachmentsBaos.toByteArray();
                attachment = new EventAttachment(attachments, attachments.length);
            }

            // Only the compressed event block is encrypted here, because each attachment was
            // already encrypted on its own while it was written; the version stored is the one
            // paired with the key.
            return new EventBatch(payloadVersion, EventCategory.batchEvent, configuration.encrypt(data, versionAndKey.second), attachment, firstEvent, versionAndKey.first, null, null, count, sequenceId, false, null);

        } catch (IOException ex) {
            // The batch is dropped and null returned, so the caller keeps going with the next
            // batch.
            LOGGER.log('e', "failed generating batch count %d", ex, count);

            return null;
        }
    }

    /**
     * Separates the received list into groups sized by the splitter.
     * each group is written into a gzip compressed batch and the collection of batches will be returned
     * @param unBatchedEvents <ProcessedEvents list1, ProcessedEvents list2, . . .>
     * @return <EventBatches list1, EventBatches list2, . . .>
     */
    public Collection<ProcessedEvent> batchEvents(List<ProcessedEvent> unBatchedEvents, EventBatchSplitter<ProcessedEvent> splitter) throws IOException {
        // A null or empty list gives an empty set, and no streams are opened.
        if (unBatchedEvents == null || unBatchedEvents.isEmpty()) {
            LOGGER.log('d', "Events are empty, no batches are created");
            return Collections.emptySet();
        }
        // Sorts the caller's list in place.
        Collections.sort(unBatchedEvents, ORDERING);

        String payloadVersion = unBatchedEvents.get(0).getPayloadVersion();
        String sequenceId = unBatchedEvents.get(0).getSequenceId();
        ByteArrayOutputStream attachmentsBaos = new ByteArrayOutputStream();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        GZIPOutputStream zos = new GZIPOutputStream(baos);

        // A HashSet, so the returned batches carry no order.
        Set<ProcessedEvent> batches = new HashSet<>();

        // Id of the first event in the current batch; buildBatch receives it as firstEvent.
        int sessionId = unBatchedEvents.get(0).getEventId();
        int size = unBatchedEvents.size();
        int count = 0;
        int startBatch = 0;
        Pair<String, EncryptionParams> versionAndKey = configuration.getVersionAndKey();
        for (int idx = 0; idx < size; ++idx) {
            ProcessedEvent event = unBatchedEvents.get(idx);

            try {
                // Events that are already batches go out unchanged; they do not add to count or
                // move startBatch.
                if (event.isBatch()) {
                    batches.add(event);
                    continue;
                }
                int recordType = event.getType().recordType;
                String eventPayloadVersion = event.getPayloadVersion();
                boolean flushEvents = !payloadVersion.equals(eventPayloadVersion);
                if (null != splitter) {
                    // The splitter sees every event from the current batch's start to the end of
                    // the list. For example, if it returns 3, the fourth event finds count 3 and
                    // starts a new batch at its own index.
                    int eventsInCurrentBatch = splitter.getBatchSize(unBatchedEvents.subList(startBatch, unBatchedEvents.size()));
                    // The count > 0 guard means the first event of a batch never triggers a flush,
                    // so no empty batch is built.
                    if (count > 0 && count >= eventsInCurrentBatch) {
                        flushEvents = true;
                    }
                }
                // A version change flushes even without a splitter; with a null splitter, only
                // version changes split the list.
                if (flushEvents) {
                    if (count > 0) {
                        ProcessedEvent batch = buildBatch(attachmentsBaos, baos, zos, sessionId, payloadVersion, count, versionAndKey, sequenceId);
                        if (null != batch) {
                            batches.add(batch);
                        }
                    }
                    zos.close();
                    closeStreams(attachmentsBaos, baos);
                    payloadVersion = event.getPayloadVersion();
                    sequenceId = event.getSequenceId();

                    // Fresh streams are needed because the old gzip stream was closed and cannot
                    // take more data.
                    attachmentsBaos = new ByteArrayOutputStream();
                    baos = new ByteArrayOutputStream();
                    zos = new GZIPOutputStream(baos);
                    count = 0;
                    sessionId = event.getEventId();
                    startBatch = idx;
                }

                int eventId = event.getEventId();
                EventAttachment attachment = event.getAttachment();
                byte[] attachmentData = null;
                if (attachment != null) {
                    attachmentData = event.getAttachment().getData();
                }

                // Attachment record, all ints 4-byte big-endian: event id, record type, UUID JSON
                // length, UUID JSON, encrypted length, encrypted bytes. For example, event 40 with
                // an attachment gets attachment record 40 and event record 41.
                if (attachmentData != null) {
                    byte[] attachmentEncryptedData = configuration.encrypt(attachmentData, versionAndKey.second);
                    int attachmentLen = attachmentEncryptedData.length;
                    writeInt(eventId, attachmentsBaos);
                    writeInt(recordType, attachmentsBaos);
                    String attachmentUuid = EMPTY_JSON;
                    if (!TextUtils.isEmpty(event.getAttachmentUuid())) {
                        attachmentUuid = String.format(UUID_JSON_FORMAT, event.getAttachmentUuid());
                    }
                    writeInt(attachmentUuid.length(), attachmentsBaos);
                    attachmentsBaos.write(attachmentUuid.getBytes());
                    writeInt(attachmentLen, attachmentsBaos);
                    attachmentsBaos.write(attachmentEncryptedData);
                    ++eventId; // inc Id to be used for writing the event data
                }

                byte[] eventData = event.getPayload().getBytes();
                int eventLen = eventData.length;

                // Event record written into the gzip stream in the same layout: id, record type,
                // key JSON length and bytes, payload length and bytes. The payload is not
                // encrypted here; the whole compressed block is encrypted in buildBatch.
                writeInt(eventId, zos);
                writeInt(recordType, zos);
                String eventEncryptedKey = EMPTY_JSON;
                if (!TextUtils.isEmpty(event.getEncryptionKey())) {
                    eventEncryptedKey = String.format(ENCRYPTION_KEY_JSON_FORMAT, event.getEncryptionKey());
                }
                writeInt(eventEncryptedKey.length(), zos);
                zos.write(eventEncryptedKey.getBytes());
                writeInt(eventLen, zos);
                zos.write(eventData);

                // Counted only after the event's record is fully written; any exception skips this
                // increment and is logged, and the loop moves on.
                ++count;
            } catch (Exception e) {
                LOGGER.log('e', "Exception when batching event %s", e, event);
            }
        }

        // Flushes the last open batch, which the loop itself never builds.
        if (count > 0) {
            ProcessedEvent batch = buildBatch(attachmentsBaos, baos, zos, sessionId, payloadVersion, count, versionAndKey, sequenceId);
            if (null != batch) {
                batches.add(batch);
            }
        }

        zos.close();
        closeStreams(attachmentsBaos, baos);

        return batches;
    }

    /**
     * Writes the value as 4 bytes, most significant first: 300 becomes 00 00 01 2C, and a negative
     * value is written as its two's complement bits.
     */
    public final void writeInt(int count, OutputStream os) throws IOException {
        byte[] eventArr = new byte[4];
        eventArr[0] = (byte) (count >>> 24);
        eventArr[1] = (byte) (count >>> 16);
        eventArr[2] = (byte) (count >>> 8);
        eventArr[3] = (byte) count;
        os.write(eventArr);
    }

    @Override
    public Collection<Integer> getConfigKeys() {
        return ConfigNode.SUPPORTED_TYPES;
    }

    @Override
    public void onConfigChanged(ConfigNode delta) {
        batchSplitter = EventProcessorFactory.createSplitter(delta);
    }

    /**
     * The splitter may be null, which leaves only payload-version changes to split batches.
     */
    public EventBatcher(ConfigurationStore configuration, EventBatchSplitter<ProcessedEvent> batchSplitter) {
        this.configuration = configuration;
        this.batchSplitter = batchSplitter;
    }
}
