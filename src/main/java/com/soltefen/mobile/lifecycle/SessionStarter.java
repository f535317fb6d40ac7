package com.soltefen.mobile.lifecycle;

import com.soltefen.mobile.SessionCallback;
import com.soltefen.mobile.event.EventRecorder;
import com.soltefen.mobile.service.configuration.ConfigurationRepository;

import java.util.UUID;

/**
 * Opens the recording session once the configuration says the session is monitored: events
 * recorded so far, and from now on, are sent under the session's id.
 */
public class SessionStarter {

    public final EventRecorder recorder;
    public final ConfigurationRepository configuration;
    public volatile SessionCallback callback;
    public volatile String sessionId;

    public SessionStarter(EventRecorder recorder, ConfigurationRepository configuration) {
        this.recorder = recorder;
        this.configuration = configuration;
    }

    public synchronized void start() {
        if (sessionId != null) {
            return;
        }
        sessionId = UUID.randomUUID().toString();
        recorder.startSession(sessionId);
        SessionCallback cb = callback;
        if (cb != null) {
            cb.onSessionStarted(configuration.getSnapshot());
        }
    }
}
