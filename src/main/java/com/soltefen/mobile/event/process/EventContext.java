/*
 * Wraps one event for its pass through a handler chain. The constructor fixes the event, capture
 * type, screen details, screen info, app state and page flags; handlers then fill in the event
 * type, category, properties, metrics, clickable elements, capture id and any crash or
 * custom-event model. Crash and custom-event inputs are read from the event's attribute map under
 * fixed keys. toJson gathers the filled-in state into the reported object and leaves out parts
 * that are empty or unset.
 */
package com.soltefen.mobile.event.process;

import android.view.View;

import com.soltefen.mobile.context.AppStateContext;
import com.soltefen.mobile.event.Event;
import com.soltefen.mobile.event.EventCategory;
import com.soltefen.mobile.event.EventType;
import com.soltefen.mobile.event.process.CaptureScope.CaptureType;
import com.soltefen.mobile.lifecycle.ScreenInfo;
import com.soltefen.mobile.model.CrashEvent;
import com.soltefen.mobile.model.CustomEvent;
import com.soltefen.mobile.monitoring.MonitoringData;
import com.soltefen.mobile.utils.JsonAttributes;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * An event on its way through a processing chain: what the handlers found out about it.
 */
public class EventContext {

    public final Event event;
    public final CaptureType captureType;
    public final MonitoringData.ScreenDetails screenDetails;
    public final ScreenInfo screenInfo;
    public final AppStateContext.State appState;
    public final int pageFlags;
    /**
     * Concurrent maps, so handlers on different threads may add entries; they reject null keys and
     * null values, which addProperty filters out but addMetric does not check for its name.
     */
    public final Map<String, Object> properties = new ConcurrentHashMap<>();
    public final Map<String, Long> metrics = new ConcurrentHashMap<>();
    /**
     * Starts empty, so getView returns null until setView is called.
     */
    public WeakReference<View> view = new WeakReference<>(null);
    public EventType eventType;
    public EventCategory category;
    /**
     * setClickableElements swaps in the caller's collection by reference and does not copy it.
     */
    public Collection<ClickableElement> clickableElements = new ArrayList<>();
    public UUID captureId;
    public boolean ignored;
    public boolean discarded;
    public CrashEvent crashEvent;
    public CustomEvent customEvent;

    public EventContext(Event event, CaptureType captureType, MonitoringData.ScreenDetails screenDetails,
                        ScreenInfo screenInfo, AppStateContext.State appState, int pageFlags) {
        this.event = event;
        this.captureType = captureType;
        this.screenDetails = screenDetails;
        this.screenInfo = screenInfo;
        this.appState = appState;
        this.pageFlags = pageFlags;
    }

    public Event getEvent() {
        return event;
    }

    public CaptureType getCaptureType() {
        return captureType;
    }

    public boolean isScreenEvent() {
        // Activity, Fragment, Dialog and StartScreenName count as screen events; every other
        // capture type does not.
        return captureType == CaptureType.Activity || captureType == CaptureType.Fragment
                || captureType == CaptureType.Dialog || captureType == CaptureType.StartScreenName;
    }

    public MonitoringData.ScreenDetails getScreenDetails() {
        return screenDetails;
    }

    public ScreenInfo getScreenInfo() {
        return screenInfo;
    }

    public AppStateContext.State getAppState() {
        return appState;
    }

    public int getPageFlags() {
        return pageFlags;
    }

    public View getView() {
        return view.get();
    }

    public void setView(View view) {
        this.view = new WeakReference<>(view);
    }

    public EventType getEventType() {
        return eventType;
    }

    public void setEventType(EventType eventType) {
        this.eventType = eventType;
    }

    public EventCategory getCategory() {
        return category;
    }

    public void setCategory(EventCategory category) {
        this.category = category;
    }

    public boolean isIgnored() {
        return ignored;
    }

    public void setIgnored(boolean ignored) {
        this.ignored = ignored;
    }

    public void discard() {
        // No method here clears this flag once it is set.
        discarded = true;
    }

    public boolean isDiscarded() {
        return discarded;
    }

    public boolean isFlutter() {
        // True only when the attribute is Boolean.TRUE; a missing value or the string "true" gives
        // false.
        return Boolean.TRUE.equals(event.attributes.get("isFlutter"));
    }

