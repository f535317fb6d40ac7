// Stand-in for protobuf's CodedOutputStream under its R8 name i: a(buffer, length) writes into a
// fixed array, V() is the space left in it.
package com.google.protobuf;

public class i {
    private final byte[] buffer;
    private final int limit;
    private int position;

    private i(byte[] buffer, int limit) {
        this.buffer = buffer;
        this.limit = limit;
    }

    public static i a(byte[] buffer, int length) {
        return new i(buffer, length);
    }

    /** Writes raw bytes; throws when they don't fit. */
    public void writeRaw(byte[] bytes) throws java.io.IOException {
        if (bytes.length > limit - position) {
            throw new java.io.IOException("Out of space");
        }
        System.arraycopy(bytes, 0, buffer, position, bytes.length);
        position += bytes.length;
    }

    public int V() {
        return limit - position;
    }
}
