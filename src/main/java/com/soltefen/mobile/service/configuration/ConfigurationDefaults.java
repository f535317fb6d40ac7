/*
 * Each call returns a new empty Configuration with its own map, so callers never share an
 * instance.
 */
package com.soltefen.mobile.service.configuration;

import java.util.Collections;

public final class ConfigurationDefaults {
    private ConfigurationDefaults() {
    }

    public static Configuration empty() {
        return new Configuration(Collections.<String, Object>emptyMap());
    }
}
