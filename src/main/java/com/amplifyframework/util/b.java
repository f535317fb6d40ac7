package com.amplifyframework.util;

import com.soltefen.mobile.event.process.ProcessedEvent;

import java.util.function.Function;

/**
 * A merged lambda class of the release build: the int picks the function. Case 2 (EventBatcher's
 * ordering) gives a processed event's id, so events are batched in the order they were recorded.
 */
public final class b implements Function<Object, Integer> {
    public final int a;

    public b(int kind) {
        this.a = kind;
    }

    @Override
    public Integer apply(Object object) {
        switch (a) {
            case 2:
            default:
                return ((ProcessedEvent) object).getEventId();
        }
    }
}
