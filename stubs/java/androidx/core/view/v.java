// Stand-in for androidx.core.view.OnApplyWindowInsetsListener under its R8 name v.
package androidx.core.view;

import android.view.View;

public interface v {
    e0 b(View view, e0 insets);
}
