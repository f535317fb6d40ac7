/*
 * Turns recorded event contexts into numbered ProcessedEvents held in a pending list, then sends
 * them in batches through the sender once a session id is set. record() and startSession()
 * schedule one delayed flush at a time on the task scheduler. flush() batches a snapshot of the
 * list, sends each batch and puts the events of failed batches back at the front. flushLock keeps
 * flushes from overlapping, while the pending lock guards the list itself.
 */
package com.soltefen.mobile.event;

import com.soltefen.mobile.async.TaskScheduler;
import com.soltefen.mobile.event.process.EventBatch;
import com.soltefen.mobile.event.process.EventContext;
import com.soltefen.mobile.event.process.ProcessedEvent;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.service.EventBatcher;
import com.soltefen.mobile.service.EventSender;
import com.soltefen.mobile.service.ServiceHelper;
import com.soltefen.mobile.service.ServiceSettings;
import com.soltefen.mobile.service.handlers.ResponseHandler;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Numbers the processed events and sends them in batches once the session started: a flush runs
 * shortly after events arrive. Events of a flush that could not be sent are kept for the next one.
 * When the session is not monitored, nothing is kept or sent.
 */
public class EventRecorder {

    public static final Logger LOG = LogFactory.getLogger(EventRecorder.class);
    public static final long FLUSH_DELAY_MILLIS = 500L;

    public final EventBatcher batcher;
    public final TaskScheduler scheduler;
    public final ServiceSettings.NetworkConfiguration network;
    public final String sequenceId = UUID.randomUUID().toString();
    /**
     * Ids start at 1 and are drawn inside the pending lock, so the list stays ordered by id.
     */
    public final AtomicInteger lastEventId = new AtomicInteger();
    public final List<ProcessedEvent> pending = new ArrayList<>();
    public final AtomicBoolean flushScheduled = new AtomicBoolean();
    public final Object flushLock = new Object();
    public volatile EventSender sender;
    public volatile String sessionId;
    public volatile boolean monitored = true;

    public EventRecorder(EventBatcher batcher, TaskScheduler scheduler, ServiceSettings.NetworkConfiguration network) {
        this.batcher = batcher;
        this.scheduler = scheduler;
        this.network = network;
    }

    public void setSender(EventSender sender) {
        this.sender = sender;
    }

    public void record(EventContext context) {
        // Discarded contexts, and any event after stopMonitoring(), are ignored.
        if (!monitored || context.isDiscarded()) {
            return;
        }
        String payload;
        try {
            payload = context.toJson().toString();
        } catch (JSONException e) {
            // An event that can't be serialized is logged and dropped, and never retried.
            LOG.log('e', "Could not write event %s", e, context.describe());
            return;
        }
        synchronized (pending) {
            pending.add(new ProcessedEvent(lastEventId.incrementAndGet(), ProcessedEvent.PAYLOAD_VERSION, sequenceId,
                    context.getCategory(), payload, null, null, null));
        }
        scheduleFlush();
    }

    public void startSession(String sessionId) {
        this.sessionId = sessionId;
        scheduleFlush();
    }

    /** The session is not monitored: drops what was kept and records nothing more. */
    public void stopMonitoring() {
        monitored = false;
        // Events already pending are discarded too.
        synchronized (pending) {
            pending.clear();
        }
    }

    public final void scheduleFlush() {
        // compareAndSet lets only one flush wait at a time. Nothing is scheduled before a session
        // id exists, and startSession() schedules the flush once it does.
        if (sessionId != null && flushScheduled.compareAndSet(false, true)) {
            scheduler.schedule(this::flush, TaskScheduler.TaskType.Flush, FLUSH_DELAY_MILLIS, TimeUnit.MILLISECONDS);
        }
    }

    /** Sends what is pending now, on the caller's thread; false when something was left unsent. */
    public boolean flush() {
        synchronized (flushLock) {
            // Clearing the flag first lets events that arrive during this flush schedule the next
            // one.
            flushScheduled.set(false);
            List<ProcessedEvent> events;
            synchronized (pending) {
                if (pending.isEmpty() || sessionId == null || sender == null) {
                    // With no events this returns true; with events but no session id or sender,
                    // they stay pending and it returns false.
                    return pending.isEmpty();
                }
                events = new ArrayList<>(pending);
                pending.clear();
            }
            Collection<ProcessedEvent> batches;
            try {
                // If batching throws, every taken event is put back and false is returned.
                batches = batcher.apply(events);
            } catch (RuntimeException e) {
                LOG.log('e', "Batching failed, %d events kept", e, events.size());
                keep(events);
                return false;
            }
            boolean allSent = true;
            List<ProcessedEvent> unsent = new ArrayList<>();
            for (ProcessedEvent batch : batches) {
                if (!send((EventBatch) batch)) {
                    allSent = false;
                    // Example: with taken ids 4 to 9, a failed batch starting at id 6 with count 3
                    // puts back 6, 7 and 8.
                    unsent.addAll(eventsOf(events, (EventBatch) batch));
                }
            }
            keep(unsent);
            return allSent;
        }
    }

    public final boolean send(EventBatch batch) {
        // The report URL holds the data server, the app token, the session id and the batch's
        // first event id.
        String url = ServiceHelper.urlBuilder.buildReportUrlWithRecordId(network.getDataServerUrl(), network.getAppToken(),
                sessionId, null, batch.getEventId());
        return sender.sendBatch(batch.getData(), url, batch.getCategory().getId(), batch.keyVersion,
                batch.getType().recordType, LOGGING_HANDLER, batch.getSequenceId(), true);
    }

    public static List<ProcessedEvent> eventsOf(List<ProcessedEvent> events, EventBatch batch) {
        List<ProcessedEvent> of = new ArrayList<>();
        for (ProcessedEvent event : events) {
            // Takes up to count events whose id is at least the batch's first id, which relies on
            // the list being in ascending order.
            if (event.getEventId() >= batch.getEventId() && of.size() < batch.getCount()) {
                of.add(event);
            }
        }
        return of;
    }

    public final void keep(List<ProcessedEvent> events) {
        synchronized (pending) {
            // Inserting at index 0 puts unsent events ahead of those recorded since, which keeps
            // the list in id order.
            pending.addAll(0, events);
        }
    }

    public static final ResponseHandler LOGGING_HANDLER = new ResponseHandler() {
        @Override
        public void onResponse(int status, String body) {
            // Only the status is logged; the body is ignored.
            LOG.log('d', "Report answered %d", status);
        }

        @Override
        public void onFailure(Exception error) {
            LOG.log('w', "Report failed", error);
        }
    };
}
