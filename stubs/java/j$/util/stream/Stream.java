// Stands in for core-library desugaring's j$.util.stream.Stream: the JDK stream under the desugared name.
package j$.util.stream;

public interface Stream<T> extends java.util.stream.Stream<T> {
}
