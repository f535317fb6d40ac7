// Stand-in for CameraX's dual-surface processor under its R8 name i: f tells whether it was released.
package androidx.camera.core.processing.concurrent;

public class i {
    public boolean f;
    public boolean released;

    /** Releases the processor (after f is set). */
    public void e() {
        released = true;
    }
}
