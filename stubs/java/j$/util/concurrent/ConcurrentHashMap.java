// Stands in for core-library desugaring's j$.util.concurrent.ConcurrentHashMap: the JDK map.
package j$.util.concurrent;

public class ConcurrentHashMap<K, V> extends java.util.concurrent.ConcurrentHashMap<K, V> {
    public ConcurrentHashMap() {
    }
}
