// Stand-in for androidx.constraintlayout.widget.ConstraintSet: constraints copied from a layout's
// children (clone), changed by view id (f = getConstraint; d.w = the width percent) and put back
// (a = applyTo). Here the width percent sets the child's width against the parent's.
package androidx.constraintlayout.widget;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class ConstraintSet {
    private final Map<Integer, Constraint> constraints = new HashMap<>();

    public static class Layout {
        public float w = -1f;
    }

    public static class Constraint {
        public final Layout d = new Layout();
    }

    public void clone(ConstraintLayout layout) {
        constraints.clear();
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child.getId() != View.NO_ID) constraints.put(child.getId(), new Constraint());
        }
    }

    public Constraint f(int viewId) {
        return constraints.computeIfAbsent(viewId, id -> new Constraint());
    }

    public void a(ConstraintLayout layout) {
        for (Map.Entry<Integer, Constraint> e : constraints.entrySet()) {
            View child = layout.findViewById(e.getKey());
            float percent = e.getValue().d.w;
            if (child != null && percent > 0 && layout.getWidth() > 0) {
                child.getLayoutParams().width = (int) (layout.getWidth() * percent);
                child.requestLayout();
            }
        }
    }
}
