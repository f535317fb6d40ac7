// Stand-in for a Compose colour-space transfer function under its R8 name A: an electro-optical
// transfer function as a DoubleUnaryOperator (what ColorSpace.Rgb takes).
package androidx.compose.ui.graphics;

import java.util.function.DoubleUnaryOperator;

public interface A extends DoubleUnaryOperator {
}
