// Stand-in for the protobuf CodedOutputStream that androidx.datastore shades, under its R8 name k:
// w(value) is the size of value as an unsigned varint (1 to 5 bytes).
package androidx.datastore.preferences.protobuf;

public class k {
    public static int w(int value) {
        int size = 1;
        while ((value & ~0x7F) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }
}
