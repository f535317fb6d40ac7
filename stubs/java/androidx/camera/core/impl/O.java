// Stand-in for CameraX's Config under its R8 name O: a is an option (b() its id), b the option
// priority.
package androidx.camera.core.impl;

public interface O {
    final class a<T> {
        private final String id;

        public a(String id) {
            this.id = id;
        }

        public String b() {
            return id;
        }
    }

    enum b {
        ALWAYS_OVERRIDE, HIGH_PRIORITY_REQUIRED, REQUIRED, OPTIONAL
    }
}
