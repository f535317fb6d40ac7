// Stands in for core-library desugaring's Stream$VivifiedWrapper: wraps a JDK stream as a j$ Stream.
package j$.util.stream;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

public final class Stream$VivifiedWrapper {
    private Stream$VivifiedWrapper() {
    }

    @SuppressWarnings("unchecked")
    public static <T> Stream<T> convert(java.util.stream.Stream<T> stream) {
        if (stream == null) {
            return null;
        }
        if (stream instanceof Stream) {
            return (Stream<T>) stream;
        }
        // Calls reach the JDK stream by reflection; unlike the library's wrapper, returned streams
        // stay unconverted.
        return (Stream<T>) Proxy.newProxyInstance(Stream.class.getClassLoader(), new Class<?>[]{Stream.class},
                (proxy, method, args) -> {
                    try {
                        return method.invoke(stream, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                });
    }
}
