// Stand-in for CameraX's DeferrableSurface under its R8 name S: a() decrements its use count.
package androidx.camera.core.impl;

public class S {
    public int useCount;
    public final Object a_4 = new Object();
    /** The completer of its termination future. */
    public androidx.concurrent.futures.b.a d;

    public void a() {
        if (useCount > 0) {
            useCount--;
        }
    }
}
