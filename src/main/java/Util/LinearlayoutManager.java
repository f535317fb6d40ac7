/*
 * RecyclerView linear layout manager that turns off predictive item animations and stops a layout
 * pass from throwing when the recycler is null or an index goes out of bounds.
 */
package Util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LinearlayoutManager extends LinearLayoutManager {

    public LinearlayoutManager(Context context) {
        super(context);
    }

    public LinearlayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context,orientation, reverseLayout);
    }

    /**
     * i and j are ignored; the result is the default vertical, non-reversed layout.
     */
    public LinearlayoutManager(Context context, int i, int j) {
        super(context);
    }

    public LinearlayoutManager(Context context, AttributeSet attr, int i, int j) {
        super(context, attr, i, j);
    }

    /**
     * The orientation argument is ignored; the layout is always horizontal and not reversed.
     */
    public LinearlayoutManager(Context context, int orientation) {
        super(context, LinearLayoutManager.HORIZONTAL, false);
    }

    @Override
    public final boolean supportsPredictiveItemAnimations() {
        // With no predictive pass, RecyclerView skips the pre-layout step that animates items
        // moving in from off-screen.
        return false;
    }

    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // A null recycler skips layout entirely, and an IndexOutOfBoundsException ends this
            // pass without being rethrown.
            if(recycler != null) {
                    super.onLayoutChildren(recycler, state);
            }
        } catch (IndexOutOfBoundsException e) {
            // Layout errors from inconsistent adapter data are ignored
        }
    }


}
