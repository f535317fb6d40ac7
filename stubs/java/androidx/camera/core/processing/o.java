// Stand-in for a CameraX processing class under its R8 name o: a is its posted release task, b() runs it.
package androidx.camera.core.processing;

public class o {
    public boolean released;

    public static class a {
        public final o owner;
        public boolean done;

        public a(o owner) {
            this.owner = owner;
        }

        public void b() {
            done = true;
            if (owner != null) owner.released = true;
        }
    }
}
