/*
 * Holds the details of one crash plus free-form attributes. It flattens them into a map in which
 * the fixed fields override attributes of the same name and null values are left out.
 */
package com.soltefen.mobile.model;

import com.soltefen.mobile.event.process.handlers.CrashEventProcessor.CrashThreadInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A crash as reported.
 */
public class CrashEvent {
    public final String errorType;
    public final String message;
    public final String stackTrace;
    public final String appState;
    public final Collection<CrashThreadInfo> threads;
    public final long crashTime;
    public final String crashScreen;
    public final String crashSource;
    public final Map<String, Object> attributes = new HashMap<>();

    public CrashEvent(String errorType, String message, String stackTrace, String appState,
                      Collection<CrashThreadInfo> threads, long crashTime, String crashScreen, String crashSource) {
        this.errorType = errorType;
        this.message = message;
        this.stackTrace = stackTrace;
        this.appState = appState;
        this.threads = threads;
        this.crashTime = crashTime;
        this.crashScreen = crashScreen;
        this.crashSource = crashSource;
    }

    public void addAttribute(String key, Object value) {
        attributes.put(key, value);
    }

    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>(attributes);
        // Null attribute values are removed from the copy first, so no top-level entry of the
        // result is null.
        map.values().removeIf(v -> v == null);
        put(map, "errorType", errorType);
        put(map, "message", message);
        put(map, "stackTrace", stackTrace);
        put(map, "appState", appState);
        put(map, "crashScreen", crashScreen);
        put(map, "crashSource", crashSource);
        // crashTime is a primitive and is always written. threads must be non-null because it is
        // iterated without a check.
        map.put("crashTime", crashTime);
        List<Object> threadList = new ArrayList<>();
        for (CrashThreadInfo thread : threads) {
            Map<String, Object> t = new HashMap<>();
            t.put("name", thread.getName());
            t.put("state", thread.getState());
            t.put("stackTrace", thread.getStackTrace());
            threadList.add(t);
        }
        map.put("threads", threadList);
        return map;
    }

    /**
     * Skipping nulls means an absent field keeps any attribute with the same key. If an attribute
     * message is "x" and the message field is null, the map keeps "x".
     */
    public static void put(Map<String, Object> map, String key, Object value) {
        if (value != null) {
            map.put(key, value);
        }
    }

    @Override
    public String toString() {
        return errorType + ": " + message;
    }
}
