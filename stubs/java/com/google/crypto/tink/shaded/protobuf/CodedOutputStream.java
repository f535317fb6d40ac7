// Stand-in for protobuf's CodedOutputStream (as shaded in Tink): the varint size of a value.
package com.google.crypto.tink.shaded.protobuf;

public final class CodedOutputStream {
    /** Bytes a value takes as an unsigned varint: 7 bits a byte, 1 to 5 bytes. */
    public static int computeUInt32SizeNoTag(int value) {
        int size = 1;
        while ((value & ~0x7F) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }
}
