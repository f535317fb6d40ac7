/*
 * Refreshes the configuration after startup. startAgent asks the server directly without loading
 * the stored configuration first, and the result arrives in onConfigurationResponse. An accepted
 * result is applied and persisted by the base class, and a repository snapshot is then handed to
 * the ConfigurationUpdateListener. Callback exceptions are only logged here, while rejected
 * results still reach the error listeners through the base class.
 */
package com.soltefen.mobile.lifecycle;

import android.content.Context;

import com.soltefen.mobile.ConfigurationUpdateListener;
import com.soltefen.mobile.async.AsyncExecutor;
import com.soltefen.mobile.context.AppContext;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.model.DeviceInfo;
import com.soltefen.mobile.service.ConfigurationRequestFactory;
import com.soltefen.mobile.service.ConfigurationService;
import com.soltefen.mobile.service.Endpoints;
import com.soltefen.mobile.service.configuration.ConfigurationRepository;
import com.soltefen.mobile.utils.PreferenceStore;

public class UpdateConfigurationManager extends BaseConfigurationManager {

    /**
     * Named separately from the inherited logger, which the base methods keep using.
     */
    public static final Logger updateLogger = LogFactory.getLogger(UpdateConfigurationManager.class);

    public final ConfigurationUpdateListener configurationUpdateListener;

    @Override
    public void onConfigurationError(Throwable err) {
        // Releases the in-flight flag; unlike the startup flow, the error is only logged and
        // listeners are not notified.
        super.onConfigurationError(err);
        updateLogger.log('s', "Fetching configuration for update could not start error %s", err.getMessage());
    }

    @Override
    public void onConfigurationResponse(boolean success, String messageResponse) {
        try {
            super.onConfigurationResponse(success, messageResponse);
            updateLogger.log('d', "Received update configuration response %b from service app configuration", success);
            // Passes no stored string; a rejected result has already been reported to listeners by
            // the time this returns false.
            boolean result = processFetchResult(success, messageResponse);
            if (result) {
                notifyConfigurationUpdated();
            }
        } catch (Exception t) {
            updateLogger.log('s', "Exception %s after receiving update on configuration call back from server", t.getMessage());
        }
    }

    public UpdateConfigurationManager(ConfigurationRepository configurationSource, ConfigurationService fetchService,
                                      Context context, AsyncExecutor asyncExecutor, DeviceInfo deviceInfo, AppContext appContext,
                                      boolean offlineExecutionAllowed, ConfigurationUpdateListener configurationUpdateListener) {
        //for update configuration we always use the configuration from the server.
        super(configurationSource, fetchService, context, new PreferenceStore(context), asyncExecutor, deviceInfo, appContext, offlineExecutionAllowed, true);
        // The listener receives a snapshot only after a successful apply and persist.
        this.configurationUpdateListener = configurationUpdateListener;
    }

    @Override
    public boolean startAgent() {
        try {
            Endpoints.Registry registry = (Endpoints.Registry) serviceLocator.getComponent(26);
            // Unlike startup, no stored configuration is loaded first; the response goes straight
            // to this object's callbacks.
            fetchService.fetch(this, ConfigurationRequestFactory.create(registry, serviceLocator));
        } catch (Exception e) {
            updateLogger.log('e', "Agent startup failed with exception %s", e.getMessage());
            // Cleared here because the callbacks that normally release the flag may never run when
            // the request cannot be made.
            clearConfigRequestFlag();
            return false;
        }
        return true;
    }

    public final void notifyConfigurationUpdated() {
        // The snapshot is taken after the new configuration has been applied, so it reflects the
        // merged result.
        configurationUpdateListener.onConfigurationUpdated(configurationSource.getSnapshot());
    }
}
