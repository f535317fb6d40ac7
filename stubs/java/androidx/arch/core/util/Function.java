// Stand-in for androidx.arch.core.util.Function (androidx arch core): a one-argument function.
package androidx.arch.core.util;

public interface Function<I, O> {
    O apply(I input);
}
