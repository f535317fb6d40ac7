/*
 * Builds a CustomEvent from a user custom event on the event context, after two server-driven
 * gates: a global enable flag and a set of excluded event names, both refreshed by
 * onConfigChanged. The attribute and parameter maps are rebuilt recursively by sanitizeParam,
 * sanitizeMap and sanitizeCollection. These keep supported values, stringify other objects, and
 * drop nulls or failed conversions, reporting each drop through the ErrorReporter. The sanitized
 * copies, not the caller's maps, go into the CustomEvent.
 */
package com.soltefen.mobile.event.process.handlers;

import com.soltefen.mobile.ErrorReporter;
import com.soltefen.mobile.context.AppContext;
import com.soltefen.mobile.event.process.CaptureScope.CaptureType;
import com.soltefen.mobile.event.process.EventContext;
import com.soltefen.mobile.event.process.ProcessorContext;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.model.CustomEvent;
import com.soltefen.mobile.monitoring.MonitoringData;
import com.soltefen.mobile.service.configuration.ConfigListener;
import com.soltefen.mobile.service.configuration.ConfigNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class CustomEventProcessor extends EventHandler implements ConfigListener {

    public static final Logger LOGGER = LogFactory.getLogger(CustomEventProcessor.class);
    /**
     * Sentinel that sanitizeParam returns when an object cannot be turned into a string. It is
     * compared by identity, so no real value can be mistaken for it.
     */
    public static final Object NO_VALUE = new Object();

    public final ErrorReporter logger;
    public boolean customEventsEnabled = true;
    /**
     * The set is replaced wholesale on each config change rather than mutated, so handle sees
     * either the old set or the new one.
     */
    public Collection<String> blacklistedEventNames;
    public final MonitoringData screenMonitor;

    public CustomEventProcessor(AppContext appContext, ErrorReporter logger) {
        this.logger = logger;
        blacklistedEventNames = Collections.emptySet();
        // Component 28 is cast to MonitoringData and used only to look up the current screen name
        // for type 2 events.
        screenMonitor = (MonitoringData) appContext.getComponent(28);
    }

    @Override
    public HandlerResult handle(CaptureType captureType, EventContext eventContext, ProcessorContext processorContext) {
        String customEventName = eventContext.getCustomEventName();
        LOGGER.log('d', "On User Custom event : name : %s", customEventName);

        if (!customEventsEnabled) {
            LOGGER.log('d', "Custom events have been disabled by the server");
            return HandlerResult.Discard;
        }
        if (blacklistedEventNames.contains(customEventName)) {
            LOGGER.log('w', "Discarding event %s as it is black listed by configuration", customEventName);
            return HandlerResult.Discard;
        }

        Map<String, Object> attributes = eventContext.getCustomEventAttributes();
        Map<String, Object> sanitisedAttributes = attributes != null ? sanitizeMap(attributes) : null;

        Map<String, Object> params = eventContext.getCustomEventParams();
        Map<String, Object> sanitisedParams = null;
        if (params != null) {
            // For type 2 events, the current screen name is written into the caller's own params
            // map under "screen" before sanitizing. This overwrites any existing "screen" entry.
            if (eventContext.getCustomEventType() == 2) {
                params.put("screen", screenMonitor.getCurrentScreen().getScreenName());
            }
            sanitisedParams = sanitizeMap(params);
        }

        CustomEvent customEvent = new CustomEvent(eventContext.getCustomEventName(), eventContext.getCustomEventType(), sanitisedParams, sanitisedAttributes);
        eventContext.setCustomEvent(customEvent);
        return HandlerResult.Processed;
    }

    /**
     * Sanitizes each element, in iteration order, into a new list. The position counter counts
     * every element, dropped ones included, so a report id such as CustomEvent_Collection_tags_1
     * names the element's original index.
     */
    public final Collection<Object> sanitizeCollection(String key, Collection collection) {
        final List<Object> sanitizedValues = new ArrayList<>();
        int position = 0;
        Iterator iterator = collection.iterator();
        while (iterator.hasNext()) {
            Object value = sanitizeParam(key, iterator.next());
            if (value == null) {
                logger.reportError(String.format(Locale.US, "CustomEvent_Collection_%s_%d", key, position), "Error value on key: " + key + " position " + position + " is NULL! Discarding the entry");
            } else {
                if (!(value == NO_VALUE)) {
                    sanitizedValues.add(value);
                } else {
                    logger.reportError(String.format(Locale.US, "CustomEvent_Collection_%s_%d", key, position), "Error parsing CustomEvents value on key: " + key + " position " + position + ", discarding entry");
                }
            }
            position++;
        }
        return sanitizedValues;
    }

    /**
     * Returns null, instead of propagating, when toString throws; sanitizeParam turns that null
     * into NO_VALUE.
     */
    public final String safeToString(Object object) {
        String customToString = null;
        try {
            customToString = object.toString();
        } catch (Exception e) {
            LOGGER.log('e', "Exception when attempting toString a param object", e);
        }
        return customToString;
    }

    /**
     * Returns a new HashMap, so the input's key order is not kept. An entry whose value sanitizes
     * to null or NO_VALUE is left out and reported under CustomEvent_Dictionary_ plus its key.
     */
    public final Map<String, Object> sanitizeMap(Map<String, Object> map) {
        final Map<String, Object> safeMap = new HashMap<String, Object>();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            String key = entry.getKey();
            Object sanitizedValue = sanitizeParam(key, entry.getValue());
            if (sanitizedValue == null) {
                logger.reportError("CustomEvent_Dictionary_" + key, "Error value on key: " + key + " is NULL! Discarding the entry");
            } else {
                if (sanitizedValue == NO_VALUE) {
                    logger.reportError("CustomEvent_Dictionary_" + key, "Error parsing CustomEvents value on key: " + key + ", discarding entry");
                } else {
                    safeMap.put(key, sanitizedValue);
                }
            }
        }
        return safeMap;
    }

    /**
     * Worked case: for key "c" and value [2, null, obj], where obj's class is outside any java.
     * package, the list path keeps 2, reports position 1 as null, and keeps obj.toString() if that
     * call succeeds. Maps and collections nested at any depth go through the same steps.
     */
    public final Object sanitizeParam(String key, Object value) {
        if (value == null) {
            return null;
        }
        else if (value instanceof Collection) {
            return sanitizeCollection(key, (Collection) value);
        }
        else if (value instanceof Map) {
            Map<String, Object> stringKeyedMap = new HashMap<String, Object>();
            for (Object nestedEntry : ((Map) value).entrySet()) {
                Object nestedKey = ((Map.Entry) nestedEntry).getKey();
                // Non-string keys become String.valueOf(key), and null keys stay null. Two keys
                // with the same string form, such as Integer 1 and "1", collapse into one entry,
                // and the later one in iteration order wins.
                String stringKey = nestedKey == null || nestedKey instanceof String ? (String) nestedKey : String.valueOf(nestedKey);
                stringKeyedMap.put(stringKey, ((Map.Entry) nestedEntry).getValue());
            }
            return sanitizeMap(stringKeyedMap);
        }
        else if (isSupportedType(value)) {
            return value;
        } else {
            Object customToString = safeToString(value);
            return customToString == null ? NO_VALUE : customToString;
        }
    }

    /**
     * Boxed primitives and String pass, as does any class whose package name starts with "java.",
     * such as java.util.Date. An exception during the package lookup lands in the catch, and the
     * value then counts as unsupported and is logged.
     */
    public final boolean isSupportedType(Object value) {
        try {
            if (value instanceof Boolean || value instanceof Byte || value instanceof Character
                    || value instanceof Double || value instanceof Float
                    || value instanceof Integer || value instanceof Long
                    || value instanceof Short || value instanceof String
                    ||value.getClass().getPackage().getName().startsWith("java.")) {
                return true;
            }
        } catch (Exception e) {
            // treated as unsupported below
        }
        LOGGER.log('e', "Class %s is a custom unsupported class as event parameters",
                value.getClass().getSimpleName());
        return false;
    }


    @Override
    public Collection<Integer> getConfigKeys() {
        return ConfigNode.EVENTS_CONFIG_KEYS;
    }

    @Override
    public void onConfigChanged(ConfigNode config) {
        customEventsEnabled = config.getValue("customEventsEnabled", Boolean.TRUE);

        Collection<Map<String, String>> collection = config.getChild("events").getValue("exclude",Collections.<Map<String, String>>emptySet());
        Set<String> newlyConfiguredBlackListedEventNames = new HashSet<String>();
        // Each exclude entry is a map, and entries without an eventName key are skipped.
        for (Map<String, String> map : collection) {
            String eventName = map.get("eventName");
            if (eventName != null) {
                newlyConfiguredBlackListedEventNames.add(eventName);
            }
        }

        // An empty result clears any earlier exclusions, so dropping the exclude list from the
        // configuration lets those events through again.
        if (!newlyConfiguredBlackListedEventNames.isEmpty()) {
            blacklistedEventNames = newlyConfiguredBlackListedEventNames;
        } else if (!blacklistedEventNames.isEmpty()) {
            blacklistedEventNames = Collections.emptySet();
        }
    }
}
