// Stand-in for androidx.arch.core.util.Function under its R8 name a: the same interface.
package androidx.arch.core.util;

public interface a<I, O> extends Function<I, O> {
}
