// Stand-in for a CameraX use case's pending work under its R8 name n0: f is its future.
package androidx.camera.core;

import java.util.concurrent.Future;

public class n0 {
    public Future<?> f;
}
