// Stand-in for Ktor's writeShort under its R8 name n: d(builder, value) writes big-endian.
package io.ktor.utils.io.core;

public final class n {
    public static void d(p builder, short value) {
        builder.out.write((value >> 8) & 0xFF);
        builder.out.write(value & 0xFF);
    }
}
