package com.soltefen.mobile.service.configuration;

import com.soltefen.mobile.utils.MaskingConfigHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The application configuration. One instance lives for the agent's lifetime; applying a new
 * configuration replaces its values in place, so holders of it see the update.
 */
public class Configuration extends MapConfigNode {

    public Configuration(Map<String, Object> values) {
        super(new ConcurrentHashMap<>(values), APPLICATION_CONFIG, MaskingConfigHelper.getInstance());
    }

    public <T> T get(String key, T def) {
        return getValue(key, def);
    }

    public void put(String key, Object value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    @SuppressWarnings("unchecked")
    public Configuration getSection(String name) {
        Object section = getValue(name);
        return new Configuration(section instanceof Map ? (Map<String, Object>) section : Collections.<String, Object>emptyMap());
    }

    public boolean isEmpty() {
        return values.isEmpty();
    }

    public Map<String, Object> asMap() {
        return new HashMap<>(values);
    }

    public void replaceWith(Map<String, Object> newValues) {
        values = new ConcurrentHashMap<>(newValues);
    }
}
