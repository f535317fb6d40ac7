// Stand-in for androidx.recyclerview.widget.RecyclerView: a list view whose LayoutManager fills the
// visible space with item views the Adapter creates (ViewHolders, reused by view type) and binds;
// adapter changes re-bind the shown items; ItemDecorations add offsets and draw.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int NO_POSITION = -1;

    private Adapter<?> adapter;
    private LayoutManager layoutManager;
    private final Recycler recycler = new Recycler();
    private final State state = new State();
    final List<ItemDecoration> decorations = new ArrayList<>();
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            recycler.markAllChanged();
            requestLayout();
        }
    };

    public RecyclerView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
    }

    public void setAdapter(Adapter<?> newAdapter) {
        if (adapter != null) adapter.observers.remove(observer);
        removeAllViews();
        recycler.clear();
        adapter = newAdapter;
        if (adapter != null) adapter.observers.add(observer);
        if (adapter != null) adapter.onAttachedToRecyclerView(this);
        requestLayout();
    }

    public Adapter<?> getAdapter() {
        return adapter;
    }

    /** The list's size doesn't follow its items' content (layout runs the same either way here). */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    /** The pool of item views kept for reuse by view type. */
    public RecycledViewPool getRecycledViewPool() {
        // A new wrapper is returned on each call, unlike the library's single shared pool; its
        // clear empties this list's own recycler.
        return new RecycledViewPool();
    }

    /** Clearing it drops the views kept for reuse. */
    public final class RecycledViewPool {
        public void clear() {
            recycler.clear();
        }
    }

    public void setLayoutManager(LayoutManager manager) {
        removeAllViews();
        recycler.clear();
        layoutManager = manager;
        if (manager != null) manager.recyclerView = this;
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        requestLayout();
        invalidate();
    }

    public int getItemDecorationCount() {
        return decorations.size();
    }

    public int getChildAdapterPosition(View child) {
        ViewHolder holder = getChildViewHolder(child);
        return holder != null ? holder.position : NO_POSITION;
    }

    public ViewHolder getChildViewHolder(View child) {
        // There is no check that the view is a child of this list, unlike the library, which
        // throws IllegalArgumentException for a view with another parent.
        LayoutParams params = (LayoutParams) child.getLayoutParams();
        return params != null ? params.holder : null;
    }

    public void scrollToPosition(int position) {
        if (layoutManager != null) layoutManager.scrollToPosition(position);
    }

    private final List<OnScrollListener> scrollListeners = new ArrayList<>();

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    /** Hears scrolls; as in the library, onScrolled(0, 0) also follows a layout that changes the range of items shown. */
    public abstract static class OnScrollListener {
        /**
         * This is never called here, since nothing scrolls; the library reports dragging, settling
         * and idle states.
         */
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (layoutManager == null || adapter == null) {
            // As the library: an exact spec gives the size, else the padding (at least the minimum size).
            setMeasuredDimension(resolveSize(Math.max(getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth()), widthSpec),
                    resolveSize(Math.max(getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight()), heightSpec));
            return;
        }
        state.itemCount = adapter.getItemCount();
        layoutManager.onMeasureChildren(recycler, state, widthSpec, heightSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (layoutManager != null && adapter != null) {
            layoutManager.placeChildren();
            int first = getChildCount() == 0 ? -1 : getChildAdapterPosition(getChildAt(0));
            int last = getChildCount() == 0 ? -1 : getChildAdapterPosition(getChildAt(getChildCount() - 1));
            if (first == shownFirst && last == shownLast) return;
            shownFirst = first;
            shownLast = last;
            for (OnScrollListener listener : new ArrayList<>(scrollListeners)) listener.onScrolled(this, 0, 0);
        }
    }

    /** The range of items the last layout showed (-1 when none). */
    private int shownFirst = -1, shownLast = -1;

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (ItemDecoration decoration : decorations) decoration.onDraw(canvas, this, state);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    void setMeasuredDimensionOf(int width, int height) {
        setMeasuredDimension(width, height);
    }

    void attachItem(View view) {
        addViewInLayout(view, -1, view.getLayoutParams(), true);
    }

    void detachItems() {
        removeAllViewsInLayout();
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        ViewHolder holder;
        final Rect decorInsets = new Rect();

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = NO_POSITION;
        int itemViewType;
        boolean bound;

        public ViewHolder(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }

        /**
         * All four position getters return the last bound position; in the library they can
         * differ, and they give NO_POSITION while adapter updates are pending.
         */
        public final int getAdapterPosition() {
            return position;
        }

        public final int getBindingAdapterPosition() {
            return position;
        }

        public final int getAbsoluteAdapterPosition() {
            return position;
        }

        public final int getLayoutPosition() {
            return position;
        }

        public final int getItemViewType() {
            return itemViewType;
        }

        /** A holder kept out of reuse (the stand-in re-binds by position either way). */
        public final void setIsRecyclable(boolean recyclable) {
        }
    }

    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final List<AdapterDataObserver> observers = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        /** Called when a RecyclerView starts using this adapter. */
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        }

        public int getItemViewType(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return NO_POSITION;
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            observers.add(observer);
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            observers.remove(observer);
        }

        public final void notifyDataSetChanged() {
            for (AdapterDataObserver o : new ArrayList<>(observers)) o.onChanged();
        }

        public final void notifyItemChanged(int position) {
            // Each fine-grained notification becomes a full change here, re-binding every shown
            // item with no animation; the library passes the exact range to its observers.
            notifyDataSetChanged();
        }

        public final void notifyItemInserted(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemRemoved(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @SuppressWarnings("unchecked")
        final void bind(ViewHolder holder, int position) {
            holder.position = position;
            onBindViewHolder((VH) holder, position);
            holder.bound = true;
        }
    }

    public static class State {
        int itemCount;

        public int getItemCount() {
            return itemCount;
        }
    }

    public abstract static class ItemDecoration {
        public void onDraw(Canvas c, RecyclerView parent, State state) {
        }

        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    /** Gives item views by adapter position: the one shown there if still good, else one of its view type. */
    public final class Recycler {
        private final SparseArray<ViewHolder> byPosition = new SparseArray<>();
        private final SparseArray<List<ViewHolder>> pool = new SparseArray<>();

        public View getViewForPosition(int position) {
            int type = adapter.getItemViewType(position);
            ViewHolder holder = byPosition.get(position);
            if (holder != null && holder.itemViewType == type) {
                byPosition.remove(position);
            } else {
                List<ViewHolder> free = pool.get(type);
                holder = free != null && !free.isEmpty() ? free.remove(free.size() - 1) : null;
                if (holder == null) {
                    holder = adapter.onCreateViewHolder(RecyclerView.this, type);
                    holder.itemViewType = type;
                }
                holder.bound = false;
            }
            if (!holder.bound || holder.position != position) adapter.bind(holder, position);
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            LayoutParams params = lp == null ? (LayoutParams) generateDefaultLayoutParams()
                    : lp instanceof LayoutParams ? (LayoutParams) lp : new LayoutParams(lp);
            params.holder = holder;
            holder.itemView.setLayoutParams(params);
            return holder.itemView;
        }

        // The shown items go back as scrap kept by position; what isn't taken again goes to the pool.
        void scrapAll() {
            for (int i = 0; i < getChildCount(); i++) {
                ViewHolder holder = getChildViewHolder(getChildAt(i));
                if (holder != null) byPosition.put(holder.position, holder);
            }
            detachItems();
        }

        void recycleScrap() {
            for (int i = 0; i < byPosition.size(); i++) {
                ViewHolder holder = byPosition.valueAt(i);
                List<ViewHolder> free = pool.get(holder.itemViewType);
                if (free == null) pool.put(holder.itemViewType, free = new ArrayList<>());
                // The pool per view type has no size limit here; the library keeps at most five
                // holders per type by default.
                free.add(holder);
            }
            byPosition.clear();
        }

        void markAllChanged() {
            for (int i = 0; i < getChildCount(); i++) {
                ViewHolder holder = getChildViewHolder(getChildAt(i));
                if (holder != null) holder.bound = false;
            }
        }

        void clear() {
            byPosition.clear();
            pool.clear();
        }
    }

    /** Places the item views; the RecyclerView measures and lays out through it. */
    public abstract static class LayoutManager {
        RecyclerView recyclerView;

        public abstract void onLayoutChildren(Recycler recycler, State state);

        public boolean supportsPredictiveItemAnimations() {
            return false;
        }

        public void scrollToPosition(int position) {
        }

        /** The adapter's item count. */
        public int getItemCount() {
            return recyclerView == null || recyclerView.adapter == null ? 0 : recyclerView.adapter.getItemCount();
        }

        abstract void onMeasureChildren(Recycler recycler, State state, int widthSpec, int heightSpec);

        abstract void placeChildren();
    }
}
