// Stand-in for Compose's colour-space transfer function (a double -> double function) under its
// R8 name h.
package androidx.compose.ui.graphics.colorspace;

public interface h {
    double h(double x);
}
