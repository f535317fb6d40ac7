// Stand-in for Compose's PointerInputChange under its R8 name v: c = position, g = previous
// position (packed offsets, see geometry.d); b() = whether it was consumed; a() consumes it.
package androidx.compose.ui.input.pointer;

public class v {
    public long c;
    public long g;
    private boolean consumed;

    public boolean b() {
        return consumed;
    }

    public void a() {
        consumed = true;
    }
}
