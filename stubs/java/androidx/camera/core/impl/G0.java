// Stand-in for a CameraX core.impl config entry under its R8 name G0: a(option, value) pairs an
// option b with its value a.
package androidx.camera.core.impl;

public final class G0 {
    public interface a {
    }

    public interface b {
    }

    public final b option;
    public final a value;

    private G0(b option, a value) {
        this.option = option;
        this.value = value;
    }

    public static G0 a(b option, a value) {
        return new G0(option, value);
    }
}
