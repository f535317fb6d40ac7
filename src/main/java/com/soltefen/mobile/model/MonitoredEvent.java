package com.soltefen.mobile.model;

/**
 * A screen the monitor saw, with when it was shown.
 */
public class MonitoredEvent {
    public final String screenName;
    public final long time;

    public MonitoredEvent(String screenName, long time) {
        this.screenName = screenName;
        this.time = time;
    }
}
