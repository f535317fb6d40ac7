/*
 * Receives the recording session's lifecycle: initialization, start, exclusion with a reason,
 * warnings, failure, configuration updates and stop, with the configuration maps where given.
 */
package com.soltefen.mobile;

import java.util.Map;

/**
 * Told of the recording session's steps.
 */
public interface SessionCallback {
    void onSessionInitialized();

    void onSessionStarted(Map<String, Object> configuration);

    void onSessionExcluded(String reason, Map<String, Object> configuration);

    void onSessionWarning(String warning);

    void onSessionFailed(Throwable throwable);

    void onConfigurationUpdated(Map<String, Object> configuration);

    void onSessionStopped();
}
