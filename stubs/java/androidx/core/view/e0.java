// Stand-in for androidx.core.view.WindowInsetsCompat under its R8 name e0: wraps the platform insets.
package androidx.core.view;

import android.view.WindowInsets;

public class e0 {
    public final WindowInsets insets;

    public e0(WindowInsets insets) {
        this.insets = insets;
    }
}
