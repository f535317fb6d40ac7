package com.soltefen.mobile.event.process.handlers;

import com.soltefen.mobile.service.configuration.ConfigNode;

/**
 * How view selectors are written, from the "selectors" section: whether resource id names are used
 * and how deep a selector may go.
 */
public class SelectorSettings {
    public final boolean useIds;
    public final int maxDepth;

    public SelectorSettings(boolean useIds, int maxDepth) {
        this.useIds = useIds;
        this.maxDepth = maxDepth;
    }

    public static SelectorSettings fromConfig(ConfigNode config) {
        ConfigNode selectors = config.getChild("selectors");
        return new SelectorSettings(selectors.getValue("useIds", Boolean.TRUE), selectors.getValue("maxDepth", 30));
    }

    @Override
    public String toString() {
        return "{useIds=" + useIds + ", maxDepth=" + maxDepth + "}";
    }
}
