/*
 * Pairs the registry's sender with the AsyncExecutor component of the AppContext into a request
 * for ConfigurationService.fetch.
 */
package com.soltefen.mobile.service;

import com.soltefen.mobile.async.AsyncExecutor;
import com.soltefen.mobile.context.AppContext;

public final class ConfigurationRequestFactory {
    private ConfigurationRequestFactory() {
    }

    public static ConfigurationService.Request create(Endpoints.Registry registry, AppContext appContext) {
        return new ConfigurationService.Request(registry.getSender(), (AsyncExecutor) appContext.getComponent(9));
    }
}
