package com.soltefen.mobile.service.configuration;

import java.util.Collection;
import java.util.Collections;

/**
 * A section of the agent configuration. Every node carries the key of the configuration it came
 * from; listeners name the keys they take.
 */
public interface ConfigNode {

    /** The application configuration served by the configuration endpoint. */
    int APPLICATION_CONFIG = 1;

    Collection<Integer> GENERAL_CONFIG_KEYS = Collections.singleton(APPLICATION_CONFIG);
    Collection<Integer> CONFIG_KEYS = Collections.singleton(APPLICATION_CONFIG);
    Collection<Integer> EVENTS_CONFIG_KEYS = Collections.singleton(APPLICATION_CONFIG);
    Collection<Integer> SUPPORTED_TYPES = Collections.singleton(APPLICATION_CONFIG);

    Integer getConfigKey();

    Object getValue(String key);

    /**
     * The value under key, or def when absent. Numbers and collections are turned into the
     * default's type, so a JSON 0.1 read with a Float default gives a Float.
     */
    <T> T getValue(String key, T def);

    /** The sub-section under key; an empty node when absent. */
    ConfigNode getChild(String key);
}
