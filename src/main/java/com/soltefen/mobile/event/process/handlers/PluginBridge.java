/*
 * Forwards view-tree, dialog and masking queries to an external plugin engine and holds related
 * settings. NO_OP_ENGINE stands for having no engine: create installs it, isEngineSet compares
 * against it by identity, and its methods return null or false. getMapTree chooses between the
 * dialog tree at a point and the plain tree. loadPluginVersion reads a version string, caches it
 * in preferences keyed by the app's version code, and tells the engine whether that version is
 * supported.
 */
package com.soltefen.mobile.event.process.handlers;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

import com.soltefen.mobile.event.process.handlers.plugins.PluginEngine;
import com.soltefen.mobile.event.process.plugin.PluginRequest;
import com.soltefen.mobile.event.touch.TouchEvent;
import com.soltefen.mobile.external.plugins.ExternalAndroidEngine;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.model.factory.DeviceFactory;
import com.soltefen.mobile.service.configuration.Version;
import com.soltefen.mobile.utils.Bounded;
import com.soltefen.mobile.utils.PreferenceStore;
import com.soltefen.mobile.utils.ResourceReader;
import com.soltefen.mobile.utils.Traced;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class PluginBridge implements PluginEngine {

    public static final Logger LOGGER = LogFactory.getLogger(PluginBridge.class);
    public final ExternalAndroidEngine engine;
    public static final int DEFAULT_MIN_VIEWS = 4;

    /**
     * Starts at 4 and is changed only by setMinimumViews, which ignores values of zero or less.
     */
    public int minimumViews;
    public final DeviceFactory deviceFactory;

    public PluginBridge(ExternalAndroidEngine engine, DeviceFactory deviceFactory) {
        this.engine = engine;
        this.deviceFactory = deviceFactory;
        minimumViews = DEFAULT_MIN_VIEWS;
    }

    public View getPluginContainer(View view) {
        return engine.getPluginContainerViewOrNull(view);
    }

    @Override
    @Traced
    public View getPluginView(PluginRequest request) {
        Map<String, Object> pluginTree = request.getPluginTree();
        return engine.mapToPluginTree(pluginTree);
    }

    @Traced
    public View fetchDialogPluginView(Point point, View view) {
        return engine.fetchDialogPluginTreeView(point, view);
    }

    @Traced
    public Map<String,Object> fetchDialogMap(Point point, View view) {
        return engine.fetchDialogMapTree(point, view);
    }

    @Traced
    public Map<String, Object> fetchMapTree2(View view) {
        return engine.fetchMapTree(view);
    }

    @Override
    @Traced
    public Map<String, Object> getMapTree(boolean hasPopups, View rootView, Rect viewCoordinates) {
        return fetchMapTreeOrDialog(hasPopups, rootView, viewCoordinates);
    }

    @Traced
    public View fetchPluginView(View view) {
        return engine.fetchPluginTreeView(view);
    }

    @Traced
    public Map<String, Object> fetchMapTreeOrDialog(boolean hasPopups, View rootView, Rect viewCoordinates) {
        Map<String, Object> mapTree;
        // With popups the dialog tree is fetched at the rectangle's top left corner. Otherwise the
        // rectangle is not used.
        if (hasPopups) {
            mapTree = fetchDialogMapForRect(rootView, viewCoordinates);
        } else {
            mapTree = engine.fetchMapTree(rootView);
        }
        return mapTree;
    }

    /**
     * Fetches the dialog map tree at the top left corner of the given coordinates,
     * falling back to the engine's default coordinates when none are given.
     */
    public Map<String,Object> fetchDialogMapForRect(View view, Rect viewCoordinates) {
        if (viewCoordinates == null) {
            viewCoordinates = PluginEngine.DEFAULT_RECT;
        }
        Map<String, Object> mapTree = engine.fetchDialogMapTree(
                new Point(viewCoordinates.left, viewCoordinates.top), view);
        return mapTree;
    }

    public int getMinimumViews() {
        return minimumViews;
    }

    public List<Rect> getMaskingRects(TouchEvent touchEvent) {
        // Without an engine the error is noted on the touch event when one is given. This case and
        // a null answer from the engine both return null.
        if (!isEngineSet()) {
            if (touchEvent != null) {
                touchEvent.addInfo("Handler Error", "External platform plugin engine was not set");
            }
            return null;
        }

        long startTime = System.currentTimeMillis();
        // The elapsed milliseconds are logged only when the engine returns rects.
        List<Rect> rects = engine.getOnlyGlaMaskingRect();
        if (rects != null) {
            long endTime = System.currentTimeMillis();
            LOGGER.log('d', "Handler successfully retrieved rects. Time: %d ms", endTime - startTime);
            return rects;
        }
        return null;
    }

    /**
     * Gives three outcomes: null for an unparsable string, true at or above SUPPORTED_VERSION, and
     * false below it.
     */
    public Boolean isVersionSupported(String pluginVersion) {
        final Version parsedPluginVersion = parseVersion(pluginVersion);
        if (parsedPluginVersion == null) {
            return null;
        }

        return parsedPluginVersion.compareTo(PluginEngine.SUPPORTED_VERSION) >= 0;
    }

    public static PluginBridge create(DeviceFactory deviceFactory) {
        return new PluginBridge(NO_OP_ENGINE, deviceFactory);
    }

    public final Version parseVersion(String pluginVersion) {
        try {
            return new Version(pluginVersion);

        } catch (NumberFormatException | NullPointerException ex) {
            return null;
        }
    }

    public boolean hasEnoughViews(@Bounded Collection<View> views) {
        // Example: with the default minimum of 4, three views are not enough and four are.
        return views.size() >= minimumViews;
    }

    public boolean isPluginContainerActive(View view) {
        // Unlike isPluginContainer, this checks isEngineSet first. With the no-op engine both give
        // false.
        return isEngineSet() && engine.isPluginContainerView(view);
    }

    @Override
    public boolean isEngineSet() {
        return engine != NO_OP_ENGINE;
    }

    @Override
    public boolean isPluginContainer(View view) {
        return engine.isPluginContainerView(view);
    }

    public View mapToView(Map<String, Object> treeNode) {
        return engine.mapToPluginTree(treeNode);
    }

    public String loadPluginVersion(Context context) {
        String pluginVersionName = null;
        PreferenceStore preferenceStore = new PreferenceStore(context);
        int versionCode = deviceFactory.create().getVersionCode();
        int pluginVersionCode = preferenceStore.preferences.getInt("ver_code_saved_key", 0);
        // Example: a stored code of 0 (missing) or one that differs from the app's current code
        // rereads the resource and updates both keys. A matching code reuses the cached string.
        if (pluginVersionCode <= 0 || versionCode != pluginVersionCode) {
            // read the plugin version and cache it together with the app version code
            ResourceReader resourceReader = new ResourceReader(context);
            pluginVersionName = resourceReader.readString("META-INF/androidx.compose.ui_ui.version");
            preferenceStore.put("ver_code_saved_key", versionCode);
            preferenceStore.put("gblx_c_plugin_ver_str_key", pluginVersionName);
        } else {
            pluginVersionName = preferenceStore.preferences.getString("gblx_c_plugin_ver_str_key", null);
        }

        // May be null when the string is missing or unparsable, and it is passed to the engine as
        // it is.
        Boolean isValidVersion = isVersionSupported(pluginVersionName);
        engine.setVersion(isValidVersion);

        return pluginVersionName;
    }

    public void setMinimumViews(int minimumViews) {
        if (minimumViews > 0) {
            this.minimumViews = minimumViews;
        }
    }

    public void setEngineVersion(@Traced Boolean isSupported) {
        engine.setVersion(isSupported);
    }

    public void setUseNodeChain(boolean useNodeChain) {
        engine.shouldUseNodeChain(useNodeChain);
    }

    public static ExternalAndroidEngine NO_OP_ENGINE = new ExternalAndroidEngine() {

        @Override
        public void setVersion(Boolean isSupported) {
        }

        @Override
        public void shouldUseNodeChain(boolean useNodeChain) {
        }

        @Override
        public Map<String, Object> fetchMapTree(View view) {
            return null;
        }

        @Override
        public Map<String, Object> fetchDialogMapTree(Point pluginPoint, View view) {
            return null;
        }

        @Override
        public View fetchDialogPluginTreeView(Point pluginPoint, View view) {
            return null;
        }

        @Override
        public View fetchPluginTreeView(View view) {
            return null;
        }

        @Override
        public List<Rect> getOnlyGlaMaskingRect() {
            return null;
        }

        @Override
        public View getPluginContainerViewOrNull(View view) {
            return null;
        }

        @Override
        public View mapToPluginTree(Map<String, Object> mapTree) {
            return null;
        }

        @Override
        public boolean isPluginContainerView(View rootView) {
            return false;
        }
    };

}
