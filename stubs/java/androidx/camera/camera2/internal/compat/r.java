// Stand-in for CameraX's CameraCharacteristicsCompat under its R8 name r: a(key) reads a value;
// b.a is the wrapped CameraCharacteristics.
package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraCharacteristics;

public class r {
    public static final class Impl {
        public final CameraCharacteristics a;

        Impl(CameraCharacteristics a) {
            this.a = a;
        }
    }

    public final Impl b;

    public r(CameraCharacteristics characteristics) {
        this.b = new Impl(characteristics);
    }

    public <T> T a(CameraCharacteristics.Key<T> key) {
        return b.a.get(key);
    }
}
