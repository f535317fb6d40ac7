// Stand-in for androidx.viewpager ViewPager: shows the adapter's page at the current item (made
// when the adapter or the item is set), and tells its page-change listeners of a new item.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {
    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
        void onPageSelected(int position);
        void onPageScrollStateChanged(int state);
    }

    public static class SimpleOnPageChangeListener implements OnPageChangeListener {
        @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }
        @Override public void onPageSelected(int position) { }
        @Override public void onPageScrollStateChanged(int state) { }
    }

    /** Told when the pager gets another adapter (TabLayout keeps its tabs in step through it). */
    public interface OnAdapterChangeListener {
        void onAdapterChanged(ViewPager viewPager, PagerAdapter oldAdapter, PagerAdapter newAdapter);
    }

    private final List<OnAdapterChangeListener> adapterChangeListeners = new ArrayList<>();
    private PagerAdapter adapter;
    private int currentItem;
    private int pageMargin;
    private Object currentObject = null;
    private int currentObjectPosition = -1;
    private final List<OnPageChangeListener> listeners = new ArrayList<>();

    public ViewPager(Context context) { this(context, null); }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getId() == NO_ID) setId(generateViewId());
    }

    public void setAdapter(PagerAdapter adapter) {
        if (this.adapter != null && currentObject != null) {
            this.adapter.startUpdate(this);
            this.adapter.destroyItem(this, currentObjectPosition, currentObject);
            this.adapter.finishUpdate(this);
            currentObject = null;
        }
        PagerAdapter oldAdapter = this.adapter;
        this.adapter = adapter;
        if (adapter != null) {
            adapter.attach(this);
            populate();
        }
        for (OnAdapterChangeListener l : new ArrayList<>(adapterChangeListeners)) l.onAdapterChanged(this, oldAdapter, adapter);
    }

    public void addOnAdapterChangeListener(OnAdapterChangeListener listener) { adapterChangeListeners.add(listener); }

    public PagerAdapter getAdapter() { return adapter; }

    public int getCurrentItem() { return currentItem; }

    public void setCurrentItem(int item) { setCurrentItem(item, false); }

    /**
     * smoothScroll is ignored, and only onPageSelected is sent. The library's pager also sends
     * onPageScrolled as it moves to the item.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        boolean changed = item != currentItem;
        currentItem = item;
        populate();
        if (changed) {
            for (OnPageChangeListener l : new ArrayList<>(listeners)) l.onPageSelected(item);
        }
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) { listeners.add(listener); }
    public void removeOnPageChangeListener(OnPageChangeListener listener) { listeners.remove(listener); }
    /**
     * This clears every listener added with addOnPageChangeListener. The library keeps the
     * listener set here apart from those, so all of them are told.
     */
    public void setOnPageChangeListener(OnPageChangeListener listener) { listeners.clear(); listeners.add(listener); }
    public void setPageMargin(int margin) { pageMargin = margin; }
    public int getPageMargin() { return pageMargin; }
    /**
     * Ignored: this stub only ever makes the current page. The library keeps this many pages alive
     * on each side of it, one by default.
     */
    public void setOffscreenPageLimit(int limit) { }

    void dataSetChanged() {
        if (adapter == null) return;
        if (currentObject != null && adapter.getItemPosition(currentObject) == PagerAdapter.POSITION_NONE) {
            adapter.startUpdate(this);
            adapter.destroyItem(this, currentObjectPosition, currentObject);
            adapter.finishUpdate(this);
            currentObject = null;
        }
        populate();
    }

    private void populate() {
        if (adapter == null) return;
        int count = adapter.getCount();
        if (count == 0) return;
        if (currentItem >= count) currentItem = count - 1;
        if (currentItem < 0) currentItem = 0;
        if (currentObject != null && currentObjectPosition == currentItem) return;
        adapter.startUpdate(this);
        if (currentObject != null) adapter.destroyItem(this, currentObjectPosition, currentObject);
        currentObject = adapter.instantiateItem(this, currentItem);
        currentObjectPosition = currentItem;
        adapter.setPrimaryItem(this, currentItem, currentObject);
        adapter.finishUpdate(this);
    }
}
