// Stand-in for the page-indicator library's pager listener: moves the indicator's selected dot to
// the page the pager selects.
package com.chahinem.pageindicator;

import androidx.viewpager.widget.ViewPager;

public class b implements ViewPager.OnPageChangeListener {
    private final PageIndicator indicator;

    public b(PageIndicator indicator) { this.indicator = indicator; }

    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }
    @Override public void onPageSelected(int position) { indicator.a(position); }
    @Override public void onPageScrollStateChanged(int state) { }
}
