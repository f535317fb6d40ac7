// Stand-in for Ktor's supported signature algorithms under its R8 name h: a_4 lists them, each a
// hash (a) and a signature (b) with wire codes.
package io.ktor.network.tls.extensions;

import java.util.Arrays;
import java.util.List;

public final class h {
    public static final class Code {
        public final byte code;

        Code(int code) {
            this.code = (byte) code;
        }
    }

    public final Code a;
    public final Code b;

    h(int hash, int sign) {
        this.a = new Code(hash);
        this.b = new Code(sign);
    }

    /** SHA-256/384/512 with ECDSA (3) and RSA (1). */
    public static final List<h> a_4 = Arrays.asList(new h(4, 3), new h(5, 3), new h(6, 3), new h(4, 1), new h(5, 1), new h(6, 1));
}
