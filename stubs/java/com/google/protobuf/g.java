// Stand-in for protobuf's ByteString under its R8 name g: size() and c(index) (the byte at index).
package com.google.protobuf;

public class g {
    private final byte[] bytes;

    public g(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public int size() {
        return bytes.length;
    }

    public byte c(int index) {
        return bytes[index];
    }
}
