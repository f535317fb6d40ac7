// Stand-in for Ktor's writeText under its R8 name g: j(builder, text) writes the text as UTF-8.
package io.ktor.utils.io.core;

import java.nio.charset.StandardCharsets;

public final class g {
    public static void j(p builder, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        builder.out.write(bytes, 0, bytes.length);
    }
}
