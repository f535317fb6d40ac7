/*
 * Receives a configuration as a map from key to value.
 */
package com.soltefen.mobile;

import java.util.Map;

public interface ConfigurationUpdateListener {
    void onConfigurationUpdated(Map<String, Object> configuration);
}
