package com.soltefen.mobile.service.configuration;

public final class Configurations {
    private Configurations() {
    }

    /** The configuration used when none was stored: empty, so every reader takes its default. */
    public static ConfigNode getDefault() {
        return ConfigurationDefaults.empty();
    }
}
