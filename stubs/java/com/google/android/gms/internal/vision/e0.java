// Stand-in for the Play services vision protobuf writer (CodedOutputStream) under its R8 name e0:
// N(field) is the encoded size of a field's tag, i.e. the varint size of (field << 3).
package com.google.android.gms.internal.vision;

public final class e0 {
    public static int N(int fieldNumber) {
        int tag = fieldNumber << 3;
        int size = 1;
        while ((tag & ~0x7F) != 0) {
            tag >>>= 7;
            size++;
        }
        return size;
    }
}
