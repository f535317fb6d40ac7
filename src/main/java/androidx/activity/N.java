/*
 * Back-press callback whose handling is supplied as a function; each back press invokes that
 * stored function with this callback as its argument.
 */
package androidx.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class N extends OnBackPressedCallback {
    public final Function1<OnBackPressedCallback, Unit> a;

    public N(boolean enabled, _b callback) {
        super(enabled);
        this.a = callback;
    }

    @Override
    public void handleOnBackPressed() {
        a.invoke(this);
    }
}
