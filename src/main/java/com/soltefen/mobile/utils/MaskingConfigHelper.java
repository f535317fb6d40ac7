/*
 * Shared singleton that translates masking settings between names and numeric codes through the
 * MaskingDefinitions tables, falling back to fixed defaults on unknown input. It also turns
 * configuration JSON into a ConfigNode, loading it from the PreferenceStore when asked, and maps
 * string collections to EventType sets. It reads and coerces loosely typed values, such as
 * booleans and doubles, taken from parsed configuration maps.
 */
package com.soltefen.mobile.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.soltefen.mobile.ApplicationContextHolder;
import com.soltefen.mobile.event.EventType;
import com.soltefen.mobile.event.StreamUtils;
import com.soltefen.mobile.event.process.handlers.IndexedFunction;
import com.soltefen.mobile.exceptions.ServiceException;
import com.soltefen.mobile.lifecycle.MaskingDefinitions;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.service.configuration.ConfigNode;
import com.soltefen.mobile.service.configuration.Configurations;
import com.soltefen.mobile.service.configuration.MapConfigNode;

import j$.util.stream.Collectors;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

public class MaskingConfigHelper {
    public static final Logger LOG = LogFactory.getLogger(MaskingConfigHelper.class);

    public static final String OS_MAJOR_VERSION_KEY = "recordUnsupportedOSMajorVer";
    public static final MaskingConfigHelper INSTANCE = new MaskingConfigHelper();

    public static MaskingConfigHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Unknown codes fall back to "draw".
     */
    public String getMaskModeName(int maskMode) {
        String sMaskMode = MaskingDefinitions.MASK_MODE_NAMES.get(maskMode);
        return sMaskMode != null ? sMaskMode : "draw";
    }

    public String getInputModeName(int inputMode) {
        Map<Integer, String> inputModes = MaskingDefinitions.INPUT_MODE_NAMES;
        // containsKey is checked instead of a null result, so a code mapped to null returns null;
        // absent codes give "input".
        return inputModes.containsKey(inputMode) ? inputModes.get(inputMode) : "input";
    }

    public ConfigNode parseConfiguration(String configurationData) throws JSONException {
        // normalize works on the map in place and must run before the MapConfigNode wraps it.
        Map<String, Object> json = JsonUtils.toMap(configurationData);
        JsonUtils.normalize(json);
        return new MapConfigNode(json, 1, MaskingConfigHelper.getInstance());
    }

    @SuppressWarnings("unchecked")
    public Set<EventType> toEventTypesOf(Object value) {
        // Returns null, not an empty set, when the value is not a non-empty collection starting
        // with a String.
        return isStringCollection(value) ? toEventTypes((Collection<String>) value) : null;
    }

    public boolean isStringCollection(Object value) {
        if (!(value instanceof Collection<?>)) {
            return false;
        }

        Collection<?> collection = (Collection<?>)value;
        // Only the first element is inspected, so ["a", 1] passes, while an empty collection
        // fails.
        return !collection.isEmpty() &&  collection.iterator().next() instanceof String;
    }

    public static EventType eventTypeOf(String type) {
        return EnumParser.parse(EventType.class, type);
    }

    @TargetApi(Build.VERSION_CODES.N)
    public Set<EventType> toEventTypes(Collection<String> types) {
        if (types == null) {
            return Collections.emptySet();
        }
        // Collecting into a Set collapses duplicate types, and null input gives an immutable empty
        // set instead.
        return (Set) StreamUtils.toStream(types).map(new IndexedFunction(1)).filter(new EventTypeFilter()).collect(Collectors.toSet());
    }

    public Integer getDefaultMaskingMode(ConfigNode configNode, Integer def) {
        Object mode = configNode.getValue("mode");
        LOG.log('d', "DefaultMaskingMode = %s", mode);
        // String.valueOf turns a missing "mode" into "null", which passes the empty check and
        // reaches the table lookup, so def comes back unless the table has a "null" key.
        return getMaskingMode(String.valueOf(mode), def);
    }

    public Integer getMaskingMode(String modeName, Integer def) {
        if (TextUtils.isEmpty(modeName)) {
            LOG.log('w', "Failed to getMaskingMode with empty value");
            return def;
        }

        Integer type = MaskingDefinitions.MASK_MODES.get(modeName);
        if (type == null) {
            LOG.log('w', "Failed to getMaskingMode with %s value", modeName);
            return def;
        }
        return type;
    }

    public int getMaskStrategy(String maskTypeName) {
        if (TextUtils.isEmpty(maskTypeName)) {
            LOG.log('w', "Failed to getMaskStrategy with empty value");
            // Both an empty name and an unknown name resolve to strategy 0.
            return 0;
        }

        Integer type = MaskingDefinitions.MASK_STRATEGIES.get(maskTypeName);
        if (type == null) {
            LOG.log('w', "Failed to getMaskStrategy with %s value", maskTypeName);
            return 0;
        }
        return type;
    }

    public int getMaskingModeFromMap(Map<String, Collection<Map<String, Object>>> configuration,int defaultMode) {
        // A missing "mode" entry becomes the string "null" here too, and the int return unboxes
        // the result, which is never null because defaultMode is boxed into def.
        return getMaskingMode(String.valueOf(configuration.get("mode")), defaultMode);
    }

    public int getMaskStrategyFromMap(Map<String, Collection<Map<String, Object>>> configuration) {
        return getMaskStrategy(String.valueOf(configuration.get("mask_strategy")));
    }

    public boolean isTrue(Object key) {
        return asBoolean(key, false);
    }

    public Boolean asBoolean(Object key, Boolean def) {
        // Only the Boolean.TRUE value counts as true, so the string "true" yields false; def is
        // unboxed when key is null, so it must be non-null then.
        return key == null ? def.booleanValue() : Boolean.TRUE.equals(key);
    }

    public double asDouble(Object key, double def) {
        // Only Double instances are accepted, so an Integer 5 returns def.
        return key instanceof Double ? (Double) key : def;
    }

    public ConfigNode loadStoredConfiguration() {
        try {
            Context context = ApplicationContextHolder.getContext();
            // getApplicationContext may return null; fall back to the given context then
            if (context.getApplicationContext() != null) {
                context = context.getApplicationContext();
            }
            LOG.log('i', "Creating user configuration from storage");
            // A missing or empty stored string skips parsing and ends in
            // Configurations.getDefault().
            String configurationData = new PreferenceStore(context).getString("soltefen_configuration", null);
            if (!TextUtils.isEmpty(configurationData)) {
                return parseConfiguration(configurationData);
            }
            LOG.log('w', "No Configuration on preference storage");
        } catch (Exception e) {
            LOG.log('w', "Context not found");
            throw new ServiceException("Load configuration from storage - Context not found");
        }
        return Configurations.getDefault();
    }
}
