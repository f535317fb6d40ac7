/*
 * Declares what an engine for views outside the platform view tree must supply: the view behind a
 * plugin tree request, a map of the tree under a root, and checks on whether the engine is set and
 * whether a view holds plugin content.
 */
package com.soltefen.mobile.event.process.handlers.plugins;

import android.graphics.Rect;
import android.view.View;

import com.soltefen.mobile.event.process.plugin.PluginRequest;
import com.soltefen.mobile.service.configuration.Version;

import java.util.Map;

public interface PluginEngine {
    Rect DEFAULT_RECT = new Rect(0, 0, 0, 0);
    /** The lowest Compose UI version the engine reads. */
    Version SUPPORTED_VERSION = new Version("1.0.0");

    View getPluginView(PluginRequest request);

    Map<String, Object> getMapTree(boolean hasPopups, View rootView, Rect viewCoordinates);

    boolean isEngineSet();

    boolean isPluginContainer(View view);
}
