// Stand-in for Ktor's ByteReadPacket under its R8 name q: some bytes; u() = bytes remaining.
package io.ktor.utils.io.core;

public class q {
    public final byte[] bytes;

    public q(byte[] bytes) {
        this.bytes = bytes;
    }

    public long u() {
        return bytes.length;
    }
}
