package com.soltefen.mobile.service.configuration;

import com.soltefen.mobile.lifecycle.CaptureFeature;
import com.soltefen.mobile.lifecycle.Feature;

/**
 * Answers feature switches from the "features" section of the application configuration, e.g.
 * {"features": {"clickmap": true, "okhttpCapture": false}}. An absent switch is off.
 */
public class ConfigManager implements FeatureConfiguration {

    public static final String FEATURES_KEY = "features";
    public final Configuration configuration;

    public ConfigManager(Configuration configuration) {
        this.configuration = configuration;
    }

    public boolean isEnabled(CaptureFeature feature) {
        return configuration.getChild(FEATURES_KEY).getValue(feature.name(), Boolean.FALSE);
    }

    public boolean isFeatureEnabled(Feature feature) {
        return configuration.getChild(FEATURES_KEY).getValue(feature.name(), Boolean.FALSE);
    }

    @Override
    public boolean isEnabled(Feature feature) {
        return isFeatureEnabled(feature);
    }
}
