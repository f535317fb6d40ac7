// Stand-in for Compose's TransferParameters under its R8 name o: the parameters a..e of a piecewise
// transfer function.
package androidx.compose.ui.graphics.colorspace;

public class o {
    public double a;
    public double b;
    public double c;
    public double d;
    public double e;
}
