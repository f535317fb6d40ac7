/*
 * Loads, fetches, checks and stores the app configuration for both the startup flow and the update
 * flow. startFetch uses a static flag shared by every instance, so only one fetch runs at a time;
 * subclasses start their work in startAgent, and the flag is cleared again by the service
 * callbacks or by a failed start. The string stored under soltefen_configuration is merged with
 * the localConfig setting and applied on the async executor, and then fetchConfiguration either
 * asks the server or replays the stored string through onConfigurationResponse. Fetched results go
 * through applyFetchedConfiguration, which applies them and persists a filtered copy, or reports
 * errors to the registered listeners.
 */
package com.soltefen.mobile.lifecycle;

import android.content.Context;
import android.text.TextUtils;

import com.soltefen.mobile.async.AsyncExecutor;
import com.soltefen.mobile.context.AppContext;
import com.soltefen.mobile.exceptions.SchedulingException;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.model.DeviceInfo;
import com.soltefen.mobile.service.ConfigurationRequestFactory;
import com.soltefen.mobile.service.ConfigurationService;
import com.soltefen.mobile.service.Endpoints;
import com.soltefen.mobile.service.SettingsService;
import com.soltefen.mobile.service.configuration.Configuration;
import com.soltefen.mobile.service.configuration.ConfigurationDefaults;
import com.soltefen.mobile.service.configuration.ConfigurationRepository;
import com.soltefen.mobile.service.configuration.DeviceMatcher;
import com.soltefen.mobile.utils.JsonAttributes;
import com.soltefen.mobile.utils.JsonUtils;
import com.soltefen.mobile.utils.PreferenceStore;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;

public abstract class BaseConfigurationManager implements ConfigurationFetcher, ConfigurationService.Callback {

    public static final Logger logger = LogFactory.getLogger(BaseConfigurationManager.class);

    /**
     * Compared case-insensitively with the failure message; only this message lets a failed fetch
     * take the offline path.
     */
    public static final String networkUnreachableMessage = "Network is unreachable";
    public static final String messageKey = "message";
    /**
     * Passed to DeviceMatcher together with the device rules in isDeviceOptedOut.
     */
    public static final Collection<String> excludedDeviceFields = new HashSet<>(Collections.singletonList("performanceGrade"));
    /**
     * Static, so one flag is shared by every manager instance, startup and update alike; while a
     * fetch is in flight, startFetch on any instance returns false.
     */
    public static final AtomicBoolean configRequestInFlight = new AtomicBoolean(false);


    public final ConfigurationService fetchService;
    public final ConfigurationRepository configurationSource;
    public final Context context;
    public final PreferenceStore configurationStorage;
    public final AsyncExecutor asyncExecutor;
    public final AppContext serviceLocator;
    /**
     * When false, fetchConfiguration skips the network and feeds the stored configuration string
     * back through onConfigurationResponse as a success.
     */
    public final boolean fetchFromServer;
    /**
     * Copy-on-write list, so notifyError and dispatchConfiguration can iterate while listeners are
     * added from another thread.
     */
    public final Collection<LifecycleErrorHandler> configListeners;
    public final DeviceInfo deviceModel;
    /**
     * Only takes effect together with a network-unreachable failure in applyFetchedConfiguration.
     */
    public final boolean offlineExecutionAllowed;

    /**
     * Begins the subclass's fetch work. startFetch calls it only after claiming the in-flight
     * flag, so an implementation that fails before any callback must clear the flag itself, or
     * later startFetch calls keep returning false.
     */
    public abstract boolean startAgent();

    public BaseConfigurationManager(ConfigurationRepository configurationSource,
                                    ConfigurationService fetchService,
                                    Context context,
                                    PreferenceStore configurationStorage,
                                    AsyncExecutor asyncExecutor,
                                    DeviceInfo deviceModel,
                                    AppContext serviceLocator,
                                    boolean offlineExecutionAllowed,
                                    boolean fetchFromServer) {
        this.configurationSource = configurationSource;
        this.fetchService = fetchService;
        this.context = context;
        this.configurationStorage = configurationStorage;
        this.asyncExecutor = asyncExecutor;
        this.configListeners = new CopyOnWriteArrayList<>();
        this.serviceLocator = serviceLocator;
        this.offlineExecutionAllowed = offlineExecutionAllowed;
        this.deviceModel = deviceModel;
        this.fetchFromServer = fetchFromServer;
    }

    @Override
    public boolean startFetch() {
        // compareAndSet claims the flag atomically: of two concurrent callers, only one sees false
        // and runs startAgent.
        if (configRequestInFlight.compareAndSet(false, true)) {
            return startAgent();
        }
        return false;
    }

    public static void clearConfigRequestFlag() {
        configRequestInFlight.set(false);
    }

    public void clearConfiguration() {
        configurationStorage.put("soltefen_configuration", null);
    }

