// Stand-in for a Compose colour-space transfer function under its R8 name B: the inverse
// (opto-electronic) transfer function as a DoubleUnaryOperator (what ColorSpace.Rgb takes).
package androidx.compose.ui.graphics;

import java.util.function.DoubleUnaryOperator;

public interface B extends DoubleUnaryOperator {
}
