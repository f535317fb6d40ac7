package com.soltefen.mobile.service.configuration;

import com.soltefen.mobile.model.DeviceInfo;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

/**
 * Matches a device against rules such as {"osVersion": ["4.4", "5.0"], "deviceName": "x"}: a rule
 * holds one allowed value or a list of them. Every rule outside the excluded fields must match.
 */
public class DeviceMatcher {
    public Map<String, Object> rules = Collections.emptyMap();

    public DeviceMatcher withRules(Map<String, Object> rules) {
        this.rules = rules;
        return this;
    }

    public boolean matches(DeviceInfo device, Collection<String> excludedFields) {
        Map<String, String> fields = device.asMap();
        for (Map.Entry<String, Object> rule : rules.entrySet()) {
            if (excludedFields.contains(rule.getKey()) || !fields.containsKey(rule.getKey())) {
                continue;
            }
            String actual = fields.get(rule.getKey());
            Object allowed = rule.getValue();
            boolean ok = allowed instanceof Collection ? ((Collection<?>) allowed).contains(actual)
                    : String.valueOf(allowed).equals(actual);
            if (!ok) {
                return false;
            }
        }
        return true;
    }
}
