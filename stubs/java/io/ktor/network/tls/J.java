// Stand-in for Ktor's TLSVersion under its R8 name J: code is the wire value.
package io.ktor.network.tls;

public enum J {
    TLS12(0x0303);

    public final int code;

    J(int code) {
        this.code = code;
    }
}
