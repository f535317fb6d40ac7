/*
 * Converts org.json trees into plain maps and lists, then strips null entries. toMap and toValue
 * call each other, so nested objects become HashMaps and arrays become ArrayLists. JSON nulls
 * survive as JSONObject.NULL until normalize removes them in place.
 */
package com.soltefen.mobile.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class JsonUtils {
    private JsonUtils() {
    }

    /** A JSON object as a map; nested objects become maps and arrays lists. */
    public static Map<String, Object> toMap(String json) throws JSONException {
        return toMap(new JSONObject(json));
    }

    public static Map<String, Object> toMap(JSONObject object) throws JSONException {
        Map<String, Object> map = new HashMap<>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // JSONObject.get returns JSONObject.NULL, not null, for a JSON null, so such entries
            // are kept here for normalize to drop.
            map.put(key, toValue(object.get(key)));
        }
        return map;
    }

    public static Object toValue(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                list.add(toValue(array.get(i)));
            }
            return list;
        }
        return value;
    }

    /** Drops JSON nulls, in nested maps and lists too. */
    @SuppressWarnings("unchecked")
    public static void normalize(Map<String, Object> map) {
        // Entries are removed through the iterator to avoid ConcurrentModificationException. Maps
        // and lists are changed in place, so they must allow removal, as the HashMap and ArrayList
        // built by toMap do.
        Iterator<Map.Entry<String, Object>> it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, Object> entry = it.next();
            Object value = entry.getValue();
            if (value == null || value == JSONObject.NULL) {
                it.remove();
            } else if (value instanceof Map) {
                normalize((Map<String, Object>) value);
            } else if (value instanceof Collection) {
                ((Collection<Object>) value).removeIf(v -> v == null || v == JSONObject.NULL);
            }
        }
    }
}
