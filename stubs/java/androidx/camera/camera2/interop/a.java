// Stand-in for CameraX's Camera2CameraControl under its R8 name a: a = active, b = an update held
// back while inactive, c = the camera control it updates, d = its executor, g = the completer of
// the pending update.
package androidx.camera.camera2.interop;

import java.util.concurrent.Executor;

public class a {
    public boolean a;
    public boolean b;
    public androidx.camera.camera2.internal.r c;
    public Executor d;
    public androidx.concurrent.futures.b.a<Void> g;
}
