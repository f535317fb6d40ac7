/*
 * Runs the startup flow: startAgent schedules the stored and local configuration to be applied,
 * after which a fetch delivers its result to onConfigurationResponse. A successful result leads to
 * finishStartup. That method dispatches the applied configuration to listeners and, unless session
 * monitoring is off, records the first app launch, starts the session and reports location when
 * that feature is enabled. Failures along the way, including exceptions thrown while handling the
 * response, are passed to the registered error listeners.
 */
package com.soltefen.mobile.lifecycle;

import android.content.Context;

import com.soltefen.mobile.async.AsyncExecutor;
import com.soltefen.mobile.context.AppContext;
import com.soltefen.mobile.context.LocationContext;
import com.soltefen.mobile.event.EventRecorder;
import com.soltefen.mobile.event.process.EventProcessor;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.model.DeviceInfo;
import com.soltefen.mobile.model.factory.DeviceFactory;
import com.soltefen.mobile.service.ConfigurationService;
import com.soltefen.mobile.service.configuration.Configuration;
import com.soltefen.mobile.service.configuration.ConfigurationRepository;
import com.soltefen.mobile.service.configuration.FeatureConfiguration;
import com.soltefen.mobile.utils.LocationReporter;
import com.soltefen.mobile.utils.PreferenceStore;

/**
 * This class is responsible for the applying configuration during the start up flow of the sdk.
 */
public class StartupConfigurationManager extends BaseConfigurationManager {

    /**
     * Hides the base class logger; only this class's own methods log through it, while the
     * inherited methods keep using the base logger.
     */
    public static final Logger logger = LogFactory.getLogger(StartupConfigurationManager.class);

    public final DeviceFactory deviceFactory;
    public final SessionStarter sessionStarter;
    public final FeatureConfiguration configManager;
    public final LocationContext locationContext;
    public final EventRecorder eventRecorder;

    public StartupConfigurationManager(ConfigurationRepository configurationSource,
                                       ConfigurationService fetchService,
                                       AsyncExecutor asyncExecutor,
                                       EventRecorder eventRecorder,
                                       Context context,
                                       DeviceInfo deviceInfo,
                                       DeviceFactory deviceFactory,
                                       FeatureConfiguration configManager,
                                       SessionStarter sessionStarter,
                                       LocationContext locationContext,
                                       AppContext serviceLocator,
                                       boolean offlineExecutionAllowed,
                                       boolean fetchFromServer) {
        // Builds its own PreferenceStore from the context; the other constructor lets a store be
        // supplied instead.
        this(configurationSource, fetchService, asyncExecutor, eventRecorder, context, new PreferenceStore(context),
                deviceInfo, deviceFactory, configManager, sessionStarter, locationContext, serviceLocator, offlineExecutionAllowed, fetchFromServer);
    }

    public StartupConfigurationManager(ConfigurationRepository configurationSource,
                                       ConfigurationService fetchService,
                                       AsyncExecutor asyncExecutor,
                                       EventRecorder eventRecorder,
                                       Context context,
                                       PreferenceStore configurationStorage,
                                       DeviceInfo deviceInfo,
                                       DeviceFactory deviceFactory,
                                       FeatureConfiguration configManager,
                                       SessionStarter sessionStarter,
                                       LocationContext locationContext,
                                       AppContext serviceLocator,
                                       boolean offlineExecutionAllowed,
                                       boolean fetchFromServer) {
        super(configurationSource, fetchService, context, configurationStorage, asyncExecutor, deviceInfo, serviceLocator, offlineExecutionAllowed, fetchFromServer);
        this.eventRecorder = eventRecorder;
        this.configManager = configManager;
        this.sessionStarter = sessionStarter;
        this.locationContext = locationContext;
        this.deviceFactory = deviceFactory;
    }

    @Override
    public void onConfigurationError(Throwable err) {
        // Releases the in-flight flag before logging and notifying, so a later startFetch can
        // proceed.
        super.onConfigurationError(err);
        logger.log('e', "Fetching configuration could not start error %s", err.getMessage());
        notifyError(err);
    }

    @Override
    public void onConfigurationResponse(boolean success, String messageResponse) {
        try {
            super.onConfigurationResponse(success, messageResponse);
            logger.log('d', "Received response %b from service app configuration", success);
            // Passes the stored configuration string as the third argument, where the update
            // flow's processFetchResult passes null.
            boolean result = applyFetchedConfiguration(success, messageResponse, configurationStorage.get("soltefen_configuration"));
            if (result) {
                finishStartup();
            }
        } catch (Throwable t) {
            logger.log('e', "Exception %s after receiving on configuration call back from server", t.getMessage());
            notifyError(t);
        }
    }

    /**
     * Reads the configuration the repository holds after the apply that just succeeded.
     */
    public void finishStartup() {
        Configuration configuration = configurationSource.getConfiguration();
        // handle session monitoring
        boolean monitoringDisabled = handleSessionMonitoring(configuration);
        // dispatch configuration
        dispatchConfiguration(configuration);
        // With monitoring off, no first launch is stored, no session starts and no location is
        // reported.
        if (monitoringDisabled) {
            return;
        }
        deviceFactory.storeFirstAppLaunch(configurationStorage);
        sessionStarter.start();
        // report location if enabled
        if (configManager.isEnabled(Feature.locationReporting)) {
            LocationReporter locationReporter = new LocationReporter();
            locationReporter.report(deviceModel, context, locationContext);
        }
    }

    @Override
    public boolean startAgent() {
        try {
            // Only schedules the load, so the apply, the fetch and its response follow
            // asynchronously; EventProcessor.initialize runs right after scheduling.
            loadStoredConfiguration();
            EventProcessor.initialize();
        } catch (Exception e) {
            logger.log('e', "Agent startup failed with exception %s", e.getMessage());
            notifyError(e);
            // Cleared here because the callbacks that normally release the flag may never run
            // after a failed start.
            clearConfigRequestFlag();
            return false;
        }
        return true;
    }
}
