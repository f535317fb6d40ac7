/*
 * Checks that EventBatcher turns processed events into encrypted batches of at most the configured
 * size, in event-id order. Each batch takes the id of the first event it holds. The test feeds the
 * events out of order, decrypts each batch with ReportHandler's key and reads the ids back.
 */
package com.soltefen.mobile.service;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.util.Pair;

import com.google.gson.JsonObject;
import com.soltefen.mobile.dal.EncryptionParams;
import com.soltefen.mobile.event.EventCategory;
import com.soltefen.mobile.event.process.EventBatch;
import com.soltefen.mobile.event.process.ProcessedEvent;
import com.soltefen.mobile.service.configuration.Configuration;
import com.soltefen.mobile.service.configuration.ConfigurationStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

import stubserver.ReportHandler;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EventBatcherTest {

    @Test
    public void batchesHoldAtMostTheConfiguredNumberOfEventsInIdOrder() throws Exception {
        ConfigurationStore store = new ConfigurationStore();
        // The store gets a version and the same key the test later decrypts with.
        store.versionAndKey = new Pair<>("1", new EncryptionParams(ReportHandler.KEY));
        EventBatcher batcher = new EventBatcher(store, null);
        // A batch size of 2 comes through the configuration change, as it would from the server.
        batcher.onConfigChanged(new Configuration(Collections.singletonMap("batchSize", 2)));
        List<ProcessedEvent> events = new ArrayList<>();
        // The ids arrive out of order and each payload's n equals its id, so the check on each
        // decrypted event shows it kept its own payload.
        for (int id : new int[]{3, 1, 5, 2, 4}) {
            events.add(new ProcessedEvent(id, "2", "s", EventCategory.userEvent, "{\"n\":" + id + "}", null, null, null));
        }

        // A TreeMap lists the batches by id in its string, whatever order apply returned them in.
        TreeMap<Integer, List<Integer>> read = new TreeMap<>();
        for (ProcessedEvent batch : batcher.apply(events)) {
            List<Integer> ids = new ArrayList<>();
            for (JsonObject event : ReportHandler.readBatch(ReportHandler.decrypt(((EventBatch) batch).getData(), ReportHandler.KEY))) {
                assertEquals(event.get("eventId").getAsInt(), event.get("n").getAsInt());
                ids.add(event.get("eventId").getAsInt());
            }
            read.put(batch.getEventId(), ids);
        }
        // Worked example: five events with batch size 2, sorted to 1 to 5, give [1, 2] under 1,
        // [3, 4] under 3 and [5] under 5.
        assertEquals("{1=[1, 2], 3=[3, 4], 5=[5]}", read.toString());
    }
}
