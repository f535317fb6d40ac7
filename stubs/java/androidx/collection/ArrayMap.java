// Stands in for androidx.collection.ArrayMap (androidx collection library): a Map kept in
// insertion order, with index access to keys and values.
package androidx.collection;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class ArrayMap<K, V> extends LinkedHashMap<K, V> {
    public ArrayMap() {
    }

    public ArrayMap(int capacity) {
        super(capacity);
    }

    public K keyAt(int index) {
        return new ArrayList<>(keySet()).get(index);
    }

    public V valueAt(int index) {
        return new ArrayList<>(values()).get(index);
    }
}
