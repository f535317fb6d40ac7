package com.seldenor.view.viewProfile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/** The profile screen's pager of profiles, whose swiping a page can turn off (while its photos are touched). */
public class ProfileViewPager extends ViewPager {
    private boolean disabled;

    public ProfileViewPager(Context context) { super(context); }
    public ProfileViewPager(Context context, AttributeSet attrs) { super(context, attrs); }

    public void disableScroll(boolean disable) { disabled = disable; }
    public boolean swipedisabled() { return disabled; }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return !disabled && super.onInterceptTouchEvent(event);
    }
}
