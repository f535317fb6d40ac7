// Stand-in for Ktor's packet-builder factory under its R8 name B: a(headroom) makes a builder.
package io.ktor.utils.io.core;

public final class B {
    public static p a(int headroom) {
        return new p();
    }
}
