package com.soltefen.mobile.lifecycle;

public interface ConfigurationFetcher {
    /** Starts a configuration cycle; false when one is already running or it cannot start. */
    boolean startFetch();
}
