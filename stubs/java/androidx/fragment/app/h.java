// Stand-in for androidx.fragment's default special-effects controller under its R8 name h; a is one
// animation's info, a() marks it completed.
package androidx.fragment.app;

import android.view.ViewGroup;

public class h extends U {
    public static class a {
        public boolean completed;

        public void a() {
            completed = true;
        }
    }

    public h(ViewGroup container) {
        super(container);
    }
}
