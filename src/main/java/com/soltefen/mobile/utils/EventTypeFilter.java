package com.soltefen.mobile.utils;

import java.util.function.Predicate;

/** Keeps the names that parsed to an event type. */
public final class EventTypeFilter implements Predicate<Object> {
    @Override
    public boolean test(Object eventType) {
        return eventType != null;
    }
}
