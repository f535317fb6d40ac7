package com.soltefen.mobile.external.plugins;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

import java.util.List;
import java.util.Map;

/**
 * What the recorder asks of an engine for views drawn outside the Android view tree (Compose).
 */
public interface ExternalAndroidEngine {
    void setVersion(Boolean isSupported);

    void shouldUseNodeChain(boolean useNodeChain);

    Map<String, Object> fetchMapTree(View view);

    Map<String, Object> fetchDialogMapTree(Point pluginPoint, View view);

    View fetchDialogPluginTreeView(Point pluginPoint, View view);

    View fetchPluginTreeView(View view);

    List<Rect> getOnlyGlaMaskingRect();

    View getPluginContainerViewOrNull(View view);

    View mapToPluginTree(Map<String, Object> mapTree);

    boolean isPluginContainerView(View rootView);
}
