/*
 * A JSONObject that remembers every key written through its put overloads and putEscaped, and
 * serializes only those keys. toString feeds the three configuration collections to an
 * AttributeJsonStringer, and writeTo then emits each recorded key, writing NULL for a key that no
 * longer has a mapping. The static toJsonMap, toJsonValue and toJsonList helpers turn plain Java
 * maps and collections into JSON-ready values, recursing into nested ones. putEscaped hides "/"
 * behind a placeholder that toString swaps back after stringifying.
 */
package com.soltefen.mobile.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

/**
 * {@link JSONObject} that records which keys were set and serializes only those keys
 * through a custom {@link JSONStringer}.
 */
@Preserve
public class JsonAttributes extends JSONObject {

    /**
     * Lets a slash pass through the stringer unchanged; toString turns it back into "/", so a
     * value that literally contains this text also comes out as "/".
     */
    public static final String SLASH_PLACEHOLDER = "@@REPLACE_ME@@";

    public final Map<String, Object> attributes;
    /**
     * A HashSet, so serialized key order follows hash order rather than insertion order.
     */
    public final Collection<String> addedKeys;
    public final Map<String, String> stringAttributes;
    public final Collection<String> extraKeys;

    /**
     * Uses immutable empty maps and list for the stringer settings; only addedKeys can grow.
     */
    public JsonAttributes() {
        this.addedKeys = new HashSet<>(0);
        this.attributes = Collections.emptyMap();
        this.stringAttributes = Collections.emptyMap();
        this.extraKeys = Collections.emptyList();
    }

    public JsonAttributes(Map<String, Object> attributes,
                          Map<String, String> stringAttributes,
                          Collection<String> extraKeys) {
        this.addedKeys = new HashSet<>();
        this.attributes = attributes;
        this.stringAttributes = stringAttributes;
        this.extraKeys = extraKeys;
    }

    public JsonAttributes(Map<String, Object> keyValues,
                          Map<String, Object> attributes,
                          Map<String, String> stringAttributes,
                          Collection<String> extraKeys) {
        // Every key of keyValues is treated as written, and keyValues must be non-null.
        super(toJsonMap(keyValues));
        this.addedKeys = new HashSet<>(keyValues.keySet());
        this.attributes = attributes;
        this.stringAttributes = stringAttributes;
        this.extraKeys = extraKeys;
    }

    @SuppressWarnings("unchecked")
    public static Map<String, Object> toJsonMap(Map attributes) {
        Map<String, Object> value = new HashMap<>();
        for (Map.Entry<Object, Object> entry : ((Map<Object, Object>) attributes).entrySet()) {
            Object k = entry.getKey();
            // Any non-String key, such as {1: "a"}, aborts the whole conversion.
            String key = k instanceof String ? (String) k : null;
            if (key == null) {
                throw new IllegalArgumentException("Only maps with String key are supported");
            }
            value.put(key, toJsonValue(entry.getValue()));
        }
        return value;
    }

    public static Object toJsonValue(Object value) {
        // Primitive wrappers and strings pass through unchanged.
        if (value instanceof Boolean || value instanceof Byte || value instanceof Character ||
                value instanceof Double || value instanceof Float || value instanceof Integer ||
                value instanceof Long || value instanceof Short || value instanceof String) {
            return value;
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value instanceof Collection) {
            return toJsonList((Collection<?>) value);
        }
        if (value instanceof Map) {
            return toJsonMap((Map<?, ?>) value);
        }
        // Null and every unlisted type, for example a Date, become JSONObject.NULL.
        return NULL;
    }

    public static Collection<Object> toJsonList(Collection<?> value) {
        Collection<Object> list = new ArrayList<>();
        for (Object o : value) {
            list.add(toJsonValue(o));
        }
        return list;
    }

    @Override
    public JSONObject put(String name, double value) throws JSONException {
        markKey(name);
        return super.put(name, value);
    }

    @Override
    public JSONObject put(String name, int value) throws JSONException {
        markKey(name);
        return super.put(name, value);
    }

    @Override
    public JSONObject put(String name, long value) throws JSONException {
        markKey(name);
        return super.put(name, value);
    }

    @Override
    public JSONObject put(String name, Object value) throws JSONException {
        markKey(name);
        return super.put(name, value);
    }

    public final void markKey(String name) {
        addedKeys.add(name);
    }

    public JSONObject putEscaped(String key, String value) throws JSONException {
        markKey(key);
        // JSONObject.put with a null value removes the mapping, so a null here leaves the key
        // recorded but unmapped, and writeTo then emits NULL for it.
        return super.put(key, value == null ? null : value.replace("/", SLASH_PLACEHOLDER));
    }

    @Override
    public JSONObject put(String name, boolean value) throws JSONException {
        markKey(name);
        return super.put(name, value);
    }

    /**
     * Copies {@code source} into a new {@link JsonAttributes}, wrapping nested objects found under the given
     * field names the same way.
     *
     * @param source instance of {@link JSONObject} to be wrapped with {@link JsonAttributes}.
     * @param nestedFieldsNames collection of field names which are expected to contain nested {@link JSONObject}
     *                          containing data to be wrapped with {@link JsonAttributes}.
     * @return wrapped {@code source} instance.
     * @throws JSONException in a case of any JSON-related failure.
     */
    public static JsonAttributes wrapNested(JSONObject source, Collection<String> nestedFieldsNames)
                                            throws JSONException {
        // Nested objects are rewrapped at any depth when their field name is in nestedFieldsNames;
        // objects under other names and values inside arrays stay plain JSONObjects.
        Iterator<String> keys = source.keys();
        JsonAttributes wrapper = new JsonAttributes();
        while (keys.hasNext()) {
            String name = keys.next();
            Object value = source.get(name);
            if (value instanceof JSONObject && nestedFieldsNames.contains(name)) {
                value = wrapNested((JSONObject) value, nestedFieldsNames);
            }
            // Goes through the overridden put, so every copied key is recorded for serialization.
            wrapper.put(name, value);
        }
        return wrapper;
    }

    public final void writeTo(JSONStringer stringer) throws JSONException {
        stringer.object();
        for (String key : addedKeys) {
            // has() is false for a recorded key whose mapping was removed, and JSON null is
            // written instead.
            stringer.key(key).value(has(key)? get(key) : NULL);
        }
        stringer.endObject();
    }

    @Override
    public String toString() {
        try {
            JSONStringer stringer = new AttributeJsonStringer(attributes, stringAttributes, extraKeys);
            writeTo(stringer);
            String jsonValue = stringer.toString();
            if (jsonValue.contains(SLASH_PLACEHOLDER)) {
                // restore the slashes replaced by the placeholder
                jsonValue = jsonValue.replace(SLASH_PLACEHOLDER, "/");
            }
            return jsonValue;
        } catch (JSONException e) {
            // Serialization failures are reported as a null string instead of an exception.
            return null;
        }
    }
}
