// Stand-in for Ktor's writeFully under its R8 name m: e(builder, bytes) writes all, c(builder,
// bytes, offset, length) a part.
package io.ktor.utils.io.core;

public final class m {
    public static void e(p builder, byte[] bytes) {
        builder.out.write(bytes, 0, bytes.length);
    }

    public static void c(p builder, byte[] bytes, int offset, int length) {
        builder.out.write(bytes, offset, length);
    }
}
