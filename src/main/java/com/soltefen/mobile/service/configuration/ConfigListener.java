/*
 * A listener names the configuration keys it takes and receives the matching ConfigNode through
 * onConfigChanged.
 */
package com.soltefen.mobile.service.configuration;

import java.util.Collection;

public interface ConfigListener {
    Collection<Integer> getConfigKeys();

    void onConfigChanged(ConfigNode config);
}
