package com.soltefen.mobile.context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The agent's parts by number. Numbers in use: 2 IdEncoder, 3 SettingsService, 4 EventDispatcher,
 * 6 the application Context, 7 ViewVisibilityTracker, 9 AsyncExecutor, 10 EventRecorder,
 * 11 the application Configuration, 12 ConfigManager, 13 DeviceInfo, 15 NetworkMonitor,
 * 16 CustomViewTagger, 17 AppStateContext, 18 PrivateConfiguration, 19 EventPipeline,
 * 20 ConfigurationStore, 21 WatchlistConfigurator, 26 Endpoints.Registry, 28 MonitoringData,
 * 29 PluginBridge, 31 ErrorReporter, 32 PayloadHolder, 33 TouchEvent (the last touch),
 * 35 EventProcessor.
 */
public class AppContext {

    public final Map<Integer, Object> components = new ConcurrentHashMap<>();

    public AppContext register(int id, Object component) {
        components.put(id, component);
        return this;
    }

    public Object getComponent(int id) {
        return components.get(id);
    }
}
