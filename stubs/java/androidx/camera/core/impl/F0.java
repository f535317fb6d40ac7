// Stand-in for a CameraX core.impl mutable config under its R8 name F0: Util.Helpers creates one
// (new F0()); a(entry) adds an option/value entry (G0).
package androidx.camera.core.impl;

public final class F0 {
    public final java.util.List<G0> entries = new java.util.ArrayList<>();

    public F0() {
    }

    /** Adds one option/value entry (G0). */
    public void a(G0 entry) {
        entries.add(entry);
    }
}
