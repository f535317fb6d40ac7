// Stand-in for Material's BottomSheetBehavior: the sheet state of a view (collapsed, expanded, …),
// its peek height, the sheet's place in its parent that they give (at each layout of the sheet, which a
// change of either asks for) and the callbacks told of each state change. One behaviour per view.
package com.google.android.material.bottomsheet;

import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class BottomSheetBehavior<V extends View> {
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    public static final int STATE_HIDDEN = 5;
    public static final int STATE_HALF_EXPANDED = 6;

    public abstract static class BottomSheetCallback {
        public abstract void onStateChanged(View bottomSheet, int newState);
        public abstract void onSlide(View bottomSheet, float slideOffset);
    }

    private static final Map<View, BottomSheetBehavior<?>> behaviors = new WeakHashMap<>();
    private final V view;
    private final List<BottomSheetCallback> callbacks = new ArrayList<>();
    private int state = STATE_COLLAPSED;
    private int peekHeight;

    private BottomSheetBehavior(V view) {
        this.view = view;
        view.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> place());
    }

    /**
     * Places the sheet in its parent as its state says (the sheet fits its contents): expanded with
     * its whole height in sight (at the top when it is as tall as its parent), collapsed showing its
     * peek height but never above the expanded place, hidden below the parent. Only a
     * CoordinatorLayout lets its child move so; in any other parent the sheet keeps the box its
     * parent laid it in.
     */
    private void place() {
        if (!(view.getParent() instanceof androidx.coordinatorlayout.widget.CoordinatorLayout)) return;
        int height = ((View) view.getParent()).getHeight();
        int expanded = Math.max(0, height - view.getHeight());
        int top = state == STATE_HIDDEN ? height : state == STATE_EXPANDED || state == STATE_HALF_EXPANDED ? expanded
                : Math.max(height - peekHeight, expanded);
        view.offsetTopAndBottom(top - view.getTop());
    }

    @SuppressWarnings("unchecked")
    public static <V extends View> BottomSheetBehavior<V> from(V view) {
        synchronized (behaviors) {
            BottomSheetBehavior<?> b = behaviors.get(view);
            if (b == null) {
                b = new BottomSheetBehavior<>(view);
                behaviors.put(view, b);
            }
            return (BottomSheetBehavior<V>) b;
        }
    }

    public int getState() { return state; }

    /** The state under its release-build name (getState). */
    public int x0 = STATE_COLLAPSED;

    public void setState(int newState) {
        if (newState == state) return;
        state = newState;
        x0 = newState;
        view.requestLayout();
        for (BottomSheetCallback c : new ArrayList<>(callbacks)) c.onStateChanged(view, newState);
    }

    public int getPeekHeight() { return peekHeight; }
    public void setPeekHeight(int height) { peekHeight = height; view.requestLayout(); }
    public void addBottomSheetCallback(BottomSheetCallback callback) { callbacks.add(callback); }
    public void removeBottomSheetCallback(BottomSheetCallback callback) { callbacks.remove(callback); }
}