    public void loadStoredConfiguration() {
        String storedAppConfig = configurationStorage.get("soltefen_configuration");
        // A null string and an empty string both count as no stored configuration.
        boolean hasStoredConfig = !TextUtils.isEmpty(storedAppConfig);
        if (hasStoredConfig) {
            logger.log('d', "loaded configuration from disk from past session. config %s", storedAppConfig);
        }
        // Read on the calling thread before scheduling, so the task works on the localConfig value
        // present at this moment.
        Configuration localConfiguration = getLocalConfiguration();
        try {
            // Merging, applying and the follow-up fetch all run inside this task. If scheduling
            // throws SchedulingException, nothing is applied, no fetch starts, and the error is
            // only logged.
            asyncExecutor.execute(() -> applyConfiguration(localConfiguration, hasStoredConfig, storedAppConfig),
                    AsyncExecutor.TaskType.LoadConfig, false, 0L);
        } catch (SchedulingException err) {
            Object[] va = {storedAppConfig, err};
            logger.log('e', "Failed building configuration from %s, using default configuration", va);
        }
    }

    /**
     * Reports to every registered listener in registration order. It is used for fetch failures,
     * rejected configurations and subclass startup errors.
     */
    public void notifyError(Throwable throwable) {
        for (LifecycleErrorHandler errorHandler : configListeners) {
            errorHandler.handleError(throwable);
        }
    }

    public void addConfigListener(LifecycleErrorHandler configListener) {
        if (configListener == null) {
            logger.log('w', "Not registering config listener as recived null listener.");
            return;
        }
        configListeners.add(configListener);
    }

    /**
     * Returns true when session monitoring ends up off. That happens when monitorSession is absent
     * or false, or when the device is opted out; in the second case both flags are forced to false
     * in the configuration itself, so listeners dispatched afterwards see them off.
     */
    public boolean handleSessionMonitoring(Configuration configuration) {
        if (!configuration.get("monitorSession", Boolean.FALSE).booleanValue()) {
            return true;
        }
        if (isDeviceOptedOut(configuration)) {
            configuration.put("isDeviceMonitored", Boolean.FALSE);
            configuration.put("monitorSession", Boolean.FALSE);
            return true;
        }
        return false;
    }

    /**
     * Same as applyFetchedConfiguration with no stored configuration string.
     */
    public boolean processFetchResult(boolean success, String messageResponse) throws JSONException {
        return applyFetchedConfiguration(success, messageResponse, null);
    }

    /**
     * Both callbacks release the shared in-flight flag; subclasses call super first so a new fetch
     * can be claimed even if their own handling throws.
     */
    @Override
    public void onConfigurationError(Throwable err) {
        configRequestInFlight.set(false);
    }

    @Override
    public void onConfigurationResponse(boolean success, String error) {
        configRequestInFlight.set(false);
    }

    /**
     * Returns true only when a configuration was both applied and persisted. Any failure other
     * than an offline-eligible one notifies a ConnectException carrying the message. A successful,
     * non-empty message is applied on its own when localConfig is empty; otherwise it is first
     * merged with localConfig using the hardening setting.
     */
    public boolean applyFetchedConfiguration(boolean success, String messageResponse, String appConfiguration) throws JSONException {
        boolean offlineMode = false;
        // offline execution is only considered when the error is network unreachable.
        if (!success && networkUnreachableMessage.equalsIgnoreCase(messageResponse)) {
            offlineMode = true;
        }
        Throwable e;
        if (!success) {
            if (!offlineExecutionAllowed || !offlineMode) {
                logger.log('e', "Application configuration does not exist on server and there is no local configuration on the device storage. aborting...");
                e = new ConnectException(messageResponse);
                notifyError(e);
                return false;
            }
            logger.log('i', "Fetch config failed but offline execution is permitted and the error is recoverable");
            // With the message cleared, the empty check below raises "No application
            // configuration" and the method returns false; for example, success false with
            // "network is unreachable" and offline allowed ends there.
            messageResponse = null;
        }
        if (TextUtils.isEmpty(messageResponse)) {
            e = new IllegalArgumentException("No application configuration");
        } else {
            Configuration localConfiguration = getLocalConfiguration();
            if (localConfiguration.isEmpty()) {
                // A message the repository rejects is never persisted.
                if (!configurationSource.apply(messageResponse, 0)) {
                    e = new IllegalArgumentException("Bad application configuration");
                } else {
                    persistConfiguration(messageResponse);
                    return true;
                }
            } else {
                String assembledConfiguration = configurationSource.merge(localConfiguration, messageResponse, isSensitiveDataHardeningEnabled());
                if (configurationSource.apply(assembledConfiguration, 0)) {
                    // Persists the server message alone, not the merged text; applyConfiguration
                    // merges localConfig in again when the stored string is next applied.
                    persistConfiguration(messageResponse);
                    return true;
                } else {
                    e = new IllegalArgumentException("Bad application configuration");
                }
            }
        }
        notifyError(e);
        return false;
    }

