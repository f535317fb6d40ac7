// Stand-in for Ktor's BytePacketBuilder under its R8 name p: s0(byte) writes a byte, W(packet)
// appends a whole packet, E0() builds the packet written so far, close() drops it.
package io.ktor.utils.io.core;

import java.io.ByteArrayOutputStream;

public class p {
    public final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public void W(q packet) {
        out.write(packet.bytes, 0, packet.bytes.length);
    }

    public void s0(byte value) {
        out.write(value);
    }

    public q E0() {
        q packet = new q(out.toByteArray());
        out.reset();
        return packet;
    }

    public void close() {
        out.reset();
    }
}
