/*
 * A single Function class that covers two mappings, chosen by index: 0 parses a String with
 * FilterHandler.parse, and any other index converts a MonitoredEvent with
 * MonitoringData.Entry.from. The argument is cast without any check.
 */
package com.soltefen.mobile.event.process.handlers;

import com.soltefen.mobile.model.MonitoredEvent;
import com.soltefen.mobile.monitoring.MonitoringData;

import java.util.function.Function;

public final /* synthetic */ class IndexedMapper implements Function {
    public final  int index;

    public /* synthetic */ IndexedMapper(int i) {
        this.index = i;
    }

    @Override
    public final Object apply(Object object) {
        switch (this.index) {
            case 0:
                return FilterHandler.parse((String) object);
            default:
                return MonitoringData.Entry.from((MonitoredEvent) object);
        }
    }
}
