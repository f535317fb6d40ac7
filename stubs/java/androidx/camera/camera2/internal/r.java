// Stand-in for CameraX's Camera2CameraControlImpl under its R8 name r: sessionUpdates counts the
// session-config updates applied (k, the update resolver, adds one); n_2 is its capture pipeline
// (P); k() ends a batch of capture-request updates.
package androidx.camera.camera2.internal;

public class r {
    public int sessionUpdates;
    public P n_2;
    public int batches;

    public void k() {
        batches++;
    }
}
