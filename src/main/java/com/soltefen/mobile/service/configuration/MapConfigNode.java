/*
 * Reads configuration values from a map parsed from JSON, converting numbers and collections to
 * the type of the caller's default. Misses fall back quietly: a key without a value yields the
 * default and a missing child is an empty node, so chained reads never meet null.
 */
package com.soltefen.mobile.service.configuration;

import com.soltefen.mobile.utils.MaskingConfigHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A configuration node over a JSON map (nested objects are maps, arrays are lists).
 */
public class MapConfigNode implements ConfigNode {

    public volatile Map<String, Object> values;
    public final int configKey;
    public final MaskingConfigHelper helper;

    public MapConfigNode(Map<String, Object> values, int configKey, MaskingConfigHelper helper) {
        // A null map becomes an empty concurrent map, so lookups need no null check.
        this.values = values == null ? new ConcurrentHashMap<>() : values;
        this.configKey = configKey;
        this.helper = helper;
    }

    @Override
    public Integer getConfigKey() {
        return configKey;
    }

    @Override
    public Object getValue(String key) {
        return key == null ? null : values.get(key);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getValue(String key, T def) {
        Object value = getValue(key);
        if (value == null) {
            return def;
        }
        // Only numbers and collections are converted; other values come back as stored, so the
        // default's type must match what the JSON holds.
        return (T) convert(value, def);
    }

    @Override
    @SuppressWarnings("unchecked")
    public ConfigNode getChild(String key) {
        Object value = getValue(key);
        // A key that holds a non-map or nothing still gives a node, empty but with the same
        // configKey and helper.
        return new MapConfigNode(value instanceof Map ? (Map<String, Object>) value : Collections.<String, Object>emptyMap(), configKey, helper);
    }

    public static Object convert(Object value, Object def) {
        if (value instanceof Number && def instanceof Number) {
            Number n = (Number) value;
            // The default's type picks the result: a stored Long 5 read with default 0 returns
            // Integer 5, and 2.7 read with default 0 returns 2, truncated by intValue.
            if (def instanceof Integer) return n.intValue();
            if (def instanceof Long) return n.longValue();
            if (def instanceof Float) return n.floatValue();
            if (def instanceof Double) return n.doubleValue();
        }
        if (value instanceof Collection && def instanceof Set && !(value instanceof Set)) {
            // A list read with a Set default becomes a HashSet, dropping duplicates: [a, a] gives
            // {a}.
            return new HashSet<>((Collection<?>) value);
        }
        if (value instanceof Collection && def instanceof List && !(value instanceof List)) {
            return new ArrayList<>((Collection<?>) value);
        }
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(values);
    }
}
