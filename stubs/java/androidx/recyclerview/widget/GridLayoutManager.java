// Stands in for androidx.recyclerview.widget.GridLayoutManager: the stand-in lays the items out in
// one line (as LinearLayoutManager) and keeps the span count.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    private final int spanCount;

    public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.spanCount = spanCount;
    }

    public GridLayoutManager(Context context, int spanCount) {
        this(context, spanCount, RecyclerView.VERTICAL, false);
    }

    public int getSpanCount() {
        return spanCount;
    }
}
