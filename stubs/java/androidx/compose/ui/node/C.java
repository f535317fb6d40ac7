// Stand-in for Compose's LayoutNode under its R8 name C: l0.o.j0 is its place order; q() its
// z-index order.
package androidx.compose.ui.node;

public class C {
    public static final class Measure {
        public int j0;
    }

    public static final class Delegate {
        public final Measure o = new Measure();
    }

    public final Delegate l0 = new Delegate();
    public int zOrder;

    public int q() {
        return zOrder;
    }
}