    /**
     * Parses the message with JsonUtils.toMap, so invalid JSON throws JSONException before
     * anything is written. key, challengeKey and encryptedKey are always excluded.
     * encryptionPublicKey is excluded unless resolvePublicKeyPersistency is true, and the rename
     * map pairs it with sdkId. A missing flag counts as false, while a non-Boolean value fails the
     * cast with ClassCastException.
     */
    public final void persistConfiguration(String messageResponse) throws JSONException {
        Map<String, Object> includedApplicationConfig = JsonUtils.toMap(messageResponse);
        Boolean shouldResolvePublicKey = (Boolean) includedApplicationConfig.get("resolvePublicKeyPersistency");
        boolean isResolvePublicKey = shouldResolvePublicKey == null ? false : shouldResolvePublicKey;
        List<String> excludedKeys = new ArrayList<>();
        // keys that should not be persisted
        excludedKeys.add("key");
        excludedKeys.add("challengeKey");
        excludedKeys.add("encryptedKey");
        if (!isResolvePublicKey) {
            excludedKeys.add("encryptionPublicKey");
        }
        // convert encryption key to sdk id
        HashMap renamedKeys = new HashMap<>(Collections.singletonMap("encryptionPublicKey", "sdkId"));
        // reuse json attributes in order to store agent config without private keys
        JsonAttributes ja = new JsonAttributes(includedApplicationConfig,
                Collections.emptyMap(), renamedKeys, excludedKeys);
        String serializedConfiguration = ja.toString();
        // Overwrites whatever earlier string was stored under this key.
        configurationStorage.put("soltefen_configuration", serializedConfiguration);
    }


    /**
     * Only listeners whose getConfigKeys contains this configuration's key receive
     * onConfigChanged; the others are skipped.
     */
    public void dispatchConfiguration(Configuration configuration) {
        for (LifecycleErrorHandler configListener : configListeners) {
            if (configListener.getConfigKeys().contains(configuration.getConfigKey())) {
                configListener.onConfigChanged(configuration);
            }
        }
    }

    /**
     * Component 3 of the service locator is cast to SettingsService. Without a localConfig entry,
     * an empty default comes back, which makes applyFetchedConfiguration apply the message
     * directly instead of merging.
     */
    public final Configuration getLocalConfiguration() {
        return ((SettingsService) serviceLocator.getComponent(3)).get("localConfig", ConfigurationDefaults.empty());
    }

    /**
     * Read on every merge; defaults to false when the setting is absent.
     */
    public final boolean isSensitiveDataHardeningEnabled() {
        SettingsService preferencesStorage = (SettingsService) serviceLocator.getComponent(3);
        return preferencesStorage.get("sensitiveDataHardeningConfiguration", Boolean.FALSE).booleanValue();
    }

    /**
     * With fetchFromServer true, the service is given this object as its callback. Otherwise
     * onConfigurationResponse runs synchronously on the current thread with the stored string,
     * which may be null or empty.
     */
    public final void fetchConfiguration() {
        if (fetchFromServer) {
            logger.log('d', "Attempting to fetch new configuration from server");
            Endpoints.Registry registry = (Endpoints.Registry) serviceLocator.getComponent(26);
            fetchService.fetch(this, ConfigurationRequestFactory.create(registry, serviceLocator));
        } else {
            String currentConfig = configurationStorage.get("soltefen_configuration");
            logger.log('d', "Using current existing configuration");
            onConfigurationResponse(true, currentConfig);
        }
    }

    /**
     * An empty device section means there are no rules, so the device is not opted out. Otherwise
     * the device is opted out when the matcher rejects deviceModel.
     */
    public final boolean isDeviceOptedOut(Configuration configuration) {
        Configuration dev = configuration.getSection("device");
        if (!dev.isEmpty()) {
            boolean isDeviceSupported = new DeviceMatcher().withRules(dev.asMap()).matches(deviceModel, excludedDeviceFields);
            return !isDeviceSupported;
        }
        return false;
    }


    /**
     * Merges only when localConfig is non-empty or a stored string exists; here success means a
     * stored string was found. A successful apply copies takeSnapshot, defaulting to true, into
     * domRecordingEnabled. A rejected merge clears the stored string so later sessions do not
     * reuse it.
     */
    public final void applyConfiguration(Configuration localConfig, boolean success, String messageResponse) {
        if (!localConfig.isEmpty() || success) {
            try {
                String assembledConfiguration = configurationSource.merge(localConfig, messageResponse, isSensitiveDataHardeningEnabled());
                if (configurationSource.apply(assembledConfiguration, 1)) {
                    SettingsService preferencesStorage = (SettingsService) serviceLocator.getComponent(3);
                    preferencesStorage.set("domRecordingEnabled", configurationSource.getConfiguration().get("takeSnapshot", Boolean.TRUE));
                } else {
                    clearConfiguration();
                }
            } catch (JSONException e) {
                logger.log('w', "Failed building configuration from %s, using default configuration", messageResponse);
            }
        }
        // after the local configuration was applied, fetch the latest configuration.
        try {
            fetchConfiguration();
        } catch (RejectedExecutionException rejectedExecutionException) {
            // A rejected fetch is only logged, treated as one that is already running.
            logger.log('w', "Fetching configuration is already underway.");
        }
    }
}
