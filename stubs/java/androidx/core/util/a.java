// Stand-in for androidx.core.util.Consumer under its R8 name a: the same interface.
package androidx.core.util;

public interface a<T> extends Consumer<T> {
}
