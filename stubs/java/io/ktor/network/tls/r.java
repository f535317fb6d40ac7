// Stand-in for Ktor's TLS client handshake under its R8 name r: M = its config (d = cipher
// suites, each with its code a; e = server name), P = the client random.
package io.ktor.network.tls;

import java.util.List;

public class r {
    public static final class Suite {
        public final short a;

        public Suite(short code) {
            this.a = code;
        }
    }

    public static final class Config {
        public final List<Suite> d;
        public final String e;

        public Config(List<Suite> suites, String serverName) {
            this.d = suites;
            this.e = serverName;
        }
    }

    public final Config M;
    public final byte[] P;

    public r(Config config, byte[] random) {
        this.M = config;
        this.P = random;
    }
}
