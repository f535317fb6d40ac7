/*
 * Holds the app and device details read at creation and exposes them through getters and as a
 * string map.
 */
package com.soltefen.mobile.model;

import java.util.HashMap;
import java.util.Map;

/**
 * The app and device a session runs on.
 */
public class DeviceInfo {
    public final String appName;
    public final String versionName;
    public final int versionCode;
    public final String osVersion;
    public final String deviceName;

    public DeviceInfo(String appName, String versionName, int versionCode, String osVersion, String deviceName) {
        this.appName = appName;
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.osVersion = osVersion;
        this.deviceName = deviceName;
    }

    public String getAppName() {
        return appName;
    }

    public String getVersionName() {
        return versionName;
    }

    /**
     * Returns the same value as getVersionName, since the app version is the version name.
     */
    public String getAppVersion() {
        return versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getDeviceName() {
        return deviceName;
    }

    /**
     * The map carries four of the five fields, leaving out versionCode, and puts the version name
     * under appVersion. Values may be null, as the app name is when the app has no label.
     */
    public Map<String, String> asMap() {
        Map<String, String> map = new HashMap<>();
        map.put("appName", appName);
        map.put("appVersion", versionName);
        map.put("osVersion", osVersion);
        map.put("deviceName", deviceName);
        return map;
    }
}
