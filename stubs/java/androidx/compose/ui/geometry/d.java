// Stand-in for Compose's Offset helpers under the R8 name d: an offset is two floats packed in a
// long (x in the high 32 bits, y in the low); e(a, b) is a - b; b_4 is the zero offset.
package androidx.compose.ui.geometry;

public final class d {
    public static final long b_4 = 0L;

    public static long e(long a, long b) {
        float x = Float.intBitsToFloat((int) (a >>> 32)) - Float.intBitsToFloat((int) (b >>> 32));
        float y = Float.intBitsToFloat((int) a) - Float.intBitsToFloat((int) b);
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }
}
