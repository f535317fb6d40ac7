package com.seldenor.newviewprofile;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.seldenor.model.api.entity.ViewprofileParserNew;
import com.seldenor.view.viewProfile.ViewProfilePagerAdapter;

/** A paging host of the profile pages (one page per profile of the list). */
public class ViewProfilePagerActivity extends AppCompatActivity {
    /** The pager, whose swiping a page can turn off. */
    public static class ProfileViewPager extends ViewPager {
        private boolean disabled;

        public ProfileViewPager(Context context) { super(context); }
        public ProfileViewPager(Context context, AttributeSet attrs) { super(context, attrs); }

        public void disableScroll(boolean disable) { disabled = disable; }
        public boolean swipedisabled() { return disabled; }
    }

    public ProfileViewPager vpViewPager;
    public ViewProfilePagerAdapter mPagerAdapter;
    public Fragment next_fragment;
    public boolean temp_tab_flag;
    public TextView clickedTextView;
    public String destinationMatriId = "";
    public String fromMatriId = "";
    public String store_extra_obj_matriid;
    public ViewprofileParserNew store_extra_obj;
    public boolean fromViewSimilar;
    public String barTitle = "";
    public int barAlpha;
    public boolean actionBarShown = true;

    public void changeABTransparant(String title, int alpha) { barTitle = title; barAlpha = alpha; }
    public void changeABTransparantNew(String title, int alpha) { changeABTransparant(title, alpha); }
    public void actionBarTransBack() { barAlpha = 0; }
    public void showActionBar(String matriId) { actionBarShown = true; barTitle = matriId; }

    /** The bar's see-through level follows the page's scroll (type 1: by scrollY). */
    public void changeABTransparant(int scrollY, int type) { barAlpha = Math.min(255, Math.max(0, scrollY)); }
    public void getViewSimilar() { fromViewSimilar = true; }
    public void backToHome() { finish(); }

    public void next() {
        if (vpViewPager != null) vpViewPager.setCurrentItem(vpViewPager.getCurrentItem() + 1, true);
    }

    public void removeNonBasiclistElement() {
        if (mPagerAdapter != null) mPagerAdapter.notifyDataSetChanged();
    }
}
