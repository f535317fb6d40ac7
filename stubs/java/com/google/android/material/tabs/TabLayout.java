// Stand-in for Material's TabLayout: a row of tab labels; with setupWithViewPager the tabs are the
// pager adapter's page titles, a tap selects the page, and a page change selects its tab (through
// TabLayoutOnPageChangeListener). Selection is reported to OnTabSelectedListeners.
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class TabLayout extends HorizontalScrollView {
    public static final int MODE_SCROLLABLE = 0;
    public static final int MODE_FIXED = 1;

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    /** One tab: its label view, text and place. */
    public class Tab {
        private final TextView view;
        private CharSequence text;
        private int position;

        Tab(CharSequence text) {
            view = new TextView(getContext());
            view.setPadding(24, 16, 24, 16);
            view.setGravity(Gravity.CENTER);
            view.setOnClickListener(v -> select());
            setText(text);
        }

        public CharSequence getText() {
            return text;
        }

        public Tab setText(CharSequence text) {
            this.text = text;
            view.setText(text);
            return this;
        }

        public int getPosition() {
            return position;
        }

        public boolean isSelected() {
            return selected == this;
        }

        public void select() {
            selectTab(this);
        }
    }

    /** Selects the tab of the page the pager shows. */
    public static class TabLayoutOnPageChangeListener implements ViewPager.OnPageChangeListener {
        private final TabLayout tabLayout;

        public TabLayoutOnPageChangeListener(TabLayout tabLayout) {
            this.tabLayout = tabLayout;
        }

        /**
         * Does nothing here, while Material's listener slides the selection indicator along with
         * the scroll; this stub draws no indicator.
         */
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            Tab tab = tabLayout.getTabAt(position);
            if (tab != null && !tab.isSelected()) {
                tabLayout.selectTab(tab);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    private final LinearLayout strip;
    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private Tab selected;
    private ViewPager viewPager;
    private int tabMode = MODE_FIXED;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        strip = new LinearLayout(context);
        addView(strip);
    }

    public Tab newTab() {
        return new Tab(null);
    }

    public void addTab(Tab tab) {
        tab.position = tabs.size();
        tabs.add(tab);
        strip.addView(tab.view);
        if (selected == null) {
            selectTab(tab);
        }
        paint();
    }

    public void removeAllTabs() {
        tabs.clear();
        strip.removeAllViews();
        selected = null;
    }

    public int getTabCount() {
        return tabs.size();
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public int getSelectedTabPosition() {
        return selected == null ? -1 : selected.position;
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    public void removeOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.remove(listener);
    }

    /**
     * Only stored here: in Material, fixed mode spreads the tabs across the width and scrollable
     * mode lets them scroll, but this layout ignores the mode.
     */
    public void setTabMode(int mode) {
        tabMode = mode;
    }

    public int getTabMode() {
        return tabMode;
    }

    public void setSmoothScrollingEnabled(boolean smooth) {
        super.setSmoothScrollingEnabled(smooth);
    }

    /** The tabs become the pager's page titles, kept in step when the adapter is set later or changes. */
    public void setupWithViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(new TabLayoutOnPageChangeListener(this));
        // Only a swap of adapters repopulates the tabs here. Material also redraws them when the
        // same adapter reports a change of its data, but here the tabs stay as they were.
        pager.addOnAdapterChangeListener((p, oldAdapter, newAdapter) -> populateFromPager());
        populateFromPager();
    }

    void populateFromPager() {
        removeAllTabs();
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            addTab(new Tab(adapter.getPageTitle(i)));
        }
        Tab current = getTabAt(viewPager.getCurrentItem());
        if (current != null && current != selected) {
            selectTab(current);
        }
    }

    void selectTab(Tab tab) {
        Tab previous = selected;
        if (previous == tab) {
            for (OnTabSelectedListener l : new ArrayList<>(listeners)) l.onTabReselected(tab);
            return;
        }
        selected = tab;
        paint();
        if (previous != null) {
            for (OnTabSelectedListener l : new ArrayList<>(listeners)) l.onTabUnselected(previous);
        }
        for (OnTabSelectedListener l : new ArrayList<>(listeners)) l.onTabSelected(tab);
        if (viewPager != null && viewPager.getCurrentItem() != tab.position) {
            viewPager.setCurrentItem(tab.position);
        }
    }

    /**
     * Fixed colours mark the selected label and the others here, while Material takes them from
     * the tab text colour attributes.
     */
    private void paint() {
        for (Tab t : tabs) {
            t.view.setTextColor(t == selected ? Color.rgb(0xFF, 0x6F, 0x00) : Color.rgb(0x75, 0x75, 0x75));
        }
    }
}
