/*
 * Creates loggers named after the owning class's simple name, all of which share one log tag.
 */
package com.soltefen.mobile.logging;

public final class LogFactory {

    public static final String TAG = "Glassbox";

    private LogFactory() {
    }

    public static Logger getLogger(Class<?> owner) {
        return new Logger(owner.getSimpleName());
    }
}
