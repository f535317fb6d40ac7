// Stand-in for androidx.drawerlayout.widget.DrawerLayout: a FrameLayout whose children with a
// horizontal layout_gravity (start/end/left/right) are drawers, hidden until opened; listeners hear
// each drawer open and close.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class DrawerLayout extends FrameLayout {
    /**
     * Only two of the library's four callbacks exist here; onDrawerSlide and onDrawerStateChanged
     * are never declared or called.
     */
    public interface DrawerListener {
        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);
    }

    private final List<DrawerListener> listeners = new ArrayList<>();

    public DrawerLayout(Context context) {
        super(context);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private static boolean isDrawerView(View child) {
        int gravity = ((FrameLayout.LayoutParams) child.getLayoutParams()).gravity;
        if (gravity == FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) return false;
        int horizontal = Gravity.getAbsoluteGravity(gravity, child.getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        return horizontal == Gravity.LEFT || horizontal == Gravity.RIGHT;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (isDrawerView(child)) child.setVisibility(View.GONE);
    }

    public void addDrawerListener(DrawerListener listener) {
        listeners.add(listener);
    }

    public void openDrawer(View drawerView) {
        if (drawerView.getVisibility() == View.VISIBLE) return;
        drawerView.setVisibility(View.VISIBLE);
        for (DrawerListener l : new ArrayList<>(listeners)) l.onDrawerOpened(drawerView);
    }

    /**
     * The animate argument is ignored: the drawer hides at once and listeners hear onDrawerClosed
     * at once, unlike the library, which slides the drawer shut when animate is true.
     */
    public void closeDrawer(View drawerView, boolean animate) {
        if (drawerView.getVisibility() != View.VISIBLE) return;
        drawerView.setVisibility(View.GONE);
        for (DrawerListener l : new ArrayList<>(listeners)) l.onDrawerClosed(drawerView);
    }

    public void closeDrawer(View drawerView) {
        closeDrawer(drawerView, true);
    }

    public void closeDrawers() {
        for (int i = 0; i < getChildCount(); i++) {
            if (isDrawerView(getChildAt(i))) closeDrawer(getChildAt(i), true);
        }
    }

    public boolean isDrawerOpen(View drawerView) {
        return drawerView.getVisibility() == View.VISIBLE;
    }
}
