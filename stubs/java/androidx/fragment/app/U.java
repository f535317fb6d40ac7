// Stand-in for androidx.fragment's special-effects controller under its R8 name U: a_4 is the
// container view group its fragments' views are in.
package androidx.fragment.app;

import android.view.ViewGroup;

public class U {
    public final ViewGroup a_4;

    public U(ViewGroup container) {
        this.a_4 = container;
    }
}
