/*
 * Holds the fixed startup values handed to the agent: application, report URL, app id, cuid,
 * hybrid flag and session callback. StartupSettingsBuilder collects them through chained calls
 * that each return the same builder. build() copies the builder's current values into a new
 * StartupSettings, so later builder changes don't affect it.
 */
package com.soltefen.mobile;

import android.app.Application;

/**
 * What the agent is started with: the application, the report server and the account on it.
 */
public class StartupSettings {

    public final Application application;
    public final String reportUrl;
    public final String appId;
    public final String cuid;
    public final boolean hybridMode;
    public final SessionCallback sessionCallback;

    public StartupSettings(Application application, String reportUrl, String appId, String cuid, boolean hybridMode,
                           SessionCallback sessionCallback) {
        this.application = application;
        this.reportUrl = reportUrl;
        this.appId = appId;
        this.cuid = cuid;
        this.hybridMode = hybridMode;
        this.sessionCallback = sessionCallback;
    }

    /**
     * Fields left unset stay null, and hybridMode stays false; build() does not check them, so
     * callers must set what the agent needs before building.
     */
    public static class StartupSettingsBuilder {
        public Application application;
        public String reportUrl;
        public String appId;
        public String cuid;
        public boolean hybridMode;
        public SessionCallback sessionCallback;

        /**
         * Static entry point for a chained build, such as
         * aSettingsBuilder().withAppId(id).hybridMode().build().
         */
        public static StartupSettingsBuilder aSettingsBuilder() {
            return new StartupSettingsBuilder();
        }

        public StartupSettingsBuilder withApplicationCtx(Application application) {
            this.application = application;
            return this;
        }

        public StartupSettingsBuilder withReportUrl(String reportUrl) {
            this.reportUrl = reportUrl;
            return this;
        }

        public StartupSettingsBuilder withAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public StartupSettingsBuilder withCuid(String cuid) {
            this.cuid = cuid;
            return this;
        }

        /** The app shows web content (payment pages) that is recorded with it. */
        public StartupSettingsBuilder hybridMode() {
            // The builder has no call that switches this back off; leaving this call out keeps it
            // false.
            this.hybridMode = true;
            return this;
        }

        /** Told of the recording session's start. */
        public StartupSettingsBuilder withSessionCallback(SessionCallback sessionCallback) {
            this.sessionCallback = sessionCallback;
            return this;
        }

        public StartupSettings build() {
            return new StartupSettings(application, reportUrl, appId, cuid, hybridMode, sessionCallback);
        }
    }
}
