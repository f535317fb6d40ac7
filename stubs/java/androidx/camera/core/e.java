// Stand-in for CameraX's CameraState value class under its R8 name e.
package androidx.camera.core;

public final class e extends t {
    private final b type;
    private final Object error;

    public e(b type, Object error) {
        this.type = type;
        this.error = error;
    }

    @Override
    public b a() {
        return type;
    }

    @Override
    public Object c() {
        return error;
    }
}
