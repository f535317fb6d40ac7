// Stand-in for CameraX's ImageCapture under its R8 name N: z is its shared instance; g is the
// screen-flash interface (a(time, listener) applies the flash, clear() undoes it) and h the
// listener told when the flash is applied.
package androidx.camera.core;

public final class N {
    public static final N z = new N();

    public interface g {
        void a(long expirationTimeMillis, h listener);

        void clear();
    }

    public interface h {
        void a();
    }
}
