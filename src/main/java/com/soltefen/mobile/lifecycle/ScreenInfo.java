package com.soltefen.mobile.lifecycle;

/**
 * What the visibility tracker knows of a screen.
 */
public class ScreenInfo {
    public final String screenName;
    public final boolean excluded;

    public ScreenInfo(String screenName, boolean excluded) {
        this.screenName = screenName;
        this.excluded = excluded;
    }

    public boolean isExcluded() {
        return excluded;
    }
}
