// Stand-in for the release build's merged Runnable g0 (here: mode 2, a camera control's held
// update has been applied: its pending completer completes and is dropped).
package androidx.appcompat.widget;

public final class g0 implements Runnable {
    private final Object target;
    private final int mode;

    public g0(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 2 && target instanceof androidx.camera.camera2.interop.a) {
            androidx.camera.camera2.interop.a control = (androidx.camera.camera2.interop.a) target;
            if (control.g != null) {
                control.g.a(null);
                control.g = null;
            }
        }
    }
}
