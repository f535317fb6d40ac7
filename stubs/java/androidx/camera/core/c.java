// Stand-in for a CameraX observable value under its R8 name c: passed to observers (e0.a.d), which
// read it as an e0 source; it holds no image, so c() gives none.
package androidx.camera.core;

public class c implements androidx.camera.core.impl.e0 {
    @Override
    public T c() {
        return null;
    }
}
