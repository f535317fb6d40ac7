package com.soltefen.mobile.event.process.plugin;

import java.util.Map;

/**
 * A request for the view behind a node of a plugin's tree.
 */
public class PluginRequest {
    public final Map<String, Object> pluginTree;

    public PluginRequest(Map<String, Object> pluginTree) {
        this.pluginTree = pluginTree;
    }

    public Map<String, Object> getPluginTree() {
        return pluginTree;
    }
}
