/*
 * Carries a gesture's type and screen point as an event tagged with the touch capture type, and
 * lets extra attributes be added to it.
 */
package com.soltefen.mobile.event.touch;

import com.soltefen.mobile.event.Event;
import com.soltefen.mobile.event.EventType;
import com.soltefen.mobile.event.process.CaptureScope.CaptureType;

/**
 * A finished touch gesture at a point of the screen (raw screen coordinates).
 */
public class TouchEvent extends Event {

    public final float x;
    public final float y;
    public final EventType eventType;

    public TouchEvent(EventType eventType, float x, float y) {
        super(eventType.label, CaptureType.Touch);
        this.eventType = eventType;
        this.x = x;
        this.y = y;
    }

    public void addInfo(String key, Object value) {
        putProperty(key, value);
    }

    public void putProperty(String key, Object value) {
        // Null keys and null values are dropped rather than stored, so calling addInfo with a null
        // value changes nothing.
        if (key != null && value != null) {
            attributes.put(key, value);
        }
    }
}