    public void addProperty(String key, Object value) {
        if (key != null && value != null) {
            properties.put(key, value);
        }
    }

    public void addMetric(String name, long value) {
        metrics.put(name, value);
    }

    public int getClickableCount() {
        return clickableElements.size();
    }

    public void setClickableElements(Collection<ClickableElement> clickableElements) {
        this.clickableElements = clickableElements;
    }

    public void setCaptureId(UUID captureId) {
        this.captureId = captureId;
    }

    // crash

    public Throwable getThrowable() {
        // Casts without a check: a missing entry gives null, and a value that is not a Throwable
        // throws ClassCastException.
        return (Throwable) event.attributes.get("throwable");
    }

    @SuppressWarnings("unchecked")
    public Map<Thread, StackTraceElement[]> getAllThreadStackTraces() {
        return (Map<Thread, StackTraceElement[]>) event.attributes.get("threads");
    }

    public long getCrashTime() {
        // The crash time is simply the event's own time.
        return event.time;
    }

    public String getCrashScreen() {
        return screenDetails.getScreenName();
    }

    public String getCrashSource() {
        Object thread = event.attributes.get("thread");
        // Whatever is stored under "thread" is turned into text with toString; a missing entry
        // gives null.
        return thread == null ? null : thread.toString();
    }

    public void setCrashEvent(CrashEvent crashEvent) {
        this.crashEvent = crashEvent;
    }

    // custom events

    public String getCustomEventName() {
        return event.name;
    }

    public int getCustomEventType() {
        Object type = event.attributes.get("type");
        // Any Number is narrowed to int, e.g. 2L gives 2; a missing or non-numeric value gives 0.
        return type instanceof Number ? ((Number) type).intValue() : 0;
    }

    @SuppressWarnings("unchecked")
    public Map<String, Object> getCustomEventParams() {
        // Unchecked cast: a missing entry gives null, and a value of another type fails only when
        // its entries are used.
        return (Map<String, Object>) event.attributes.get("parameters");
    }

    @SuppressWarnings("unchecked")
    public Map<String, Object> getCustomEventAttributes() {
        return (Map<String, Object>) event.attributes.get("extraInfo");
    }

    public void setCustomEvent(CustomEvent customEvent) {
        this.customEvent = customEvent;
    }

    /** A short line for breadcrumbs, e.g. "Tap MainActivity". */
    public String describe() {
        // Uses the event type's text when one is set and falls back to the event's name otherwise;
        // screenDetails must not be null.
        return (eventType != null ? eventType.toString() : event.name) + " " + screenDetails.getScreenName();
    }

    /** The event as it is reported. */
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("name", event.name);
        json.put("time", event.time);
        json.put("captureType", captureType.name());
        // An unset category is reported under the default category's name.
        json.put("category", category == null ? EventCategory.DEFAULT.getName() : category.getName());
        if (eventType != null) {
            json.put("eventType", eventType.toString());
        }
        json.put("screen", screenDetails.getScreenName());
        json.put("activity", screenDetails.activityName);
        if (!properties.isEmpty()) {
            // Properties and metrics are written only when they hold entries; properties first go
            // through JsonAttributes.toJsonMap.
            json.put("properties", new JSONObject(JsonAttributes.toJsonMap(properties)));
        }
        if (!metrics.isEmpty()) {
            json.put("metrics", new JSONObject(metrics));
        }
        // Clickables need both a capture id and at least one element; if either is missing,
        // neither captureId nor clickables is written.
        if (captureId != null && !clickableElements.isEmpty()) {
            json.put("captureId", captureId.toString());
            List<Object> clickables = new ArrayList<>();
            for (ClickableElement element : clickableElements) {
                clickables.add(element.toMap());
            }
            json.put("clickables", new JSONArray(JsonAttributes.toJsonList(clickables)));
        }
        if (crashEvent != null) {
            // The crash and custom models are written only after a handler has set them.
            json.put("crash", new JSONObject(JsonAttributes.toJsonMap(crashEvent.toMap())));
        }
        if (customEvent != null) {
            json.put("custom", new JSONObject(JsonAttributes.toJsonMap(customEvent.toMap())));
        }
        return json;
    }
}
