/*
 * Wraps a collection's java.util stream as a j$.util.stream.Stream through
 * Stream$VivifiedWrapper.convert.
 */
package com.soltefen.mobile.event;

import j$.util.stream.Stream;
import j$.util.stream.Stream$VivifiedWrapper;

import java.util.Collection;

public final class StreamUtils {

    public static <T> Stream<T> toStream(Collection<T> collection){
        return Stream$VivifiedWrapper.convert(collection.stream());
    }

}
