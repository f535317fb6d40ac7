/*
 * Keeps a ring of the last BREADCRUMBS event descriptions. A crash event is not added itself; it
 * receives the ring as a "breadcrumbs" property, while every other event is described and
 * appended. Processing is synchronized, so the ring is read and written by one thread at a time.
 */
package com.soltefen.mobile.event.process;

import com.soltefen.mobile.utils.FixedSizeRingList;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the last events of the session, which go with a crash report as its breadcrumbs.
 */
public class EventPipeline {

    public static final int BREADCRUMBS = 10;
    public final FixedSizeRingList<String> recent = new FixedSizeRingList<>(BREADCRUMBS, String.class);

    public synchronized void process(EventContext context) {
        if (context.getCaptureType() == CaptureScope.CaptureType.Crash) {
            List<String> breadcrumbs = new ArrayList<>();
            for (String step : recent) {
                // Null slots in the ring are skipped.
                if (step != null) {
                    breadcrumbs.add(step);
                }
            }
            context.addProperty("breadcrumbs", breadcrumbs);
        } else {
            recent.add(context.describe());
        }
    }
}
