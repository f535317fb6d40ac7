/*
 * Answers whether a given feature is turned on.
 */
package com.soltefen.mobile.service.configuration;

import com.soltefen.mobile.lifecycle.Feature;

public interface FeatureConfiguration {
    boolean isEnabled(Feature feature);
}
