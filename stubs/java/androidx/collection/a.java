// Stands in for androidx.collection.ArrayMap under its shrunk name `a`; the behaviour is in
// the ArrayMap stand-in.
package androidx.collection;

public class a<K, V> extends ArrayMap<K, V> {
    public a() {
    }

    public a(int capacity) {
        super(capacity);
    }
}
