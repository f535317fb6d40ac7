// Stand-in for CameraX's CaptureSessionRepository under its R8 name G0: b is its lock, e the
// sessions being opened; a() lists the open sessions.
package androidx.camera.camera2.internal;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public class G0 {
    public final Object b = new Object();
    public final Set<i1> e = new LinkedHashSet<>();
    public final ArrayList<c1> open = new ArrayList<>();

    public ArrayList<c1> a() {
        synchronized (b) {
            return new ArrayList<>(open);
        }
    }
}
