// Stand-in for androidx.recyclerview.widget.LinearLayoutManager: lays items one after another,
// vertically or horizontally (reversed if asked), from the first shown position until the space is full.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private int orientation;
    private boolean reverseLayout;
    private int firstPosition;
    private int mainSize;
    private int widthSpec;
    private int heightSpec;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
        this.reverseLayout = reverseLayout;
    }

    public LinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this(context, VERTICAL, false);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("orientation".equals(attrs.getAttributeName(i))) orientation = attrs.getAttributeIntValue(i, VERTICAL);
                if ("reverseLayout".equals(attrs.getAttributeName(i))) reverseLayout = attrs.getAttributeBooleanValue(i, false);
            }
        }
    }

    private boolean itemPrefetchEnabled = true;
    private int initialPrefetchItemCount = 2;

    /** Prefetching only times the creation of rows here; the setting is kept. */
    public void setItemPrefetchEnabled(boolean enabled) {
        itemPrefetchEnabled = enabled;
    }

    public boolean isItemPrefetchEnabled() {
        return itemPrefetchEnabled;
    }

    public void setInitialPrefetchItemCount(int count) {
        // The count is stored but never read in this class; the library uses it to prefetch items
        // of nested lists.
        initialPrefetchItemCount = count;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        // Any value is accepted, and any value other than VERTICAL lays out horizontally; the
        // library throws IllegalArgumentException for an orientation that is neither HORIZONTAL
        // nor VERTICAL.
        this.orientation = orientation;
        if (recyclerView != null) recyclerView.requestLayout();
    }

    @Override
    public void scrollToPosition(int position) {
        // The position always becomes the first item laid out, unlike the library, which scrolls
        // the least amount needed and leaves an item that is already visible where it is.
        firstPosition = Math.max(0, position);
        if (recyclerView != null) recyclerView.requestLayout();
    }

    @Override
    void onMeasureChildren(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        this.widthSpec = widthSpec;
        this.heightSpec = heightSpec;
        boolean vertical = orientation == VERTICAL;
        int mainSpec = vertical ? heightSpec : widthSpec;
        int crossSpec = vertical ? widthSpec : heightSpec;
        mainSize = View.MeasureSpec.getMode(mainSpec) == View.MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE / 2 : View.MeasureSpec.getSize(mainSpec);
        onLayoutChildren(recycler, state);
        int used = 0;
        int cross = 0;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            Rect insets = ((RecyclerView.LayoutParams) child.getLayoutParams()).decorInsets;
            used += vertical ? child.getMeasuredHeight() + insets.top + insets.bottom
                    : child.getMeasuredWidth() + insets.left + insets.right;
            cross = Math.max(cross, vertical ? child.getMeasuredWidth() + insets.left + insets.right
                    : child.getMeasuredHeight() + insets.top + insets.bottom);
        }
        int padMain = vertical ? recyclerView.getPaddingTop() + recyclerView.getPaddingBottom()
                : recyclerView.getPaddingLeft() + recyclerView.getPaddingRight();
        int padCross = vertical ? recyclerView.getPaddingLeft() + recyclerView.getPaddingRight()
                : recyclerView.getPaddingTop() + recyclerView.getPaddingBottom();
        int mainMeasured = View.resolveSize(used + padMain, mainSpec);
        int crossMeasured = View.resolveSize(cross + padCross, crossSpec);
        if (vertical) recyclerView.setMeasuredDimensionOf(crossMeasured, mainMeasured);
        else recyclerView.setMeasuredDimensionOf(mainMeasured, crossMeasured);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        boolean vertical = orientation == VERTICAL;
        recycler.scrapAll();
        int count = state.getItemCount();
        if (firstPosition >= count) firstPosition = Math.max(0, count - 1);
        int available = mainSize - (vertical ? recyclerView.getPaddingTop() + recyclerView.getPaddingBottom()
                : recyclerView.getPaddingLeft() + recyclerView.getPaddingRight());
        int used = 0;
        // There is no scroll offset: the first item always starts at the padding edge, and only
        // scrollToPosition changes which items are shown, because no touch scrolling exists in
        // this class.
        for (int position = firstPosition; position < count && used < available; position++) {
            View view = recycler.getViewForPosition(position);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            params.decorInsets.set(0, 0, 0, 0);
            Rect offsets = new Rect();
            for (RecyclerView.ItemDecoration decoration : recyclerView.decorations) {
                decoration.getItemOffsets(offsets, view, recyclerView, state);
                params.decorInsets.left += offsets.left;
                params.decorInsets.top += offsets.top;
                params.decorInsets.right += offsets.right;
                params.decorInsets.bottom += offsets.bottom;
            }
            recyclerView.attachItem(view);
            Rect insets = params.decorInsets;
            int hPad = recyclerView.getPaddingLeft() + recyclerView.getPaddingRight() + insets.left + insets.right;
            int vPad = recyclerView.getPaddingTop() + recyclerView.getPaddingBottom() + insets.top + insets.bottom;
            int childWidthSpec = vertical
                    ? ViewGroup.getChildMeasureSpec(widthSpec, hPad + params.leftMargin + params.rightMargin, params.width)
                    : ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), 0, params.width);
            int childHeightSpec = vertical
                    ? ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), 0, params.height)
                    : ViewGroup.getChildMeasureSpec(heightSpec, vPad + params.topMargin + params.bottomMargin, params.height);
            view.measure(childWidthSpec, childHeightSpec);
            used += vertical ? view.getMeasuredHeight() + insets.top + insets.bottom
                    : view.getMeasuredWidth() + insets.left + insets.right;
        }
        recycler.recycleScrap();
    }

    @Override
    void placeChildren() {
        boolean vertical = orientation == VERTICAL;
        int width = recyclerView.getWidth();
        int height = recyclerView.getHeight();
        int offset = vertical ? recyclerView.getPaddingTop() : recyclerView.getPaddingLeft();
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            Rect insets = ((RecyclerView.LayoutParams) child.getLayoutParams()).decorInsets;
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            int left;
            int top;
            if (vertical) {
                top = offset + insets.top;
                if (reverseLayout) top = height - top - h;
                left = recyclerView.getPaddingLeft() + insets.left;
                offset += h + insets.top + insets.bottom;
            } else {
                left = offset + insets.left;
                if (reverseLayout) left = width - left - w;
                top = recyclerView.getPaddingTop() + insets.top;
                offset += w + insets.left + insets.right;
            }
            child.layout(left, top, left + w, top + h);
        }
    }

    /** The adapter position of the first item view shown (NO_POSITION when none). */
    public int findFirstVisibleItemPosition() {
        return recyclerView == null || recyclerView.getChildCount() == 0 ? RecyclerView.NO_POSITION
                : recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0));
    }

    /** The adapter position of the last item view shown (NO_POSITION when none). */
    public int findLastVisibleItemPosition() {
        return recyclerView == null || recyclerView.getChildCount() == 0 ? RecyclerView.NO_POSITION
                : recyclerView.getChildAdapterPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
    }

    /** The adapter position of the last item view wholly inside the list's bounds (NO_POSITION when none). */
    public int findLastCompletelyVisibleItemPosition() {
        if (recyclerView == null) return RecyclerView.NO_POSITION;
        boolean vertical = getOrientation() == VERTICAL;
        int end = vertical ? recyclerView.getHeight() - recyclerView.getPaddingBottom()
                : recyclerView.getWidth() - recyclerView.getPaddingRight();
        for (int i = recyclerView.getChildCount() - 1; i >= 0; i--) {
            View child = recyclerView.getChildAt(i);
            // Only the end edge is checked; the library also requires the child's start edge to
            // lie inside the bounds.
            if ((vertical ? child.getBottom() : child.getRight()) <= end) {
                return recyclerView.getChildAdapterPosition(child);
            }
        }
        return RecyclerView.NO_POSITION;
    }
}
