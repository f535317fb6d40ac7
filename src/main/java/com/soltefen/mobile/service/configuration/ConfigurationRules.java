/*
 * Reads the exclusion list from the shared Configuration on every check. Because a newly applied
 * configuration replaces values in place, the rules follow it without being rebuilt.
 */
package com.soltefen.mobile.service.configuration;

import java.util.Collection;
import java.util.Collections;

/**
 * Screens whose views are not flattened into the event, from "flattenExcludedScreens".
 */
public class ConfigurationRules {
    public final Configuration configuration;

    public ConfigurationRules(Configuration configuration) {
        this.configuration = configuration;
    }

    public boolean isFlattenAllowed(String screenName) {
        // The empty-set default means an absent key excludes nothing; ConfigNode turns a stored
        // collection into the default's type.
        Collection<String> excluded = configuration.getValue("flattenExcludedScreens", Collections.<String>emptySet());
        // A null screen name is always allowed. With the exclusions {"Checkout"}, "Checkout" gives
        // false and "Home" gives true.
        return screenName == null || !excluded.contains(screenName);
    }
}
