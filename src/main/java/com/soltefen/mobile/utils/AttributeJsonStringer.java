/*
 * Filters JSON as it is written. Each key() call decides what happens to the value that follows
 * it, and passes that decision to value() through two fields.
 */
package com.soltefen.mobile.utils;

import org.json.JSONException;
import org.json.JSONStringer;

import java.util.Collection;
import java.util.Map;

/**
 * Writes JSON with some keys left out (extraKeys), some renamed (stringAttributes: old name to
 * new name) and some values replaced (attributes).
 */
public class AttributeJsonStringer extends JSONStringer {

    public final Map<String, Object> attributes;
    public final Map<String, String> stringAttributes;
    public final Collection<String> extraKeys;
    /**
     * Set by key() for an excluded name; the next value() call writes nothing and clears it.
     */
    public boolean skipValue;
    /**
     * Holds the name before renaming, so attributes is looked up by the original key. With
     * stringAttributes {a: b} and attributes {a: 1}, key(a) followed by value(x) writes "b":1.
     */
    public String pendingKey;

    public AttributeJsonStringer(Map<String, Object> attributes, Map<String, String> stringAttributes, Collection<String> extraKeys) {
        this.attributes = attributes;
        this.stringAttributes = stringAttributes;
        this.extraKeys = extraKeys;
    }

    @Override
    public JSONStringer key(String name) throws JSONException {
        if (extraKeys != null && extraKeys.contains(name)) {
            skipValue = true;
            return this;
        }
        pendingKey = name;
        String renamed = stringAttributes == null ? null : stringAttributes.get(name);
        return super.key(renamed != null ? renamed : name);
    }

    @Override
    public JSONStringer value(Object value) throws JSONException {
        if (skipValue) {
            skipValue = false;
            return this;
        }
        String key = pendingKey;
        pendingKey = null;
        // pendingKey is cleared once used, so a replacement applies only to the value right after
        // its key.
        if (key != null && attributes != null && attributes.containsKey(key)) {
            return super.value(attributes.get(key));
        }
        return super.value(value);
    }
}
