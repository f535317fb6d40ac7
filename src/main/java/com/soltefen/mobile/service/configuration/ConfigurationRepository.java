package com.soltefen.mobile.service.configuration;

import android.text.TextUtils;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.utils.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the applied application configuration.
 */
public class ConfigurationRepository {

    public static final Logger LOG = LogFactory.getLogger(ConfigurationRepository.class);
    /** Where an applied configuration came from. */
    public static final int SOURCE_SERVER = 0;
    public static final int SOURCE_STORED = 1;

    public final Configuration configuration = ConfigurationDefaults.empty();
    public int source = -1;

    /**
     * Parses and applies a configuration; a bad or empty one leaves the current one and gives
     * false.
     */
    public synchronized boolean apply(String json, int source) {
        if (TextUtils.isEmpty(json)) {
            return false;
        }
        try {
            Map<String, Object> map = JsonUtils.toMap(json);
            JsonUtils.normalize(map);
            if (map.isEmpty()) {
                return false;
            }
            configuration.replaceWith(map);
            this.source = source;
            LOG.log('d', "Applied configuration from source %d", source);
            return true;
        } catch (JSONException e) {
            LOG.log('e', "Bad configuration %s", e, json);
            return false;
        }
    }

    /**
     * The local configuration with the given JSON laid over it (the JSON wins). With sensitive data
     * hardening, the local "masking" section is kept whatever the JSON says.
     */
    public String merge(Configuration local, String json, boolean sensitiveDataHardening) throws JSONException {
        Map<String, Object> merged = new HashMap<>(local.asMap());
        if (!TextUtils.isEmpty(json)) {
            Map<String, Object> remote = JsonUtils.toMap(json);
            Object localMasking = merged.get("masking");
            merged.putAll(remote);
            if (sensitiveDataHardening && localMasking != null) {
                merged.put("masking", localMasking);
            } else if (sensitiveDataHardening) {
                merged.remove("masking");
            }
        }
        return new JSONObject(merged).toString();
    }

    public Configuration getConfiguration() {
        return configuration;
    }

    public Map<String, Object> getSnapshot() {
        return configuration.asMap();
    }
}
