package com.soltefen.mobile.model;

import com.soltefen.mobile.event.EventType;

/**
 * One event filter of the configuration, written "exclude:Tap" or "include:Long Press".
 */
public class FilterRule {
    public final boolean include;
    public final EventType eventType;

    public FilterRule(boolean include, EventType eventType) {
        this.include = include;
        this.eventType = eventType;
    }

    public EventType getEventType() {
        return eventType;
    }
}
