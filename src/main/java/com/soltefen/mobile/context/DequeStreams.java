/*
 * Exposes a Deque's standard stream as a j$.util.stream.Stream by passing it through
 * Stream$VivifiedWrapper.convert.
 */
package com.soltefen.mobile.context;

import j$.util.stream.Stream;
import j$.util.stream.Stream$VivifiedWrapper;

import java.util.Deque;

public final class DequeStreams {

    public static Stream toStream(Deque deque) {
        return Stream$VivifiedWrapper.convert(deque.stream());
    }
}
