// Stand-in for a CameraX core.impl configuration class under its R8 name F0: Util.Helpers only
// creates one (new F0()) and keeps it in a list.
package androidx.camera.core.impl;

public final class F0 {
    public F0() {
    }
}
