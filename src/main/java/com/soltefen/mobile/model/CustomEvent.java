/*
 * Wraps a custom event's name, type code and two optional maps, and turns them into a map for
 * reporting.
 */
package com.soltefen.mobile.model;

import java.util.HashMap;
import java.util.Map;

/**
 * A custom event as reported: its name, type (0 plain, 1 timed, 2 screen) and sanitised values.
 */
public class CustomEvent {
    public final String name;
    public final int type;
    public final Map<String, Object> parameters;
    public final Map<String, Object> attributes;

    public CustomEvent(String name, int type, Map<String, Object> parameters, Map<String, Object> attributes) {
        this.name = name;
        this.type = type;
        this.parameters = parameters;
        this.attributes = attributes;
    }

    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("type", type);
        if (parameters != null) {
            map.put("parameters", parameters);
        }
        // The attributes map is reported under the key extraInfo. Either map is omitted when null,
        // while name and type are always present.
        if (attributes != null) {
            map.put("extraInfo", attributes);
        }
        return map;
    }
}
