// Stand-in for a CameraX capture-request workaround under its R8 name p: b_4 holds the pending
// request futures; a is one request's listener (b = its completer).
package androidx.camera.camera2.internal.compat.workaround;

import java.util.ArrayList;
import java.util.List;

public class p {
    public static class a {
        public androidx.concurrent.futures.b.a b;
    }

    public final List<Object> b_4 = new ArrayList<>();
}
