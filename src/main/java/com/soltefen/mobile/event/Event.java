/*
 * A named event, stamped with its creation time, that carries attributes and an optional capture
 * type for the dispatcher.
 */
package com.soltefen.mobile.event;

import com.soltefen.mobile.event.process.CaptureScope.CaptureType;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A thing that happened in the app, handed to the dispatcher. Its attributes travel with it into
 * the processed event.
 */
public class Event {

    public final String name;
    public final long time;
    /**
     * ConcurrentHashMap rejects null keys and values, which is why the payload constructor filters
     * them out.
     */
    public final Map<String, Object> attributes = new ConcurrentHashMap<>();
    public CaptureType captureType;

    public Event(String name) {
        this.name = name;
        this.time = System.currentTimeMillis();
    }

    public Event(String name, Map<String, Object> payload) {
        this(name);
        if (payload != null) {
            for (Map.Entry<String, Object> entry : payload.entrySet()) {
                // Entries with a null key or value are dropped instead of causing an exception; a
                // null payload gives no attributes.
                if (entry.getKey() != null && entry.getValue() != null) {
                    attributes.put(entry.getKey(), entry.getValue());
                }
            }
        }
    }

    public Event(String name, CaptureType captureType) {
        this(name);
        this.captureType = captureType;
    }

    public String getName() {
        return name;
    }

    public CaptureType getCaptureType() {
        return captureType;
    }

    @Override
    public String toString() {
        // Prints the name directly followed by the attribute map, for example tap{x=1}.
        return name + attributes;
    }
}
