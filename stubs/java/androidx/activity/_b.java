// Stand-in for the back-callback lambda type under its shrunk name _b: a function given the
// callback when back is pressed (androidx.activity.N keeps it).
package androidx.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface _b extends Function1<OnBackPressedCallback, Unit> {
}
