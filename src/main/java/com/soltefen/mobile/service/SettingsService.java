package com.soltefen.mobile.service;

import com.soltefen.mobile.service.configuration.MapConfigNode;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The agent's local settings: what the start settings gave and what the agent set while running.
 */
public class SettingsService implements Settings {

    public final Map<String, Object> values = new ConcurrentHashMap<>();

    public <T> T get(String key, T def) {
        return getValue(key, def);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getValue(String key, T def) {
        Object value = values.get(key);
        return value == null ? def : (T) MapConfigNode.convert(value, def);
    }

    public void set(String key, Object value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }
}
