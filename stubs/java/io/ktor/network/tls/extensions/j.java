// Stand-in for Ktor's TLSExtensionType under its R8 name j: code is the wire value.
package io.ktor.network.tls.extensions;

public enum j {
    SERVER_NAME((short) 0), ELLIPTIC_CURVES((short) 10), EC_POINT_FORMAT((short) 11), SIGNATURE_ALGORITHMS((short) 13);

    public final short code;

    j(short code) {
        this.code = code;
    }
}
