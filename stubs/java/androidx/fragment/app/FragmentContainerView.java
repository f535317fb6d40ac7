// Stand-in for androidx.fragment.app.FragmentContainerView: the FrameLayout a layout names to hold a
// fragment (its android:name is added by the FragmentActivity when the layout is inflated).
package androidx.fragment.app;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FragmentContainerView extends FrameLayout {
    public FragmentContainerView(Context context) {
        super(context);
    }

    public FragmentContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
