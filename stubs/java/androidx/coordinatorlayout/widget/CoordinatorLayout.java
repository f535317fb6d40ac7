// Stand-in for androidx.coordinatorlayout.widget.CoordinatorLayout: a FrameLayout that stacks its
// children (the bottom-sheet behavior of a child is kept by the BottomSheetBehavior stand-in).
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context) {
        super(context);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
