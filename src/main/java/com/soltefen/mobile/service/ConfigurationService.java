/*
 * fetch either reports an error at once on the caller's thread, when there is no sender or the
 * executor refuses the task, or schedules a FetchConfig task. Each run of that task answers
 * onConfigurationResponse once: true with the body, or false with a reason.
 */
package com.soltefen.mobile.service;

import com.soltefen.mobile.async.AsyncExecutor;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.net.ConnectException;

/**
 * Fetches the application configuration off the caller's thread and answers the callback: a
 * response (success and body, or failure and reason) or an error when the fetch could not start.
 */
public class ConfigurationService {

    public static final Logger LOG = LogFactory.getLogger(ConfigurationService.class);

    public interface Callback {
        void onConfigurationError(Throwable err);

        void onConfigurationResponse(boolean success, String messageResponse);
    }

    public static class Request {
        public final EventSender sender;
        public final AsyncExecutor executor;

        public Request(EventSender sender, AsyncExecutor executor) {
            this.sender = sender;
            this.executor = executor;
        }
    }

    public void fetch(Callback callback, Request request) {
        // Without a sender nothing is scheduled and the callback hears an error on the calling
        // thread.
        if (request.sender == null) {
            callback.onConfigurationError(new IllegalStateException("No report server"));
            return;
        }
        try {
            request.executor.execute(() -> {
                String body;
                try {
                    body = request.sender.getConfiguration();
                } catch (ConnectException e) {
                    callback.onConfigurationResponse(false, "Network is unreachable");
                    return;
                } catch (Exception e) {
                    LOG.log('e', "Configuration fetch failed", e);
                    callback.onConfigurationResponse(false, e.getMessage());
                    return;
                }
                callback.onConfigurationResponse(true, body);
            }, AsyncExecutor.TaskType.FetchConfig, false, 0L);
        } catch (Exception e) {
            callback.onConfigurationError(e);
        }
    }
}
