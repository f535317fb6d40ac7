// Stand-in for CameraX's capture session under its R8 name Y0: n holds the surfaces in use.
package androidx.camera.camera2.internal;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class Y0 {
    public static final Set<androidx.camera.core.impl.S> n = ConcurrentHashMap.newKeySet();
}
