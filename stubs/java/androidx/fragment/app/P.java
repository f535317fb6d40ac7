// Stand-in for androidx.fragment's FragmentTransitionImpl under its R8 name P: g(view, rect) puts the
// view's bounds on screen into rect.
package androidx.fragment.app;

import android.graphics.Rect;
import android.view.View;

public class P {
    public static void g(View view, Rect rect) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        rect.set(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }
}
