// Stand-in for a fragment transition helper under its R8 name J: c(views, visibility) sets the
// visibility of each view in the list.
package androidx.fragment.app;

import java.util.ArrayList;

public class J {
    public static void c(ArrayList<?> views, int visibility) {
        for (Object v : views) {
            if (v instanceof android.view.View) ((android.view.View) v).setVisibility(visibility);
        }
    }
}
