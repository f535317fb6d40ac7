// Stand-in for Ktor's supported named curves under its R8 name d: a lists them (wire codes).
package io.ktor.network.tls.extensions;

import java.util.Arrays;
import java.util.List;

public final class d {
    public static final class Curve {
        public final short code;

        Curve(int code) {
            this.code = (short) code;
        }
    }

    /** secp256r1, secp384r1. */
    public static final List<Curve> a = Arrays.asList(new Curve(23), new Curve(24));
}
