// Stand-in for Ktor's supported EC point formats under its R8 name f: a lists them (wire codes).
package io.ktor.network.tls.extensions;

import java.util.Collections;
import java.util.List;

public final class f {
    public static final class Format {
        public final byte code;

        Format(int code) {
            this.code = (byte) code;
        }
    }

    /** uncompressed. */
    public static final List<Format> a = Collections.singletonList(new Format(0));
}
